/*
 * Pairs a bitmap with a rotation in degrees and derives its rotated size and the matrix that draws
 * it rotated.
 */
package photo.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotatedBitmap {

    public Bitmap bitmap;
    public int rotation;


    public RotatedBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;

        // Java's remainder keeps the sign, so 450 becomes 90 and -90 stays -90; setRotation stores
        // its value without this step.
        this.rotation = rotation % 360;
    }

    /**
     * 判断角度是否为90、270
     */
    public boolean isQuarterTurn() {
        // Counts whole quarter turns by integer division: 270 gives 3 (true), 180 gives 2 (false),
        // and -90 gives -1, whose remainder -1 is also nonzero.
        int quarterRotation = rotation / 90;
        return (quarterRotation % 2) != 0;
    }

    public int getRotatedWidth() {
        if (bitmap == null) {
            return 0;
        }
        if (isQuarterTurn()) {
            return bitmap.getHeight();
        } else {
            return bitmap.getWidth();
        }
    }

    public int getRotatedHeight() {
        if (bitmap == null) {
            return 0;
        }
        if (isQuarterTurn()) {
            return bitmap.getWidth();
        } else {
            return bitmap.getHeight();
        }

    }

    /**
     * 获取旋转变化后的参数
     */
    public Matrix getMatrix() {
        Matrix matrix = new Matrix();
        if (bitmap != null && rotation != 0) {
            // Moves the bitmap centre to the origin, rotates about it, then moves it to the centre
            // of the rotated bounds. For a 100x50 bitmap at 90 degrees, that is a shift of
            // (-50,-25) and then (25,50).
            matrix.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
            matrix.postRotate(rotation);
            matrix.postTranslate(getRotatedWidth() / 2, getRotatedHeight() / 2);
        }
        return matrix;
    }

    public int getRotation() {
        return rotation;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void recycle() {
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }
}
