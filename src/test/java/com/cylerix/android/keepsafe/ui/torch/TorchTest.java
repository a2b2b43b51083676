package com.cylerix.android.keepsafe.ui.torch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.view.View;

import com.cylerix.android.keepsafe.SafeApplication;
import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.util.RemoteViewManager;
import com.honor.myclear.mysjql.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Torch: the screen lights the camera's torch, its buttons turn it off and on again. */
@RunWith(RobolectricTestRunner.class)
public class TorchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void torchOff() {
        RemoteViewManager.torchOn = false;
    }

    @Test
    public void onButtonLightsTheTorchAgainBeforeTheAppListensToTheTorch() {
        ShadowCameraManager camera = shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE));
        camera.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The first 3 s of a new process: the camera is checked, no torch listener is registered yet.
        RemoteViewManager.torchUnsupported = false;

        Activity torch = Robolectric.buildActivity(TorchActivity.class, new Intent(app, TorchActivity.class)).setup().get();
        ScreenKit.idle(100);
        torch.findViewById(R.id.offbtn).performClick();
        ScreenKit.idle(100);
        assertFalse(camera.getTorchMode("0"));

        torch.findViewById(R.id.onbtn).performClick();
        ScreenKit.idle(100);
        assertTrue(camera.getTorchMode("0"));
    }

    @Test
    public void screenTurnsTheTorchOnAndOff() {
        ShadowCameraManager camera = shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE));
        camera.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // As in a new process: the app listens to the torch's state (3 s after its start).
        RemoteViewManager.torchUnsupported = null;
        ((SafeApplication) app).registerTorchCallback(app);

        Activity torch = Robolectric.buildActivity(TorchActivity.class, new Intent(app, TorchActivity.class)).setup().get();
        ScreenKit.idle(100);
        assertTrue(camera.getTorchMode("0"));

        torch.findViewById(R.id.offbtn).performClick();
        ScreenKit.idle(100);
        assertFalse(camera.getTorchMode("0"));
        assertEquals(View.INVISIBLE, torch.findViewById(R.id.iv_light).getVisibility());

        torch.findViewById(R.id.onbtn).performClick();
        ScreenKit.idle(100);
        assertTrue(camera.getTorchMode("0"));
        assertEquals(View.VISIBLE, torch.findViewById(R.id.iv_light).getVisibility());
    }
}
