package app.network.probe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Answers the checks from the system's own validation of the active network: "validated" means
 * the system reached the internet through it, "captive portal" that a sign-in page intercepts it.
 */
public class NetworkProbePresenter extends TrafficPresenter implements NetworkProbe {
    public final NetworkProbeView probeView;
    public volatile boolean cancelled;

    public NetworkProbePresenter(Context context, NetworkProbeView view) {
        super(context, view);
        this.probeView = view;
    }

    public final NetworkCapabilities capabilities() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    @Override
    public void startNetworkCheck() {
        cancelled = false;
        NetworkCapabilities caps = capabilities();
        boolean connected = caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        mainHandler.post(() -> {
            if (!cancelled) {
                probeView.showConnected(connected);
            }
        });
    }

    @Override
    public void startPortalCheck() {
        cancelled = false;
        NetworkCapabilities caps = capabilities();
        boolean untouched = caps != null && !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL);
        mainHandler.post(() -> {
            if (!cancelled) {
                probeView.showStatus(untouched);
            }
        });
    }

    @Override
    public void cancelRequests() {
        cancelled = true;
        cancelSpeedTest();
    }
}
