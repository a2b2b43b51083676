package app.sdk.agent.support.util;

import com.google.gson.Gson;

/**
 * The one Gson the agent reads and writes its stored events with.
 */
public class ConfigHolder {
    public static final Gson instance = new Gson();

    public static Gson getInstance() {
        return instance;
    }
}
