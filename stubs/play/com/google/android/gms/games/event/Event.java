// Stand-in for a Play Games event: its id and count.
package com.google.android.gms.games.event;

public class Event {
    private final String eventId;
    private final long value;

    Event(String eventId, long value) {
        this.eventId = eventId;
        this.value = value;
    }

    public String getEventId() {
        return eventId;
    }

    public long getValue() {
        return value;
    }
}
