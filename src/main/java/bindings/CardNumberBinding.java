package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_ebook_section, written in the form of a generated binding (the build makes none).
 */
public final class CardNumberBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must stay one.
   */
  private final RelativeLayout rootView;

  public final AppBarLayout appbarEbook;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final AppCompatTextView ebooktext;
  public final AppCompatTextView ebooktitle;
  public final RecyclerView rcBooks;
  public final Toolbar tlbrEbook;

  public CardNumberBinding(RelativeLayout rootView, AppBarLayout appbarEbook, CollapsingToolbarLayout collapsingToolbar, AppCompatTextView ebooktext, AppCompatTextView ebooktitle, RecyclerView rcBooks, Toolbar tlbrEbook) {
    this.rootView = rootView;
    this.appbarEbook = appbarEbook;
    this.collapsingToolbar = collapsingToolbar;
    this.ebooktext = ebooktext;
    this.ebooktitle = ebooktitle;
    this.rcBooks = rcBooks;
    this.tlbrEbook = tlbrEbook;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given: the root's layout_ attributes are ignored until it is added somewhere.
   */
  public static CardNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, since inflate with attach true returns the
    // parent, while bind needs this layout's own root.
    View root = inflater.inflate(R.layout.fragment_ebook_section, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardNumberBinding bind(View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id naming that view for the
    // exception message.
    missingId: {
      id = R.id.appbar_ebook;
      AppBarLayout appbarEbook = rootView.findViewById(id);
      if (appbarEbook == null) {
        break missingId;
      }
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      id = R.id.ebooktext;
      AppCompatTextView ebooktext = rootView.findViewById(id);
      if (ebooktext == null) {
        break missingId;
      }
      id = R.id.ebooktitle;
      AppCompatTextView ebooktitle = rootView.findViewById(id);
      if (ebooktitle == null) {
        break missingId;
      }
      id = R.id.rc_books;
      RecyclerView rcBooks = rootView.findViewById(id);
      if (rcBooks == null) {
        break missingId;
      }
      id = R.id.tlbr_ebook;
      Toolbar tlbrEbook = rootView.findViewById(id);
      if (tlbrEbook == null) {
        break missingId;
      }
      // The cast requires the passed view to be the layout's RelativeLayout root.
      return new CardNumberBinding((RelativeLayout) rootView, appbarEbook, collapsingToolbar, ebooktext, ebooktitle, rcBooks, tlbrEbook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
