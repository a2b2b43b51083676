/*
 * Fills a NativeAdView from a loaded InMobiNative. It adds an icon ImageView filled by Picasso and
 * sets the title, description and call-to-action text. It then inserts the SDK's primary media
 * view, sized to the screen width minus 32dp, and wires the call-to-action button to the SDK click
 * handler. render returns true only if all of these steps finish without throwing; any Throwable
 * is printed and yields false, which can leave the view partly filled.
 */
package ads.inmobi;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.inmobi.ads.InMobiNative;
import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;
import com.squareup.picasso.Picasso;

import app.ad.platform.NativeAd2;
import app.ad.view.AdViewHolder;
import app.util.CommonUtils;

/**
 * InMobi视图渲染器
 */
public class NativeAdRenderer extends AdViewHolder<InMobiNative> {

    /**
     * Only the ad is stored, in the inherited view field; the NativeAd2 argument is not kept.
     */
    public NativeAdRenderer(InMobiNative inMobiNative, NativeAd2 nativeAd2) {
        this.view = inMobiNative;
    }

    public boolean render(NativeAdView nativeAdView) {
        InMobiNative nativeAd = view;
        if (nativeAd == null) {
            return false;
        }
        try {
            //广告Logo view
            RelativeLayout nativeAdLogo = nativeAdView.getAdIconView();
            //InMobi adLogo的布局设置
            final RelativeLayout.LayoutParams logoLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            logoLayoutParams.addRule(RelativeLayout.END_OF);
            ImageView adLogoImageView = new ImageView(nativeAdView.getContext());
            //这里作用是为了添加AdLogo
            nativeAdLogo.addView(adLogoImageView, logoLayoutParams);
            //通过Picasso库拿到InMobi广告Logo Url并填入ImageView来显示广告Logo
            Picasso.get()
                    .load(nativeAd.getAdIconUrl())
                    .into(adLogoImageView);
            //广告title
            nativeAdView.setTitle(nativeAd.getAdTitle());
            /*
             * 我们可以通过CTA、广告描述、广告title来设置对应Button、TextView
             * */
            nativeAdView.setDesc(nativeAd.getAdDescription());
            //CTA按钮
            nativeAdView.setcallToActionViewText(nativeAd.getAdCtaText());
            // 将高分图片或视频的布局添置到Parent上
            RelativeLayout mainContent = nativeAdView.getMediaView();
            //获取手机屏幕分辨率
            DisplayMetrics displayMetrics = nativeAdView.getResources().getDisplayMetrics();
            //指定广告view展示的宽度（像素）并获取InMobi广告view
            View primaryView = nativeAd.getPrimaryViewOfWidth(
                    nativeAdView.getContext(),
                    mainContent,
                    nativeAdView,
                    //第四个参数就是指定宽度
                    //注意：这里取屏幕像素宽度再减去32dp
                    // 这里dp转像素已经封装好CommonUtils方法
                    displayMetrics.widthPixels - CommonUtils.dpToPx(32.0F));
            //最后不要忘记将原生广告view加到Parent上
            mainContent.addView(primaryView);

            /*
             * 这里选择广告CTA按钮处理点击事件
             * */
            nativeAdView.getCallToActionView().setOnClickListener(v -> nativeAd.reportAdClickAndOpenLandingPage());

            return true;
        } catch (Throwable exception) {
            // Catching Throwable covers errors as well as exceptions, so any failure in the SDK,
            // Picasso or the view reaches the caller only as false.
            exception.printStackTrace();
        }
        return false;
    }
}
