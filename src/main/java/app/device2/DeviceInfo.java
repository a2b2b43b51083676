/*
 * Produces and persists two device identifiers, an advertising id and a dud, for callers that
 * register an IdsCallback. requestIds queues the callback and uses the fetching flag so that only
 * one lookup runs at a time. That lookup first tries loadCachedIds from SharedPreferences and
 * otherwise runs fetchIds on a background thread. Either path ends in notifyListeners, which
 * drains the shared queue, so callbacks that arrive during a lookup receive its result. The
 * advertising id is stored in the IGG_Agent preferences and the dud in igg_app_common, and an ad
 * id that fails SystemInfo.isValidAdId is replaced by a random UUID.
 */
package app.device2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.LinkedList;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.sdk.common.SystemInfo;
import bolts.Continuation;
import bolts.Task;

/**
 * 获取设备标识时使用的工具类
 */
public class DeviceInfo implements SystemInfo.IdSource {
    // 用户广告id缓存
    public static volatile String cachedAdId;
    // 应用生成的唯一识别码（dud）缓存
    public static volatile String cachedDud;

    // 标识正在获取广告与应用唯一id 的状态
    public static final AtomicBoolean fetching = new AtomicBoolean(false);
    // get ids listeners
    public static final LinkedList<IdsCallback> listeners = new LinkedList<IdsCallback>();

    public static class IdInfo {
        public IdInfo(String inDud, String inAdId) {
        }
    }

    public interface IdsCallback {
        void onIds(IdInfo info);
    }

