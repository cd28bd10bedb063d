/*
 * Declares the EventQueue singleton slot, which SampleRateConfig's static initializer fills, and a
 * LinkedList for queued entries, with MAX_SIZE set to 100.
 */
package app.analytics;

import java.util.LinkedList;

import events.EventSink;

public final class EventQueue implements EventSink {
    public static final Integer MAX_SIZE = 100;
    public static EventQueue instance = null;
    public final LinkedList queue = new LinkedList();
}
