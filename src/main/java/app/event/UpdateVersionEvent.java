/*
 * Builds a single "updateVersion" event stamped with the server-corrected time at the moment
 * buildData runs, not when the event was created.
 */
package app.event;

import android.content.Context;

import igg.agent.DefaultEvent;
import igg.agent.ServerTimeInterceptor;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class UpdateVersionEvent extends DefaultEvent {

    @Override
    public JsonArray buildData(Context ctx) {
        JsonArray elist = new JsonArray();
        try {
            JsonObject ev = new JsonObject();
            ev.addProperty("event", "updateVersion");
            ev.addProperty("timestamp", ServerTimeInterceptor.getCorrectedTime());
            elist.add(ev);
        } catch (Exception e) {
        }
        return elist;
    }
}
