/*
 * Row with a title and a description; setData fills them, taking the description either as a
 * string resource ID or as literal text.
 */
package com.cylerix.android.battery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerix.android.battery.R;

public class SetModeItemView extends RelativeLayout {
    public TextView titleView;
    public TextView descView;
    public SetModeItemView(Context context) {
        super(context);
        initViews(context);
    }

    public SetModeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_set_mode_item,this, true);
        titleView = findViewById(R.id.title);
        descView = findViewById(R.id.desc);
    }

    /**
     * Both overloads take the title as a resource ID; which one Java picks depends on whether the
     * second argument is an int or a String.
     */
    public void setData(int titleRes,int descRes){
        titleView.setText(titleRes);
        descView.setText(descRes);
    }

    public void setData(int titleRes,String desc){
        titleView.setText(titleRes);
        descView.setText(desc);
    }
}
