/* Stand-in for the PubNative HyBid SDK (an ad service; see adstandin.StandInAds). */
package net.pubnative.lite.sdk;

import android.app.Application;

import java.util.function.Consumer;

import adstandin.StandInAds;
import net.pubnative.lite.sdk.vpaid.enums.AudioState;

public class HyBid {

    public static final String NETWORK = "pubnative";
    public static final String NO_FILL = "HyBid - No fill";

    private static volatile boolean initialized;
    private static volatile boolean testMode;
    private static volatile AudioState audioState = AudioState.DEFAULT;

    public static void initialize(String appToken, Application application, InitialisationListener listener) {
        StandInAds.watch(application);
        initialized = appToken != null && !appToken.isEmpty();
        if (listener != null) {
            boolean ok = initialized;
            StandInAds.post(() -> listener.onInitialisationFinished(ok));
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static void setVideoAudioStatus(AudioState state) {
        audioState = state;
    }

    public static AudioState getVideoAudioStatus() {
        return audioState;
    }

    /** The bid points of a served ad: its price per thousand, in thousandths of a dollar. */
    public static Integer bidPoints() {
        return (int) Math.round(StandInAds.price(NETWORK) * 1000);
    }

    /** Runs onFilled, or hands onFailed a no-fill error, on the main thread. */
    public static void serve(Runnable onFilled, Consumer<Throwable> onFailed) {
        StandInAds.post(() -> {
            if (StandInAds.fills(NETWORK)) {
                onFilled.run();
            } else {
                onFailed.accept(new Exception(NO_FILL));
            }
        });
    }

    public interface InitialisationListener {
        void onInitialisationFinished(boolean success);
    }
}
