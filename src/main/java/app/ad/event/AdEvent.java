/*
 * Fixed catalogue of reportable events, each pairing a category, a numeric code and a string name.
 * Framework and ad lifecycle events use codes 20001 to 20025, all with category 0. The unified-SDK
 * events use codes 10001 to 10017, where only AD_REVENUE and AD_INITIALIZE keep category 0 and the
 * rest use 1.
 */
package app.ad.event;

public enum AdEvent {
    /** Sdk framework event */
    INITIALIZE(0, 20001, "initialize"),
    HEARTBEAT(0, 20002, "heartbeat"),
    /** 交互启动 */
    INTERACT_LAUNCH(0, 20003, "interact_launch"),
    UPDATE_CONFIG(0, 20004, "update_config"),
    REGISTER(0, 20005, "register"),
    CUSTOMER_CHANNEL(0, 20006, "customer_channel"),
    UPDATE_VERSION(0, 20007, "update_version"),
    // 广告事件
    INSTANCE_REQUEST(0, 20008, "instance_request"),
    /**
     * The reported name ends in result, not status, so any lookup by eventName must use
     * instance_request_result.
     */
    INSTANCE_REQUEST_STATUS(0, 20009, "instance_request_result"),
    WATERFALL_REQUEST(0, 20010, "waterfall_request"),
    WATERFALL_REQUEST_RESULT(0, 20011, "waterfall_request_result"),
    SHOULD_SHOW(0, 20012, "should_show"),
    SHOW_REQUEST(0, 20013, "show_request"),
    SHOW_RESULT(0, 20014, "show_result"),
    AD_CLICK(0, 20015, "ad_click"),
    QUERY_READY(0, 20016, "query_ready"),
    QUERY_READY_RESULT(0, 20017, "query_ready_result"),
    AD_AWARD(0, 20018, "ad_award"),
    ENQUIRY_PRICE(0, 20019, "enquiry_price"),
    ENQUIRY_PRICE_RESULT(0, 20020, "enquiry_price_result"),
    ENQUIRY_PRICE_WIN(0, 20021, "enquiry_price_win"),
    SESSION(0, 20022, "session"),
    PING_BACK(0, 20023, "ping_back"),
    BANNER_SHOW_REFRESH(0, 20024, "banner_show_refresh"),
    BANNER_FILL_REFRESH(0, 20025, "banner_fill_refresh"),
    // 统一SDK广告事件ID自定义10000
    // 广告收益事件
    AD_REVENUE(0, 10001, "ad_revenue"),
    // 初始化
    AD_INITIALIZE(0, 10002, "ad_initialize"),
    // banner上报
    AD_BANNER_REFRESH(1, 10003, "ad_banner_refresh"),
    // 请求限制
    AD_REQUEST_LIMIT(1, 10004, "ad_request_limit"),
    // 请求layer升级
    AD_REQUEST_UPGRADE(1, 10005, "ad_request_upgrade"),
    // 广告加载失败
    AD_REQUEST_ERR(1, 10006, "ad_request_err"),
    // 广告显示失败
    AD_SHOW_ERR(1, 10007, "ad_show_err"),
    // 广告缓存过期
    CACHE_EXPIRE_EXCLUDE(1, 10008, "cache_expire_exclude"),
    // 广告异常
    AD_EXCEPTION(1, 10009, "ad_exception"),
    // 广告展示了
    MANAGER_AD_SHOW(1, 10010, "manager_ad_show"),
    /**
     * Its eventName is just waterfall, without the ad_ prefix that most of its neighbours carry.
     */
    AD_WATER_FALL(1, 10011, "waterfall"), // 广告层关系
    AD_COMPARATIVE_PRICE(1, 10012, "ad_comparative_price"), // 比价事件

    STOP_PRELOAD(1, 10013, "ad_stop_preload"),
    AD_SHOW_FAILED(1, 10014, "ad_show_failed"),
    AD_IMMEDIATELY_SHOW(1, 10015, "ad_immediately_show"),
    AD_DELAY_SHOW(1, 10016, "ad_delay_show"),
    /**
     * Unlike every other constant, this eventName contains capital letters, so exact string
     * matches against it are case sensitive.
     */
    S2S_BID(1, 10017, "S2s_Bid");

    public final int category;
    /**
     * Codes are unique across the enum, because the two series start at different thousands.
     */
    public final int code;
    public final String eventName;

    AdEvent(int category, int code, String eventName) {
        this.category = category;
        this.code = code;
        this.eventName = eventName;
    }

}
