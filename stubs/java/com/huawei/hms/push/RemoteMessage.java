// Stand-in for HMS Push Kit's RemoteMessage (com.huawei.hms:push, not served here): the message's data map.
package com.huawei.hms.push;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data == null ? new HashMap<>() : new HashMap<>(data);
    }

    public Map<String, String> getDataOfMap() {
        return data;
    }
}
