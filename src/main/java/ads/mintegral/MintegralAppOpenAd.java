/*
 * Loads and shows Mintegral splash (app-open) ads through MBSplashHandler. Both load overloads
 * pick the placement ID, which becomes a fixed test ID when CommonUtils says so. They refuse the
 * load when the Mintegral platform is missing or the ID is already loaded, and otherwise call
 * preloadSplash. preloadSplash builds the handler on TaskExecutor and preloads either plainly or
 * by bid token. Results come back through MintegralSplashLoadListener and
 * MintegralSplashShowListener, which use this object's static helpers for the container and the
 * loaded ID. show finds or creates a container in the activity, can add a logo, and shows only if
 * the handler is ready for the stored token.
 */
package ads.mintegral;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mbridge.msdk.out.MBSplashHandler;
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdsAppOpen;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.sdk.AdPlatformManager;
import app.util.CommonUtils;
import app.ad.platform.AdPlatform;
import app.ad.platform.AdEventHandler;
import app.ad.config.AdConfig2;
import app.ad.bid.BidResponse2;
import app.task.TaskExecutor;

import java.util.Map;

public class MintegralAppOpenAd extends AdsAppOpen<MBSplashHandler> {

    public static final String TAG = "n";

    /**
     * Created inside the executor task, so it is null until that task runs and again after
     * release.
     */
    public MBSplashHandler splashHandler;
    public String adId = "";
    /**
     * An empty or null token selects the plain preload and show path; otherwise the token path is
     * used.
     */
    public String token;
    /**
     * Set by show, and hidden on dismiss and when zoom-out play finishes.
     */
    public ViewGroup container;

    public MintegralAppOpenAd(AdEventHandler adEvent) {
        super(adEvent);
    }

    public static void clearLoadedAd(MintegralAppOpenAd ad) {
        ad.removeLoadedAd();
    }

    public static void hideAdContainer(MintegralAppOpenAd ad) {
        ad.hideContainer();
    }

