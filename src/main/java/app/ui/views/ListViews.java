/*
 * Keeps only the RecyclerView from a list layout; the constructor's root view and id arguments are
 * not stored.
 */
package app.ui.views;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListViews {
    public final RecyclerView recyclerView;

    public ListViews(RelativeLayout rootView, RecyclerView recyclerView, int id) {
        this.recyclerView = recyclerView;
    }
};
