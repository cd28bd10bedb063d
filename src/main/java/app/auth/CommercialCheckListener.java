package app.auth;

import android.widget.CompoundButton;

/** Ticking the commercial-communication box shows the text the user agrees to. */
public final class CommercialCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RegisterForm owner;

    public CommercialCheckListener(RegisterForm owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Index 1 selects the commercial text. Unticking opens nothing and leaves the box cleared.
        if (isChecked) {
            this.owner.acceptContract(1);
        }
    }
}
