/*
 * Wraps one lazily created mixed banner-native ad shared by the whole app. loadAd creates it and
 * starts a request, and show runs a chain of skip checks before rendering it into a caller's
 * container. The nested listeners turn load and display results into tracking events. loadAd must
 * run before show, because show and showAd act only through bannerAd, so nothing is rendered while
 * it is still null. A delayed-ready signal from the render listener re-enters showAd with the same
 * container, id and callback, and a host Lifecycle, when given, destroys the ad on ON_DESTROY.
 */
package com.cylerix.android.keepsafe.util.ad

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.honor.myclear.mysjql.R
import com.igg.libs.statistics.CoreEvents
import com.jalvator.ads.optAdApi.ad.OptMixBannerNative
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener
import com.pelrivik.android.base.utils.L
import analytics.event2.EventTracker
import app.network.status.NetworkUtils
import app.screen.state.ScreenChecker
import app.util3.AdDisplayer
import app.util3.PrivacyUtil

/**
 * 原生banner广告
 */
object AdMixBannerNativeHelper {
    //获取封装的广告实例
    var bannerAd: OptMixBannerNative? = null
        /**
         * Only this object assigns the instance, so every caller shares the ad created by loadAd.
         */
        private set

    /**
     *  请求广告
     */
    fun loadAd() {
        // Creating it only once means repeated loadAd calls issue new requests on the same
        // instance instead of building another ad.
        if (bannerAd == null){
            bannerAd = OptMixBannerNative("YOUR_MIX_BANNER_NATIVE_PLACEMENT_ID")
        }
        // 调用请求接口
        bannerAd?.loadAd(true, AdLoadListener2())
    }


    /**
     * Only halts automatic reloading; the instance stays in bannerAd.
     */
    fun stopLoad() {
        bannerAd?.stopAutoLoad()
    }

    /**
     * 广告是否加载成功
     */
    fun isReady(): Boolean {
        return bannerAd?.isReady() != null
    }

    /**
     * 展示广告
     * @param group  广告容器
     * @param adId  实际的广告id
     * @param lifecycle  生命周期，自动解绑
     * @param callback  展示回调
     */
    fun show(group: ViewGroup?, adId: String?, lifecycle: Lifecycle?, callback: (() -> Unit)?) {
        // A null id is tracked as an empty string, e.g. for a VIP user the skip event carries
        // "ADID=;SkipType=vip".
        val value = adId ?: ""
        // Checks run in a fixed order, and the first match logs one skip event with its reason and
        // returns, so later reasons are never reported for that call.
        if (AdDisplayer.isServerClosed()) {
            EventTracker.trackEventAndPropertyDelayed("Ads_NM_MixBannerNative_Skip", "ADID=$value;SkipType=ServerClose")
            return
        }
        if (PrivacyUtil.isVip()) {
            EventTracker.trackEventAndPropertyDelayed("Ads_NM_MixBannerNative_Skip", "ADID=$value;SkipType=vip")
            return
        }

        if (!AdDisplayer.getInitSuccess()) {
            EventTracker.trackEventAndPropertyDelayed("Ads_NM_MixBannerNative_Skip", "ADID=$value;SkipType=initFailed")
            return
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            // The network description is appended directly after NotNetwork in the reason text.
            EventTracker.trackEventAndPropertyDelayed("Ads_NM_MixBannerNative_Skip", "ADID=$value;SkipType=NotNetwork${NetworkUtils.describeNetwork()}")
            return
        }

        if (ScreenChecker.isAppInBackground()) {
            EventTracker.trackEventAndPropertyDelayed("Ads_NM_MixBannerNative_Skip", "ADID=$value;SkipType=Background")
            return
        }
        // shouldShow is reported to both the tracking core and the ad before rendering; any
        // Throwable here is printed and swallowed, so a failed show never reaches the caller.
        try {
            CoreEvents.Ad.CompoundAd.shouldShow(value)
            bannerAd?.shouldShow(value)
            showAd(group, value, callback)
            // The lifecycle is bound only after showAd and only if the ad exists; with a null
            // lifecycle nothing is bound and the ad stays alive.
            bannerAd?.let {
                it.bindLifecycle(lifecycle)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 自动绑定生命周期
     */
    fun OptMixBannerNative.bindLifecycle(lifecycle: Lifecycle?) {
        // Each call adds a new observer to the given lifecycle; on ON_DESTROY it calls destroy on
        // this ad, and all other events are ignored.
        lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> destroy()
                else -> {}
            }
        })
    }

