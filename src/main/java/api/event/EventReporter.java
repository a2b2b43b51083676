/*
 * Gates analytics events before they are queued for upload. reportEvent drops null events and
 * stops when reporting is disabled, then filters against the remote config, loading it first when
 * absent. handleEvent queues the built JSON text on ReportTask and, for most event names, triggers
 * a session-start report at most once an hour.
 */
package api.event;

import android.content.Context;

import analytics.event.BaseEvent;
import app.ad.config.AdConfig2;
import app.ad.event.AdEvent;
import app.ads.config.AdConfigIndex;
import app.ads.report.AdReporter;
import app.core.ReportTask;
import app.report.RemoteConfigManager;
import app.report.ReportManager;

public class EventReporter {

  public static long lastReportTime;

  public static void reportEvent(BaseEvent event) {
    if (event == null) {
      return;
    }

    if (!ReportManager.getInstance().enabled) {
      return;
    }

    final AdConfigIndex pullRespConfigIndex = RemoteConfigManager.getInstance().config;
    if (pullRespConfigIndex != null) {
      handleEvent(pullRespConfigIndex, event);
    } else {

      final Context applicationContext = AdConfig2.getInstance().getApplicationContext();
      // Without a loaded config the event waits for loadConfig; if the task is skipped or the
      // config is still null afterwards, the event is dropped.
      RemoteConfigManager.getInstance().loadConfig(applicationContext, "-999", new RemoteConfigManager.PendingTask() {
        @Override
        public void skip() {

        }

        @Override
        public void execute() {
          final AdConfigIndex adConfigIndex =
                  RemoteConfigManager.getInstance().config;
          if (adConfigIndex != null) {
            handleEvent(adConfigIndex, event);
          }
        }
      });
    }
  }

  public static void handleEvent(AdConfigIndex pullRespConfigIndex, BaseEvent event) {
    if (pullRespConfigIndex == null || event == null) {
      return;
    }
    final AdEvent eventType = event.getEventType();
    if(eventType==null){
      return;
    }

    // Category 0 events are always queued; others only when their code is listed in the config's
    // reportEventIds.
    if (eventType.category == 0
            || pullRespConfigIndex.reportEventIds.contains(eventType.code)) {
      if (event.localConfig <= 0) {
        event.localConfig = pullRespConfigIndex.mode;
      }
      ReportTask.Holder.INSTANCE.add(event.buildEventParams().toString());
    }

    if (!"heartbeat".equals(eventType.eventName) && !"interact_launch".equals(eventType.eventName) &&!"register".equals(eventType.eventName)) {
      // 每小时最多上报一次会话
      synchronized (EventReporter.class) {
        // lastReportTime starts at 0, so the first qualifying event triggers a session start; this
        // runs whether or not the event passed the filter above.
        long current = System.currentTimeMillis();
        if (current - lastReportTime > 1 * 60 * 60 * 1000) {
          AdReporter.reportSessionStart();
          lastReportTime = current;
        }
      }
    }

  }
}
