package app.util3;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util2.StorageUtils;
import app.util2.size.FileSize;

import static org.junit.Assert.assertEquals;

/** The size and date figures that the result screens, lists and notifications show. */
@RunWith(RobolectricTestRunner.class)
public class SizeAndDateFormatTest {

    private static String shown(long bytes) {
        FileSize size = StorageUtils.toSizeInfo(bytes);
        return SizeFormatUtil.formatSizeValue(size) + " " + size.unit;
    }

    @Test
    public void sizesPickTheirUnitAtEach1024Step() {
        assertEquals("1023 B", shown(1023));
        assertEquals("1.0 KB", shown(1024));
        assertEquals("1023.9 KB", shown(1024 * 1024 - 100));
        assertEquals("1.50 MB", shown(1024 * 1024 * 3 / 2));
        assertEquals("1.00 GB", shown(1024L * 1024 * 1024));
        assertEquals("5.25 GB", shown(1024L * 1024 * 1024 * 21 / 4));
        assertEquals("1.5KB", SizeFormatUtil.formatByteSize(1536));
        assertEquals("0B", SizeFormatUtil.formatByteSize(0));
        assertEquals("2.0GB", SizeFormatUtil.formatByteSize(2L * 1024 * 1024 * 1024));
        assertEquals("300 MB", StorageUtils.formatSize(300L * 1024 * 1024).replace(',', '.'));
        assertEquals("2.5 MB", StorageUtils.formatSize(5L * 512 * 1024).replace(',', '.'));
        assertEquals(0.67, SizeFormatUtil.divideWithScale(2, 3, 2), 0);
    }

    @Test
    public void datesReadTodayYesterdayOrTheDate() {
        Context context = RuntimeEnvironment.getApplication();
        Calendar day = Calendar.getInstance();
        assertEquals("Today", DateUtils2.Companion.formatRelativeDate(context, day.getTimeInMillis()));
        day.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals("Yesterday", DateUtils2.Companion.formatRelativeDate(context, day.getTimeInMillis()));
        day.add(Calendar.YEAR, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), DateUtils2.Companion.formatRelativeDate(context, day.getTimeInMillis()));
        assertEquals(2, app.util2.DateUtils2.millisToHours(2 * 3600_000L + 3599_999L));
        assertEquals("1970-01-01", app.util2.DateUtils2.formatMillis(12 * 3600_000L, "yyyy-MM-dd"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), app.util2.DateUtils2.getCurrentDate());
    }
}
