/*
 * Handles the result of a remote ad-configuration request started by
 * RemoteConfigManager.loadConfig. On success it installs and persists the new config. On response
 * code 10004 it schedules an early retry, and on failure it drops queued work. When flushPending
 * is set, queued PendingTasks are executed or skipped after the response is handled. The manager's
 * loading flag is cleared last, so no new request can start while this one is still being handled.
 */
package app.report;

import lib.net.http.error.api.ApiException;

import android.content.Context;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.helper.OptLoaderHelper;
import com.jalvator.ads.optBean.net.AdConfigRsp;

import app.ad.config.AdConfig2;
import app.util.CommonUtils;
import app.ads.report.AdReporter;
import ad.state.AdLoadUtils;
import ads.helper.AdHelper;
import app.ads.config.AdConfigIndex;
import app.report.RemoteConfigManager.PendingTask;
import d.b.a.callback.ResultCallback;
import d.b.a.storage.KvStore;

public class RemoteConfigCallback implements ResultCallback<AdConfigRsp> {
    public final RemoteConfigManager manager;
    /**
     * When true, this callback drains the manager's pendingTasks queue after the response.
     */
    public final boolean flushPending;

    public RemoteConfigCallback(RemoteConfigManager manager, boolean flushPending) {
        this.manager = manager;
        this.flushPending = flushPending;
    }

    @Override
    public void onSuccess(AdConfigRsp data) {
        if (data != null && data.getCode() == 10004) {
            AdLog.d("framework", "加载远程配置10004");
            // 回拨上次请求时间，使 60~90 秒后重新请求配置
            long requestDelay = 10800000L;
            // Backdates the stored request time to 3 h minus the jitter; with 75 000 ms drawn,
            // needsRefresh's 10 800 000 ms threshold is crossed 75 s from now.
            requestDelay -= AdHelper.randomInt(60 * 1000, 90 * 1000);
            KvStore.putLong("key_ad_request_time", System.currentTimeMillis() - requestDelay);
        } else if (data != null && data.isSuccess() && data.getAdConfigData() != null && data.getAdConfigData().getPlacements() != null && !data.getAdConfigData().getPlacements().isEmpty()) {
            AdLog.d("framework", "加载远程配置成功");
            // Stored before the later steps because removeStaleFrequencyPrefs and
            // registerAdnAdapters both read manager.config.
            RemoteConfigManager.setConfig(manager, new AdConfigIndex(data, false));
            AdHelper.saveAdConfigRsp(data);
            KvStore.putLong("key_ad_request_time", System.currentTimeMillis());
            Context context = AdConfig2.getInstance().getApplicationContext();
            AdLoadUtils.removeStaleFrequencyPrefs(context, manager.config);
            AdHelper.saveConfigLoadedAppVersion(CommonUtils.getNetworkOperatorName(context));
            AdReporter.reportSessionEnd();
            OptLoaderHelper.resetAllAutoLoader();
            // 配置加载完毕后，重新创建目前没有 adapter 的 ADN 的 platform
            RemoteConfigManager.registerAdnAdapters(manager);
        }

        // flushPending 为 true 时，处理等待的任务
        if (flushPending) {
            // flushPendingTasks executes the tasks if any config exists, cached or new, and
            // otherwise skips them.
            manager.flushPendingTasks();
        }
        manager.loading.set(false);
    }

    @Override
    public void onFailure(ApiException e) {
        AdLog.d("framework", "加载远程配置失败：" + e.toString());
        // flushPending 为 true 时，跳过所有等待的任务
        if (flushPending) {
            // Every queued task is skipped on failure, even when a cached config is present.
            for (PendingTask poll = manager.pendingTasks.poll(); poll != null; poll = manager.pendingTasks.poll()) {
                poll.skip();
            }
        }
        manager.loading.set(false);
    }
}
