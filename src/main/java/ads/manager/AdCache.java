/*
 * Keeps per-scene lists of loaded ads ordered by eCPM, highest first, plus per-scene queues of
 * show listeners waiting for an ad. addAd puts a loader into the list of every scene its ad id has
 * been added under, then wakes the newest waiting listener of the given scene. getValidAd hands
 * out the best usable entry and prunes the unusable ones ahead of it; the returned entry stays
 * cached until the caller passes it to removeAd. clearInvalid, countValid and removePlatform prune
 * the lists in place. Every method is synchronized on the cache instance, but getCachedAds returns
 * the live list itself.
 */
package ads.manager;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;

import app.sdk.AdPlatformManager;
import app.sdk.AdSdkManager;
import app.ad.platform.AdPlatform;
import app.ads.loader2.AdLoader2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

public class AdCache<T extends AdLoader2<?>> {
    /**
     * Listeners per scene that asked for an ad when none was cached; addListener pushes to the
     * front and addAd polls from the front, so the most recent listener is notified first.
     */
    public Map<String, LinkedBlockingDeque<OptAdRenderShowListener>> listenerQueues = new HashMap<>();
    /**
     * Validators per scene; only removeAd looks them up, and only to call isValid on them.
     */
    public Map<String, Validator> validators = new HashMap<>();
    // <pid,scene>
    public Map<String, List<String>> showingSceneMap = new HashMap<>();
    /**
     * Ad lists per scene, kept in descending eCPM order by addAd; entries can be null and are then
     * dropped by the pruning methods.
     */
    public Map<String, List<T>> caches = new HashMap<>();

    /**
     * The pid is read from ad.adInfo, so adInfo must be non-null here even though the pruning
     * methods tolerate a null adInfo.
     */
    synchronized public void addAd(String scene, T ad) {

        String pid = ad.adInfo.getAdId();

        List<String> scenes = showingSceneMap.get(pid);
        if (scenes == null) {
            scenes = new ArrayList<>();
            showingSceneMap.put(pid, scenes);
        }
        if (scenes.isEmpty() || !scenes.contains(scene)) {
            scenes.add(scene);
        }

        // The ad is inserted into every scene recorded for its pid, not only the given scene: if
        // pid P was first added under scene A, adding a loader for P under scene B puts it into
        // both A's and B's lists.
        for (String s : scenes) {
            List<T> list = caches.get(s);

            if (list == null) {
                list = new ArrayList<>();
                caches.put(s, list);
            }

            if (!list.isEmpty()) {
                boolean isAdd = false;
                // Inserts before the first entry with a strictly lower eCPM, so equal eCPMs keep
                // arrival order; for eCPMs [5,3,1], a new 4 goes in at index 1 giving [5,4,3,1],
                // while a new 0.5 finds no lower entry, breaks at the last index and is appended
                // below.
                for (int i = 0; i < list.size(); i++) {
                    AdLoader2<?> _ad = list.get(i);
                    if (ad.getEcpm() > _ad.getEcpm()) {
                        // 收益高的排在前面
                        list.add(i, ad);
                        isAdd = true;
                        break;
                    }
                    // 收益低的，到最后面
                    if (i == (list.size() - 1)) {
                        break;
                    }
                }
                if (isAdd) {
                    continue;
                }
            }
            list.add(ad);
        }

        // Wakes at most one waiting listener, and only for the scene passed in, even when the ad
        // was also added to other scenes' lists.
        LinkedBlockingDeque<OptAdRenderShowListener> listenerList = listenerQueues.get(scene);
        if (listenerList != null) {
            OptAdRenderShowListener listener = listenerList.pollFirst();
            if (listener != null) {
                listener.onAdDelayReady();
            }
        }

        // Debug dump of every scene's list after each add, not just the list that changed.
        AdLog.d("algorithm","[" + scene + "] ===============================");
        for (Map.Entry<String, List<T>> entry : caches.entrySet()) {
            List<T> list = entry.getValue();
            for (T adData : list) {
                AdLog.d("algorithm","[" + scene + "] get cache ==========");
                if (adData != null) {
                    AdLog.d("algorithm","[" + scene + "] cache:" + adData.adInfo.getInstanceId()+" ecpm:"+adData.getEcpm());
                }
            }
        }
        AdLog.d("algorithm","[" + scene + "] ===============================");
    }

    /**
     * Walks the list from the highest eCPM down and returns the first ad that is not expired, has
     * adInfo, and whose platform reports successful init. Every entry checked before it is removed
     * from the list. The returned ad is not removed; callers such as BannerAdHolder.show call
     * removeAd after showing it. Returns null for an unknown scene or when every entry fails the
     * checks.
     */
    synchronized public T getValidAd(String scene) {

        List<T> list = caches.get(scene);
        if (list == null) {
            return null;
        }
        Iterator<T> iterator = list.iterator();
        while (iterator.hasNext()) {
            T _ad = iterator.next();
            if (_ad != null && _ad.actualAd != null && !_ad.actualAd.destroyIfExpired() && _ad.adInfo != null) {
                int platformId = _ad.adInfo.getPlatformId();
                AdPlatform platform = AdPlatformManager.getInstance().getPlatform(platformId);
                if (platform != null && platform.isInitSucceed()) {
                    return _ad;
                }
                // 平台未初始化成功时通知重新初始化SDK
                if (AdSdkManager.getInstance().getSdkConfig() != null
                        && AdSdkManager.getInstance().getSdkConfig().getAssistCallback() != null) {
                    // The SDK re-init request is sent once for each cached ad whose platform is
                    // not ready, and that ad is still removed below.
                    AdSdkManager.getInstance().getSdkConfig().getAssistCallback().reInitSdk();
                }
            }

            // 过期、数据不全或平台未初始化的广告不能展示
            iterator.remove();
        }
        return null;
    }

