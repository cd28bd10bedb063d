// Stand-in for HMS Push Kit's HmsMessageService (com.huawei.hms:push, not served here). No Huawei push
// server reaches it here; a test may call the callbacks directly.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
