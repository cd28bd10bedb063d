// Stand-in for HMS Location Kit's VDR (vehicle dead reckoning) data-file manager (com.huawei.hms:location, not
// served here): keeps the version of the downloaded file; VDR is never supported off a Huawei device.
package vdr;

public class VdrFileChecker {
    public String savedVersion = "";

    public static boolean isSupported() {
        return false;
    }
}
