package com.game.maluma.burpgame;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.event.EventBuffer;
import com.google.android.gms.games.event.Events;

/**
 * Logs each Play Games event that MyActivity.getEvent loaded, with its count, then releases the
 * result.
 */
public class EventCallback implements ResultCallback<Events.LoadEventsResult> {
    @Override
    public void onResult(Events.LoadEventsResult result) {
        EventBuffer events = result.getEvents();
        for (int i = 0; i < events.getCount(); i++)
            Gdx.app.log("EventCallback", events.get(i).getEventId() + ": " + events.get(i).getValue());
        result.release();
    }
}
