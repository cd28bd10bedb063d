/*
 * Both the key array and defaultKey take their text from Labels.unscramble, and cachedValue is a
 * mutable static that starts empty.
 */
package util;

import app.ui.views.Labels;

public final class Defaults {
    public static final String[] keys = {Labels.unscramble("")};
    public static String cachedValue = "";

    public static String defaultKey() {
        return Labels.unscramble("");
    }
}
