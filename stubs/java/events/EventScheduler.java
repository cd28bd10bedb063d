// Stand-in for the library event scheduler (an HMS Location Kit internal, com.huawei.hms:location, not served
// here) that R8 merged into app.listeners.MessageDispatcher's default mode: it keeps one pending event with its
// time (elapsed-realtime nanoseconds) and handles events as its handler's messages 10 and 11 ask.
package events;

public class EventScheduler {
    public Object pendingEvent;
    public long pendingTime;

    public void handleEvent(Object event, long timeNanos) {
        if (event != null && event == pendingEvent) {
            pendingEvent = null;
        }
    }
}