    /**
     * 展示广告
     */
    private fun showAd(group: ViewGroup?, adId: String?, callback: (() -> Unit)?) {
        val ready = bannerAd?.isReady() != null
        // 调用展示接口
        bannerAd?.show(group, adId.orEmpty(), R.layout.om_native_ad_list1, AdShowListener(group, adId, callback))
        // Posting to the container runs the callback from its message queue after show returns,
        // not synchronously; without a container no callback is run here.
        if (ready && group != null) {
            // 已经准备好了
            group.post {
                invokeCallback(callback)
            }
        }
    }

    private fun invokeCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    // 请求广告监听器2
    class AdLoadListener2 : OptAdLoadListener {
        override fun onAdLoadEnd(optStatus: OptStatus?, optAdInfo: OptAdInfo?, optAdError: OptAdError?) {
            L.d("ksead-OptMixBannerNative-onAdLoadEnd")
            val placementId = optAdInfo?.placementId ?: ""
            // Only success and failure produce events; any other status, including null, is just
            // logged.
            when (optStatus) {
                OptStatus.STATUS_SUCCESS -> {
                    // 加载广告成功
                    EventTracker.trackEventAndPropertyDelayed("Ads_NM_MixBannerNative_Return", "placementId=$placementId")
                }
                OptStatus.STATUS_FAILED -> {
                    // 加载广告失败
                    EventTracker.trackEventAndPropertyDelayed("Ads_NM_MixBannerNative_Return_failure", "placementId=$placementId")
                }
                else -> {}
            }
        }

        override fun onAdLoadFirst(adInfo: OptAdInfo?) {
            L.d("ksead-OptMixBannerNative-onAdLoadFirst")
        }

        override fun cannotConcurrencyLoadByPlacementIsLoading() {
            L.d("ksead-OptMixBannerNative-cannotConcurrencyLoadByPlacementIsLoading")
        }
    }


    /**
     * Holds the container, id and callback so onAdDelayReady can repeat showAd with the same
     * arguments.
     */
    class AdShowListener(private val group: ViewGroup?, val adId: String?, val callback: (() -> Unit)?) : OptAdRenderShowListener {
        override fun onAdShowSuccess(adInfo: OptAdInfo?) {
            // 广告展示成功
            L.d("ksead-OptMixBannerNative-onAdShowSuccess")
            // Successful displays and clicks are reported to CoreEvents keyed by positionId, or an
            // empty string when no info is given.
            CoreEvents.Ad.CompoundAd.show(adInfo?.positionId ?: "")
        }

        override fun onAdShowFailed(adInfo: OptAdInfo?, error: OptAdError?) {
            L.d("ksead-OptMixBannerNative-onAdShowFailed:${error?.errorMsg}")
            val adId = adInfo?.positionId ?: ""
            val placementId = adInfo?.placementId ?: ""
            // Display failures go to the NoReady event with both the position and placement ids.
            EventTracker.trackEventAndPropertyDelayed("Ads_NM_MixBannerNative_NoReady", "ADID=$adId;placementid=$placementId")
        }

        override fun onAdDelayReady() {
            val ad = bannerAd
            if (ad?.isReady() != null) {
                // Repeats showAd with the stored arguments, which passes a new AdShowListener and
                // may run the callback again.
                showAd(group, adId, callback)
            }
        }


        override fun onAdClicked(adInfo: OptAdInfo?) {
            L.d("ksead-OptMixBannerNative-onAdClicked")
            CoreEvents.Ad.CompoundAd.click(adInfo?.positionId ?: "")
        }

        override fun onAdRefresh(adInfo: OptAdInfo?) {

        }

        override fun onAdClose(adInfo: OptAdInfo?) {
            // 广告被关闭
            L.d("ksead-OptMixBannerNative-onAdClose")
        }


        override fun onAdReward(adInfo: OptAdInfo?, rewardType: Int) {
            // 激励回调
            L.d("ksead-OptMixBannerNative-onAdReward")
        }
    }
}
