/*
 * A RelativeLayout that keeps references to the parts of a native ad so rendering code can find
 * and fill them. Each setter only stores its view and each getter returns it, and nothing here
 * adds a view to the layout. setTitle, setDesc and setcallToActionViewText write text into their
 * stored view when it is a TextView and otherwise do nothing.
 */
package com.jalvator.ads.optActualAd.nativeadrender;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvator.ads.optAdApi.nativeview.AdIconView;
import com.jalvator.ads.optAdApi.nativeview.MediaView;

public class NativeAdView extends RelativeLayout {
    public AdChoicesView adChoicesView;
    public TextView adFlagView;
    public AdIconView adIconView;
    public AdIconView adLogoIconView;
    /**
     * Typed as a plain View, so the text setter must check its type before writing to it.
     */
    public View callToActionView;
    public View descView;
    public MediaView mediaView;
    /**
     * Same rule as descView: any view can be stored here, but setTitle fills it only when it is a
     * TextView.
     */
    public View titleView;

    public AdChoicesView getAdChoicesView() {
        return this.adChoicesView;
    }

    public TextView getAdFlagView() {
        return this.adFlagView;
    }

    public AdIconView getAdIconView() {
        return this.adIconView;
    }

    public AdIconView getAdLogoIconView() {
        return this.adLogoIconView;
    }

    public View getCallToActionView() {
        return this.callToActionView;
    }

    public View getDescView() {
        return this.descView;
    }

    public MediaView getMediaView() {
        return this.mediaView;
    }

    public View getTitleView() {
        return this.titleView;
    }

    public NativeAdView(Context context) {
        super(context);
    }

    public void setAdChoicesView(AdChoicesView adChoicesView) {
        this.adChoicesView = adChoicesView;
    }

    public void setAdFlagView(TextView textView) {
        this.adFlagView = textView;
    }

    public void setAdIconView(AdIconView adIconView) {
        this.adIconView = adIconView;
    }

    public void setAdLogoIconView(AdIconView adLogoIconView) {
        this.adLogoIconView = adLogoIconView;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    /**
     * A null descView or one of another type is ignored without error; for example, an ImageView
     * stored here receives no text.
     */
    public void setDesc(String desc) {
        View view = this.descView;
        if (view instanceof TextView) {
            ((TextView) view).setText(desc);
        } else if (view instanceof Button) {
            ((Button) view).setText(desc);
        }
    }

    public void setDescView(View view) {
        this.descView = view;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setTitle(String title) {
        View view = this.titleView;
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        } else if (view instanceof Button) {
            ((Button) view).setText(title);
        }
    }

    public void setTitleView(View view) {
        this.titleView = view;
    }

    /**
     * Changes only the text of the call-to-action view, not its click handling, and skips null or
     * non-text views.
     */
    public void setcallToActionViewText(String text) {
        View view = this.callToActionView;
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        } else if (view instanceof Button) {
            ((Button) view).setText(text);
        }
    }
}
