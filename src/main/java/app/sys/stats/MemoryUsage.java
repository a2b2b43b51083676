/*
 * Reads system memory through ActivityManager.MemoryInfo and reports the used share, either as a
 * 0-1 float or as a whole percent. Two small helpers sit beside it: one colors a substring in a
 * TextView and one tests a value against the open range from 25 to 70.
 */
package app.sys.stats;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.text.DecimalFormat;

public class MemoryUsage {
    public static int getMemoryUsagePercent(Context context) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("0");
            // Rounds the used fraction to a whole percent with the pattern "0". For example, 0.637
            // becomes 63.7, then "64", then 64. A failed parse, including locale digits that
            // parseInt cannot read, yields 0.
            return Integer.parseInt(decimalFormat.format(getMemoryUsage(context) * 100.0f));
        } catch (Exception e) {
            return 0;
        }
    }

    public static float getMemoryUsage(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        long totalMem = memoryInfo.totalMem;
        long availMem = memoryInfo.availMem;
        // Used share is 1 - avail/total. For example, 3 GB free of 8 GB gives 0.625, and a zero
        // total returns 0 instead of dividing by zero.
        return totalMem != 0 ? 1.0f - ((((float) availMem) * 1.0f) / ((float) totalMem)) : 0.0f;
    }

    public static void highlightText(TextView textView, String text, String target, String color) {
        int start = text.indexOf(target);
        int end = target.length() + start;
        // start == -1 means target is absent, and end == 0 happens only for an empty target found
        // at index 0. In either case the TextView is left unchanged.
        if (end != 0 && start != -1) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            // Colors only the first occurrence of target.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(spannableStringBuilder);
        }
    }

    public static boolean isMemoryInRange(float usage) {
        // Both bounds are excluded: 25 and 70 return false, 26 returns true. The value is read on
        // a percent scale, so a 0-1 fraction from getMemoryUsage never passes.
        return usage > 25.0f && usage < 70.0f;
    }
}
