/*
 * Runs two interstitial ad slots, an open slot and an insert slot, on top of OptAdSdk, and gives
 * readiness checks that also cover the mixed banner helper. initSdk must succeed first: the show
 * methods, canShowAd and canShowAndReport all stop while initSuccess is false. preloadOpenAd and
 * preloadInsertAd create and load the interstitials. The show methods then run a fixed chain of
 * skip checks, each logged as an Ads_NM_Insert_Skip event, before showing. Each show attempt
 * records the time and ad id since the previous one and reports them as an AdSceneInterval. When a
 * shown ad closes or fails, scheduleAdByFrom posts a sync event on RxBus that is chosen by the
 * position name.
 */
package app.util3

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.appinstall.scan.SyncBatch
import app.appinstall.scan.SyncCursor
import app.appinstall.scan.SyncMetrics
import app.appinstall.scan.SyncPeriod
import app.appinstall.scan.SyncPolicy
import app.appinstall.scan.SyncState
import app.base.ui.AppContext
import app.base.ui.RxBus
import app.device.ad.AdSceneInterval
import app.holder.ManagerHolder
import app.lifecycle.EventCallback
import app.network.status.NetworkUtils
import app.network.status.ResultCallback
import app.screen.state.ScreenChecker
import analytics.event2.EventTracker
import com.cylerix.android.keepsafe.SafeApplication
import com.cylerix.android.keepsafe.util.ADFrom
import com.cylerix.android.keepsafe.util.ad.AdMixBannerNativeHelper
import com.igg.libs.statistics.CoreEvents
import com.jalvator.ads.optAdApi.OptAdSdk
import com.jalvator.ads.optAdApi.ad.OptInterstitial
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig
import com.jalvator.ads.optAdApi.helper.AssistCallback
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import com.jalvator.ads.optAdApi.listener.OptAdShowListener
import com.pelrivik.android.base.utils.L
import com.tencent.shadow.core.runtime.ShadowActivity
import com.tencent.shadow.core.runtime.ShadowApplication
import app.device2.DeviceInfo

object AdDisplayer {
    /**
     * Only setServerClosed writes this field. Of the checks in this object, only getRetryInterval
     * reads it; the other gates call isServerClosed().
     */
    private var serverClosed: Boolean = false
    /**
     * Set by initSdk: true once OptAdSdk.initialize returns, false if it or initPlatform throws.
     * The show methods, canShowAd and canShowAndReport refuse to go on while it is false.
     */
    private var initSuccess: Boolean = false

    /**
     * Open-slot interstitial, created lazily by preloadOpenAd and reused across later shows.
     */
    private var openInterstitial: OptInterstitial? = null

    /**
     * 插屏广告 ID 1003003
     */
    private var insertInterstitial: OptInterstitial? = null
    /**
     * Wall-clock time of the previous show attempt, 0 until the first one; updateShowInterval
     * reads and replaces it.
     */
    @Volatile
    private var lastAdTime: Long = 0
    /**
     * Click counter driven by the show listeners' onAdClicked; see there for how it cycles.
     */
    private var clickCount: Int = 0
    /**
     * Id of the attempt before the current one, shifted from currentAdId on each
     * updateShowInterval call.
     */
    private var previousAdId: String = ""
    @Volatile
    private var currentAdId: String = ""

    init {
        AppContext.getInstance().getApplication()
        previousAdId = ""
        currentAdId = ""
    }

    @JvmStatic
    fun setClickCount(i: Int) {
        clickCount = i
    }

    @JvmStatic
    fun getInsertInterstitial(): OptInterstitial? {
        return insertInterstitial
    }

    @JvmStatic
    fun getOpenInterstitial(): OptInterstitial? {
        return openInterstitial
    }

    @JvmStatic
    fun getClickCount(): Int {
        return clickCount
    }

    fun setServerClosed(value: Boolean) {
        serverClosed = value
    }

