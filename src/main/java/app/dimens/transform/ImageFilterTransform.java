package app.dimens.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the picture to the view and rounds the chosen sides' corners by the radius in pixels.
 */
public class ImageFilterTransform extends BitmapTransformation {
    private final float radius;
    private boolean top = true;
    private boolean bottom = true;
    private boolean left = true;
    private boolean right = true;

    public ImageFilterTransform(Context context, int radius) {
        this.radius = radius;
    }

    /**
     * A corner is rounded when both of its sides are.
     */
    public void setRoundedSides(boolean top, boolean bottom, boolean left, boolean right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square off the corners that are not to be rounded.
        if (!(top && left)) canvas.drawRect(0, 0, radius, radius, paint);
        if (!(top && right)) canvas.drawRect(width - radius, 0, width, radius, paint);
        if (!(bottom && left)) canvas.drawRect(0, height - radius, radius, height, paint);
        if (!(bottom && right)) canvas.drawRect(width - radius, height - radius, width, height, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("ImageFilterTransform" + radius + top + bottom + left + right).getBytes(Charset.forName("UTF-8")));
    }
}
