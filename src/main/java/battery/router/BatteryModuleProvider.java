/*
 * Implements BatteryActivityStarter in two ways. The one-argument call opens BatteryMainActivity
 * in a new task, while the intent overload starts nothing and hands the intent to
 * BatteryStateReceiver for processing.
 */
package battery.router;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cylerix.android.battery.ui.BatteryMainActivity;

import app.battery.permission.BatteryStateReceiver;
import app.battery.empty.BatteryActivityStarter;

public class BatteryModuleProvider implements BatteryActivityStarter {

    @Override
    public void startBatteryActivity(Context context) {
        Log.e("BatteryRouterProvider", "BatteryModuleProvider  startBatteryActivity ");
        Intent intent = new Intent(context, BatteryMainActivity.class);
        // NEW_TASK lets a non-activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void startBatteryActivity(Context context, Intent intent) {
        BatteryStateReceiver.handleBatteryChanged(context, intent);
    }
}
