// Stand-in for czxing's ScanBoxView (me.devilsen:czxing, not served by Maven Central): draws the
// dimmed mask, the scan box with its corners and the scan line, and the notice text.
package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maskColor = Color.parseColor("#99000000");
    private int cornerColor = Color.WHITE;
    private int scanLineColor = Color.WHITE;
    private int boxWidth;
    private int boxHeight;
    private int boxTopOffset;
    private String noticeText = "";

    public ScanBoxView(Context context) {
        this(context, null);
    }

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int side = (int) (250 * context.getResources().getDisplayMetrics().density);
        boxWidth = side;
        boxHeight = side;
    }

    public void setBoxTopOffset(int offset) {
        boxTopOffset = offset;
        invalidate();
    }

    public void setBorderSize(int width, int height) {
        boxWidth = width;
        boxHeight = height;
        invalidate();
    }

    public void setMaskColor(int color) {
        maskColor = color;
        invalidate();
    }

    public void setCornerColor(int color) {
        cornerColor = color;
        invalidate();
    }

    public void setScanLineColor(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) {
            scanLineColor = colors.get(0);
        }
        invalidate();
    }

    public void setHorizontalScanLine() {
        invalidate();
    }

    public void setScanNoticeText(String text) {
        noticeText = text == null ? "" : text;
        invalidate();
    }

    /** This box draws no flash light icon. */
    public void invisibleFlashLightIcon() {
    }

    private Rect getBox() {
        int left = (getWidth() - boxWidth) / 2;
        int top = (getHeight() - boxHeight) / 2 + boxTopOffset;
        return new Rect(left, top, left + boxWidth, top + boxHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect box = getBox();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, getWidth(), box.top, paint);
        canvas.drawRect(0, box.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, box.top, box.left, box.bottom, paint);
        canvas.drawRect(box.right, box.top, getWidth(), box.bottom, paint);
        int corner = boxWidth / 10;
        int stroke = Math.max(4, corner / 6);
        paint.setColor(cornerColor);
        canvas.drawRect(box.left, box.top, box.left + corner, box.top + stroke, paint);
        canvas.drawRect(box.left, box.top, box.left + stroke, box.top + corner, paint);
        canvas.drawRect(box.right - corner, box.top, box.right, box.top + stroke, paint);
        canvas.drawRect(box.right - stroke, box.top, box.right, box.top + corner, paint);
        canvas.drawRect(box.left, box.bottom - stroke, box.left + corner, box.bottom, paint);
        canvas.drawRect(box.left, box.bottom - corner, box.left + stroke, box.bottom, paint);
        canvas.drawRect(box.right - corner, box.bottom - stroke, box.right, box.bottom, paint);
        canvas.drawRect(box.right - stroke, box.bottom - corner, box.right, box.bottom, paint);
        paint.setColor(scanLineColor);
        int lineY = box.top + boxHeight / 2;
        canvas.drawRect(box.left + stroke, lineY, box.right - stroke, lineY + stroke / 2 + 1, paint);
        if (!noticeText.trim().isEmpty()) {
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(noticeText, getWidth() / 2f, box.bottom + paint.getTextSize() * 2, paint);
        }
    }
}
