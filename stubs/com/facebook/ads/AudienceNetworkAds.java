/* Stand-in for Meta Audience Network (an ad service; see adstandin.StandInAds). */
package com.facebook.ads;

import android.content.Context;

import adstandin.StandInAds;

public class AudienceNetworkAds {

    public static final String NETWORK = "meta";

    private static volatile boolean initialized;

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder(context);
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    /** Runs onFilled, or hands onFailed a no-fill error, on the main thread. */
    static void serve(Context context, Runnable onFilled, java.util.function.Consumer<AdError> onFailed) {
        StandInAds.watch(context);
        StandInAds.post(() -> {
            if (StandInAds.fills(NETWORK)) {
                onFilled.run();
            } else {
                onFailed.accept(AdError.NO_FILL);
            }
        });
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static class InitSettingsBuilder {
        private final Context context;
        private InitListener listener;

        InitSettingsBuilder(Context context) {
            this.context = context;
        }

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            StandInAds.watch(context);
            initialized = true;
            if (listener != null) {
                InitListener l = listener;
                StandInAds.post(() -> l.onInitialized(new InitResult() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public String getMessage() {
                        return "initialized";
                    }
                }));
            }
        }
    }
}
