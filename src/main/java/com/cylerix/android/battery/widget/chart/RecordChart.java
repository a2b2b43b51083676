/*
 * Draws a scatter chart of charge records, with level from 0 to 100 across and capacity from 0 up
 * to the battery capacity upward. onSizeChanged places the plot rectangle inside the margins and
 * counts the horizontal divisions. onDraw then draws the vertical grid, the horizontal grid, the
 * unit and scope labels and the points, in that order. Both grid passes reuse one Path. setData
 * replaces the list and requests a redraw.
 */
package com.cylerix.android.battery.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.cylerix.android.battery.R;
import com.pelrivik.android.base.utils.L;

import app.util2.BitmapUtil2;
import app.battery.charge.ChargeRecord;
import lib.battery.core.feature.charge.record.util.TextMeasureUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 耗电量.
 *
 */
public class RecordChart extends Chart {

  public RectF chartRect = new RectF();
  public RectF plotRect = new RectF();

  public int plotTop = BitmapUtil2.dp2px(26f);
  public int bottomMargin = BitmapUtil2.dp2px(40f);
  public int rightMargin = BitmapUtil2.dp2px(24f);
  public int leftMargin = BitmapUtil2.dp2px(30f);

  public Paint pointPaint;
  public Path gridPath;

  public Paint textPaint;
  public Paint strokePaint;

  public int xLabelGap = BitmapUtil2.dp2px(6f);
  public int yLabelGap = BitmapUtil2.dp2px(6f);
  public int topLabelGap = BitmapUtil2.dp2px(6f);

  public float maxCapacity = TextMeasureUtils.getBatteryCapacity();
  public int labelStep = 500;
  public int divisionCount = 0;

  public String unitText = "mAh";
  public String scopeText = getContext().getString(R.string.BatteryProtection_Consume_Charge_Scope);

  public List<ChargeRecord> dataList = new ArrayList<>();


  public RecordChart(Context context) {
    super(context);
  }

  public RecordChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RecordChart(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Runs from Chart's constructor, before this class's field initializers run; the paints and path
   * set here are kept only because their fields have no initializers.
   */
  @Override
  public void setupLayer(Context context, AttributeSet attrs) {
    super.setupLayer(context, attrs);
    initPaints();
    gridPath = new Path();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawXGrid(canvas);
    drawYGrid(canvas, divisionCount);
    drawLabels(canvas);
    drawDataPoints(canvas, dataList);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    chartRect.set(0, 0, w, h);
    plotRect.set(leftMargin, plotTop, w - rightMargin, h - bottomMargin);
    // Truncates to whole steps, so both 4000 and 4200 with a step of 500 give 8 divisions and 9
    // lines. This stays 0 until the first size change.
    divisionCount = (int) (maxCapacity / labelStep);
  }

  public void setData(ArrayList<ChargeRecord> list){
    dataList = list;
    invalidate();
  }

  public final void initPaints() {
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStrokeWidth(BitmapUtil2.dp2px(1f));
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(Color.parseColor("#4dffffff"));

    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setColor(Color.parseColor("#4dffffff"));
    textPaint.setTextSize(BitmapUtil2.sp2px(8f));

    pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    pointPaint.setColor(Color.WHITE);
    pointPaint.setStyle(Paint.Style.FILL);

  }

  public final void drawDataPoints(Canvas canvas, List<ChargeRecord> points) {
    canvas.save();
    canvas.clipRect(chartRect);
    for (ChargeRecord point : points) {
      // Level is a percent mapped straight across the plot, so level 50 on a 200-pixel-wide plot
      // lands 100 pixels right of the left edge.
      float unitX = plotRect.left + (plotRect.right - plotRect.left) * (point.getLevel() / 100.0f);
      // Screen y grows downward, so the value is measured up from the bottom: a capacity equal to
      // maxCapacity reaches plotRect.top, and half of it reaches the middle.
      float unitY = plotRect.bottom - (plotRect.bottom - plotRect.top) * (point.getCapacity() / (float)maxCapacity);
      L.log("drawChart >>> getUnitY " + point.getCapacity() + " unitP " + point.getCapacity() / (float)maxCapacity);
      canvas.drawCircle(unitX, unitY, BitmapUtil2.dp2px(1f), pointPaint);
    }
    canvas.restore();
  }

  public final void drawLabels(Canvas canvas) {
    // draw unit text
    float unitLabelX = plotRect.left - TextMeasureUtils.getTextWidth(textPaint, String.valueOf(unitText))/ 2f;
    // The unit text is centred on the plot's left edge, one gap above the plot's top.
    float unitLabelY = plotRect.top - topLabelGap;
    canvas.drawText(String.valueOf(unitText), unitLabelX, unitLabelY, textPaint);

    // draw scope
    float scopeLabelX = (chartRect.right - chartRect.left) / 2 - TextMeasureUtils.getTextWidth(textPaint, scopeText) / 2f;
    // The scope caption is centred in the view, two gaps and two text heights below the plot,
    // which puts it under the level labels from drawXGrid.
    float scopeLabelY = plotRect.bottom + xLabelGap * 2 + TextMeasureUtils.getTextHeight(textPaint) * 2;
    canvas.drawText(scopeText, scopeLabelX, scopeLabelY, textPaint);
  }

  public final void drawXGrid(Canvas canvas) {
    canvas.save();
    canvas.clipRect(chartRect);
    gridPath.reset();
    int i = 0;
    int divCount = 10;

    // Eleven lines, j from 0 to 10 inclusive, labelled 0, 10 and so on up to 100 through i; j=3
    // sits 30 percent across.
    for (int j=0; j<=divCount; j++) {
      float gapX = (plotRect.right - plotRect.left) * j / divCount;
      gridPath.moveTo(plotRect.left + gapX, plotRect.bottom);
      gridPath.lineTo(plotRect.left + gapX, plotRect.top);

      float labelX = plotRect.left + gapX - TextMeasureUtils.getTextWidth(textPaint, String.valueOf(i)) / 2f;
      float labelY = plotRect.bottom + xLabelGap + TextMeasureUtils.getTextHeight(textPaint);
      canvas.drawText(String.valueOf(i), labelX, labelY, textPaint);

      i+=10;


    }
    canvas.drawPath(gridPath, strokePaint);
    canvas.restore();
  }

  public final void drawYGrid(Canvas canvas, int divCount) {
    canvas.save();
    canvas.clipRect(chartRect);
    // The reset drops the vertical lines that drawXGrid left in the shared path.
    gridPath.reset();
    int i = 0;

    // Lines run from bottom to top, and line j stands for j times labelStep, such as 1000 for j=2
    // with a step of 500.
    for (int j=0; j<=divCount; j++) {
      float gapY = (plotRect.bottom - plotRect.top) * j / divCount;
      gridPath.moveTo(plotRect.left, plotRect.bottom - gapY);
      gridPath.lineTo(plotRect.right, plotRect.bottom - gapY);

      // label every second line
      if (j % 2 == 0) {
        float labelX = plotRect.left - yLabelGap - TextMeasureUtils.getTextWidth(textPaint, String.valueOf(i));
        // The baseline sits the text height divided by 1.5 below the line's y.
        float labelY = plotRect.bottom + TextMeasureUtils.getTextHeight(textPaint) / 1.5f - gapY;

        canvas.drawText(String.valueOf(i), labelX, labelY, textPaint);
      }

      // i advances on every line, labelled or not, so the labels read 0, 2×labelStep, 4×labelStep
      // and so on.
      i += labelStep;
    }
    canvas.drawPath(gridPath, strokePaint);
    canvas.restore();
  }
}
