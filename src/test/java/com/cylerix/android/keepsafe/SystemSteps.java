package com.cylerix.android.keepsafe;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.pelrivik.android.base.service.WatchDogService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the system does between the app's steps in the tests: lets time pass on the main looper,
 * waits for the app's background threads, and starts the services that the app asked for.
 */
public final class SystemSteps {

    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Waits up to a minute (real time) for background work, running the main looper meanwhile. */
    public static void waitUntil(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 1200) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The system's side of binding the watch dog: a running WatchDogService hands out its binder. */
    public static void runWatchDog() {
        WatchDogService watchDog = Robolectric.buildService(WatchDogService.class).create().get();
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), WatchDogService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, watchDog.onBind(new Intent().setComponent(name)));
    }

    /**
     * Starts the services that the app asked for, in order, until one of the given class runs
     * (KeepLiveService on its way, when the app routes the start through it), and returns it.
     */
    public static <T extends Service> T startService(Class<T> target) throws Exception {
        runWatchDog();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            if (type == target || "router".equals(intent.getAction())) {
                Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
                if (type == target) {
                    return target.cast(service);
                }
            }
        }
        throw new AssertionError(target.getName() + " was not started");
    }
}
