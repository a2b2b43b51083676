package app.ads.loader2;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;

import java.util.UUID;

import ad.callback.AdEventListener;

/**
 * Base of the loaders of one ad format, as the placement loaders create them.
 */
public abstract class BaseAdLoader<T extends ActualAd> extends AdLoader2<T> {

    public BaseAdLoader(Context context, long id, String placement, String scene, OptAdInfoInner adInfo, UUID requestId, AdEventListener listener) {
        super(context, id, placement, scene, adInfo, requestId, listener);
    }
}
