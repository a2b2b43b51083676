/*
 * Holds one ad instance's configuration as Gson parses it from the serialized keys, plus transient
 * runtime fields that the ad layer fills in after parsing, such as placement, position indexes,
 * bid result and weighting. The price getters build on each other: getRealEcpm prefers the bid
 * result's price over the configured ecpm, getWeightEcpm and getWeightBidEcpm scale those values
 * by cpmValueWeights, and getReportEcpm prefers a saved predicted ecpm. setBidInfo, setEcpm and
 * setAndRestorePredictEcpm change which value these getters return.
 */
package com.jalvator.ads.ad.data;

import com.google.gson.annotations.SerializedName;

import api.model.MaxAttempts;
import api.model.PlacementConfig;
import app.ad.bid.BidResponse2;

import java.util.Map;

public class OptAdInfoInner {

    @SerializedName("id")
    public long instanceId;
    @SerializedName("adn_id")
    public int platformId;
    @SerializedName("ad_type")
    public int adType;
    @SerializedName("ad_style")
    public int adStyle;
    @SerializedName("bid_type")
    public int bidType;
    @SerializedName("instance_key")
    public String adId;
    @SerializedName("ecpm")
    public double ecpm;
    @SerializedName("precision")
    public int precision;
    @SerializedName("forecast_level")
    public int forecastLevel;

    @SerializedName("expire_time")
    public long adExpiredTime;

    @SerializedName("request_frequency_interval")
    public RequestFrequencyInterval requestFrequencyInterval;

    @SerializedName("request_retry_interval")
    public Map<String, Integer> requestRetryInterval;

    @SerializedName("impression_frequency_interval")
    public ShowFrequencyInterval showFrequencyInterval;

    /**
     * With Gson's default settings, transient fields are skipped, so they are neither read from
     * nor written to the JSON and must be set by code after parsing.
     */
    public transient String placementId;
    public transient int index;
    public transient int cacheType;

    /**
     * When non-null, this replaces ecpm, precision and currency in the getReal* getters.
     */
    public transient BidResponse2 bidInfo;      // 仅仅是出价或者竞价的结果
    /**
     * Not transient and has no SerializedName, so Gson maps it under its field name. -1 means no
     * prediction is saved, and setAndRestorePredictEcpm fills it only while it is still negative.
     */
    public double predictEcpm = -1;
    public transient int placementStrategyMode;
    public transient int placementAdType;
    public transient MaxAttempts adExtraPlatformInfo;
    public transient PlacementConfig adExtraInfo;
    public transient int csGroupIndex; // 该 ad 归属于 placement 的 ads 中的组id index
    public transient int csListIndex;  // 该 ads 归属于 cs 列表第 index 位
    public transient int bannerSize;
    public transient double cpmValueForFloor;  // 作为floor的价格标志
    public transient double cpmValueWeights;  // 权重系数

    public long getAdExpiredTime() {
        return adExpiredTime;
    }

    public PlacementConfig getAdExtraInfo() {
        return adExtraInfo;
    }

    public MaxAttempts getAdExtraPlatformInfo() {
        return adExtraPlatformInfo;
    }

