package com.cylerix.android.keepsafe.ui.camdetect;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.ui.vip.guide.FunctionVipGuideActivity;
import com.honor.myclear.mysjql.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Camera detection: the guide opens the scan, which reads the magnetic sensor and warns on a strong field. */
@RunWith(RobolectricTestRunner.class)
public class CameraDetectTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void strongMagneticFieldIsReportedAsASuspiciousSignal() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(magnetic);

        // The home's camera check opens the feature's VIP guide; a purchase ends it with this call
        // (onBuySuccess), which opens the camera guide.
        Activity vipGuide = Robolectric.buildActivity(FunctionVipGuideActivity.class, new Intent(app, FunctionVipGuideActivity.class)
                .putExtra(FunctionVipGuideActivity.EXTRA_KEY, FunctionVipGuideActivity.TYPE_CAMERA)).setup().get();
        FunctionVipGuideActivity.Companion.onGuideDismissed(vipGuide, FunctionVipGuideActivity.TYPE_CAMERA);
        Intent guideIntent = shadowOf(vipGuide).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        guide.findViewById(R.id.btn_open).performClick();
        Intent scanIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(ManualScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        Activity scan = Robolectric.buildActivity(ManualScanActivity.class, scanIntent).setup().get();
        TextView value = scan.findViewById(R.id.tv_signal_value);
        TextView tip = scan.findViewById(R.id.tv_signal_tip);

        // Earth's field: about 50 uT.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, new float[]{30f, 40f, 0f}).build());
        draw(scan);
        assertEquals("50.0μT", value.getText().toString());
        assertEquals("No suspicious signal", tip.getText().toString());

        // Next to a hidden camera's magnet.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, new float[]{60f, 80f, 0f}).build());
        draw(scan);
        assertEquals("100.0μT", value.getText().toString());
        assertEquals("Suspicious signal found", tip.getText().toString());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    /** The wave view reports the newest value when it draws, as it does on screen. */
    private static void draw(Activity activity) {
        ScreenKit.idle(100);
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
    }
}
