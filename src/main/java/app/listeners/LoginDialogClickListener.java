/*
 * Handles three login dialog buttons picked by the mode. Mode 0 opens the system location
 * settings, mode 1 writes a flag into the encrypted preference store, and any other value resumes
 * the flow through continueLogin.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import com.lantefen.mobil.activities.ALogin;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import kotlin.jvm.internal.Intrinsics;
import securestore.EncryptedPrefs;

import java.io.IOException;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ALogin owner;

    public LoginDialogClickListener(ALogin aLogin, int i) {
        this.mode = i;
        this.owner = aLogin;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        ALogin aLogin = this.owner;
        switch (mode) {
            case 0:
                ALogin.Companion companion = ALogin.Companion;
                Intrinsics.checkNotNullParameter(aLogin, "this$0");
                // This action string is the platform's location settings screen, started on top of
                // the login activity.
                aLogin.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            case 1:
                ALogin.Companion companion2 = ALogin.Companion;
                Intrinsics.checkNotNullParameter(aLogin, "this$0");
                // Stores an encrypted flag marking the rooted-device warning as shown
                EncryptedPrefs encryptedPrefs = aLogin.getPrefsManager().storage;
                encryptedPrefs.getClass();
                SharedPreferences.Editor editor = encryptedPrefs.preferences.edit();
                // The flag is a single byte of value 1, encrypted with the store's crypto and
                // entity before it is written.
                byte[] value = {(byte) 1};
                byte[] encrypted;
                try {
                    encrypted = encryptedPrefs.crypto.encrypt(value, encryptedPrefs.entity);
                } catch (KeyChainException | IOException | CryptoInitializationException e) {
                    e.printStackTrace();
                    encrypted = null;
                }
                if (encrypted != null) {
                    // Flag 2 is Base64.NO_WRAP, which gives a single-line string with no newline
                    // characters to store as the preference value.
                    editor.putString("isRootedWarningShowed_HBE", Base64.encodeToString(encrypted, 2));
                    editor.commit();
                }
                editor.apply();
                return;
            default:
                ALogin.Companion companion3 = ALogin.Companion;
                Intrinsics.checkNotNullParameter(aLogin, "this$0");
                aLogin.continueLogin();
                return;
        }
    }
}
