/*
 * Builds a vertical list with one ModeView per ModeItem, reports taps through a
 * ModeSelectedListener and tracks one selected child. setModes must run first: it stores the
 * listener, sets tabCount and adds the children that setCurrentTab indexes by position.
 */
package com.cylerix.android.battery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.battery.common.core.model.ModeItem;

public class ModeLayout extends LinearLayout implements View.OnClickListener {
    public ModeSelectedListener listener;

    public ModeLayout(Context context) {
        super(context);
        init();
    }

    public ModeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ModeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setOrientation(VERTICAL);
    }

    @Override
    public void onClick(View v) {
        // Each child carries its ModeItem as its tag, set in setModes, so the tapped view maps
        // back to its item.
        listener.onModeSelected((ModeItem) v.getTag());
    }

    public interface ModeSelectedListener {
        void onModeSelected(ModeItem mode);
    }

    public View selectedView;
    public int tabCount;

    /**
     * Positions outside 0 to tabCount-1 are ignored; choosing the already-selected view does
     * nothing, otherwise the new child is selected before the old one is cleared, so this method
     * leaves at most one child selected.
     */
    public void setCurrentTab(int position) {
        if (position < tabCount && position >= 0) {
            View view = getChildAt(position);
            if (selectedView != view) {
                view.setSelected(true);
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
                selectedView = view;
            }
        }
    }

    public void setModes(ArrayList<ModeItem> modeList, ModeSelectedListener listener) {
        this.listener = listener;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (modeList != null && modeList.size() > 0) {
            tabCount = modeList.size();
            for (int i = 0; i < modeList.size(); i++) {
                ModeView modeView = new ModeView(getContext());
                modeView.setTag(modeList.get(i));
                modeView.bind(modeList.get(i));
                modeView.setOnClickListener(this);
                this.addView(modeView, params);
            }
        }
    }
}
