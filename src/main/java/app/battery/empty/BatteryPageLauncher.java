package app.battery.empty;

import android.content.Context;

import app.base.ui.data.model.PageEntry;

/**
 * Implemented by EmptyBatteryPageLauncher as the fallback.
 */
public interface BatteryPageLauncher {
    void launchBatteryPage(Context context);

    void launchBatteryPage(Context context, PageEntry launcher);
}
