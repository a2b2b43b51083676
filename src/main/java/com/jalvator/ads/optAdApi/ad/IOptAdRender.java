package com.jalvator.ads.optAdApi.ad;

/**
 * A placement whose ads are rendered into a container (banner, native, mixed).
 */
public interface IOptAdRender extends IOptAd {
}