    public static ViewGroup getContainer(MintegralAppOpenAd ad) {
        return ad.container;
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void release() {
        clearLoadedAd(this);
        if (splashHandler != null) {
            splashHandler.onDestroy();
            splashHandler = null;
        }
    }

    public final void hideContainer() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public final void removeLoadedAd() {
        AdPlatform adPlatform = AdPlatformManager.getInstance()
            .getPlatform(AdPlatFormId.MINTEGRAL);
        if (adPlatform instanceof MintegralAdPlatform) {
            MintegralAdPlatform mintegralAdPlatform = (MintegralAdPlatform) adPlatform;
            mintegralAdPlatform.removeLoadedAdId(adId);
        }
    }

    @Override
    public void load(int waterfallType, String adId, Map<String, Object> request) {
        // In test mode a fixed placement ID replaces the given one; each load path uses its own
        // fixed ID.
        if (CommonUtils.isTestAdnId(getSdk())) {
            this.adId = "1542060";
        } else {
            this.adId = adId;
        }
        AdLog.d("third", "[Mtg] [开屏] 开始加载，adId：" + this.adId);
        AdPlatform adPlatform = AdPlatformManager.getInstance()
            .getPlatform(AdPlatFormId.MINTEGRAL);
        if (!(adPlatform instanceof MintegralAdPlatform)) {
            reportLoadError(-2006, 0,
                "load appopen exception, platformId = 14error : adPlatform error adId : " + this.adId);
            return;
        }

        MintegralAdPlatform mintegralAdPlatform = (MintegralAdPlatform) adPlatform;
        if (mintegralAdPlatform.hasLoadedAdId(this.adId)) {
            AdLog.d(TAG, " ad has loaded adId : " + this.adId);
            reportLoadError(-2009, 0,
                "load appopen exception, platformId = 14error : ad has loaded adId : " + this.adId);
            return;
        }

        // An empty token makes preloadSplash use preLoad rather than preLoadByToken.
        preloadSplash(AdConfig2.getInstance().getApplicationContext(), waterfallType, this.adId, "");
    }

    @Override
    public void load(int waterfallType, String adId, BidResponse2 bidResponse) {
        if (CommonUtils.isTestAdnId(getSdk())) {
            this.adId = "1566319";
        } else {
            this.adId = adId;
        }
        AdLog.d("third", "[Mtg] [开屏] 开始加载，adId：" + this.adId);

        AdPlatform adPlatform = AdPlatformManager.getInstance()
            .getPlatform(AdPlatFormId.MINTEGRAL);
        if (!(adPlatform instanceof MintegralAdPlatform)) {
            reportLoadError(-2006, 0,
                "load appopen exception, platformId = 14error : adPlatform error adId : " + this.adId);
            return;
        }

        MintegralAdPlatform mintegralAdPlatform = (MintegralAdPlatform) adPlatform;
        if (mintegralAdPlatform.hasLoadedAdId(this.adId)) {
            AdLog.d(TAG, " ad has loaded adId : " + this.adId);
            reportLoadError(-2009, 0,
                "load appopen exception, platformId = 14error : ad has loaded adId : " + this.adId);
            return;
        }

        // bidResponse must not be null here, because getBidToken is called without a check.
        preloadSplash(AdConfig2.getInstance().getApplicationContext(), waterfallType, this.adId,
            bidResponse.getBidToken());
    }

    @Override
    public boolean show(ShadowActivity activity) {
        // The loaded ID is cleared at the very start, even if show then returns false, so the same
        // ID can be loaded again.
        clearLoadedAd(this);
        AdLog.d("third", "[Mtg] [开屏] 开始调用show，adId：" + adId);
        if (activity == null) {
            return false;
        }

        AdLog.d("third", "[Mtg] [开屏] 开始show，adId：" + adId);
        Intent intent = activity.getIntent();
        if (intent == null) {
            intent = new Intent();
        }

        // If the intent names a container view ID, that view is used. Otherwise a new overlay
        // FrameLayout is added to the first child of the activity's content view.
        String containerName = intent
            .getStringExtra("mintegral_intent_key_splash_ad_container");
        if (TextUtils.isEmpty(containerName)) {
            View content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return false;
            }
            ViewGroup container = (ViewGroup) content;
            if (container.getChildCount() <= 0) {
                return false;
            }
            // The first content child must be a ViewGroup, or this cast throws.
            ViewGroup rootView = (ViewGroup) container.getChildAt(0);
            if (rootView == null) {
                return false;
            }
            // Each time show takes this path, it adds a new full-size FrameLayout as the last
            // child of rootView.
            this.container = new FrameLayout(rootView.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootView.addView(this.container, params);
        } else {
            int resId = activity.getResources()
                .getIdentifier(containerName, "id",
                    activity.getPackageName());
            // getIdentifier returns 0 when no ID resource has that name, so an unknown name makes
            // show return false.
            if (resId <= 0) {
                return false;
            }
            this.container = (ViewGroup) activity.findViewById(resId);
            if (this.container == null) {
                return false;
            }
        }
        container.setVisibility(View.VISIBLE);

        String logoText = intent
            .getStringExtra("mintegral_intent_key_splash_logo_txt");
        if (!TextUtils.isEmpty(logoText)) {
            TextView logoView = new TextView(activity);
            logoView.setText(logoText);
            logoView.setTextColor(Color.GREEN);
            logoView.setVisibility(View.VISIBLE);
            // The logo width and height each default to 100 when the intent lacks the extra.
            int width = intent
                .getIntExtra("mintegral_intent_key_splash_logo_width", 100);
            int height = intent
                .getIntExtra("mintegral_intent_key_splash_logo_height", 100);
            // splashHandler must already exist here; it is only set when the preloadSplash task
            // has run.
            splashHandler.setLogoView(logoView, width, height);
        }

        // The token decides both the readiness check and the show overload, so a token-preloaded
        // ad is shown by the same token.
        if (TextUtils.isEmpty(token)) {
            if (splashHandler.isReady()) {
                splashHandler.show(container);
            }
        } else {
            if (splashHandler.isReady(token)) {
                splashHandler.show(container, token);
            }
        }

        // Returns true once the container is ready, even if the handler was not ready and nothing
        // was shown.
        return true;
    }

    public final void preloadSplash(Context context, int waterfallType, String adId, String token) {
        // The token is stored synchronously, before the task, so show sees it even if the handler
        // hasn't been built yet.
        this.token = token;

        TaskExecutor.getInstance().execute(() -> {
            splashHandler = new MBSplashHandler("", adId);
            splashHandler.setLoadTimeOut(30L);
            // Both listeners get this object and the ID, so their callbacks report to this adapter
            // and update the platform's loaded set for that ID.
            splashHandler.setSplashLoadListener(new MintegralSplashLoadListener(this, adId));
            splashHandler.setSplashShowListener(new MintegralSplashShowListener(this, adId));
            if (TextUtils.isEmpty(token)) {
                splashHandler.preLoad();
            } else {
                splashHandler.preLoadByToken(token);
            }
        });
    }
}
