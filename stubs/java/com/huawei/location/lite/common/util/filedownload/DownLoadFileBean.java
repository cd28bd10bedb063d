// Stand-in for HMS Location Kit (lite) DownLoadFileBean (com.huawei.hms:location, not served here): the
// server's description of a downloadable data file, of which the code reads the version.
package com.huawei.location.lite.common.util.filedownload;

public class DownLoadFileBean {
    private final FileAccessInfo fileAccessInfo;

    public DownLoadFileBean(FileAccessInfo fileAccessInfo) {
        this.fileAccessInfo = fileAccessInfo;
    }

    public FileAccessInfo getFileAccessInfo() {
        return fileAccessInfo;
    }
}
