/* Stand-in for the myTarget SDK (an ad service; see adstandin.StandInAds). */
package com.my.target.nativeads.views;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class MediaAdView extends FrameLayout {

    public MediaAdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xcf, 0xd8, 0xdc));
        setMinimumHeight(180);
    }
}
