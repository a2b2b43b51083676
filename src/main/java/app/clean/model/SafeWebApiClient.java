/*
 * Wraps a Retrofit-generated ApiInterface in one shared client. Each method forwards to a single
 * endpoint call and returns its Observable, except one method that returns a Call. Request objects
 * become JSON bodies through toJsonBody, so null or empty input still sends an empty JSON object.
 * The two overrides give the base client its Gson-backed response converter and its header
 * interceptor. The instance lives in a holder class and is reached through getInstance.
 */
package app.clean.model;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.base.ui.AppContext;
import app.base.net.BaseApiClient;
import app.base.net.config.NetConfig;

import com.android.skyunion.statistics.model.UpEventBlackListConfig;
import com.cylerix.android.keepsafe.data.model.AdsGarbageConfigModel;
import com.cylerix.android.keepsafe.data.model.AppCacheVersion;
import com.cylerix.android.keepsafe.data.model.AppWhiteListVersion;
import com.cylerix.android.keepsafe.data.model.SetTokenModel;
import com.cylerix.android.keepsafe.data.model.ShareModel;
import com.cylerix.android.keepsafe.data.model.WhiteListVersion;
import com.cylerix.android.keepsafe.data.net.ApiInterface;
import com.cylerix.android.keepsafe.data.net.AppCacheTrashConfigModel;
import com.cylerix.android.keepsafe.data.net.DefaultJsonResponseBodyConverter;
import com.cylerix.android.keepsafe.data.net.KtHttpHeaderInterceptor;
import com.cylerix.android.keepsafe.data.net.model.AppWhiteListConfig;
import com.cylerix.android.keepsafe.data.net.model.CheckSiteModel;
import com.cylerix.android.keepsafe.data.net.model.ConfigModel;
import com.cylerix.android.keepsafe.data.net.model.CreateOrderModel;
import com.cylerix.android.keepsafe.data.net.model.FeedbackModel;
import com.cylerix.android.keepsafe.data.net.model.GameListModel;
import com.cylerix.android.keepsafe.data.net.model.I18nTextModel;
import com.cylerix.android.keepsafe.data.net.model.PushSetTokenModel;
import com.cylerix.android.keepsafe.data.net.model.SubscriptionListModel;
import com.cylerix.android.keepsafe.data.net.model.UserLevelModel;
import com.cylerix.android.keepsafe.data.net.model.VersionModel;
import com.cylerix.android.keepsafe.data.net.model.WhiteListConfig;
import com.pelrivik.android.base.common.UserModel;
import com.pelrivik.android.base.net.model.ResponseModel;