    /**
     * Creates the open interstitial on first use and initializes the SDK if that has not happened
     * yet. It falls back to the AppContext application when none is given, then starts a load
     * whose results go to OpenLoadListener.
     */
    fun preloadOpenAd(application: ShadowApplication?) {
        L.d("ksead-startPreloadInsertAdOpen")
        if (openInterstitial == null) {
            openInterstitial = OptInterstitial("IAD_PUB_1003002")
        }
        if (!OptAdSdk.isInitialize()) {
            SafeApplication.initNewAdSdk(application ?: AppContext.getInstance().getApplication())
        }
        openInterstitial?.loadAd(false, OpenLoadListener())
    }

    /**
     * Requires both isOpenAdReady and a completed load on the open interstitial; it is false while
     * the interstitial has not been created.
     */
    fun isOpenAdLoaded(): Boolean {
        return isOpenAdReady() && openInterstitial?.isLoadComplete() == true
    }

    fun isInsertAdReady(): Boolean {
        return insertInterstitial?.isReady() != null
    }

    fun isOpenAdReady(): Boolean {
        return openInterstitial?.isReady() != null
    }

    /**
     * Starts loading the insert interstitial and the banner/native helper together; stopPreload
     * undoes both.
     */
    fun startPreload() {
        L.d("ksead-startPreLoad")
        preloadInsertAd()
        AdMixBannerNativeHelper.loadAd()
    }

    /**
     * 预加载插屏广告
     */
    fun preloadInsertAd() {
        // Creates the insert interstitial with its own unit id on the first call, then requests a
        // load; later calls reuse the same instance.
        L.d("ksead-startPreloadInsertAd")
        if (insertInterstitial == null) {
            insertInterstitial = OptInterstitial("IAD_PUB_1003003")
        }
        insertInterstitial?.loadAd(true, InsertLoadListener())
    }

    /**
     * Stops auto-loading only for the insert interstitial and the banner helper; the open
     * interstitial is left as is.
     */
    fun stopPreload() {
        L.d("ksead-stopPreload")
        insertInterstitial?.stopAutoLoad()
        AdMixBannerNativeHelper.stopLoad()
    }

    /**
     * Initializes the ad SDK when ads are allowed. The callback gets onSuccess, or onError with
     * the thrown cause wrapped in an Error.
     */
    fun initSdk(
        application: ShadowApplication,
        appIconId: Int?,
        appName: String,
        filterActivityList: List<String>,
        callback: ResultCallback?
    ) {
        // These early returns happen before Ads_SDK_Init_Start is tracked, leave initSuccess
        // unchanged and never call the callback.
        if (isServerClosed()) {
            return
        }
        if (PrivacyUtil.isVip()) {
            return
        }
        EventTracker.trackEventAndPropertyDelayed("Ads_SDK_Init_Start", "SDK=New")
        try {
            // Platform wiring (device ids, event forwarding) runs before OptAdSdk.initialize
            // inside the same try, so a throw there also marks init as failed.
            initPlatform(application)
            OptAdSdk.initialize(
                application, OptAdSdkConfig.Builder()
                    .setAppId("YOUR_APP_ID")
                    .setAppKey("YOUR_APP_KEY")
                    .setAppName(appName)
                    .setAppIconId(appIconId ?: -1)
                    .setAdUrl("https://api.jalvator.net")
                    .setAdEventUrl("https://api.data.jalvator.net/innovads/api")
                    .setChannel("")
                    .setDebug(false)
                    .setEnableLog(false)
                    .setLanguage( LanguageUtil.getLanguageCode(application))
                    .setMute(true)
                    .setLocalConfig("ad_unit_json_release")
                    .setDisableAutoLoadInBackground(true)
                    .setMediaSource("")
                    .setCampaign("")
                    .setFilterForegroundActivity(filterActivityList)
                    .setAssistCallback(SdkReinitListener())
                    .build()
            )

            // Only reached if initialize returned normally; the show paths and canShowAd check
            // this flag later.
            initSuccess = true
            callback?.onSuccess()
        } catch (e: Throwable) {
            initSuccess = false
            callback?.onError(Error(e))
        }
    }

