package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.base.ui.AppContext;
import app.dimens.DpConverter;
import app.dimens.transform.ImageFilterTransform;
import e.l.a.b;
import e.l.a.l.j.h_2;
import e.l.a.p.e_2;

/**
 * Static helpers that start image loads into an ImageView. Every method catches Throwable and
 * prints it, so no load failure ever reaches the caller.
 */
public class ImageLoadUtils {

    public static void loadRotatedImage(final String url, ImageView imageView) {
        try {
            e_2 requestOptions = new e_2();
            // A new color resource id is drawn on each call, so two loads of the same url can get
            // different colors.
            requestOptions = requestOptions.c(RandomColorUtils.getRandomColor()).c();
            // A null imageView throws here and is swallowed by the catch below, so nothing is
            // loaded.
            requestOptions = requestOptions.a(new RotateTransformation(270,imageView.getMaxWidth(), imageView.getMaxHeight()));
            b.d(AppContext.getInstance().getApplication()).b().a(url).a(requestOptions).a(imageView);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    public static void loadImageWithPlaceholder(final String url, ImageView imageView) {
        try {
            e_2 requestOptions = new e_2();
            requestOptions = requestOptions.c(RandomColorUtils.getRandomColor());
            // This call sits in its own try so that, if it throws, the load below still runs with
            // the color already set.
            try {
                requestOptions.c();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            b.d(AppContext.getInstance().getApplication()).b().a(url).a(requestOptions).a(imageView);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void loadImage(final String url, ImageView imageView) {
        try {
            e_2 requestOptions = new e_2();
            requestOptions = requestOptions.c(RandomColorUtils.getRandomColor());
            b.d(AppContext.getInstance().getApplication()).b().a(url).a(requestOptions).a(imageView);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Deprecated
    public static void loadBitmapRounded(Context context, Bitmap bitmap,
                                         ImageView imageView) {
        // A null view returns early here; the variants without this check rely on the outer catch
        // instead.
        if (imageView == null) {
            return;
        }
        try {
            e_2 requestOptions = new e_2();
            requestOptions = requestOptions
                    .a(new RoundedCornersTransformation(12));
            try {
                requestOptions.c();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // The value 12 is passed as given, with no dp conversion, unlike loadImageWithFilter.
            b.d(context).b().a(bitmap)
                    .a(requestOptions).a(imageView);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * This is the same as loadBytesRounded plus a random color. It has no null check, so a null
     * view fails only inside the try.
     */
    public static void loadBytesWithPlaceholder(Context context, byte[] data,
                                                ImageView imageView) {
        try {
            e_2 requestOptions = new e_2();
            requestOptions = requestOptions
                    .c(RandomColorUtils.getRandomColor())
                    .a(new RoundedCornersTransformation(12));
            try {
                requestOptions.c();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            b.d(context).b().a(data)
                    .a(requestOptions).a(imageView);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Deprecated
    public static void loadBytesRounded(Context context, byte[] data,
                                        ImageView imageView) {
        if (imageView == null) {
            return;
        }
        try {
            e_2 requestOptions = new e_2();
            requestOptions = requestOptions
                    .a(new RoundedCornersTransformation(12));
            try {
                requestOptions.c();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            b.d(context).b().a(data)
                    .a(requestOptions).a(imageView);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * This uses the view's own context, so a null imageView throws at once and is swallowed by the
     * catch.
     */
    public static void loadBitmap(Bitmap bitmap, ImageView imageView) {
        try {
            b.d(imageView.getContext()).b().a(bitmap).d()
                    .a(imageView);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * radius is passed straight to the options as an int, with no dp conversion.
     */
    public static void loadImageWithRadius(final String url, ImageView imageView, int radius) {
        try {
            e_2 requestOptions = new e_2();
            requestOptions = requestOptions.a(radius);
            try {
                requestOptions.c();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            b.d(AppContext.getInstance().getApplication()).b().a(url).a(requestOptions).a(imageView);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void loadImageWithContext(Context context, final String url, ImageView imageView) {
        try {
            e_2 requestOptions = new e_2();
            requestOptions = requestOptions.c(RandomColorUtils.getRandomColor());
            try {
                requestOptions.c();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            b.d(context).b().a(url).a(requestOptions).a(imageView);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
    public static void loadResourceImage(Context context, int resId, ImageView imageView) {
        try {
            e_2 requestOptions = new e_2();
            requestOptions = requestOptions.a(h_2.a).a(true);
            try {
                requestOptions.c();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // boxed so that the load overload is chosen, not the int option
            b.d(context).b().a(Integer.valueOf(resId)).a(requestOptions).a(imageView);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * radius is in dp and is converted to px with the given context. The four flags choose which
     * sides are rounded. When placeholder is false no color is set and the filter transform is the
     * only option.
     */
    public static void loadImageWithFilter(Context context, ImageView imageView, String url, boolean top, boolean bottom, boolean left, boolean right, int radius, boolean placeholder) {
        try {
            ImageFilterTransform imageFilterTransform = new ImageFilterTransform(context, DpConverter.dpToPx(context, radius));
            imageFilterTransform.setRoundedSides(top, bottom, left, right);
            e_2 requestOptions = new e_2();
            if (placeholder) {
                requestOptions.c(RandomColorUtils.getRandomColor());
            }
            requestOptions.a(imageFilterTransform);
            b.d(context).b().a(url).a(requestOptions)
                    .a(imageView);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * This rounds all four sides and uses the application context, so callers need no Activity
     * context.
     */
    public static void loadImageWithFilterDefault(ImageView imageView, String url, int radius, boolean placeholder) {
        loadImageWithFilter(AppContext.getInstance().getApplication(), imageView, url, true, true, true, true, radius, placeholder);
    }
}
