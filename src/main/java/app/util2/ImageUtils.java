package app.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtils {

    /**
     * Decodes image bytes at the smallest power-of-two sample size that still covers width x
     * height; null for no bytes.
     */
    public static Bitmap decodeSampledBitmap(byte[] data, int width, int height) {
        if (data == null || data.length == 0) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static Bitmap decodeScaled(byte[] data, int width, int height) {
        return decodeSampledBitmap(data, width, height);
    }

    public static Bitmap decodeBitmap(byte[] data, int width, int height) {
        return decodeSampledBitmap(data, width, height);
    }
}
