package igg.agent;

import com.google.gson.JsonArray;

import app.event.BaseEvent;

/**
 * Lets the app drop an event (accepts returns true) or replace its data (a non-null result of
 * transformData).
 */
public interface EventFilter {
    boolean accepts(BaseEvent event);

    JsonArray transformData(BaseEvent event, JsonArray data);
}
