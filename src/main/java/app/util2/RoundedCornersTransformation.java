/*
 * A Glide bitmap transformation that redraws each image onto a bitmap of the same size with
 * rounded corners. The constructor turns a radius in dp into pixels using the system display
 * density. It stores the result both per instance and in the static radius, which the two-argument
 * roundCorners uses. The radius also goes into the disk cache key.
 */
package app.util2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Holds the pixel radius of the most recently built instance and is shared by every caller of
     * roundCorners(pool, bitmap).
     */
    public static float radius = 0;

    private final float mRadius;

    public RoundedCornersTransformation(int radius) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Example: 8 dp at density 2.0 gives 16 px.
        mRadius = radius * dm.density;
        RoundedCornersTransformation.radius = mRadius;
    }


    @Override
    public Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result keeps the source's size.
        return roundCorners(pool, source, mRadius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Including the radius keeps images cached with different radii apart.
        messageDigest.update((getClass().getName() + mRadius).getBytes(Key.CHARSET));
    }

    public static Bitmap roundCorners(BitmapPool pool, Bitmap toTransform) {
        return roundCorners(pool, toTransform, radius);
    }

    private static Bitmap roundCorners(BitmapPool pool, Bitmap toTransform, float cornerRadius) {
        if (toTransform == null) {
            return null;
        }
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints source pixels inside the rounded rectangle; CLAMP matters only outside
        // the source bounds, which the rectangle never reaches.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return result;
    }
}
