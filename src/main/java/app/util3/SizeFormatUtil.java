/*
 * Formats byte sizes and plain numbers as text and performs rounded decimal division. Each
 * DecimalFormat is built with English symbols, so the decimal separator is a dot whatever the
 * device locale. formatBytes pairs the StorageUtils size conversion with formatSizeValue, while
 * formatByteSize does its own 1024-based unit selection.
 */
package app.util3;

import android.content.Context;

import app.util2.StorageUtils;
import app.util2.size.FileSize;
import app.dimens.DensityUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SizeFormatUtil {

    public static double divideDouble(double d1, double d2) {
        // Fixed precision of 10 decimal places; for example 2/3 gives 0.6666666667.
        return divideWithScale(d1, d2, 10);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double divideWithScale(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Going through Double.toString keeps the short decimal form, so 0.1 becomes exactly 0.1
        // rather than its binary expansion. A zero divisor makes divide throw ArithmeticException,
        // and NaN or infinite input makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String formatBytes(long bytes){
        FileSize fileSize = StorageUtils.toSizeInfo(bytes);
        // The unit is appended with no space, so value 1.5 in "MB" gives "1.50MB".
        return formatSizeValue(fileSize)  + fileSize.unit;
    }

    public static boolean hasPrefix(final String path, final String prefix) {
        return path.startsWith(prefix);
    }

    public static String formatFreeStorage(Context context) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
        // Free space is total minus used, shown with one decimal; 64.0 minus 20.25 gives "43.8GB".
        return decimalFormat.format(DensityUtils.getTotalStorageGb() - DensityUtils.getUsedStorageGb(context)) + "GB";
    }
    /**
     * 格式化文件大小
     */
    public static String formatByteSize(long fileSize) {
        StringBuffer bt = new StringBuffer();
        // "###.0" always prints one decimal and no digit grouping; the thresholds below are binary
        // multiples of 1024.
        DecimalFormat df = new DecimalFormat("###.0", new DecimalFormatSymbols(Locale.ENGLISH));
        // For example 1536 bytes reaches the KB branch as 1.5 and prints "1.5KB", and exactly
        // 1073741824 prints "1.0GB".
        if (fileSize >= 1024 * 1024 * 1024) {
            double gb = (fileSize / (1024.0 * 1024.0 * 1024.0));
            bt.append(df.format(gb));
            bt.append("GB");
        } else if (fileSize >= 1024 * 1024) {
            double mb = (fileSize / (1024.0 * 1024.0));
            bt.append(df.format(mb));
            bt.append("MB");
        } else if (fileSize >= 1024) {
            double kb = (fileSize / (1024.0));
            bt.append(df.format(kb));
            bt.append("KB");
        } else if (fileSize < 1024) {
            // Zero and negative sizes both print "0B"; 1 to 1023 bytes print as whole bytes, such
            // as "512B".
            if (fileSize <= 0) {
                bt.append("0B");
            } else {
                bt.append((int) fileSize);
                bt.append("B");
            }
        }
        return bt.toString();
    }

    public static String formatNumber(double n) {
        DecimalFormat decimalFormat;
        // Non-positive values print with no decimals and positive ones with one: 0 gives "0", 2.34
        // gives "2.3".
        if (n <= 0) {
            decimalFormat = new DecimalFormat("0", new DecimalFormatSymbols(Locale.ENGLISH));
        } else {
            decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
        }
        return decimalFormat.format(n);
    }

    /**
     * 按单位格式化数值
     *
     * @param sizeInfo 大小&单位对象
     * @return 格式化后生成的值
     */
    public static String formatSizeValue(FileSize sizeInfo) {
        // Units are compared exactly and case-sensitively; any other unit falls through to the
        // whole-number format.
        if (sizeInfo.unit.equals("GB")) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
            return decimalFormat.format(sizeInfo.value);
        } else if (sizeInfo.unit.equals("MB")) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
            return decimalFormat.format(sizeInfo.value);
        } else if (sizeInfo.unit.equals("KB")) {
            DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
            return decimalFormat.format(sizeInfo.value);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0", new DecimalFormatSymbols(Locale.ENGLISH));
            return decimalFormat.format(sizeInfo.value);
        }
    }

    public static String formatWithUnit(double value, String unit) {
        DecimalFormat decimalFormat;
        // Non-positive values are checked first, so 0 in "GB" prints "0G".
        if (value <= 0) {
            decimalFormat = new DecimalFormat("0", new DecimalFormatSymbols(Locale.ENGLISH));
        } else if (unit.equals("GB")) {
            decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
        } else {
            decimalFormat = new DecimalFormat("0", new DecimalFormatSymbols(Locale.ENGLISH));
        }
        // Only "MB" maps to "M"; every other unit gets "G". For example (1.26, "GB") gives "1.3G"
        // and (512.4, "MB") gives "512M".
        String unit2 = "G";
        if (unit.equals("MB")) {
            unit2 = "M";
        }
        return decimalFormat.format(value) + unit2;
    }
}
