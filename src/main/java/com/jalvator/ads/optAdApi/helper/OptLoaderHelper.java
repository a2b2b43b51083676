/*
 * Starts, stops or rebuilds the auto-loading ad loaders held in seven singleton registries.
 * startAllAutoLoader and resetAllAutoLoader first require AdSdkManager to report an SDK config.
 * Without one, they only ask the config's assist callback to re-initialize the SDK and then
 * return. startAllAutoLoader and stopAllAutoLoader walk every entry of each registry's map in the
 * same fixed order and treat each value as an AdLoader2. They act only on non-null loaders whose
 * isAutoLoad() is true.
 */
package com.jalvator.ads.optAdApi.helper;

import ads.manager.LoaderRegistry;
import app.cache.banner2.BannerLoadManager;
import app.cache.interstitial.InterstitialLoadManager;
import app.ads.loader.AdLoadManager;
import adsdk.core.ads.format.nativead.NativeLoaderRegistry;
import app.cache.banner.PlacementManager;
import app.ad.rewarded.RewardedLoaderRegistry;
import ad.cache.algorithm.AdLoader2;
import app.sdk.AdSdkManager;

import java.util.Iterator;
import java.util.Map;

public class OptLoaderHelper {

    /**
     * Calls startWork(true) on each auto-load loader. Loaders whose isAutoLoad() is false are
     * never touched, so a registry holding only manual loaders sees no calls, and an empty map
     * just skips its loop.
     */
    public static void startAllAutoLoader() {
        // SDK not ready: ask the host to initialize it again instead of starting loaders
        if (!AdSdkManager.getInstance().hasSdkConfig()) {
            // reInitSdk fires only when both the config object and its assist callback exist.
            // Otherwise the method returns having done nothing at all.
            if (AdSdkManager.getInstance().getSdkConfig() != null && AdSdkManager.getInstance().getSdkConfig().getAssistCallback() != null) {
                AdSdkManager.getInstance().getSdkConfig().getAssistCallback().reInitSdk();
            }

            // Returning here means no loader is started on this call, and nothing in this method
            // retries it later.
            return;
        }

        // The maps are walked with wildcard types, so each value is cast to AdLoader2 at runtime.
        // A value of any other type would throw ClassCastException, and the registries after it
        // would not be started.
        Iterator<?> it = LoaderRegistry.getInstance().loaders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
            AdLoader2 loader = (AdLoader2) entry.getValue();
            if (loader != null && loader.isAutoLoad()) {
                loader.startWork(true);
            }
        }

        // PlacementManager keeps its loaders in a map named strategies rather than loaders, but
        // they are filtered and started exactly like the others.
        it = PlacementManager.getInstance().strategies.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
            AdLoader2 loader = (AdLoader2) entry.getValue();
            if (loader != null && loader.isAutoLoad()) {
                loader.startWork(true);
            }
        }

        it = InterstitialLoadManager.getInstance().loaders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
            AdLoader2 loader = (AdLoader2) entry.getValue();
            if (loader != null && loader.isAutoLoad()) {
                loader.startWork(true);
            }
        }

        it = NativeLoaderRegistry.getInstance().loaders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
            AdLoader2 loader = (AdLoader2) entry.getValue();
            if (loader != null && loader.isAutoLoad()) {
                loader.startWork(true);
            }
        }

        it = RewardedLoaderRegistry.getInstance().loaders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
            AdLoader2 loader = (AdLoader2) entry.getValue();
            if (loader != null && loader.isAutoLoad()) {
                loader.startWork(true);
            }
        }

        it = AdLoadManager.getInstance().loaders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
            AdLoader2 loader = (AdLoader2) entry.getValue();
            if (loader != null && loader.isAutoLoad()) {
                loader.startWork(true);
            }
        }

        it = BannerLoadManager.getInstance().loaders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
            AdLoader2 loader = (AdLoader2) entry.getValue();
            if (loader != null && loader.isAutoLoad()) {
                loader.startWork(true);
            }
        }
    }

    /**
     * Mirrors startAllAutoLoader over the same seven maps, in the same order and with the same
     * null and isAutoLoad filter, but calls stopWork(). It has no SDK-config check, so it still
     * walks the registries when hasSdkConfig() is false.
     */
    public static void stopAllAutoLoader() {
        Iterator<?> it = LoaderRegistry.getInstance().loaders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
            AdLoader2 loader = (AdLoader2) entry.getValue();
            if (loader != null && loader.isAutoLoad()) {
                loader.stopWork();
            }
        }

        it = PlacementManager.getInstance().strategies.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
            AdLoader2 loader = (AdLoader2) entry.getValue();
            if (loader != null && loader.isAutoLoad()) {
                loader.stopWork();
            }
        }

        it = InterstitialLoadManager.getInstance().loaders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
            AdLoader2 loader = (AdLoader2) entry.getValue();
            if (loader != null && loader.isAutoLoad()) {
                loader.stopWork();
            }
        }

        it = NativeLoaderRegistry.getInstance().loaders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
            AdLoader2 loader = (AdLoader2) entry.getValue();
            if (loader != null && loader.isAutoLoad()) {
                loader.stopWork();
            }
        }

        it = RewardedLoaderRegistry.getInstance().loaders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
            AdLoader2 loader = (AdLoader2) entry.getValue();
            if (loader != null && loader.isAutoLoad()) {
                loader.stopWork();
            }
        }

        it = AdLoadManager.getInstance().loaders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
            AdLoader2 loader = (AdLoader2) entry.getValue();
            if (loader != null && loader.isAutoLoad()) {
                loader.stopWork();
            }
        }

        it = BannerLoadManager.getInstance().loaders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
            AdLoader2 loader = (AdLoader2) entry.getValue();
            if (loader != null && loader.isAutoLoad()) {
                loader.stopWork();
            }
        }
    }

    /**
     * Instead of iterating entries, this asks each registry to refresh its own loader set. It uses
     * the same SDK-config guard as startAllAutoLoader, so nothing is refreshed until a config
     * exists.
     */
    public static void resetAllAutoLoader() {
        if (!AdSdkManager.getInstance().hasSdkConfig()) {
            if (AdSdkManager.getInstance().getSdkConfig() != null && AdSdkManager.getInstance().getSdkConfig().getAssistCallback() != null) {
                AdSdkManager.getInstance().getSdkConfig().getAssistCallback().reInitSdk();
            }

            return;
        }

        // The refresh calls follow the same registry order as the start and stop loops, with
        // PlacementManager again refreshing strategies rather than loaders.
        LoaderRegistry.getInstance().refreshLoaders();
        PlacementManager.getInstance().refreshStrategies();
        InterstitialLoadManager.getInstance().refreshLoaders();
        NativeLoaderRegistry.getInstance().refreshLoaders();
        RewardedLoaderRegistry.getInstance().refreshLoaders();
        AdLoadManager.getInstance().refreshLoaders();
        BannerLoadManager.getInstance().refreshLoaders();
    }
}