    /***
     * 请求appId，也就是dud，这个值会动态获取然后保存到sp中，下次再用的时候就从sp中获取了
     *
     * @param context 上下文
     * @param callback 回调
     */
    public static void requestIds(Context context, final IdsCallback callback) {
        if (callback != null) {
            synchronized (listeners) {
                listeners.add(callback);
            }
        }
        // Only the caller that flips the flag from false to true starts a lookup; the others just
        // leave their callback queued for that lookup's notifyListeners.
        if (isFetching().compareAndSet(false, true)) {
            // 加载缓存数据用
            IdInfo info = loadCachedIds(context);
            if (info != null) {
                // A cache hit notifies listeners on the calling thread, then clears the flag so
                // later requests can start a new lookup.
                notifyListeners(info);
                isFetching().set(false);
                return;
            }
            // 开始获取数据用
            final Context finalContext = context;
            Task.callInBackground(new Callable<IdInfo>() {
                @Override
                public IdInfo call() {
                    return fetchIds(finalContext);
                }
            }).continueWith(new Continuation<IdInfo, Void>() {
                // continueWith runs this on the UI thread even when the background task failed, so
                // the flag is reset after each background lookup.
                @Override
                public Void then(Task<IdInfo> task) {
                    IdInfo info = task.getResult();
                    notifyListeners(info);
                    isFetching().set(false);
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Each callback is removed from the queue before it is invoked under the queue's lock; an
     * exception from one callback is printed and the rest still run.
     */
    public static void notifyListeners(IdInfo info) {
        synchronized (listeners) {
            while (listeners.size() > 0) {
                IdsCallback item = listeners.poll();
                if (item != null) {
                    try {
                        item.onIds( info );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static AtomicBoolean isFetching() {
        return fetching;
    }

    /**
     * 如果缓存有东西，则将缓存内容返回
     */
    public static IdInfo loadCachedIds(Context context) {
        // 先读到广告id，如果没有则直接返回
        String advertisingId = readAdId(context);
        // An empty stored ad id, which includes the null returned for a null context, counts as a
        // cache miss, so requestIds falls through to a fresh fetch.
        if (TextUtils.isEmpty(advertisingId)) {
            return null;
        }
        // 检查广告id是否合法，如果不合法则重新生成
        boolean needIgg = false;
        // A stored ad id that fails validation is replaced and saved as a random UUID, and the dud
        // then comes from getUdid(context, true) instead of resolveFallbackId.
        if (!SystemInfo.isValidAdId(advertisingId, true)) {
            advertisingId = UUID.randomUUID().toString();
            saveAdId(context, advertisingId);
        } else {
            // 广告id合法时，dud 由广告id推导
            needIgg = true;
        }

        // The dud is derived only when neither the static cache nor the preferences hold a valid
        // one; the result is saved even if empty, and an empty result makes this method return
        // null.
        String deviceUniqueId = getCachedDud(context);
        boolean isIllegal = TextUtils.isEmpty( deviceUniqueId );
        // dud 缓存中没有或则缓存中数据不合法，处理。（合法指的是有值）
        if( isIllegal ){
            if( needIgg ){
                deviceUniqueId = resolveFallbackId(context, advertisingId);
            } else {
                deviceUniqueId = SystemInfo.getUdid(context, true);
            }
            saveDud(context, deviceUniqueId);
            isIllegal = TextUtils.isEmpty( deviceUniqueId ); // 有更新，重新判断是否合法
        }

        if( !isIllegal ){
            return new IdInfo(deviceUniqueId, advertisingId);
        }
        return null;
    }

    /**
     * 获取id，主要还是动态获取
     */
    public static IdInfo fetchIds(Context context) {
        // When both the Google lookup and its getUdid fallback give nothing, nothing is saved and
        // the result carries a null dud.
        String advertisingId = fetchAdIdOrFallback(context);
        String deviceUniqueId = null;
        if (!TextUtils.isEmpty(advertisingId)) {
            // 广告id不合法时，生成随机广告id，并重新获取 dud
            if (!SystemInfo.isValidAdId(advertisingId, true)) {
                deviceUniqueId = SystemInfo.getUdid(context, true);
                advertisingId = UUID.randomUUID().toString();
            } else {
                deviceUniqueId = resolveFallbackId(context, advertisingId);
            }
            saveAdId(context, advertisingId);
            saveDud(context, deviceUniqueId);
        }
        return new IdInfo(deviceUniqueId, advertisingId);
    }

    // 将广告id保存到sp中
    public static void saveAdId(Context context, String id) {
        // Does nothing without a context; apply() writes to disk asynchronously.
        SharedPreferences preferences = getAgentPrefs(context);
        if(preferences == null){
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if(editor == null){
            return;
        }
        editor.putString("AdvertisingId", id);
        editor.apply();
    }

    // 将dud保存到sp中
    public static void saveDud(Context context, String dud) {
        SharedPreferences preferences = getCommonPrefs(context);
        if(preferences == null){
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if(editor == null){
            return;
        }
        editor.putString("igg_app_dud", dud);
        editor.apply();
    }

    // 动态获取广告id
    public static String fetchAdIdOrFallback( Context context ){
        String advertisingId = null;
        advertisingId = fetchGoogleAdId( context );
        // An empty Google id falls back to getUdid(context, true), whose result fetchIds then
        // treats as the ad id.
        if(!TextUtils.isEmpty(advertisingId)){
            return advertisingId;
        }
        return SystemInfo.getUdid( context, true);
    }

    public static boolean isPlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    // 动态获取广告id，然后会返回这个id
    public static String fetchGoogleAdId(Context context) {
        String advertisingId = null;
        try {
            // The id is queried only when Play services report SUCCESS; unavailability or any
            // exception yields null. getAdvertisingIdInfo blocks, and requestIds reaches it only
            // from a background task.
            if (isPlayServicesAvailable(context)) {
                final AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                advertisingId = idInfo.getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return advertisingId;
    }

    /***
     * 获取dud，取不到时由广告id推导
     *
     * @param context 上下文
     * @param advertisingId 广告id
     */
    public static String resolveFallbackId(Context context, String advertisingId) {
        // A non-empty getUdid(context, false) wins; otherwise the dud is the ad id reformatted by
        // normalizeId.
        String fallbackId = SystemInfo.getUdid(context, false);
        if (!TextUtils.isEmpty(fallbackId)) {
            return fallbackId;
        }
        return normalizeId(advertisingId);
    }

    /**
     * Strips hyphens and right-pads with '0' up to 32 characters; for example "ab-cd" becomes
     * "abcd" followed by 28 zeros.
     */
    public static String normalizeId(String id) {
        String newId = id.replace( "-","");
        int length = newId.length();
        int expLength = 8 * 4;
        int dif = expLength - length;
        if (dif > 0) {
            StringBuilder sb = new StringBuilder(newId);
            for( int i=0; i<dif; i++ ){
                sb.append( '0' );
            }
            newId = sb.toString();
        } else if( dif < 0 ){
            newId = newId.substring( 0,31 );
        }
        return newId;
    }

    /**
     * 获取公用sp
     */
    public static SharedPreferences getCommonPrefs(Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("igg_app_common", Context.MODE_PRIVATE);
    }

    // 获取保存 AdId 的 sp
    public static SharedPreferences getAgentPrefs(Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("IGG_Agent", Context.MODE_PRIVATE);
    }

    public static String getCachedDud(Context context) {
        // Only a dud that passes SystemInfo.isValidId is cached; otherwise the preferences are
        // read again on the next call.
        if (cachedDud == null) {
            String idInPrefs = readCommonPref(context, "igg_app_dud", null);
            if (SystemInfo.isValidId(idInPrefs)) {
                cachedDud = idInPrefs;
            }
        }
        return cachedDud;
    }

    public static String getCachedAdId(Context context) {
        // An invalid stored ad id is likewise not cached and is re-read on each call.
        if (TextUtils.isEmpty(cachedAdId)) {
            String idInPrefs = readAdId(context);
            if (SystemInfo.isValidAdId(idInPrefs, true)) {
                cachedAdId = idInPrefs;
            }
        }
        return cachedAdId;
    }

    // 读取 AdId
    public static String readAdId(Context context) {
        SharedPreferences prefs = getAgentPrefs(context);
        if (prefs == null) {
            return null;
        }
        // A missing key yields an empty string, while a null context yields null, and callers
        // check for both with TextUtils.isEmpty.
        return prefs.getString("AdvertisingId", "");
    }

    public static String readCommonPref(Context context, String key, String defaultValue) {
        SharedPreferences prefs = getCommonPrefs(context);
        if (prefs == null) {
            return null;
        }
        return prefs.getString(key, defaultValue);
    }
}
