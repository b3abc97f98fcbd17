// Stand-in for the Play Games events: each event's count, in memory.
package com.google.android.gms.games.event;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each event's count in memory; load ignores forceReload, which in Play Games bypasses
 * cached data, and lists counts only while the client is connected.
 */
public class Events {
    private final Map<String, Long> counts = new LinkedHashMap<>();

    public static class LoadEventsResult {
        private final Status status;
        private final List<Event> events;

        LoadEventsResult(Status status, List<Event> events) {
            this.status = status;
            this.events = events;
        }

        public Status getStatus() {
            return status;
        }

        public EventBuffer getEvents() {
            return new EventBuffer(events);
        }

        public void release() {
            events.clear();
        }
    }

    public void increment(GoogleApiClient client, String eventId, int amount) {
        counts.merge(eventId, (long) amount, Long::sum);
    }

    public PendingResult<LoadEventsResult> load(GoogleApiClient client, boolean forceReload) {
        List<Event> events = new ArrayList<>();
        if (client.isConnected())
            for (Map.Entry<String, Long> count : counts.entrySet())
                events.add(new Event(count.getKey(), count.getValue()));
        return new PendingResult<>(new LoadEventsResult(GamesStatusCodes.of(client), events));
    }
}
