package com.cylerix.android.battery.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.Format;
import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of items: five rows show, the middle one is the selection. Dragging moves the
 * wheel; on release it settles on the nearest item and tells the listener.
 */
public class WheelPicker<T> extends View {
    public static final int VISIBLE_ITEMS = 5;

    public List<T> dataList = new ArrayList<>();
    public int currentPosition;
    public Format dataFormat;
    public String maximumWidthText;
    public OnWheelChangeListener<T> listener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float dragOffset;
    public float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public interface OnWheelChangeListener<T> {
        void onWheelSelected(T data, int position);
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> listener) {
        this.listener = listener;
    }

    public void setDataList(List<T> list) {
        dataList = list;
        if (currentPosition >= list.size()) {
            currentPosition = Math.max(0, list.size() - 1);
        }
        invalidate();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataFormat(Format format) {
        dataFormat = format;
        invalidate();
    }

    public void setItemMaximumWidthText(String text) {
        maximumWidthText = text;
        requestLayout();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        setCurrentPosition(position, false);
    }

    public void setCurrentPosition(int position, boolean smoothScroll) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        currentPosition = position;
        dragOffset = 0;
        invalidate();
    }

    public final String textOf(T item) {
        return dataFormat != null ? dataFormat.format(item) : String.valueOf(item);
    }

    public final float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String widest = maximumWidthText != null ? maximumWidthText : "0000";
        int width = (int) (paint.measureText(widest) * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        int shift = Math.round(dragOffset / h);
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentPosition - shift + i;
            if (index < 0 || index >= dataList.size()) {
                continue;
            }
            float y = centerY + (i * h) + (dragOffset - shift * h);
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(textOf(dataList.get(index)), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target = currentPosition - Math.round(dragOffset / itemHeight());
                target = Math.max(0, Math.min(dataList.size() - 1, target));
                dragOffset = 0;
                setCurrentPosition(target);
                if (listener != null && !dataList.isEmpty()) {
                    listener.onWheelSelected(dataList.get(currentPosition), currentPosition);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
