/*
 * Renders a loaded MAX native ad into a caller-supplied NativeAdView. It moves the caller's own
 * content layout into a new RelativeLayout and binds that layout's title, description,
 * call-to-action, icon and media views to the ad through a MaxNativeAdViewBinder. renderAd checks
 * every precondition before it changes the view tree. It then detaches the first child, wraps it,
 * adds an options slot and, when the caller gives no flag view, an "Ad" label. Finally it builds a
 * MaxNativeAdView, has the loader render the ad into it and attaches it. The loader and ad are
 * fixed at construction, so an instance renders only that one ad.
 */
package ads.max.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.jalvator.ads.adapter.max.R;
import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;

import app.ad.view.AdViewHolder;

public class MaxNativeAdRenderer extends AdViewHolder<MaxAd> {

    public final MaxNativeAdLoader nativeAdLoader;

    public final MaxAd ad;

    public MaxNativeAdRenderer(MaxNativeAdLoader nativeAdLoader,
        MaxAd ad) {
        this.nativeAdLoader = nativeAdLoader;
        this.ad = ad;
    }

    /**
     * Returns true only after the rendered MaxNativeAdView has been added to parentView. It
     * returns false if the ad or its native part is null, parentView has no child, a required view
     * is missing, or any exception is thrown.
     */
    public boolean renderAd(NativeAdView parentView) {
        if (ad == null || ad.getNativeAd() == null) {
            return false;
        }

        try {
            View optAdContentView = null;
            // Only the first child is taken as the caller's content layout; any later children
            // stay where they are in parentView.
            int childNum = parentView.getChildCount();
            if (childNum > 0) {
                optAdContentView = parentView.getChildAt(0);
            }
            if (optAdContentView == null) {
                return false;
            }
            if (parentView.getTitleView() == null || parentView.getDescView() == null
                || parentView.getCallToActionView() == null) {
                return false;
            }

            // The content layout has to leave parentView before it is added to myNativeView,
            // because a View can have only one parent and addView would throw otherwise.
            parentView.removeView(optAdContentView);

            // Create a native ad view and set the view binder for the custom layout
            RelativeLayout myNativeView = new RelativeLayout(parentView.getContext());
            myNativeView.addView(optAdContentView, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

            // The binder is built on myNativeView, so the view IDs given to it below refer to
            // views inside this wrapper, which now holds the caller's layout.
            final MaxNativeAdViewBinder.Builder binder = new MaxNativeAdViewBinder.Builder(
                myNativeView);

            // Create a bind ViewGroup
            RelativeLayout iconView = parentView.getAdIconView();
            // The icon is optional. When it is present, its container is emptied and given one
            // fresh ImageView with a fixed resource ID, so repeated renders don't stack images.
            if (iconView != null) {
                iconView.removeAllViews();
                ImageView iconImageView = new ImageView(parentView.getContext());
                iconImageView.setId(R.id.iv_max_platform_native_icon);
                iconView.addView(iconImageView, RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

                binder.setIconImageViewId(R.id.iv_max_platform_native_icon);
            }

            // Title, body and call-to-action views are required. They were checked before the
            // content layout was detached, so a missing one returns false with the layout intact.
            binder.setTitleTextViewId(parentView.getTitleView().getId());
            binder.setBodyTextViewId(parentView.getDescView().getId());
            binder.setCallToActionButtonId(parentView.getCallToActionView().getId());

            // The media slot is optional; it is emptied and the container's own ID is bound as the
            // media view group.
            RelativeLayout mediaView = parentView.getMediaView();
            if (mediaView != null) {
                mediaView.removeAllViews();
                binder.setMediaContentViewGroupId(mediaView.getId());
            }

            // The options ID is bound before the FrameLayout that carries it exists; both use the
            // same resource ID, so the view can be found once the tree is complete.
            binder.setOptionsContentViewGroupId(R.id.fly_max_platform_options_view);

            FrameLayout adOptionsView = new FrameLayout(parentView.getContext());
            adOptionsView.setId(R.id.fly_max_platform_options_view);
            // Converts 25 dp to pixels with the system display metrics; at density 2.0 this gives
            // 50 px, and the int cast truncates any fraction.
            int size = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 25,
                Resources.getSystem().getDisplayMetrics()
            );
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size,
                size);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // These margins, and the 50x35 size of the flag label below, are raw pixels and not
            // dp, unlike the options size.
            params.setMargins(15, 0, 15, 0);
            myNativeView.addView(adOptionsView, params);
            // Keeps the options slot above the content layout, which was added first and spans the
            // full width.
            adOptionsView.bringToFront();

            // Ad Flag View
            if (parentView.getAdFlagView() == null) {
                TextView adFlagView = new TextView(parentView.getContext());

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(50, 35);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lp.setMargins(15, 0, 15, 0);
                adFlagView.setLayoutParams(lp);

                int bgColor = Color.argb(255, 234, 234, 234);
                adFlagView.setBackgroundColor(bgColor);
                adFlagView.setGravity(Gravity.CENTER);
                adFlagView.setText("Ad");
                adFlagView.setTextSize(10);
                adFlagView.setTextColor(Color.argb(255, 45, 174, 201));

                myNativeView.addView(adFlagView, lp);
            }

            MaxNativeAdView maxNativeAdView = new MaxNativeAdView(
                binder.build(),
                parentView.getContext()
            );

            // The ad is rendered into the view before the view is attached, so parentView only
            // gets a view that render has already filled.
            nativeAdLoader.render(maxNativeAdView, ad);

            parentView.addView(maxNativeAdView);
            return true;
        } catch (Exception e) {
            // Any exception is printed and then falls through to the final false.
            e.printStackTrace();
        }
        return false;
    }
}
