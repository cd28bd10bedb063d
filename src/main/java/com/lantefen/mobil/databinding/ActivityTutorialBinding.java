package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantefen.mobil.R;

/** View binding for activity_tutorial.xml. */
public final class ActivityTutorialBinding {
    private final LinearLayout rootView;
    public final TextView tutorialText;
    public final Button tutorialStartButton;

    private ActivityTutorialBinding(LinearLayout rootView, TextView tutorialText, Button tutorialStartButton) {
        this.rootView = rootView;
        this.tutorialText = tutorialText;
        this.tutorialStartButton = tutorialStartButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the layout_* attributes on the root of activity_tutorial are not applied
     * here.
     */
    public static ActivityTutorialBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_tutorial, null, false));
    }

    /**
     * No lookup is checked, so an absent ID leaves its field null. A root that is not a
     * LinearLayout throws ClassCastException.
     */
    public static ActivityTutorialBinding bind(View view) {
        return new ActivityTutorialBinding((LinearLayout) view,
                view.findViewById(R.id.tutorial_text), view.findViewById(R.id.tutorial_start_button));
    }
}