    fun getInitSuccess(): Boolean {
        return this.initSuccess
    }

    /**
     * Shows the open interstitial for an entry point; the enum name of from serves as the position
     * id in every event.
     */
    fun showOpenAd(activity: ShadowActivity?, from: ADFrom) {
        L.d("ksead-showInsertAd")
        // With no interstitial yet, this call only starts a load, using the activity's
        // application, and returns; a later call can show the ad.
        if (openInterstitial == null) {
            L.d("ksead-showInsertAd null == mOptInterstitialOpen")
            preloadOpenAd(activity?.application as ShadowApplication?)
            return
        }
        val positionId = from.name
        // The order of the gates decides the single SkipType reported: for example, an offline VIP
        // user is reported as vip, not NotNetwork.
        if (isServerClosed()) {
            EventTracker.trackEventAndPropertyDelayed("Ads_NM_Insert_Skip", "ADID=$positionId;SkipType=ServerClose")
            return
        }
        if (PrivacyUtil.isVip()) {
            EventTracker.trackEventAndPropertyDelayed("Ads_NM_Insert_Skip", "ADID=$positionId;SkipType=vip")
            return
        }
        if (!initSuccess) {
            EventTracker.trackEventAndPropertyDelayed("Ads_NM_Insert_Skip", "ADID=$positionId;SkipType=initFailed")
            return
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            EventTracker.trackEventAndPropertyDelayed(
                "Ads_NM_Insert_Skip",
                "ADID=" + positionId + ";SkipType=NotNetwork" + NetworkUtils.describeNetwork()
            )
            return
        }
        if (ScreenChecker.isAppInBackground()) {
            EventTracker.trackEventAndPropertyDelayed("Ads_NM_Insert_Skip", "ADID=$positionId;SkipType=Background")
            return
        }

        val isReady = openInterstitial?.isReady() != null
        L.d("ksead-showInsertAd-Open isReady:$isReady")
        // Should-show is recorded on both trackers before the readiness branch, so attempts are
        // counted even when the ad is not ready.
        CoreEvents.Ad.InterstitialAd.shouldShow(positionId)
        // Kotlin evaluates arguments left to right, so updateShowInterval has already moved
        // currentAdId into previousAdId before previousAdId is read. The interval is sent in whole
        // seconds: 15500 ms becomes 15.
        reportAdEvent(
            2,
            updateShowInterval(positionId) / 1000,
            positionId,
            previousAdId,
            "",
            isReady
        )
        openInterstitial?.shouldShow(positionId)
        if (isReady) {
            openInterstitial?.show(activity, positionId, OpenShowListener())
        } else {
            EventTracker.trackEventAndPropertyDelayed("Ads_NM_Insert_NoReady", "ADID=$positionId")
        }
    }

    /**
     * Answers readiness for a placement code. Every code fails while ads are closed, the user is
     * VIP or init failed, and unlisted codes give false.
     */
    fun canShowAd(
        adType: Int,
    ): Boolean {
        Log.d("ksead-", "canShow ${adType}")
        if (isServerClosed()) {
            return false
        }
        if (PrivacyUtil.isVip()) {
            return false
        }
        if (!initSuccess) {
            return false
        }
        // The interstitial codes that AdPlacement may return all share the insert interstitial, so
        // they are ready or not together.
        val ready = when (adType) {
            100710207, 100710208 -> {
                isInsertAdReady()
            }
            100710209 -> {
                isInsertAdReady()
            }
            // 横幅广告位
            100710071 -> {
                AdMixBannerNativeHelper.isReady()
            }
            else -> {
                false
            }
        }
        Log.d("ksead-", "canShow ${ready}")
        return ready
    }

    /**
     * Requests device identifiers and routes ManagerHolder events to EventTracker; initSdk calls
     * it before the SDK starts.
     */
    fun initPlatform(application: ShadowApplication) {
        DeviceInfo.requestIds(application, null)
        ManagerHolder.getInstance().setTarget(EventForwarder(application))

    }

    /**
     * Passes each event name and bundle unchanged to EventTracker.trackBundleEvent.
     */
    class EventForwarder(application: ShadowApplication) : EventCallback {

