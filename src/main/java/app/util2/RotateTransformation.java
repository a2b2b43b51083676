/*
 * A Glide bitmap transformation that rotates the whole bitmap by a fixed angle. equals, hashCode
 * and the disk cache key all depend only on degrees, so two instances with the same angle are
 * treated as the same transformation and share cached results.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RotateTransformation extends BitmapTransformation {
    public float degrees;//旋转角度
     /*
     * 构造函数
     */

    public RotateTransformation(float degrees, float pivotX, float pivotY) {
        this.degrees = degrees;
    }
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key mixes the class name with degrees, so changing either keeps old rotated images
        // from being reused from the cache.
        messageDigest.update(("app.util2.RotateTransformation" + degrees).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation && Float.compare(((RotateTransformation) o).degrees, degrees) == 0;
    }

    @Override
    public int hashCode() {
        return "app.util2.RotateTransformation".hashCode() * 31 + Float.floatToIntBits(degrees);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.preRotate(degrees);
        // createBitmap sizes the output to the rotated bounds with filtering on, so 270 degrees
        // turns a 400x300 bitmap into 300x400.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }


}
