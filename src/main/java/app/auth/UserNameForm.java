/*
 * Sets up the username step of login. It finds the input layout, text field and continue button in
 * the given view and prefills the field with the last identifier when that is non-empty. It
 * attaches a watcher that clears validation errors as the user types and routes continue clicks to
 * the presenter.
 */
package app.auth;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.lantefen.mobil.R;
import com.google.android.material.textfield.TextInputLayout;

import fragments.LoginPresenter;
import util.StringUtils2;

/**
 * Username step form.
 */
public final class UserNameForm {

    public final LoginPresenter presenter;
    public final TextInputLayout userNameLayout;
    public final AppCompatEditText userNameField;

    public UserNameForm(LoginPresenter presenter, View layoutView, String lastIdentifier) {
        this.presenter = presenter;
        userNameLayout = layoutView.findViewById(R.id.txtinp_user_name);
        userNameField = layoutView.findViewById(R.id.appedt_user_name);
        AppCompatButton continueButton = layoutView.findViewById(R.id.appcmpbtn_continue1);

        if (!StringUtils2.isEmpty(lastIdentifier)) {
            userNameField.setText(lastIdentifier);
        }

        // Clear validation error as the user edits
        userNameField.addTextChangedListener(new ErrorClearingWatcher(this));
        continueButton.setOnClickListener(presenter);
    }
}