        override fun onEvent(name: String?, bundle: Bundle?) {
            EventTracker.trackBundleEvent(name, bundle)
        }

    }

    private class SdkReinitListener : AssistCallback {
        override fun reInitSdk() {

        }

    }

    /**
     * Same flow as showOpenAd, but on the insert interstitial with InsertShowListener; with no
     * instance it only calls preloadInsertAd.
     */
    fun showInsertAd(activity: ShadowActivity?, from: ADFrom) {
        L.d("ksead-showInsertAd")
        if (null == insertInterstitial) {
            L.d("ksead-showInsertAd null == mOptInterstitial")
            preloadInsertAd()
            return
        }
        val positionId = from.name
        if (isServerClosed()) {
            EventTracker.trackEventAndPropertyDelayed("Ads_NM_Insert_Skip", "ADID=$positionId;SkipType=ServerClose")
            return
        }
        if (PrivacyUtil.isVip()) {
            EventTracker.trackEventAndPropertyDelayed("Ads_NM_Insert_Skip", "ADID=$positionId;SkipType=vip")
            return
        }
        if (!initSuccess) {
            EventTracker.trackEventAndPropertyDelayed("Ads_NM_Insert_Skip", "ADID=$positionId;SkipType=initFailed")
            return
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            EventTracker.trackEventAndPropertyDelayed(
                "Ads_NM_Insert_Skip",
                "ADID=" + positionId + ";SkipType=NotNetwork" + NetworkUtils.describeNetwork()
            )
            return
        }
        if (ScreenChecker.isAppInBackground()) {
            EventTracker.trackEventAndPropertyDelayed("Ads_NM_Insert_Skip", "ADID=$positionId;SkipType=Background")
            return
        }

        val isReady = insertInterstitial?.isReady() != null
        L.d("ksead-showInsertAd isReady:$isReady")
        CoreEvents.Ad.InterstitialAd.shouldShow(positionId)
        reportAdEvent(
            2,
            updateShowInterval(positionId) / 1000,
            positionId,
            previousAdId,
            "",
            isReady
        )
        insertInterstitial?.shouldShow(positionId)
        if (isReady) insertInterstitial?.show(activity, positionId, InsertShowListener())
        else {
            EventTracker.trackEventAndPropertyDelayed("Ads_NM_Insert_NoReady", "ADID=$positionId")
        }
    }

    /**
     * 插屏广告展示回调
     */
    private class InsertShowListener : OptAdShowListener {
        /**
         * Each show call creates a new listener, so this flag covers that one show: it lets
         * onAdShowFailed undo the count only if this show had already been counted as a success.
         */
        private var shown = false

        override fun onAdReward(optAdInfo: OptAdInfo?, rewardType: Int) {}

        override fun onAdClicked(info: OptAdInfo?) {
            L.d("ksead-OptInterstitial-onAdClicked")
            CoreEvents.Ad.InterstitialAd.click(info?.positionId ?: "")
            // Only clicks with platformId 20 are counted. Once the count exceeds 1 it resets to 0
            // while the insert interstitial exists, so it goes 0, 1, then back to 0 on the second
            // click.
            if (info?.platformId == 20) {
                setClickCount(getClickCount() + 1)
                if (getClickCount() > 1) {
                    if (getInsertInterstitial() != null) {
                        setClickCount(0)
                    }
                }
            }
        }

        override fun onAdClose(info: OptAdInfo?) {
            L.d("ksead-OptInterstitial-onAdClose")
            // A close posts the same follow-up sync event for this position as a failed show does.
            scheduleAdByFrom(info?.positionId)
        }

        override fun onAdShowFailed(info: OptAdInfo?, error: OptAdError?) {
            L.d("ksead-OptInterstitial-onAdShowFailed:${error?.errorMsg}")
            // Keeps AdShowHelper's count balanced: a failure after a reported success decrements
            // once and clears the flag, so a repeated failure does not decrement again.
            if (shown) {
                shown = false
                AdShowHelper.decrementShowCount()
            }
            scheduleAdByFrom(info?.positionId)
        }

