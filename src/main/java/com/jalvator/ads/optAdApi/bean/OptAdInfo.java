package com.jalvator.ads.optAdApi.bean;

import com.jalvator.ads.ad.data.OptAdInfoInner;

/**
 * Object information of ECPM advertising platform
 */
public class OptAdInfo {
    /**
     * The id of the ECPM platform corresponding to this object
     */
    public int platformId;
    /**
     * Cost-per-thousand internal platform put id
     */
    public String placementId;
    /**
     * Cost-per-thousand advertising platform id
     */
    public long instanceId;
    /**
     * Cost-per-thousand advertising platform corresponds to the id of the advertising information
     */
    public String adId;
    /**
     * Cost-per-thousand requested placement id
     */
    public String positionId;
    /**
     * Ad object type
     */
    public int adType;
    /**
     * Advertising object CTA type
     */
    public int adStyle;
    /**
     * Cost-per-thousand this time the actual unit price obtained by auction
     */
    public double ecpm;
    /**
     * Cost-per-mille The actual precision type of the auction
     */
    public int precision;
    /**
     * ECPM object unit
     */
    public String currency;

    public String getAdId() {
        return adId;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getAdType() {
        return adType;
    }

    public String getCurrency() {
        return currency;
    }

    public double getEcpm() {
        return ecpm;
    }

    public long getInstanceId() {
        return instanceId;
    }

    /**
     * Only placementId, platformId, adType, ecpm, positionId and adId are listed; instanceId,
     * adStyle, precision and currency are left out. Null string fields print as "null".
     */
    public String getMainInfo() {
        return new StringBuilder("OptAdInfo[")
                .append("placementId=").append(placementId)
                .append(", platformId=").append(platformId)
                .append(", adType=").append(adType)
                .append(", ecpm=").append(ecpm)
                .append(", positionId=").append(positionId)
                .append(", adId=").append(adId)
                .append(']')
                .toString();
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPrecision() {
        return precision;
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

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    /**
     * Copies the inner ad's fields into this object. A null inner returns early and leaves every
     * field as it was.
     */
    public void setValueFromInner(OptAdInfoInner inner) {
        if (inner == null) {
            return;
        }

        // positionId is not copied here, so it keeps whatever value it had before.
        setPlacementId(inner.getPlacementId());
        setInstanceId(inner.getInstanceId());
        setAdId(inner.getAdId());
        setAdType(inner.getAdType());
        setAdStyle(inner.getAdStyle());
        // ecpm, currency and precision come from the inner's getReal* getters, so all three
        // describe the same auction result.
        setEcpm(inner.getRealEcpm());
        setCurrency(inner.getRealCurrency());
        setPrecision(inner.getRealPrecision());
        setPlatformId(inner.getPlatformId());
    }
}
