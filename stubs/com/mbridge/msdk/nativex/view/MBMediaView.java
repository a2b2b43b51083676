/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.Campaign;

public class MBMediaView extends FrameLayout {

    private Campaign campaign;

    public MBMediaView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xcf, 0xd8, 0xdc));
    }

    public void setNativeAd(Campaign campaign) {
        this.campaign = campaign;
    }
}
