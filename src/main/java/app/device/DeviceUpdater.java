/*
 * Throttles a device run-time upload to at most one successful request per three hours using a
 * stored timestamp, and passes user ids straight to the analytics agent.
 */
package app.device;

import com.pelrivik.android.base.utils.L;

import app.util2.PreferenceHelper;
import app.clean.model.SafeWebApiClient;
import igg.agent.AnalyticsAgent;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DeviceUpdater {

    public static void bindUserId(String userId) {
        AnalyticsAgent.getInstance().bindUserId(userId);
    }

    /**
     * 距上次请求超过3小时才再次请求。
     */
    public static void uploadDeviceRunTimeIfDue() {
        long timestamp = PreferenceHelper.getInstance().getLong("last_update_device_run_time", 0);
        // 3 * 60 * 60 * 1000 is 10,800,000 ms; with no stored value the default 0 makes the
        // difference far larger, so the first call goes through.
        if (System.currentTimeMillis() - timestamp < 3 * 60 * 60 * 1000) {
            return;
        }

        try {
            // The timestamp is saved only in the success callback, so a failed request leaves it
            // unchanged and the next call tries again.
            SafeWebApiClient.getInstance().runService()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> PreferenceHelper.getInstance().setLong("last_update_device_run_time", System.currentTimeMillis()),
                            throwable -> L.log(throwable.getMessage()));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
