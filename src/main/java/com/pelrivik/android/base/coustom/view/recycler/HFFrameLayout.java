/*
 * FrameLayout that ignores setAnimation calls while canAnimate is false; the flag starts true and
 * can be switched through the public field or setCanAniamte.
 */
package com.pelrivik.android.base.coustom.view.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class HFFrameLayout extends FrameLayout {
    public boolean canAnimate = true;

    public HFFrameLayout(Context context) {
        // The shorter constructors pass null attributes and a zero default style on to the
        // three-argument one.
        this(context, null);
    }

    public HFFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HFFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanAniamte(boolean canAnimate) {
        this.canAnimate = canAnimate;
    }

    @Override
    public void setAnimation(Animation animation) {
        if (canAnimate) {
            super.setAnimation(animation);
        }
    }
}
