/* Stand-in for the myTarget SDK (an ad service; see adstandin.StandInAds). */
package com.my.target.nativeads.views;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class IconAdView extends FrameLayout {

    public IconAdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xff, 0x57, 0x22));
    }
}
