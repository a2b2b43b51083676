/*
 * Keeps one Facebook Profile as a JSON string under a fixed key in private SharedPreferences, so
 * saveProfile, loadProfile and clearProfile all act on that single entry.
 */
package app.social

import android.content.Context
import android.content.SharedPreferences

import com.facebook.FacebookSdk
import com.facebook.Profile

import org.json.JSONException
import org.json.JSONObject

class ProfileCache {

    private val prefs: SharedPreferences = FacebookSdk.getApplicationContext()
        .getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun saveProfile(profile: Profile) {
        // If toJSONObject returns null, nothing is written and any profile cached earlier stays in
        // place.
        profile.toJSONObject()?.let { prefs.edit().putString("com.facebook.ProfileManager.CachedProfile", it.toString()).apply() }
    }

    fun loadProfile(): Profile? {
        val jsonString = prefs.getString("com.facebook.ProfileManager.CachedProfile", null) ?: return null
        return try {
            Profile(JSONObject(jsonString))
        } catch (_: JSONException) {
            null
        }
    }

    fun clearProfile() {
        prefs.edit().remove("com.facebook.ProfileManager.CachedProfile").apply()
    }

    companion object {
        const val SHARED_PREFERENCES_NAME = "com.facebook.AccessTokenManager.SharedPreferences"
    }

}