    public String getAdId() {
        return adId;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getAdType() {
        return adType;
    }

    public int getBannerSize() {
        return bannerSize;
    }

    public BidResponse2 getBidInfo() {
        return bidInfo;
    }

    public int getBidType() {
        return bidType;
    }

    public int getCacheType() {
        return cacheType;
    }

    public double getCpmValueForFloor() {
        return cpmValueForFloor;
    }

    public double getCpmValueWeights() {
        return cpmValueWeights;
    }

    public int getCsGroupIndex() {
        return csGroupIndex;
    }

    public int getCsListIndex() {
        return csListIndex;
    }

    public double getEcpm() {
        return ecpm;
    }

    public int getForecastLevel() {
        return forecastLevel;
    }

    public int getIndex() {
        return index;
    }

    public long getInstanceId() {
        return instanceId;
    }

    public int getPlacementAdType() {
        return placementAdType;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getPlacementStrategyMode() {
        return placementStrategyMode;
    }

    public int getPlatformId() {
        return platformId;
    }

    public int getPrecision() {
        return precision;
    }

    /**
     * Returns -1 when no bid result is attached, so a negative value means there was no bid.
     * getRealEcpm falls back to ecpm instead.
     */
    public double getRealBidEcpm() {
        if (null != bidInfo) {
            return bidInfo.getPrice();
        }
        return -1;
    }

    /**
     * Without a bid result this falls back to the literal "USD". With one, it returns the bid
     * result's getPlacementKey() value.
     */
    public String getRealCurrency() {
        if (null != bidInfo) {
            return bidInfo.getPlacementKey();
        }
        return "USD";
    }

    // 总是返回真实的 ecpm 数据 , 二次竞价有真实竞价的结果则返回该结果
    public double getRealEcpm() {
        if (null != bidInfo) {
            return bidInfo.getPrice();
        }
        return ecpm;
    }

    /**
     * A bid result forces precision 1, whatever the configured precision field holds.
     */
    public int getRealPrecision() {
        if (null != bidInfo) {
            return 1;
        }
        return precision;
    }

    // 有预测 ecpm 时优先上报预测 ecpm
    public double getReportEcpm() {
        // Only a strictly positive prediction wins: a predictEcpm of -1 (unset) or 0 falls through
        // to getRealEcpm. Example: ecpm is 1.5, then setAndRestorePredictEcpm(2.0) saves
        // predictEcpm 1.5, so this returns 1.5 while getRealEcpm returns 2.0 (or the bid price if
        // bidInfo is set).
        if (predictEcpm > 0) {
            return predictEcpm;
        }
        return getRealEcpm();
    }

    public RequestFrequencyInterval getRequestFrequencyInterval() {
        return requestFrequencyInterval;
    }

    public Map<String, Integer> getRequestRetryInterval() {
        return requestRetryInterval;
    }

    public ShowFrequencyInterval getShowFrequencyInterval() {
        return showFrequencyInterval;
    }

    public double getWeightBidEcpm() {
        double realBidEcpm = getRealBidEcpm();
        // A weight of zero or below means unweighted. Without a bid result the -1 sentinel is
        // still scaled, e.g. weight 0.8 gives -0.8, so any negative result still means no bid.
        if (cpmValueWeights <= 0) {
            return realBidEcpm;
        }
        return realBidEcpm * cpmValueWeights;
    }

    public double getWeightEcpm() {
        double realEcpm = getRealEcpm();
        // Same rule as getWeightBidEcpm, but applied to getRealEcpm. Example: ecpm 2.0 with weight
        // 0.8 gives 1.6, and weight 0 gives 2.0.
        if (cpmValueWeights <= 0) {
            return realEcpm;
        }
        return realEcpm * cpmValueWeights;
    }

    public void setAdExpiredTime(long adExpiredTime) {
        this.adExpiredTime = adExpiredTime;
    }

    public void setAdExtraInfo(PlacementConfig adExtraInfo) {
        this.adExtraInfo = adExtraInfo;
    }

    public void setAdExtraPlatformInfo(MaxAttempts adExtraPlatformInfo) {
        this.adExtraPlatformInfo = adExtraPlatformInfo;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    // 首次调用时将原始的 ecpm 存为预测 ecpm , 再设置新的 ecpm
    public void setAndRestorePredictEcpm(double ecpm) {
        // The negative check makes the save happen once, and later calls only overwrite ecpm. If
        // ecpm was 0 at the first call, predictEcpm becomes 0, which blocks further saves and is
        // ignored by getReportEcpm.
        if (predictEcpm < 0) {
            predictEcpm = this.ecpm;
        }
        this.ecpm = ecpm;
    }

    public void setBannerSize(int bannerSize) {
        this.bannerSize = bannerSize;
    }

    public void setBidInfo(BidResponse2 bidInfo) {
        this.bidInfo = bidInfo;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    public void setCpmValueForFloor(double cpmValueForFloor) {
        this.cpmValueForFloor = cpmValueForFloor;
    }

    public void setCpmValueWeights(double cpmValueWeights) {
        this.cpmValueWeights = cpmValueWeights;
    }

    public void setCsGroupIndex(int csGroupIndex) {
        this.csGroupIndex = csGroupIndex;
    }

    public void setCsListIndex(int csListIndex) {
        this.csListIndex = csListIndex;
    }

    /**
     * Unlike setAndRestorePredictEcpm, this leaves predictEcpm untouched.
     */
    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setForecastLevel(int forecastLevel) {
        this.forecastLevel = forecastLevel;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public void setPlacementAdType(int placementAdType) {
        this.placementAdType = placementAdType;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setPlacementStrategyMode(int placementStrategyMode) {
        this.placementStrategyMode = placementStrategyMode;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setRequestFrequencyInterval(RequestFrequencyInterval requestFrequencyInterval) {
        this.requestFrequencyInterval = requestFrequencyInterval;
    }

    public void setRequestRetryInterval(Map<String, Integer> requestRetryInterval) {
        this.requestRetryInterval = requestRetryInterval;
    }

    /**
     * Short form for logs, with only the identifying fields.
     */
    public String toEasyString() {
        return "AdDataInfo{" +
                "instanceId=" + instanceId +
                ", platformId=" + platformId +
                ", adType=" + adType +
                '}';
    }

    @Override
    public String toString() {
        // Leaves out the bid result, predicted ecpm and weights, so it shows the configured values
        // rather than the ones the getReal* getters return.
        return "AdDataInfo{" +
                "instanceId=" + instanceId +
                ", platformId=" + platformId +
                ", adId='" + adId + '\'' +
                ", adType=" + adType +
                ", ecpm=" + ecpm +
                ", adExpiredTime=" + adExpiredTime +
                ", requestFrequencyInterval=" + requestFrequencyInterval +
                ", requestRetryInterval=" + requestRetryInterval +
                ", placementId='" + placementId + '\'' +
                ", index=" + index +
                ", cacheType=" + cacheType +
                ", bannerSize=" + bannerSize +
                '}';
    }

}
