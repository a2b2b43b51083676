/*
 * A plain view that always measures as 200 by 200 pixels and always reports VISIBLE, whatever
 * specs or visibility it is given. Its constructor passes null attributes to View, so XML
 * attributes are not applied by the base class.
 */
package com.cylerix.android.keepsafe.wallpaper.floatwallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AnimView extends View {

    public AnimView(Context context, AttributeSet attrs) {
        super(context, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
    }

    @Override
    public int getVisibility() {
        return VISIBLE;
    }
}
