package com.cylerix.android.keepsafe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import com.pelrivik.android.base.RxBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.widget.base.view.titlebar.listener.TitleBarListener;

/** The test screen opens with its two buttons, which take taps. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void opensWithItsButtons() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class);
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        Button btn1 = activity.findViewById(com.cylerix.android.keepsafe.R.id.btn1);
        Button btn2 = activity.findViewById(com.cylerix.android.keepsafe.R.id.btn2);
        assertTrue(btn1.isShown() && btn2.isShown());
        assertTrue(btn1.performClick());
        assertTrue(btn2.performClick());
        assertFalse(activity.isFinishing());
    }

    /** A screen that shows only the shared base layout. */
    public static class BareActivity extends RxBaseActivity {
        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public void initExtras() {
        }

        @Override
        public void setupViews(Bundle savedInstanceState) {
        }

        @Override
        public void initData() {
        }

        @Override
        public void initListeners() {
        }
    }

    @Test
    public void screenWithoutItsOwnLayoutStarts() {
        BareActivity activity = Robolectric.buildActivity(BareActivity.class).setup().get();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void titleBarsSecondRightButtonTellsItsOwnClick() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        StringBuilder taps = new StringBuilder();
        activity.titleBar.setTitleBar(new TitleBarListener() {
            @Override
            public void onBackClick() {
            }

            @Override
            public void onRightClick() {
                taps.append("right ");
            }

            @Override
            public void onRight2Click() {
                taps.append("right2 ");
            }
        });
        activity.titleBar.setPageRightBtn2(activity, -1, com.honor.myclear.mysjql.R.string.Cancel, Color.WHITE, 14f);
        assertEquals(activity.getString(com.honor.myclear.mysjql.R.string.Cancel), activity.titleBar.rightBtn2.getText().toString());
        assertTrue(activity.titleBar.rightBtn2.performClick());
        assertEquals("right2 ", taps.toString());
    }
}
