package app.core.cache;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the reports that are not sent yet across restarts.
 */
public class DataCache {
    private SharedPreferences preferences;

    public static class Holder {
        public static final DataCache INSTANCE = new DataCache();
    }

    public synchronized void init(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences("report_cache", Context.MODE_PRIVATE);
        }
    }

    public synchronized void save(List<String> contents) {
        if (preferences == null) return;
        preferences.edit().putString("items", new JSONArray(contents).toString()).apply();
    }

    public synchronized List<String> load() {
        List<String> contents = new ArrayList<>();
        if (preferences == null) return contents;
        try {
            JSONArray array = new JSONArray(preferences.getString("items", "[]"));
            for (int i = 0; i < array.length(); i++) {
                contents.add(array.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contents;
    }
}
