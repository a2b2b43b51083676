package lib.battery.core.feature.charge.record.util;

import android.graphics.Paint;

import app.base.ui.AppContext;
import app.battery.permission.BatteryProtectionUtils;

/**
 * Text sizes for the chart labels, and the battery capacity that tops its y axis.
 */
public class TextMeasureUtils {
    public static float getBatteryCapacity() {
        return (float) BatteryProtectionUtils.getUserCapacity(AppContext.getInstance().getApplication());
    }

    public static float getTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }
}
