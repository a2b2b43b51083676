/*
 * Wraps Glide loads into an ImageView from URLs, bitmaps, byte arrays and drawable resources. Each
 * method builds a RequestOptions (random placeholder color, center crop, rotation, rounded corners
 * or a filter transform) and then runs Glide's asDrawable().load().apply().into() chain. URL loads
 * that take no Context bind Glide to the application from AppContext, so they follow the
 * application's lifecycle rather than an activity's. Every method catches Throwable and only
 * prints it, so a failed load or setup is never reported to the caller. RandomColorUtils supplies
 * the placeholder and RotateTransformation the rotation.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.base.ui.AppContext;
import app.dimens.DpConverter;
import app.dimens.transform.ImageFilterTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoadUtils {

    /**
     * Loads url center-cropped with a random placeholder color and turned 270 degrees by
     * RotateTransformation; the view's getMaxWidth and getMaxHeight go in as the other two
     * constructor arguments.
     */
    public static void loadRotatedImage(final String url, ImageView imageView) {
        try {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.placeholder(RandomColorUtils.getRandomColor()).centerCrop();
            requestOptions = requestOptions.transform(new RotateTransformation(270,imageView.getMaxWidth(), imageView.getMaxHeight()));
            Glide.with(AppContext.getInstance().getApplication()).asDrawable().load(url).apply(requestOptions).into(imageView);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    /**
     * Same as loadImage plus center crop; centerCrop sits in its own try, so if it throws the load
     * still runs with the placeholder alone.
     */
    public static void loadImageWithPlaceholder(final String url, ImageView imageView) {
        try {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.placeholder(RandomColorUtils.getRandomColor());
            try {
                requestOptions.centerCrop();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            Glide.with(AppContext.getInstance().getApplication()).asDrawable().load(url).apply(requestOptions).into(imageView);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Plain URL load: a random placeholder color shows until the image arrives, with no crop or
     * transform.
     */
    public static void loadImage(final String url, ImageView imageView) {
        try {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.placeholder(RandomColorUtils.getRandomColor());
            Glide.with(AppContext.getInstance().getApplication()).asDrawable().load(url).apply(requestOptions).into(imageView);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Returns at once for a null view, then loads the bitmap through the caller's context with the
     * rounding options built below and no placeholder.
     */
    @Deprecated
    public static void loadBitmapRounded(Context context, Bitmap bitmap,
                                         ImageView imageView) {
        if (imageView == null) {
            return;
        }
        try {
            RequestOptions requestOptions = new RequestOptions();
            // Corner-only options come first as a fallback: if building the combined
            // transformation below throws, these still apply.
            requestOptions = requestOptions
                    .transform(new RoundedCornersTransformation(12));
            try {
                // The combined transformation takes the place of the corner-only one; CenterCrop
                // runs first, so the corners are cut on the final cropped frame.
                requestOptions = requestOptions.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCornersTransformation(12)));
            } catch (Throwable t) {
                t.printStackTrace();
            }
            Glide.with(context).asDrawable().load(bitmap).apply(requestOptions).into(imageView);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Same option chain as loadBitmapRounded, with a random placeholder and a byte array as the
     * source; there is no null-view guard, so a null view goes to Glide and any throw lands in the
     * outer catch.
     */
    public static void loadBytesWithPlaceholder(Context context, byte[] data,
                                                ImageView imageView) {
        try {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions
                    .placeholder(RandomColorUtils.getRandomColor())
                    .transform(new RoundedCornersTransformation(12));
            try {
                requestOptions = requestOptions.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCornersTransformation(12)));
            } catch (Throwable t) {
                t.printStackTrace();
            }
            Glide.with(context).asDrawable().load(data).apply(requestOptions).into(imageView);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Byte-array twin of loadBitmapRounded: same null-view guard, same rounding fallback, no
     * placeholder.
     */
    @Deprecated
    public static void loadBytesRounded(Context context, byte[] data,
                                        ImageView imageView) {
        if (imageView == null) {
            return;
        }
        try {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions
                    .transform(new RoundedCornersTransformation(12));
            try {
                requestOptions = requestOptions.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCornersTransformation(12)));
            } catch (Throwable t) {
                t.printStackTrace();
            }
            Glide.with(context).asDrawable().load(data).apply(requestOptions).into(imageView);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Center crops a bitmap with no placeholder; Glide is bound to the view's own context, so a
     * null view throws at getContext and is caught.
     */
    public static void loadBitmap(Bitmap bitmap, ImageView imageView) {
        try {
            Glide.with(imageView.getContext()).asDrawable().load(bitmap).centerCrop()
                    .into(imageView);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * radius goes straight to Glide's RoundedCorners, which takes pixels, so callers pass pixels
     * here, unlike loadImageWithFilter, which converts from dp; there is no placeholder, and the
     * same corner-only fallback applies.
     */
    public static void loadImageWithRadius(final String url, ImageView imageView, int radius) {
        try {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.transform(new RoundedCorners(radius));
            try {
                requestOptions = requestOptions.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(radius)));
            } catch (Throwable th) {
                th.printStackTrace();
            }
            Glide.with(AppContext.getInstance().getApplication()).asDrawable().load(url).apply(requestOptions).into(imageView);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Like loadImageWithPlaceholder, but Glide is bound to the caller's context, so the request
     * follows that context's lifecycle.
     */
    public static void loadImageWithContext(Context context, final String url, ImageView imageView) {
        try {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.placeholder(RandomColorUtils.getRandomColor());
            try {
                requestOptions.centerCrop();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            Glide.with(context).asDrawable().load(url).apply(requestOptions).into(imageView);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
    public static void loadResourceImage(Context context, int resId, ImageView imageView) {
        try {
            RequestOptions requestOptions = new RequestOptions();
            // With no disk cache and the memory cache skipped, each call decodes the resource
            // again and nothing is read from or written to Glide's caches.
            requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            try {
                requestOptions.centerCrop();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // boxed so that the load overload is chosen, not the int option
            Glide.with(context).asDrawable().load(Integer.valueOf(resId)).apply(requestOptions).into(imageView);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Builds ImageFilterTransform from the context and radius passed through DpConverter.dpToPx,
     * then hands the four side flags to setRoundedSides. The random placeholder is added only when
     * placeholder is true, and the result is loaded from url.
     */
    public static void loadImageWithFilter(Context context, ImageView imageView, String url, boolean top, boolean bottom, boolean left, boolean right, int radius, boolean placeholder) {
        try {
            ImageFilterTransform imageFilterTransform = new ImageFilterTransform(context, DpConverter.dpToPx(context, radius));
            imageFilterTransform.setRoundedSides(top, bottom, left, right);
            RequestOptions requestOptions = new RequestOptions();
            if (placeholder) {
                requestOptions.placeholder(RandomColorUtils.getRandomColor());
            }
            requestOptions.transform(imageFilterTransform);
            Glide.with(context).asDrawable().load(url).apply(requestOptions).into(imageView);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void loadImageWithFilterDefault(ImageView imageView, String url, int radius, boolean placeholder) {
        // Uses the application context and passes true for all four side flags.
        loadImageWithFilter(AppContext.getInstance().getApplication(), imageView, url, true, true, true, true, radius, placeholder);
    }
}
