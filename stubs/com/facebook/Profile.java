/* Stand-in for the Facebook SDK (a sign-in service; no Facebook here): only what the app calls. */
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

/** A signed-in user's public profile, kept as the JSON the SDK caches it in. */
public final class Profile {

    private final String id;
    private final String firstName;
    private final String lastName;
    private final String name;

    public Profile(String id, String firstName, String lastName, String name) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.name = name;
    }

    public Profile(JSONObject json) throws JSONException {
        this(json.getString("id"), json.optString("first_name", null), json.optString("last_name", null),
                json.optString("name", null));
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public JSONObject toJSONObject() {
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("first_name", firstName);
            json.put("last_name", lastName);
            json.put("name", name);
            return json;
        } catch (JSONException e) {
            return null;
        }
    }
}
