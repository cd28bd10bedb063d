/*
 * Toggles the adapter's single selected row on each list item click, using -1 for no selection.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.adapters.LoyaltyListViewAdapter;

public final class LoyaltyItemClickListener implements AdapterView.OnItemClickListener {
    public final LoyaltyListViewAdapter loyaltyListViewAdapter;

    public LoyaltyItemClickListener(LoyaltyListViewAdapter loyaltyListAdapter) {
        this.loyaltyListViewAdapter = loyaltyListAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        LoyaltyListViewAdapter adapter = this.loyaltyListViewAdapter;
        // Clicking the selected item again clears the selection
        adapter.setSelectedPosition(adapter.getSelectedPosition() == i ? -1 : i);
        // Redraws all rows so both the old and the new selection update on screen.
        adapter.notifyDataSetChanged();
    }
}