import com.google.gson.Gson;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SafeWebApiClient extends BaseApiClient {

    public ApiInterface apiInterface;

    public SafeWebApiClient() {
        super(AppContext.getInstance().getApplication(), "https://webapi.example");
        // The retrofit field is set up by the base constructor, so the interface proxy can only be
        // created after super returns.
        apiInterface = retrofit.create(ApiInterface.class);
    }

    /**
     * Class initialization builds the client the first time the holder is touched, so creation
     * waits until first use and happens once, with the JVM doing the locking.
     */
    public static class SingletonHolder {
        public static SafeWebApiClient instance = new SafeWebApiClient();

        public static SafeWebApiClient get() {
            return instance;
        }
    }

    public static SafeWebApiClient getInstance() {
        return SafeWebApiClient.SingletonHolder.get();
    }

    @Override
    public retrofit2.Converter.Factory getConverterFactory(Gson jsonConverter) {
        return DefaultJsonResponseBodyConverter.create(jsonConverter);
    }

    @Override
    public NetConfig getHeaderInterceptor() {
        return new KtHttpHeaderInterceptor();
    }

    /**
     * Null and the empty string both become the body "{}", so endpoints without parameters still
     * get a JSON object. Any other value, a non-empty String included, goes through a new Gson on
     * each call instead of being sent as is.
     */
    public final RequestBody toJsonBody(Object object) {
        String content;
        if (object == null) {
            content = "{}";
        } else if (object instanceof String && TextUtils.isEmpty((String) object)) {
            content = "{}";
        } else {
            Gson gson = new Gson();
            content = gson.toJson(object);
        }
        // Every body is labelled as UTF-8 JSON, whatever was serialized.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
    }

    public Observable<ResponseModel<UserLevelModel>> checkLogin() {
        return apiInterface.checkLogin();
    }

    public Observable<PushSetTokenModel> pushSetToken(SetTokenModel model) {
        return apiInterface.pushSetToken(toJsonBody(model));
    }


    /**
     * Any object is accepted, and a non-empty String is not sent raw: Gson serializes abc as the
     * quoted JSON string "abc" rather than as an object.
     */
    public Observable<CreateOrderModel> createOrder(Object object) {
        return apiInterface.createOrder(toJsonBody(object));
    }

    public Observable<CreateOrderModel> verifyOrder(Object object) {
        return apiInterface.verifyOrder(toJsonBody(object));
    }

    /**
     * Passing the empty string yields the body {} because this endpoint takes no parameters; the
     * reply is parsed as a map from string keys to string-to-string maps.
     */
    public Observable<ArrayMap<String, ArrayMap<String,String>>> getMultiLanguageConfig() {
        return apiInterface.getMulteLanguageConfig(toJsonBody(""));
    }

    public Observable<ResponseModel<ShareModel>> getShareInfo() {
        return apiInterface.getShareInfo();
    }

    public Observable<ResponseModel<UserModel>> getSnid() {
        return apiInterface.getSnid();
    }

    public Observable<I18nTextModel> getI18nText() {
        return apiInterface.i18nText();
    }

    public Observable<SubscriptionListModel> getSubscriptionList() {
        return apiInterface.subscriptionGetItems();
    }

    /**
     * Unlike the other methods here, this returns a Call rather than an Observable.
     */
    public retrofit2.Call<ResponseModel<UserModel>> syncSnid() {
        // The caller runs the request itself, either blocking with execute or queuing it with
        // enqueue, and each Call can be run only once.
        return apiInterface.synGetSnid();
    }

    public Observable<ResponseModel<VersionModel>> checkUpdate() {
        return apiInterface.update();
    }

    public Observable<ResponseModel> sendFeedback(FeedbackModel feedbackModel) {
        return apiInterface.sendFeedback(toJsonBody(feedbackModel));
    }

    public Observable<ConfigModel> getConfig() {
        return apiInterface.config();
    }

    /**
     * The timestamp is wrapped in an AppCacheVersion so Gson sends it as a field of a JSON object;
     * the ads garbage and event blacklist requests below reuse the same wrapper type.
     */
    public Observable<AppCacheTrashConfigModel> getAppCacheTrashConfig(long updateTime) {
        return apiInterface.getAppCacheConfig(toJsonBody(new AppCacheVersion(updateTime)));
    }

    public Observable<ResponseModel> runService() {
        return apiInterface.run();
    }

    public Observable<AdsGarbageConfigModel> getAdsGarbageConfig(long updateTime) {
        return apiInterface.getAdsGarbageConfig(toJsonBody(new AppCacheVersion(updateTime)));
    }

    public Observable<ResponseModel<UpEventBlackListConfig>> getUpEventBlacklistConfig(long updateTime) {
        return apiInterface.getUpEventBlacklistConfig(toJsonBody(new AppCacheVersion(updateTime)));
    }

    /**
     * The whitelist requests wrap the same kind of timestamp in their own version types, so the
     * shape of their JSON is set by those classes rather than by AppCacheVersion.
     */
    public Observable<AppWhiteListConfig> getAppWhitelistConfig(long updateTime) {
        return apiInterface.getAppWhitelistConfig(toJsonBody(new AppWhiteListVersion(updateTime)));
    }

    public Observable<WhiteListConfig> getWhitelistConfig(long updateTime) {
        return apiInterface.getWhitelistConfig(toJsonBody(new WhiteListVersion(updateTime)));
    }

    public Observable<ResponseModel> recordWifiInfo(Object object) {
        return apiInterface.recordWifiInfo(toJsonBody(object));
    }

    /**
     * Like the language config, this sends {} because the argument is empty.
     */
    public Observable<GameListModel> getGameList() {
        return apiInterface.gameList(toJsonBody(""));
    }

    public Observable<CheckSiteModel> checkSite(Object object) {
        return apiInterface.siteCheck(toJsonBody(object));
    }
}
