/*
 * Binds the phone-selection form of the password reset. It looks up the views inside the given
 * form view and shows the first phone of the start response as the default choice. It fills the
 * list through PhoneAdapter and sends continue and drop-down clicks to the presenter.
 * selectedIndex starts at 0 to match that default, and PhoneItemClickListener updates it.
 */
package app.auth;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.ResetPasswordStartResponse;

import fragments.ResetPasswordPresenter;
import adapters.PhoneAdapter;

/**
 * Phone-number selection form for the password reset.
 * Shows a drop-down of the user's phone numbers.
 */
public final class PhoneSelector {

    public final ResetPasswordPresenter presenter;
    public final AppCompatButton dropDownButton;
    public final AppCompatTextView selectionLabel;
    public final RelativeLayout dropDownList;
    public final ResetPasswordStartResponse response;
    /**
     * This must stay a valid index into the response's phone list, because
     * ResetPhoneSelectCallback reads it to choose the number passed to the code screen.
     */
    public int selectedIndex = 0;

    public PhoneSelector(ResetPasswordPresenter screen, View formView, ResetPasswordStartResponse response) {
		this.presenter = screen;
		this.dropDownButton = formView.findViewById(R.id.drop_down_btn);
		AppCompatButton continueButton = formView.findViewById(R.id.appcmpbtn_continue2);
		this.selectionLabel = formView.findViewById(R.id.selection_label);
		AppCompatImageView indicator = formView.findViewById(R.id.down_arrow);
		ListView phoneList = formView.findViewById(R.id.phone_list_view);
		this.dropDownList = formView.findViewById(R.id.rl_dropdownList);
		this.response = response;


		// Both buttons share the presenter as their listener, so it has to tell them apart by the
		// clicked view.
		continueButton.setOnClickListener(screen);
		dropDownButton.setOnClickListener(screen);
		// Element 0 is read without a check, so the response must contain at least one phone.
		selectionLabel.setText(response.getData().getPhoneList()[0].getPhone());
		phoneList.setAdapter(new PhoneAdapter(screen.activity, response.getData().getPhoneList()));
		phoneList.setOnItemClickListener(new PhoneItemClickListener(this));
	}
}
