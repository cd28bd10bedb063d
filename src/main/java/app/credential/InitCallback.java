package app.credential;

import com.huawei.hms.network.NetworkKit;

/**
 * 初始化回调函数
 */
public final class InitCallback extends NetworkKit.Callback {}