    // 清除过期 + 平台未初始化成功 的缓存数据
    synchronized public void clearInvalid() {

        // Applies the same checks as getValidAd to every scene's list, but does not request an SDK
        // re-init for ads whose platform is not ready.
        for (Map.Entry<String, List<T>> entry : caches.entrySet()) {
            List<T> data = entry.getValue();
            Iterator<T> iterator = data.iterator();
            while (iterator.hasNext()) {
                T ad = iterator.next();
                if (ad != null && ad.actualAd != null && !ad.actualAd.destroyIfExpired() && ad.adInfo != null) {
                    int platformId = ad.adInfo.getPlatformId();
                    AdPlatform platform = AdPlatformManager.getInstance().getPlatform(platformId);
                    if (platform != null && platform.isInitSucceed()) {
                        continue;
                    }
                }

                iterator.remove();
            }

        }
    }

    /**
     * Counts only non-null, unexpired ads and removes the rest. It does not check adInfo or
     * platform init, so the count can exceed what getValidAd will actually return.
     */
    synchronized public int countValid(String scene) {

        List<T> list = caches.get(scene);
        if (list == null) {
            return 0;
        }
        Iterator<T> iterator = list.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            T _ad = iterator.next();
            if (_ad != null && _ad.actualAd != null && !_ad.actualAd.destroyIfExpired()) {
                count++;
            } else {
                // 过期或为空的广告不能展示
                iterator.remove();
            }
        }
        return count;
    }

    synchronized public void removeAd(T ad) {

        if (ad == null) {
            return;
        }

        // List.remove drops only the first equal element in each scene's list, so an ad added to a
        // list more than once leaves its other copies behind.
        for (Map.Entry<String, List<T>> entry : caches.entrySet()) {
            List<T> data = entry.getValue();
            if (data != null && !data.isEmpty()) {
                data.remove(ad);
            }
        }

        String scene = ad.scene;

        // 只检查其他展示场景是否仍有效，这里不会删除任何缓存信息
        Validator valid = validators.get(scene);
        if (valid != null && !valid.isValid()) {
            if (ad.actualAd != null) {
                List<String> list = showingSceneMap.get(ad.actualAd.getAdId());
                if (list != null) {
                    for (String s : list) {
                        if (s.equals(scene)) {
                            continue;
                        }
                        valid = validators.get(s);
                        if (valid != null && valid.isValid()) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * 清除指定渠道的广告，以及过期和平台未初始化成功的广告
     */
    synchronized public void removePlatform(int removedPlatformId) {

        // Removes every ad from the given platform, and also every ad that is expired, lacks
        // adInfo or belongs to a platform that is not initialized, across all scenes.
        for (Map.Entry<String, List<T>> entry : caches.entrySet()) {
            List<T> data     = entry.getValue();
            Iterator<T> iterator = data.iterator();
            while (iterator.hasNext()) {

                T ad = iterator.next();
                if (ad != null && ad.actualAd != null && !ad.actualAd.destroyIfExpired() && ad.adInfo != null) {
                    int platformId = ad.adInfo.getPlatformId();
                    AdPlatform platform = AdPlatformManager.getInstance().getPlatform(platformId);

                    // An ad is kept only if it passes all three checks; any single failure falls
                    // through to the removal.
                    if (platformId != removedPlatformId && platform != null && platform.isInitSucceed()) {
                        continue;
                    }
                }

                iterator.remove();
            }
        }
    }

    /**
     * Registers a listener for a scene that currently has no ad; a later addAd for that scene
     * calls onAdDelayReady on the newest registered listener.
     */
    synchronized public void addListener(String scene, OptAdRenderShowListener renderShowListener) {
        LinkedBlockingDeque<OptAdRenderShowListener> list = listenerQueues.get(scene);
        if (list == null) {

            // The queue holds at most 30 listeners per scene.
            list = new LinkedBlockingDeque<>(30);
            listenerQueues.put(scene, list);
        }

        // Because new listeners go in at the front, the last entry is the oldest; when the queue
        // is full, the oldest listener is dropped without ever being notified.
        if (list.remainingCapacity() <= 0) {
            // 如果队列已经满了，删除掉末尾的listener
            list.pollLast();
        }

        // 每次都往队首加 以保证后面加入的listener也会被优先通知
        list.offerFirst(renderShowListener);
    }

    /**
     * Returns the backing list itself rather than a copy, creating and registering an empty one
     * for an unknown scene. Changes a caller makes to it alter the cache and happen outside this
     * object's lock.
     */
    synchronized public List<T> getCachedAds(String scene) {
        List<T> list = caches.get(scene);
        if (list == null) {
            list = new ArrayList<>();
            caches.put(scene, list);
        }
        return list;
    }

    /**
     * Callback used by removeAd to ask whether a scene is still valid.
     */
    public interface Validator {
        boolean isValid();
    }
}
