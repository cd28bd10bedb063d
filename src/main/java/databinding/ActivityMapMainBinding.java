package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.tabs.TabLayout;
import com.lantefen.mobil.R;
import com.lantefen.mobil.views.SearchToolbar;

/**
 * View binding for R.layout.activity_map_main (written in the style of a generated binding).
 */
public final class ActivityMapMainBinding {
    private final CoordinatorLayout rootView;
    public final ImageView bankCloseButton;
    public final ImageView bankIconImage;
    public final RelativeLayout bankIconLayout;
    public final TextView bankIconName;
    public final TabLayout mapTabLayout;
    public final SearchToolbar searchToolbar;

    private ActivityMapMainBinding(CoordinatorLayout rootView, ImageView bankCloseButton, ImageView bankIconImage,
                                   RelativeLayout bankIconLayout, TextView bankIconName, TabLayout mapTabLayout,
                                   SearchToolbar searchToolbar) {
        this.rootView = rootView;
        this.bankCloseButton = bankCloseButton;
        this.bankIconImage = bankIconImage;
        this.bankIconLayout = bankIconLayout;
        this.bankIconName = bankIconName;
        this.mapTabLayout = mapTabLayout;
        this.searchToolbar = searchToolbar;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    public static ActivityMapMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMapMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply; false keeps the root detached
        // until the explicit addView below.
        View root = inflater.inflate(R.layout.activity_map_main, parent, false);
        // With attachToParent true, a null parent throws NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Every view below is required; the first one missing aborts the bind.
     */
    public static ActivityMapMainBinding bind(View rootView) {
        // id always holds the last id looked up, so after a failed look-up it names the missing
        // view.
        int id = R.id.bank_close_button;
        ImageView bankCloseButton = rootView.findViewById(id);
        if (bankCloseButton != null) {
            id = R.id.bank_icon_image;
            ImageView bankIconImage = rootView.findViewById(id);
            if (bankIconImage != null) {
                id = R.id.bank_icon_layout;
                RelativeLayout bankIconLayout = rootView.findViewById(id);
                if (bankIconLayout != null) {
                    id = R.id.bank_icon_name;
                    TextView bankIconName = rootView.findViewById(id);
                    if (bankIconName != null) {
                        id = R.id.map_tab_layout;
                        TabLayout mapTabLayout = rootView.findViewById(id);
                        if (mapTabLayout != null) {
                            id = R.id.search_toolbar;
                            SearchToolbar searchToolbar = rootView.findViewById(id);
                            if (searchToolbar != null) {
                                // The root must be a CoordinatorLayout, or this cast throws
                                // ClassCastException.
                                return new ActivityMapMainBinding((CoordinatorLayout) rootView, bankCloseButton, bankIconImage,
                                        bankIconLayout, bankIconName, mapTabLayout, searchToolbar);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the missing id, which makes the error message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
