package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantefen.mobil.R;

/**
 * View binding for R.layout.activity_hce_result (written in the style of a generated binding):
 * the result image, the first result text and the second result text.
 */
public final class SharedViewBinding {
    private final View rootView;
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;
    public final View closeButton;

    /**
     * The constructor is private, so instances come only from bind.
     */
    private SharedViewBinding(View rootView, View primaryView, View secondaryView, View tertiaryView, View closeButton) {
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.closeButton = closeButton;
    }

    public View getRoot() {
        return rootView;
    }

    public static SharedViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SharedViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hce_result, parent, false);
        // Inflates against the parent but attaches separately, so attachToParent true needs a
        // non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SharedViewBinding bind(View rootView) {
        // Nested checks take the place of a labeled block: id is updated before each look-up, so
        // the exception names the first missing view.
        int id = R.id.hce_result_image;
        View primaryView = rootView.findViewById(id);
        if (primaryView != null) {
            id = R.id.hce_result_text1;
            View secondaryView = rootView.findViewById(id);
            if (secondaryView != null) {
                id = R.id.hce_result_text2;
                View tertiaryView = rootView.findViewById(id);
                if (tertiaryView != null) {
                    id = R.id.hce_result_close;
                    View closeButton = rootView.findViewById(id);
                    if (closeButton != null) {
                        // rootView is kept as a plain View with no cast, so any root type is
                        // accepted.
                        return new SharedViewBinding(rootView, primaryView, secondaryView, tertiaryView, closeButton);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
