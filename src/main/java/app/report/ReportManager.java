/*
 * Singleton that boots the reporting SDK and then sends one-time app reports and starts a
 * repeating report cycle. init hands SdkInitializer an uploader that packs each ReportItem's JSON
 * content into one request and posts it. On a response code of 0 it notifies the task's success
 * listener, clears the pending items and tries the next upload; every other outcome goes to
 * onUploadFailed. initWithContext runs whether SDK setup succeeds or fails, and the reporting flag
 * lets the periodic cycle start only once.
 */
package app.report;

import android.content.Context;
import android.text.TextUtils;

import com.jalvator.ads.admanager.log.AdLog;

import app.core.ReportItem;
import app.core.ReportSuccessListener;
import app.core.ReportTask;
import app.core.ReportUploader;
import app.core.SdkInitializer;

import app.ads.report.AdReporter;
import app.ad.config.AdConfig2;
import app.lifecycle.TaskScheduler;
import app.sdk.AdSdkManager;

import ads.helper.AdHelper;

import api.event.HttpSender;
import api.event.RequestBuilder;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.Collection;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import util.StringUtil;

public class ReportManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile ReportManager instance;
    public boolean enabled = false;
    public final AtomicBoolean reporting = new AtomicBoolean(false);

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }

        return instance;
    }

    public void init(final Context context, final boolean isForeground) {
        final Context appContext = context.getApplicationContext();

        // isForeground serves both as the enableLog flag and as the choice of report delay later;
        // the batch size is fixed at 5.
        SdkInitializer.init(appContext, isForeground, 5, new SdkInitializer.InitCallback() {
            @Override
            public void onInitSuccess() {
                // Set only on success; the failure path still goes on to initWithContext.
                enabled = true;
                initWithContext(appContext, isForeground);
            }

            @Override
            public void onInitFailed() {
                initWithContext(appContext, isForeground);
            }
        }, new ReportUploader() {
            @Override
            public boolean canUpload() {
                return AdHelper.isNetworkAvailable();
            }

            @Override
            public String upload(final Collection<ReportItem> reportItems, final UploadCallback callback) {
                JsonArray eventList = new JsonArray();

                try {
                    for (ReportItem item : reportItems) {
                        // Null items and empty contents are skipped, so they do not fail the whole
                        // batch.
                        if (item == null || TextUtils.isEmpty(item.content)) {
                            continue;
                        }

                        eventList.add(JsonParser.parseString(item.content).getAsJsonObject());
                    }

                    final String requestJson = new RequestBuilder().buildRequest(eventList);
                    AdLog.d("report", "开始上报: " + requestJson);

                    // The result arrives asynchronously, and callback must be a ReportTask because
                    // both handlers cast it to one.
                    HttpSender.post(requestJson, AdConfig2.getInstance().getAdEventUrl(), new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            AdLog.d("report", StringUtil.newStringBuilder("上报失败: ").append(e.toString()).toString());
                            ((ReportTask) callback).onUploadFailed(reportItems, e);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                try {
                                    String json = body.string();
                                    JSONObject jsonObject = new JSONObject(json);
                                    int code = jsonObject.getInt("code");
                                    // Only code 0 counts as success.
                                    if (code == 0) {
                                        AdLog.d("report", "上报成功");
                                        ReportTask task = (ReportTask) callback;
                                        Collection pendingItems = task.pendingItems;
                                        if (pendingItems != null && !pendingItems.isEmpty()) {
                                            try {
                                                ReportSuccessListener successListener = task.successListener;
                                                if (successListener != null) {
                                                    successListener.onSuccess(pendingItems);
                                                }
                                            } catch (Throwable ignore) {
                                            }
                                        }
                                        // Clearing the items and resetting uploading before
                                        // tryUpload lets the task start the next batch.
                                        task.pendingItems.clear();
                                        task.uploading.set(false);
                                        task.tryUpload();
                                        return;
                                    }
                                    AdLog.d("report", "上报失败，code：" + code + "json:" + json);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }

                            // Reached on a null body, a non-zero code or any read or parse error.
                            AdLog.d("report", "上报失败，异常");
                            ((ReportTask) callback).onUploadFailed(reportItems, new Exception());
                        }
                    });

                    return requestJson;
                } catch (Exception ignore) {
                }

                return null;
            }
        });
    }

    /**
     * The privacy consent, campaign info and registration steps run on every call, but the
     * periodic cycle starts only once.
     */
    public final void initWithContext(Context context, boolean enabled) {
        AdReporter.reportPrivacyConsent(true);

        AdSdkManager.getInstance().saveCampaignInfo();

        AdReporter.reportRegisterOnce(context);

        /// 定时上报只启动一次
        if (reporting.compareAndSet(false, true)) {
            runReport(context, enabled);
        }
    }

    /**
     * Sends the app context report and then schedules itself again, so the cycle repeats with no
     * end.
     */
    private void runReport(Context context, boolean enabled) {
        AdReporter.reportAppContext(context);
        scheduleReport(context, enabled);
    }

    public final void scheduleReport(Context context, boolean enabled) {
        long initialDelay = 1L; // 默认延迟1分钟
        if (!enabled) {
            // 生成一个随机数作为初始延迟
            Random random = new Random();
            // With enabled false the delay is 60 to 119 minutes, since nextInt(60) yields 0 to 59;
            // a draw of 37 gives 97 minutes.
            initialDelay = 60 + random.nextInt(60);
        }

        // Each run reschedules itself through runReport, so with enabled true the report repeats
        // about every minute.
        TaskScheduler.schedule(() -> runReport(context, enabled), initialDelay, TimeUnit.MINUTES);
    }
}
