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

import l.b.m_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

import s.g0;

import w.b;

/**
 * Every endpoint is a POST, including those that send no body. A path with a leading slash is
 * resolved from the host root of the base URL and replaces any path the base URL carries.
 */
public interface ApiInterface {
    //config
    @POST("/app/config")
    m_2<ConfigModel> config();


    //版本检测
    @POST("/version/update")
    m_2<ResponseModel<VersionModel>> update();

    //I18nText
    @POST("/i18nText/all")
    m_2<I18nTextModel> i18nText();

    //分享
    @POST("/app/share")
    m_2<ResponseModel<ShareModel>> getShareInfo();

    //push reportToken
    @POST("/push/setToken")
    m_2<PushSetTokenModel> pushSetToken(@Body g0 params);

    /**
     * Sends no body and reads the reply as a ResponseModel with no typed payload, as alive does.
     */
    @POST("/app/run")
    m_2<ResponseModel> run();

    @POST("/app/alive")
    m_2<ResponseModel> alive();

    //获取应用包直接内容
    @POST("/library/complex/update/ads_garbage")
    m_2<AdsGarbageConfigModel> getAdsGarbageConfig(@Body g0 params);

    //获取清理应用包直接内容(白名单)
    @POST("/garbage/loadPackageWhitelist")
    m_2<AppWhiteListConfig> getAppWhitelistConfig(@Body g0 params);

    //获取应用包直接内容（白名单）
    @POST("/garbage/loadWhitelist")
    m_2<WhiteListConfig> getWhitelistConfig(@Body g0 params);

    //获取垃圾文件清理规则
    @POST("/garbage/loadLibrary")
    m_2<AppCacheTrashConfigModel> getAppCacheConfig(@Body g0 params);

    //获取上报清理数据
    @POST("/library/complex/updateall/behavior_blacklist")
    m_2<ResponseModel<UpEventBlackListConfig>> getUpEventBlacklistConfig(@Body g0 params);

    @POST("/library/gamelist")
    m_2<GameListModel> gameList(@Body g0 body);

    //获取网站信息
    @POST("/webrisk/site/check")
    m_2<CheckSiteModel> siteCheck(@Body g0 params);

    //检查是不是高级用户
    @POST("/user/getUserLevel")
    m_2<ResponseModel<UserLevelModel>> checkLogin();

    @POST("/device/setProperties")
    m_2<ResponseModel> updatePropertis(@Body g0 params);

    /**
     * Shares its path with synGetSnid; only the return wrapper differs, so a path change must be
     * made in both.
     */
    @POST("/user/getUserId")
    m_2<ResponseModel<UserModel>> getSnid();

    /**
     * Same request as getSnid, declared with return type b instead of m_2.
     */
    @POST("/user/getUserId")
    b<ResponseModel<UserModel>> synGetSnid();

    //广告开关
    @POST("/advert/switch")
    m_2<AdSwtichModel> adSwitch();

    /**
     * Takes no body, unlike createOrder and verifyOrder, which post parameters.
     */
    @POST("/subscription/getItems")
    m_2<SubscriptionListModel> subscriptionGetItems();

    //获取验证地址
    @POST("/subscription/createOrder")
    m_2<CreateOrderModel> createOrder(@Body g0 params);

    //谷歌验证回调
    @POST("/subscription/verifyOrder")
    m_2<CreateOrderModel> verifyOrder(@Body g0 params);

    //多语言
    @POST("/i18nText/allLangText")
    m_2<ArrayMap<String, ArrayMap<String, String>>> getMulteLanguageConfig(@Body g0 body);

    //反馈接口
    @POST("/feedback/submit")
    m_2<ResponseModel> sendFeedback(@Body g0 params);

    /**
     * No leading slash here or in verifyEmail, so Retrofit appends these paths to the path of the
     * base URL instead of resolving them from the host root.
     */
    @POST("mail/sendCode")
    m_2<ResponseModel> getVerifyCode(@Body g0 params);

    @POST("mail/verify")
    m_2<ResponseModel> verifyEmail(@Body g0 params);

    @POST("/subscription/googlePayVerifyReceipt")
    m_2<GooglePayVerifyReceiptModel> googlePayVerifyReceipt(@Body g0 body);


    @POST("/webrisk/breachAccount/check")
    m_2<WebListModel> breachAccount(@Body g0 params);

    @POST("/report/recordWifiInfo")
    m_2<ResponseModel> recordWifiInfo(@Body g0 params);
}
