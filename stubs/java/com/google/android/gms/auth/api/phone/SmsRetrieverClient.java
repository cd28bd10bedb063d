// Stand-in for play-services-auth-api-phone's SmsRetrieverClient (not served here). With no Play services
// SMS listener here, the request succeeds at once and the SMS_RETRIEVED broadcast only comes if someone
// sends it.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context;
    }

    /**
     * The sender is ignored; Play services would wait only for that sender's SMS.
     */
    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        return Tasks.forResult(null);
    }
}
