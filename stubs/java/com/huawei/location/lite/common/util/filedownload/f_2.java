// Stand-in for HMS Location Kit (lite)'s download check callback (com.huawei.hms:location, not served here;
// the published library ships it under the obfuscated name f): asked whether a file needs downloading.
package com.huawei.location.lite.common.util.filedownload;

public interface f_2 {
    boolean a(DownLoadFileBean bean);
}
