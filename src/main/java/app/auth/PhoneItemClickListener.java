/*
 * Records the tapped row as the selected phone, copies that entry's number into the selection
 * label, and starts ExpandAnimation on the list container with the drop-down button.
 * ResetPhoneSelectCallback later reads selectedIndex to pick the phone.
 */
package app.auth;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.quanelix.ui.ExpandAnimation;

/** Handles selection from the phone-number drop-down. */
public final class PhoneItemClickListener implements AdapterView.OnItemClickListener {

    public final PhoneSelector screen;

    public PhoneItemClickListener(PhoneSelector screen) {
        this.screen = screen;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        PhoneSelector p = screen;
        p.selectedIndex = position;
        // position indexes straight into the response's phone array, which is also the array the
        // list adapter was built from.
        String phone = p.response.getData().getPhoneList()[p.selectedIndex].getPhone();
        p.selectionLabel.setText(phone);
        RelativeLayout listContainer = p.dropDownList;
        AppCompatButton dropDownArrow = p.dropDownButton;
        listContainer.startAnimation(new ExpandAnimation(listContainer, dropDownArrow));
    }
}
