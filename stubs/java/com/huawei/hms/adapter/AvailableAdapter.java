// Stand-in for HMS Core's AvailableAdapter (com.huawei.hms:base, not served here): only its result callback.
package com.huawei.hms.adapter;

public class AvailableAdapter {
    public interface AvailableCallBack {
        void onComplete(int result);
    }
}
