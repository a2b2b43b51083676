package com.jalvator.ads.bid;

/**
 * Why a bid did not end in a shown ad; handed to the bidders' loss callbacks and loss tokens.
 */
public enum BidLoseReason {
    LOST_TO_HIGHER_BIDDER,
    AD_LOAD_FAIL,
    TIMEOUT,
    BID_WIN_NOT_SHOW
}
