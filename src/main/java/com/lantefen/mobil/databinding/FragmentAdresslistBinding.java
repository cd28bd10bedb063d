package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.ToolbarBinding;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_adresslist, written in the form of a generated binding (the build makes none).
 */
public final class FragmentAdresslistBinding {
  private final LinearLayout rootView;

  public final ToolbarBinding toolbar;
  public final NestedScrollView svAddrListView;
  public final RecyclerView addressList;
  public final AppCompatButton addBtn;
  public final RelativeLayout rlEmptyAddrView;
  public final AppCompatButton btnAddNewAddress;

  /**
   * Public, so callers can pass views that were never looked up or null-checked.
   */
  public FragmentAdresslistBinding(LinearLayout rootView, ToolbarBinding toolbar, NestedScrollView svAddrListView, RecyclerView addressList, AppCompatButton addBtn, RelativeLayout rlEmptyAddrView, AppCompatButton btnAddNewAddress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.svAddrListView = svAddrListView;
    this.addressList = addressList;
    this.addBtn = addBtn;
    this.rlEmptyAddrView = rlEmptyAddrView;
    this.btnAddNewAddress = btnAddNewAddress;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAdresslistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAdresslistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The binding wraps the inflated root, never parent. attachToParent true needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_adresslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The toolbar is checked first, so its absence is reported even if other views are missing too.
   */
  public static FragmentAdresslistBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the remaining lookups. An exception thrown by
      // ToolbarBinding.bind escapes here and hides any later missing ID.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
      id = R.id.sv_addr_list_view;
      NestedScrollView svAddrListView = rootView.findViewById(id);
      if (svAddrListView == null) {
        break missingId;
      }
      id = R.id.address_list;
      RecyclerView addressList = rootView.findViewById(id);
      if (addressList == null) {
        break missingId;
      }
      id = R.id.add_btn;
      AppCompatButton addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }
      // The empty-state layout is required like the list, so both must exist in
      // fragment_adresslist.
      id = R.id.rl_empty_addr_view;
      RelativeLayout rlEmptyAddrView = rootView.findViewById(id);
      if (rlEmptyAddrView == null) {
        break missingId;
      }
      id = R.id.btn_add_new_address;
      AppCompatButton btnAddNewAddress = rootView.findViewById(id);
      if (btnAddNewAddress == null) {
        break missingId;
      }
      // The cast to LinearLayout throws ClassCastException when the root has another type.
      return new FragmentAdresslistBinding((LinearLayout) rootView, binding_toolbar, svAddrListView, addressList, addBtn, rlEmptyAddrView, btnAddNewAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
