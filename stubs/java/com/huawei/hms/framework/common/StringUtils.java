// Stand-in for HMS network framework's StringUtils (com.huawei.hms:framework-common, not served here).
package com.huawei.hms.framework.common;

import java.nio.charset.StandardCharsets;

public final class StringUtils {
    private StringUtils() {
    }

    /** UTF-8 bytes of the string; an empty array for null. */
    public static byte[] getBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
