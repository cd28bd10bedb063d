/*
 * Serves as a Handler callback for two owners chosen by the mode. Mode 0 starts a
 * CardDetailsLoader thread for ACardDetails when the message's arg1 is 1. Any other mode forwards
 * what codes 10 and 11 to an EventScheduler. Every path returns false, so the Handler's own
 * handleMessage still runs after this callback.
 */
package app.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.lantefen.mobil.activities.ACardDetails;
import events.EventScheduler;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDispatcher implements Handler.Callback {
    public final int mode;
    public final Object target;

    public MessageDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                Bundle bundle = ACardDetails.sharedBundle;
                ACardDetails aCardDetails = (ACardDetails) obj;
                Intrinsics.checkNotNullParameter(aCardDetails, "this$0");
                Intrinsics.checkNotNullParameter(message, "msg");
                if (message.arg1 == 1) {
                    // The loader is built with 2 as its first argument and runs on a new thread;
                    // any other arg1 value is ignored.
                    new Thread(new CardDetailsLoader(2, aCardDetails)).start();
                    return false;
                }
                return false;
            default:
                EventScheduler scheduler = (EventScheduler) obj;
                scheduler.getClass();
                int what = message.what;
                // Code 10 passes a null event with the current elapsedRealtimeNanos. Code 11
                // replays the event and time saved in the scheduler's pending fields. Any other
                // code is ignored.
                if (what != 10) {
                    if (what == 11) {
                        scheduler.handleEvent(scheduler.pendingEvent, scheduler.pendingTime);
                        return false;
                    }
                } else {
                    scheduler.handleEvent(null, SystemClock.elapsedRealtimeNanos());
                    return false;
                }
                return false;
        }
    }
}
