/*
 * Declares the Retrofit service for the app's backend. Each method maps to a POST endpoint, and
 * most return an RxJava Observable that performs the request when subscribed. Where a request
 * needs data, the caller passes a prebuilt okhttp RequestBody marked @Body, and methods without
 * parameters send no body. Responses are parsed into the model types named in the return values,
 * either directly or wrapped in ResponseModel.
 */
package com.cylerix.android.keepsafe.data.net;

import android.util.ArrayMap;

import com.android.skyunion.statistics.model.UpEventBlackListConfig;
import com.cylerix.android.keepsafe.data.model.AdsGarbageConfigModel;
import com.cylerix.android.keepsafe.data.model.ShareModel;
import com.cylerix.android.keepsafe.data.net.model.AdSwtichModel;
import com.cylerix.android.keepsafe.data.net.model.AppWhiteListConfig;
import com.cylerix.android.keepsafe.data.net.model.CheckSiteModel;
import com.cylerix.android.keepsafe.data.net.model.ConfigModel;
import com.cylerix.android.keepsafe.data.net.model.CreateOrderModel;
import com.cylerix.android.keepsafe.data.net.model.GameListModel;
import com.cylerix.android.keepsafe.data.net.model.GooglePayVerifyReceiptModel;
import com.cylerix.android.keepsafe.data.net.model.I18nTextModel;
import com.cylerix.android.keepsafe.data.net.model.PushSetTokenModel;
import com.cylerix.android.keepsafe.data.net.model.SubscriptionListModel;
import com.cylerix.android.keepsafe.data.net.model.UserLevelModel;
import com.cylerix.android.keepsafe.data.net.model.VersionModel;
import com.cylerix.android.keepsafe.data.net.model.WebListModel;
import com.cylerix.android.keepsafe.data.net.model.WhiteListConfig;
import com.pelrivik.android.base.common.UserModel;
import com.pelrivik.android.base.net.model.ResponseModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Retrofit builds an implementation of this interface at runtime through its create method.
 */
public interface ApiInterface {
    //config
    @POST("/app/config")
    Observable<ConfigModel> config();


    //版本检测
    @POST("/version/update")
    Observable<ResponseModel<VersionModel>> update();

    //I18nText
    @POST("/i18nText/all")
    Observable<I18nTextModel> i18nText();

    //分享
    @POST("/app/share")
    Observable<ResponseModel<ShareModel>> getShareInfo();

    //push reportToken
    @POST("/push/setToken")
    Observable<PushSetTokenModel> pushSetToken(@Body RequestBody params);

    /**
     * Declared with the raw ResponseModel type, so the response payload has no declared type.
     */
    @POST("/app/run")
    Observable<ResponseModel> run();

    @POST("/app/alive")
    Observable<ResponseModel> alive();

    //获取应用包直接内容
    @POST("/library/complex/update/ads_garbage")
    Observable<AdsGarbageConfigModel> getAdsGarbageConfig(@Body RequestBody params);

    //获取清理应用包直接内容(白名单)
    @POST("/garbage/loadPackageWhitelist")
    Observable<AppWhiteListConfig> getAppWhitelistConfig(@Body RequestBody params);

    //获取应用包直接内容（白名单）
    @POST("/garbage/loadWhitelist")
    Observable<WhiteListConfig> getWhitelistConfig(@Body RequestBody params);

    //获取垃圾文件清理规则
    @POST("/garbage/loadLibrary")
    Observable<AppCacheTrashConfigModel> getAppCacheConfig(@Body RequestBody params);

    //获取上报清理数据
    @POST("/library/complex/updateall/behavior_blacklist")
    Observable<ResponseModel<UpEventBlackListConfig>> getUpEventBlacklistConfig(@Body RequestBody params);

    /**
     * The caller builds the whole request body, and the result is parsed directly into
     * GameListModel.
     */
    @POST("/library/gamelist")
    Observable<GameListModel> gameList(@Body RequestBody body);

    //获取网站信息
    @POST("/webrisk/site/check")
    Observable<CheckSiteModel> siteCheck(@Body RequestBody params);

    //检查是不是高级用户
    @POST("/user/getUserLevel")
    Observable<ResponseModel<UserLevelModel>> checkLogin();

    /**
     * Sends the given body and expects only the generic ResponseModel wrapper back.
     */
    @POST("/device/setProperties")
    Observable<ResponseModel> updatePropertis(@Body RequestBody params);

    @POST("/user/getUserId")
    Observable<ResponseModel<UserModel>> getSnid();

    /**
     * Same request as getSnid, declared with return type Call instead of Observable.
     */
    @POST("/user/getUserId")
    Call<ResponseModel<UserModel>> synGetSnid();

    //广告开关
    @POST("/advert/switch")
    Observable<AdSwtichModel> adSwitch();

    /**
     * Takes no parameters, so the request is sent without a body.
     */
    @POST("/subscription/getItems")
    Observable<SubscriptionListModel> subscriptionGetItems();

    //获取验证地址
    @POST("/subscription/createOrder")
    Observable<CreateOrderModel> createOrder(@Body RequestBody params);

    //谷歌验证回调
    @POST("/subscription/verifyOrder")
    Observable<CreateOrderModel> verifyOrder(@Body RequestBody params);

    //多语言
    @POST("/i18nText/allLangText")
    Observable<ArrayMap<String, ArrayMap<String, String>>> getMulteLanguageConfig(@Body RequestBody body);

    //反馈接口
    @POST("/feedback/submit")
    Observable<ResponseModel> sendFeedback(@Body RequestBody params);

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path. The
     * leading-slash paths in this interface resolve from the host root.
     */
    @POST("mail/sendCode")
    Observable<ResponseModel> getVerifyCode(@Body RequestBody params);

    /**
     * Uses the same relative-path resolution as getVerifyCode.
     */
    @POST("mail/verify")
    Observable<ResponseModel> verifyEmail(@Body RequestBody params);

    /**
     * Returns the parsed GooglePayVerifyReceiptModel directly, not wrapped in ResponseModel.
     */
    @POST("/subscription/googlePayVerifyReceipt")
    Observable<GooglePayVerifyReceiptModel> googlePayVerifyReceipt(@Body RequestBody body);


    /**
     * Results come back as a WebListModel parsed directly from the response.
     */
    @POST("/webrisk/breachAccount/check")
    Observable<WebListModel> breachAccount(@Body RequestBody params);

    /**
     * Only the generic ResponseModel wrapper is returned for this report.
     */
    @POST("/report/recordWifiInfo")
    Observable<ResponseModel> recordWifiInfo(@Body RequestBody params);
}
