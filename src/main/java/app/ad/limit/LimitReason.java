/*
 * Enumerates five reasons an ad request or display can be limited: retries, request frequency,
 * consumption rate, click rate and impression frequency.
 */
package app.ad.limit;

public enum LimitReason {
    // 请求失败、无库存上限
    REQUEST_RETRY_LIMITED("request_retry_limited"),
    // 请求频次上限
    REQUEST_FREQUENCY_LIMITED("request_frequency_limited"),
    // 广告消费速率上限
    CONSUMPTION_RATE_LIMITED("consumption_rate_limited"),
    // 点击率超限
    CLICKRATE_EXCEED_LIMITED("clickrate_exceed_limited"),
    // 展现频次上限
    IMPRESSION_FREQUENCY_LIMITED("impression_frequency_limited");

    LimitReason(String reason) {

    }
}
