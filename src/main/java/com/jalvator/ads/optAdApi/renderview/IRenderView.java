package com.jalvator.ads.optAdApi.renderview;

/**
 * A shown ad, handed back to the caller so it can release it.
 */
public interface IRenderView {
    void destroy();
}
