/*
 * Runs one deferred action chosen by kind, with first and second holding that action's target and
 * argument. Kind 0 enqueues a mode-0 TileFetcher for a session's id on an ExtractionQueue. Kind 1
 * passes an Intent to a fragment's listener, together with the fragment's context. Any other value
 * expires a pending messenger request.
 */
package app.oblanex;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.zzam;

import ipc.MessengerIpcClient;
import ipc.MessengerRequest;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int type, Object obj1, Object obj2) {
        this.kind = type;
        this.first = obj1;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ExtractionQueue extractionManager = (ExtractionQueue) this.first;
                int sessionId = ((TcknWatcher) this.second).sessionId;
                extractionManager.enqueue(new TileFetcher(extractionManager, sessionId));
                return;
            case 1:
                BaseSheetFragment fragment = (BaseSheetFragment) this.first;
                Intent intent = (Intent) this.second;
                fragment.listener.onReceive(fragment.context, intent);
                return;
            default:
                MessengerIpcClient client = (MessengerIpcClient) this.first;
                MessengerRequest request = (MessengerRequest) this.second;
                int i = request.id;
                // The lookup, removal and failure all happen while holding the client's monitor.
                // If the id is no longer in requests, nothing is done.
                synchronized (client) {
                    MessengerRequest messengerRequest = client.requests.get(i);
                    if (messengerRequest != null) {
                        Log.w("MessengerIpcClient", new StringBuilder(31).append("Timing out request: ").append(i).toString());
                        client.requests.remove(i);
                        // The request fails with code 3 and its timeout message. processQueue then
                        // runs on the client's remaining queue.
                        messengerRequest.fail(new zzam(3, "Timed out waiting for response"));
                        client.processQueue();
                        return;
                    }
                    return;
                }
        }
    }
}