        override fun onAdShowSuccess(info: OptAdInfo?) {
            L.d("ksead-OptInterstitial-onAdShowSuccess")
            shown = true
            AdShowHelper.incrementShowCount()
            CoreEvents.Ad.InterstitialAd.show(info?.positionId ?: "")
        }
    }

    /**
     * 开屏广告展示回调
     */
    private class OpenShowListener : OptAdShowListener {
        /**
         * Mirrors InsertShowListener for the open interstitial; its shown flag plays the same
         * per-show role.
         */
        private var shown = false

        override fun onAdReward(optAdInfo: OptAdInfo?, rewardType: Int) {}

        override fun onAdClicked(info: OptAdInfo?) {
            L.d("ksead-OptInterstitial-Open-onAdClicked")
            CoreEvents.Ad.InterstitialAd.click(info?.positionId ?: "")
            // Counts clicks as InsertShowListener does, except that the reset depends on the open
            // interstitial existing.
            if (info?.platformId == 20) {
                setClickCount(getClickCount() + 1)
                if (getClickCount() > 1) {
                    if (getOpenInterstitial() != null) {
                        setClickCount(0)
                    }
                }
            }
        }

        override fun onAdClose(info: OptAdInfo?) {
            L.d("ksead-OptInterstitial-Open-onAdClose")
            scheduleAdByFrom(info?.positionId)
        }

        override fun onAdShowFailed(info: OptAdInfo?, error: OptAdError?) {
            L.d("ksead-OptInterstitial-Open-onAdShowFailed:${error?.errorMsg}")
            if (shown) {
                shown = false
                AdShowHelper.decrementShowCount()
            }
            scheduleAdByFrom(info?.positionId)
        }

        override fun onAdShowSuccess(info: OptAdInfo?) {
            L.d("ksead-OptInterstitial-Open-onAdShowSuccess")
            shown = true
            AdShowHelper.incrementShowCount()
            CoreEvents.Ad.InterstitialAd.show(info?.positionId ?: "")
        }
    }

    /**
     * 插屏广告加载回调
     */
    private class InsertLoadListener : OptAdLoadListener {
        /**
         * Load results are only logged here; readiness is checked later on the interstitial
         * itself.
         */
        override fun cannotConcurrencyLoadByPlacementIsLoading() {
            L.d("ksead-OptInterstitial-cannotConcurrencyLoadByPlacementIsLoading")
        }

        override fun onAdLoadEnd(status: OptStatus?, info: OptAdInfo?, error: OptAdError?) {
            L.d("ksead-OptInterstitial-onAdLoadEnd")
        }

        override fun onAdLoadFirst(info: OptAdInfo?) {
            L.d("ksead-OptInterstitial-onAdLoadFirst")
        }
    }

    /**
     * 开屏广告加载回调
     */
    private class OpenLoadListener : OptAdLoadListener {
        override fun cannotConcurrencyLoadByPlacementIsLoading() {
            L.d("ksead-OptInterstitial-Open-cannotConcurrencyLoadByPlacementIsLoading")
        }

        override fun onAdLoadEnd(status: OptStatus?, info: OptAdInfo?, error: OptAdError?) {
            L.d("ksead-OptInterstitial-Open-onAdLoadEnd")
        }

        override fun onAdLoadFirst(info: OptAdInfo?) {
            L.d("ksead-OptInterstitial-Open-onAdLoadFirst")
        }
    }

