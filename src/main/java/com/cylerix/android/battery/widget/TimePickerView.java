/*
 * Hour and minute picker built from two WheelPicker wheels holding 0 to 23 and 0 to 59, shown with
 * at least two digits. Wheel selections are forwarded to optional hour and minute listeners. The
 * getters and setters read and move wheel positions, which match the values because each list
 * starts at 0 and counts up by one.
 */
package com.cylerix.android.battery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerix.android.battery.R;
import com.cylerix.android.battery.widget.picker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class TimePickerView extends RelativeLayout {

    public WheelPicker<Integer> hourPicker;
    public WheelPicker<Integer> minutePicker;
    public TextView titleView;
    public OnHourSelectedListener hourListener;
    public OnMinuteSelectedListener minuteListener;

    public TimePickerView(Context context) {
        super(context);
        initViews(context);
    }

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_time_picker, this, true);
        hourPicker = findViewById(R.id.hour);
        minutePicker = findViewById(R.id.minute);
        titleView = findViewById(R.id.tv_title);
        hourPicker.setItemMaximumWidthText("00");
        minutePicker.setItemMaximumWidthText("00");
        // Formatter with at least two integer digits, so 5 is shown as 05 and 23 stays 23.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumIntegerDigits(2);
        hourPicker.setDataFormat(format);
        minutePicker.setDataFormat(format);
        initMinutes();
        initHours();
        hourPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            // The listener field is checked on every selection, so callers may register it at any
            // time or leave it unset; data is cast to Integer and unboxed to the int parameter.
            @Override
            public void onWheelSelected(Object data, int position) {
                if (hourListener != null) {
                    hourListener.onHourSelected((Integer) data);
                }
            }
        });
        minutePicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(Object data, int position) {
                if (minuteListener != null) {
                    minuteListener.onMinuteSelected((Integer) data);
                }
            }
        });
    }

    public final void initHours() {
        List<Integer> hours = new ArrayList<>();
        // Fills 0 through 23 in order, which the position-to-hour mapping in the getters and
        // setters relies on.
        for (int i = 0; i < 24; i++) {
            hours.add(i);
        }
        hourPicker.setDataList(hours);
    }

    public final void initMinutes() {
        List<Integer> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minutes.add(i);
        }
        minutePicker.setDataList(minutes);
    }


    public int getCurrentHour() {
        // Looks up the current position as a value in the 0 to 23 list; since entry i holds i,
        // position 7 returns 7.
        return hourPicker.getDataList().indexOf(hourPicker.getCurrentPosition());
    }


    public int getCurrentMinute() {
        return minutePicker.getDataList().indexOf(minutePicker.getCurrentPosition());
    }


    /**
     * The hour is used directly as a wheel position, which works because position n holds hour n;
     * e.g. 14 selects the fifteenth entry, value 14.
     */
    public void setCurrentHour(int hour, boolean smoothScroll) {
        hourPicker.setCurrentPosition(hour, smoothScroll);
    }

    public void setCurrentMinute(int minute, boolean smoothScroll) {
        minutePicker.setCurrentPosition(minute, smoothScroll);
    }


    public void setOnHourSelectedListener(OnHourSelectedListener listener) {
        this.hourListener = listener;
    }


    public void setOnMinuteSelectedListener(OnMinuteSelectedListener listener) {
        this.minuteListener = listener;
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public interface OnHourSelectedListener {
        void onHourSelected(int hour);
    }

    public interface OnMinuteSelectedListener {
        void onMinuteSelected(int minute);
    }
}
