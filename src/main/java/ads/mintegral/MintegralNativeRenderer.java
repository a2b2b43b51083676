/*
 * Fills a NativeAdView from the first campaign of a loaded native ad and registers it with the
 * handler in NativeHandlerHolder. render copies title, description and call-to-action text into
 * the view. It puts either an MBMediaView or a Glide-loaded image into the media slot, loads the
 * icon when one is given, adds an ad-choice badge, and finally registers the whole layout. Any
 * exception along the way, including a null or empty campaign list, is caught, printed and turned
 * into a false result.
 */
package ads.mintegral;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.widget.MBAdChoice;
import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;

import app.ad.platform.NativeAd2;
import app.ad.view.AdViewHolder;

import java.util.List;

public class MintegralNativeRenderer extends AdViewHolder<NativeHandlerHolder> {
    public final NativeHandlerHolder holder;
    public final List<Campaign> campaigns;

    /**
     * The NativeAd2 argument is accepted but not stored.
     */
    public MintegralNativeRenderer(NativeHandlerHolder holder, NativeAd2 nativeAd2, List<Campaign> campaigns) {
        this.holder = holder;
        this.campaigns = campaigns;
    }

    public boolean render(NativeAdView adLayout) {

        if (holder == null) {
            return false;
        }

        try {
            // Only the first campaign is rendered; a null or empty list throws here, and render
            // returns false through the catch below.
            Campaign ad = campaigns.get(0);
            //加载标题
            adLayout.setTitle(ad.getAppName());
            //加载描述
            adLayout.setDesc(ad.getAppDesc());
            //设置行动按钮文案
            adLayout.setcallToActionViewText(ad.getAdCall());

            RelativeLayout mediaViewLayout;
            mediaViewLayout = adLayout.getMediaView();
            // Both kinds of media child are sized to fill the media slot.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.END_OF);
            // With no image URL the campaign is shown through the SDK's media view; otherwise a
            // plain ImageView shows the image fetched by Glide.
            if (TextUtils.isEmpty(ad.getImageUrl())) {
                MBMediaView mbVideoView = new MBMediaView(adLayout.getContext());
                mediaViewLayout.addView(mbVideoView, lp);

                // On this branch the media view renders the campaign itself, and no Glide request
                // is made.
                mbVideoView.setNativeAd(ad);
            } else {
                ImageView imageView = new ImageView(adLayout.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                mediaViewLayout.addView(imageView, lp);

                Glide.with(imageView)
                        .load(ad.getImageUrl())
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false in both callbacks lets Glide go on to set the
                                // image or error on the target as usual.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The image view is registered only once Glide has a drawable
                                // ready, so a failed image load leaves it unregistered while the
                                // layout below is still registered.
                                holder.registerView(imageView, ad);
                                return false;
                            }
                        })
                        .into(imageView);
            }

            //加载Icon
            RelativeLayout iconViewLayout = adLayout.getAdIconView();
            if (iconViewLayout != null) {
                if (!TextUtils.isEmpty(ad.getIconUrl())) {
                    // Old children are cleared only when a new icon is about to be added; with no
                    // icon URL the slot keeps its current contents.
                    iconViewLayout.removeAllViews();
                    ImageView imageView = new ImageView(adLayout.getContext());
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    iconViewLayout.addView(imageView, params);

                    Glide.with(imageView).load(ad.getIconUrl()).into(imageView);

                }
            }

            MBAdChoice adChoice = new MBAdChoice(adLayout.getContext());
            // The badge size comes from the campaign; it is pinned to the top of the layout with
            // 15-pixel side margins.
            RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(ad.getAdchoiceSizeWidth(), ad.getAdchoiceSizeHeight());
            pm.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            pm.setMargins(15, 0, 15, 0);
            adLayout.addView(adChoice, pm);
            adChoice.setCampaign(ad);

            // The whole layout is registered last, after every child view is in place.
            holder.registerView(adLayout, ad);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }


}
