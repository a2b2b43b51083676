package app.clean.model;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.base.ui.AppContext;
import app.base.common.ui.net.BaseApiClient;
import app.base.common.ui.net.interceptor.HeaderInterceptor;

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

import e.s.e.e_2;
import l.b.m_2;
import s.b0;
import s.g0;

/**
 * Client for the web API. Each method wraps one ApiInterface call, and calls that take a body
 * build it with toJsonBody.
 */
public class SafeWebApiClient extends BaseApiClient {

    public ApiInterface apiInterface;

    public SafeWebApiClient() {
        // retrofit must be ready once the base constructor returns, because apiInterface is
        // created from it on the next line.
        super(AppContext.getInstance().getApplication(), "https://webapi.example");
        apiInterface = retrofit.a(ApiInterface.class);
    }

    /**
     * The instance is created when this holder class is first initialized, so the first
     * getInstance call runs the constructor, once, under the class initialization lock.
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

    /**
     * Responses are decoded by DefaultJsonResponseBodyConverter built around the given converter.
     */
    @Override
    public w.e_2.a_2 getConverterFactory(e_2 jsonConverter) {
        return DefaultJsonResponseBodyConverter.create(jsonConverter);
    }

    /**
     * Every request passes through KtHttpHeaderInterceptor for its headers.
     */
    @Override
    public HeaderInterceptor getHeaderInterceptor() {
        return new KtHttpHeaderInterceptor();
    }

    /**
     * Null and the empty string both become the body "{}", so endpoints without parameters still
     * get a JSON object. Any other value, a non-empty String included, goes through a new e_2 on
     * each call instead of being sent as is.
     */
    public final g0 toJsonBody(Object object) {
        String content;
        if (object == null) {
            content = "{}";
        } else if (object instanceof String && TextUtils.isEmpty((String) object)) {
            content = "{}";
        } else {
            e_2 mGson = new e_2();
            content = mGson.a(object);
        }
        // Every body is sent with the JSON content type in UTF-8.
        return g0.a(b0.b("application/json; charset=utf-8"), content);
    }

    public m_2<ResponseModel<UserLevelModel>> checkLogin() {
        return apiInterface.checkLogin();
    }

    public m_2<PushSetTokenModel> pushSetToken(SetTokenModel model) {
        return apiInterface.pushSetToken(toJsonBody(model));
    }


    /**
     * createOrder, verifyOrder, recordWifiInfo and checkSite accept any Object and send it
     * serialized as given.
     */
    public m_2<CreateOrderModel> createOrder(Object object) {
        return apiInterface.createOrder(toJsonBody(object));
    }

    public m_2<CreateOrderModel> verifyOrder(Object object) {
        return apiInterface.verifyOrder(toJsonBody(object));
    }

    public m_2<ArrayMap<String, ArrayMap<String,String>>> getMultiLanguageConfig() {
        // Passing "" makes toJsonBody send "{}".
        return apiInterface.getMulteLanguageConfig(toJsonBody(""));
    }

    public m_2<ResponseModel<ShareModel>> getShareInfo() {
        return apiInterface.getShareInfo();
    }

    public m_2<ResponseModel<UserModel>> getSnid() {
        return apiInterface.getSnid();
    }

    public m_2<I18nTextModel> getI18nText() {
        return apiInterface.i18nText();
    }

    public m_2<SubscriptionListModel> getSubscriptionList() {
        return apiInterface.subscriptionGetItems();
    }

    /**
     * Unlike the other methods here, this returns a w.b rather than an m_2.
     */
    public w.b<ResponseModel<UserModel>> syncSnid() {
        return apiInterface.synGetSnid();
    }

    public m_2<ResponseModel<VersionModel>> checkUpdate() {
        return apiInterface.update();
    }

    public m_2<ResponseModel> sendFeedback(FeedbackModel feedbackModel) {
        return apiInterface.sendFeedback(toJsonBody(feedbackModel));
    }

    public m_2<ConfigModel> getConfig() {
        return apiInterface.config();
    }

    public m_2<AppCacheTrashConfigModel> getAppCacheTrashConfig(long updateTime) {
        // updateTime is wrapped in an AppCacheVersion body. getAdsGarbageConfig and
        // getUpEventBlacklistConfig send the same wrapper type.
        return apiInterface.getAppCacheConfig(toJsonBody(new AppCacheVersion(updateTime)));
    }

    public m_2<ResponseModel> runService() {
        return apiInterface.run();
    }

    public m_2<AdsGarbageConfigModel> getAdsGarbageConfig(long updateTime) {
        return apiInterface.getAdsGarbageConfig(toJsonBody(new AppCacheVersion(updateTime)));
    }

    public m_2<ResponseModel<UpEventBlackListConfig>> getUpEventBlacklistConfig(long updateTime) {
        return apiInterface.getUpEventBlacklistConfig(toJsonBody(new AppCacheVersion(updateTime)));
    }

    public m_2<AppWhiteListConfig> getAppWhitelistConfig(long updateTime) {
        // The two whitelist calls wrap updateTime in their own types, AppWhiteListVersion and
        // WhiteListVersion.
        return apiInterface.getAppWhitelistConfig(toJsonBody(new AppWhiteListVersion(updateTime)));
    }

    public m_2<WhiteListConfig> getWhitelistConfig(long updateTime) {
        return apiInterface.getWhitelistConfig(toJsonBody(new WhiteListVersion(updateTime)));
    }

    public m_2<ResponseModel> recordWifiInfo(Object object) {
        return apiInterface.recordWifiInfo(toJsonBody(object));
    }

    public m_2<GameListModel> getGameList() {
        // Passing "" makes toJsonBody send "{}".
        return apiInterface.gameList(toJsonBody(""));
    }

    public m_2<CheckSiteModel> checkSite(Object object) {
        return apiInterface.siteCheck(toJsonBody(object));
    }
}
