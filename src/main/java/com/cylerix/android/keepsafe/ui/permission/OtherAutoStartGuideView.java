/*
 * Frame layout that inflates its own content and plays a looping Lottie animation loaded from
 * assets. The animation starts when the view is attached to a window and is cancelled when it is
 * detached, so it runs only while the view is on screen.
 */
package com.cylerix.android.keepsafe.ui.permission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.honor.myclear.mysjql.R;

public class OtherAutoStartGuideView extends FrameLayout {

    public LottieAnimationView lottieView;

    public OtherAutoStartGuideView(Context context) {
        // Every constructor chains to the three-argument one, so initView runs once per instance.
        this(context, null);
    }

    public OtherAutoStartGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtherAutoStartGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // 添加布局
        LayoutInflater.from(getContext()).inflate(R.layout.view_other_auto_start_guide, this);
        lottieView = findViewById(R.id.lottie_view);
        // Images referenced by the JSON animation are looked up in this assets folder.
        lottieView.setImageAssetsFolder("auto_start_permission_images");
        lottieView.setAnimation("auto_start_permission.json");
        lottieView.loop(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // lottieView is set in the constructor, so it is never null here.
        lottieView.playAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelled on detach so a view that is off screen does not keep animating.
        lottieView.cancelAnimation();
    }

}
