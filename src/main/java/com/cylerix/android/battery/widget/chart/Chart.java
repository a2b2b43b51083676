/*
 * Base view for charts: every constructor ends in the three-argument one, which calls the
 * overridable setupLayer, whose default puts the view on a hardware layer. Measurement asks for
 * 300 by 300 pixels, which resolveSize fits to the parent's measure specs.
 */
package com.cylerix.android.battery.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class Chart extends View {

  public Chart(Context context) {
    this(context, null);
  }

  public Chart(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public Chart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setupLayer(context, attrs);
  }

  public void setupLayer(Context context, AttributeSet attrs) {
    setLayerType(View.LAYER_TYPE_HARDWARE, null);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Wanted size in pixels; an exact spec replaces it and an at-most spec caps it.
    int width = 300;
    int height = 300;
    setMeasuredDimension(
        View.resolveSize(width, widthMeasureSpec),
        View.resolveSize(height, heightMeasureSpec));
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
  }
}
