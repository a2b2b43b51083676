package sdk.analytics.common;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

import app.agent.prefs.AgentPrefs;
import app.device2.ContextUtils;

/**
 * The agent's device id: made once, kept in the agent's prefs. init reports back once the id is
 * there.
 */
public class DeviceIdManager {
    public static volatile String deviceId;

    public interface Callback {
        void onInit(Context appCtx);
    }

    public static String getDeviceId(Context context) {
        if (deviceId == null && context != null) {
            deviceId = AgentPrefs.getString(context, "guid", "");
        }
        return deviceId;
    }

    public static synchronized void init(Context context, Callback callback) {
        Context appCtx = ContextUtils.getAppContext(context);
        if (TextUtils.isEmpty(getDeviceId(appCtx))) {
            deviceId = UUID.randomUUID().toString();
            AgentPrefs.putString(appCtx, "guid", deviceId);
        }
        if (callback != null) {
            callback.onInit(appCtx);
        }
    }
}