    /**
     * Maps the position name of a closed or failed ad to a new sync event and posts it on RxBus.
     * Several positions share one event type: Boost_List_Insert and Boost_Done_Mix both post
     * SyncState. A null or unlisted id posts nothing.
     */
    fun scheduleAdByFrom(positionId: String?) {
        val from = when (positionId) {
            ADFrom.Launch_Insert.name, ADFrom.Home_Insert.name -> {
                SyncPolicy()
            }
            ADFrom.Junk_List_Insert.name -> {
                SyncBatch()
            }
            ADFrom.Boost_List_Insert.name -> {
                SyncState()
            }
            ADFrom.Battery_List_Insert.name -> {
                SyncMetrics()
            }
            ADFrom.Virus_List_Insert.name -> {
                SyncCursor()
            }
            ADFrom.Boost_BackEnd_Insert.name, ADFrom.Boost_Done_Mix.name -> {
                SyncState()
            }
            ADFrom.Virus_Done_Mix.name -> {
                SyncCursor()
            }
            ADFrom.CleanNotifications_Clean_Insert.name, ADFrom.CleanNotifications_CleanResult_Mix.name -> {
                SyncPeriod()
            }
            ADFrom.Battery_Done_Mix.name -> {
                SyncMetrics()
            }
            else -> null
        }
        from?.let {
            RxBus.getInstance().post(it)
        }
    }

    fun getRetryInterval(): Int {
        // Returns the waiting page delay when the interstitial placement or the banner is not
        // ready and the serverClosed flag is off. If both are ready, or the flag is set, the
        // result is 0.
        return if (((!canShowAd(AdPlacement.instance.getInterstitialPosition()) || !canShowAd(100710071)) && !serverClosed)) {
            getWaitingPageDelay()
        } else {
            0
        }
    }

    /**
     * 更新广告展示间隔
     * @param adId 当前广告ID
     * @return 距离上次广告的展示时间（毫秒）
     */
    fun updateShowInterval(adId: String): Long {
        // The id history shifts first, so previousAdId holds the last attempt's id: ids A then B
        // leave previousAdId = A.
        previousAdId = currentAdId
        currentAdId = adId

        val currentTime = System.currentTimeMillis()
        // The first call returns 0 because no earlier time exists; otherwise a last time of 10000
        // and a current time of 25500 give 15500. The time is stored on every call, whether or not
        // an ad is then shown.
        val intervalMillis = if (lastAdTime > 0) {
            currentTime - lastAdTime
        } else {
            0L
        }
        lastAdTime = currentTime
        return intervalMillis
    }

    /**
     * 上报广告事件
     *
     * @param currentID   当前的广告位 ID
     * @param previousID  之前的广告位 ID
     */
    fun reportAdEvent(adType: Int?, time: Long?, currentID: String?, previousID: String?, backupIDs: String?, isFromCache: Boolean?) {
        // An event is built only when adType, time and isFromCache are all non-null; otherwise the
        // tracker is called with null.
        var value: AdSceneInterval? = null
        if (adType != null && time != null && isFromCache!= null) {
            value = AdSceneInterval.create(adType, time, currentID, previousID, backupIDs, isFromCache)
        }
        EventTracker.trackObjectDelayed(value)
    }

    fun onAdFromSelected(index: Int,  adFrom: ADFrom) {
    }

    fun onPlacementChanged(position: Int) {
    }

    /**
     * Hands display to AdMixBannerNativeHelper; a null from passes a null position name.
     */
    fun loadBannerAd(from: ADFrom?, containerView: ViewGroup, lifecycle: Lifecycle?, callback: () -> Unit) {
        AdMixBannerNativeHelper.show(containerView, from?.name, lifecycle, callback)
    }

    /**
     * Applies the same gates and placement-code mapping as canShowAd.
     */
    fun canShowAndReport(adType: Int, from: ADFrom): Boolean {
        Log.d("ksead-", "canShowAndReport ${adType}")
        if (isServerClosed()) {
            return false
        }
        if (PrivacyUtil.isVip()) {
            return false
        }
        if (!initSuccess) {
            return false
        }
        val ready = when (adType) {
            100710207, 100710208 -> {
                isInsertAdReady()
            }
            100710209 -> {
                isInsertAdReady()
            }
            // 横幅广告位
            100710071 -> {
                AdMixBannerNativeHelper.isReady()
            }
            else -> {
                false
            }
        }
        Log.d("ksead-", "canShowAndReport ${ready}")
        return ready
    }

    fun isServerClosed(): Boolean {
        return false
    }
}
