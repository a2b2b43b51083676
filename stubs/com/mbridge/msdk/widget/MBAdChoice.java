/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk.widget;

import android.content.Context;
import android.widget.TextView;

import com.mbridge.msdk.out.Campaign;

public class MBAdChoice extends TextView {

    private Campaign campaign;

    public MBAdChoice(Context context) {
        super(context);
        setText("AdChoices");
        setTextSize(9);
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }
}
