// Stand-in for HMS Location Kit (lite) FileAccessInfo (com.huawei.hms:location, not served here).
package com.huawei.location.lite.common.util.filedownload;

public class FileAccessInfo {
    private final String version;

    public FileAccessInfo(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
