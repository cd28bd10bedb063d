package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout list_item_others, written in the style of a generated one. */
public final class ListItemOthersBinding {
  /**
   * The root stays private and is reached only through getRoot, typed as the RelativeLayout that
   * bind casts it to.
   */
  private final android.widget.RelativeLayout rootView;
  public final android.view.View bottomListLineOthers;
  public final androidx.appcompat.widget.AppCompatImageView listItemOthersImage;
  public final androidx.appcompat.widget.AppCompatImageView listItemOthersRightIcon;
  public final androidx.appcompat.widget.AppCompatTextView listItemOthersText;
  public final com.lantefen.mobil.databinding.RoundedCounterItemBinding roundedCounterItem;
  public final android.view.View topListLineOthers;

  public ListItemOthersBinding(android.widget.RelativeLayout rootView, android.view.View bottomListLineOthers, androidx.appcompat.widget.AppCompatImageView listItemOthersImage, androidx.appcompat.widget.AppCompatImageView listItemOthersRightIcon, androidx.appcompat.widget.AppCompatTextView listItemOthersText, com.lantefen.mobil.databinding.RoundedCounterItemBinding roundedCounterItem, android.view.View topListLineOthers) {
    this.rootView = rootView;
    this.bottomListLineOthers = bottomListLineOthers;
    this.listItemOthersImage = listItemOthersImage;
    this.listItemOthersRightIcon = listItemOthersRightIcon;
    this.listItemOthersText = listItemOthersText;
    this.roundedCounterItem = roundedCounterItem;
    this.topListLineOthers = topListLineOthers;
  }

  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static ListItemOthersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives the new view.
   */
  public static ListItemOthersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes resolve against it. Attaching always
    // happens separately, below.
    View root = inflater.inflate(R.layout.list_item_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemOthersBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup. A break therefore leaves id naming the first view
    // not found, and the throw below reports that one.
    missingId: {
      id = R.id.bottom_list_line_others;
      android.view.View bottomListLineOthers = rootView.findViewById(id);
      if (bottomListLineOthers == null) {
        break missingId;
      }
      id = R.id.list_item_others_image;
      androidx.appcompat.widget.AppCompatImageView listItemOthersImage = rootView.findViewById(id);
      if (listItemOthersImage == null) {
        break missingId;
      }
      id = R.id.list_item_others_right_icon;
      androidx.appcompat.widget.AppCompatImageView listItemOthersRightIcon = rootView.findViewById(id);
      if (listItemOthersRightIcon == null) {
        break missingId;
      }
      id = R.id.list_item_others_text;
      androidx.appcompat.widget.AppCompatTextView listItemOthersText = rootView.findViewById(id);
      if (listItemOthersText == null) {
        break missingId;
      }
      id = R.id.rounded_counter_item;
      View roundedCounterItem = rootView.findViewById(id);
      if (roundedCounterItem == null) {
        break missingId;
      }
      // The included counter layout is bound through its own binding class, straight after its
      // root view is found.
      com.lantefen.mobil.databinding.RoundedCounterItemBinding binding_roundedCounterItem = com.lantefen.mobil.databinding.RoundedCounterItemBinding.bind(roundedCounterItem);
      id = R.id.top_list_line_others;
      android.view.View topListLineOthers = rootView.findViewById(id);
      if (topListLineOthers == null) {
        break missingId;
      }
      // If the root view is not a RelativeLayout, this cast throws ClassCastException.
      return new ListItemOthersBinding((android.widget.RelativeLayout) rootView, bottomListLineOthers, listItemOthersImage, listItemOthersRightIcon, listItemOthersText, binding_roundedCounterItem, topListLineOthers);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
