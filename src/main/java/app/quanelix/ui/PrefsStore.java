package app.quanelix.ui;

import android.content.Context;
import android.content.SharedPreferences;

import session.AppContext;

/**
 * All values live in one private file named "bxflow_shared".
 */
public final class PrefsStore {

    private static final String prefix = "bxflow_";
    private static final String usr = "usrnme";
    private static final String tckn = "tckn";

    /**
     * Returns saved username.
     *
     * @return saved username or null
     */
    public static String getSavedUsername() {
        return AppContext.getInstance().context.getSharedPreferences(prefix + "shared", Context.MODE_PRIVATE).getString(usr, null);
    }

    /**
     * Saves TCKN / Username.
     *
     * @param savedTckn tckn
     */
    public static void saveUsername(String savedTckn) {
        SharedPreferences.Editor editor = AppContext.getInstance().context.getSharedPreferences(prefix + "shared", Context.MODE_PRIVATE).edit();
        // Stores the value under "usrnme", the key that getSavedUsername reads.
        editor.putString(usr, savedTckn);
        // commit writes synchronously, so the value is on disk when this returns, at the cost of
        // blocking the caller.
        editor.commit();
    }

    /**
     * Saves remember me button state.
     *
     * @param remember whether to remember the input
     */
    public static void saveRememberTckn(boolean remember) {
        SharedPreferences.Editor editor = AppContext.getInstance().context.getSharedPreferences(prefix + "shared", Context.MODE_PRIVATE).edit();
        // The "tckn" key holds the remember-me flag, not the number itself.
        editor.putBoolean(tckn, remember);
        editor.commit();
    }

    /**
     * Remember TCKN / Username input.
     *
     * @return true if remember me checked
     */
    public static boolean getRememberTckn() {
        // Defaults to false when nothing has been saved.
        return AppContext.getInstance().context.getSharedPreferences(prefix + "shared", Context.MODE_PRIVATE).getBoolean(tckn, false);
    }
}
