/*
 * Groups stored event records that share one version number into a batch, and turns their saved
 * JSON text back into a JsonArray for sending.
 */
package event.report;

import app.sdk.agent.support.util.ConfigHolder;
import event.report.store.EventRecord;
import com.google.gson.JsonElement;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

public class EventBatch {

    public final List<EventRecord> events;

    public final int type;

    public EventBatch(int type) {
        this.type = type;
        this.events = new ArrayList<>(5);
    }

    public static boolean isEmpty(EventBatch batch) {
        return batch == null || batch.size() == 0;
    }

    /**
     * Parses each record's stored JSON text back into a tree, keeping list order; malformed
     * content makes the Gson call throw.
     */
    public JsonArray buildPayload() {
        JsonArray list = new JsonArray();
        Gson converter = ConfigHolder.getInstance();
        for (EventRecord record : events) {
            JsonElement event = converter.fromJson(record.content, JsonElement.class);
            list.add(event);
        }
        return list;
    }

    public int getType() {
        return type;
    }

    public int size() {
        return events.size();
    }

    /**
     * Rejects null and any record whose version differs from the batch type, so a batch never
     * mixes versions.
     */
    public boolean addEvent(EventRecord event) {
        if (event == null || event.version != this.type) {
            return false;
        }
        this.events.add(event);
        return true;
    }

    public List<EventRecord> getEvents() {
        return events;
    }
}
