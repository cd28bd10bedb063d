package util;

import strings.Labels;

public final class Defaults {
    public static final String[] keys = {Labels.text("")};
    public static String cachedValue = "";

    public static String defaultKey() {
        return Labels.text("");
    }
}
