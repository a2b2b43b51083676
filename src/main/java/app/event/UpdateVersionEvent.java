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
            JsonObject e = new JsonObject();
            e.addProperty("event", "updateVersion");
            e.addProperty("timestamp", ServerTimeInterceptor.getCorrectedTime());
            elist.add(e);
        } catch (Exception e) {
        }
        return elist;
    }
}
