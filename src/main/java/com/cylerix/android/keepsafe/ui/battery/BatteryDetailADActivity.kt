/*
 * Shows a power-saving detail screen with three parts: an optional count of closed apps, battery
 * temperature, voltage and capacity taken from sticky BatteryCommand events on RxBus, and a "close
 * devices" section offering mobile data, Bluetooth and GPS rows. initData decides which rows
 * appear from ScanLevelMonitor.batteryLevel and the current radio states. onResume then re-syncs
 * the checkboxes of rows left visible. A Bluetooth state receiver, registered in initListeners and
 * unregistered in onDestroy, keeps the Bluetooth checkbox current after toggleBluetooth. onDestroy
 * releases nativeView when it implements Destroyable.
 */
package com.cylerix.android.keepsafe.ui.battery

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.network.status.Destroyable
import app.clean.model.ScanLevelMonitor
import app.battery.permission.BatteryProtectionUtils
import app.base.ui.RxBus
import app.util2.NetworkUtils
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.battery.ui.loss.LossActivity
import com.cylerix.android.battery.ui.mode.ModeActivity
import com.cylerix.android.keepsafe.R
import com.cylerix.android.keepsafe.command.BatteryCommand
import com.pelrivik.android.base.utils.L
import com.pelrivik.android.base.utils.PermissionsHelper
import java.text.DecimalFormat

class BatteryDetailADActivity : BaseActivity() {

    /**
     * Typed as Any so onDestroy can release it only when it implements Destroyable; showAdView
     * reveals the ad container only while this is non-null.
     */
    private var nativeView: Any? = null

    override fun initData() {
        // A missing extra yields 0, which hides tv_time instead of showing a "0 apps closed"
        // message.
        val appnum = intent.getIntExtra("intent_param_appnum", 0)
        if (appnum != 0) {
            findViewById<TextView>(R.id.tv_time)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_time)?.text = getString(com.honor.myclear.mysjql.R.string.PowerSaving_Closed, appnum.toString())
        } else {
            findViewById<TextView>(R.id.tv_time)?.visibility = View.GONE
        }

        // The section is offered only at 30% or below, and each row has its own threshold: data at
        // 10% or below, Bluetooth at 20% or below, GPS at 30% or below. At 15% with every radio
        // on, only the Bluetooth and GPS rows show.
        var isVisible = ScanLevelMonitor.batteryLevel <= 30
        setCloseDevicesVisible(isVisible)
        if (isVisible) {
            val isNetOpen = NetworkUtils.isMobileConnected()
            val isGPSOpen = PermissionsHelper.isGpsEnabled(this)
            val isBluetoothEnabled = isBluetoothEnabled()
            // When no radio is on, there is nothing to switch off, so the section is hidden even
            // at low battery.
            if (!isNetOpen && !isGPSOpen && !isBluetoothEnabled) {
                isVisible = false
                setCloseDevicesVisible(isVisible)
            } else {
                findViewById<LinearLayout>(R.id.ll_net)?.visibility = if (isNetOpen && ScanLevelMonitor.batteryLevel <= 10) View.VISIBLE else View.GONE
                findViewById<LinearLayout>(R.id.layoutBluetooth)?.visibility = if (isBluetoothEnabled && ScanLevelMonitor.batteryLevel <= 20) View.VISIBLE else View.GONE
                findViewById<LinearLayout>(R.id.layoutGPS)?.visibility = if (isGPSOpen && ScanLevelMonitor.batteryLevel <= 30) View.VISIBLE else View.GONE

                // The thresholds can hide every row even when a radio is on. At 25% with only
                // mobile data on, the data row needs 10% or below, so all three rows are gone and
                // the whole section is hidden.
                if (findViewById<LinearLayout>(R.id.ll_net)?.visibility == View.GONE
                    && findViewById<LinearLayout>(R.id.layoutBluetooth)?.visibility == View.GONE
                    && findViewById<LinearLayout>(R.id.layoutGPS)?.visibility == View.GONE) {
                    setCloseDevicesVisible(false)
                }
            }
        }
        showAdView()
    }

    override fun initExtras() {

    }

    override fun getLayoutId() = com.honor.myclear.mysjql.R.layout.activity_battery_detail_ad

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
        statusBarView.setBackgroundColor(ContextCompat.getColor(this, com.honor.myclear.mysjql.R.color.gradient_blue_start))
        titleBar.setBarBackgroundColor(ContextCompat.getColor(this, com.honor.myclear.mysjql.R.color.gradient_blue_start))
        titleBar.setSubPageTitle(com.honor.myclear.mysjql.R.string.PowerSaving)
    }

    override fun initListeners() {
        findViewById<LinearLayout>(R.id.ll_battery_status)?.setOnClickListener { openLossActivity(it) }
        findViewById<LinearLayout>(R.id.ll_battery_more)?.setOnClickListener { openModeActivity(it) }
        findViewById<LinearLayout>(R.id.ll_net)?.setOnClickListener { requestLocationPermission(it) }
        findViewById<LinearLayout>(R.id.layoutGPS).setOnClickListener { openLocationSettings(it) }
        findViewById<LinearLayout>(R.id.layoutBluetooth).setOnClickListener { toggleBluetooth(it) }

        // Sticky delivery hands over the last posted BatteryCommand at subscription, so the
        // figures fill in without waiting for a new event. bindToLifecycle ends the subscription
        // with the activity, and errors go to ignoreError.
        RxBus.getInstance().toObservableSticky(BatteryCommand::class.java)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    onBatteryCommand(it)
                }, { e: Throwable ->
                    ignoreError(e)
                })
        // Paired with the unregister call at the start of onDestroy.
        bluetoothReceiver.register(this)
    }


    fun showAdView() {
        if (null != nativeView) {
            findViewById<FrameLayout>(R.id.ad_view_item).visibility = View.VISIBLE
        }
        loadAd()
    }


    /**
     * Title, divider and content always switch together. v_null takes the opposite state, so it
     * shows only when the section is hidden.
     */
    fun setCloseDevicesVisible(visible: Boolean) {
        findViewById<LinearLayout>(R.id.ll_close_devices_title)?.visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.v_close_devices_line)?.visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.ll_close_devices_content)?.visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.v_null)?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    public override fun finish() {
        super.finish()
    }

    public override fun onDestroy() {
        // Unregistered first so no broadcast reaches findViewById on a destroyed activity.
        bluetoothReceiver.unregister(this)
        super.onDestroy()
        L.log("Battery onDestroy")
        // Nothing more to release when no native view was ever set.
        if (nativeView == null) {
            return
        }
        try {
            println("onDestroy native start")
            if (nativeView is Destroyable) {
                (nativeView as Destroyable).destroy()
            }
        } catch (e: Exception) {
            L.log("onDestroy 异常 $e")
        }
    }

    override fun onResume() {
        super.onResume()
        // Only rows initData left visible are refreshed, which picks up changes the user made in
        // system settings before returning.
        if (findViewById<LinearLayout>(R.id.ll_net)?.visibility == View.VISIBLE) {
            findViewById<CheckBox>(R.id.cb_net)?.isChecked = NetworkUtils.isMobileConnected()
        }
        if (findViewById<LinearLayout>(R.id.layoutGPS)?.visibility == View.VISIBLE) {
            findViewById<CheckBox>(R.id.cbGPS)?.isChecked = PermissionsHelper.isGpsEnabled(this)
        }
        if (findViewById<LinearLayout>(R.id.layoutBluetooth)?.visibility == View.VISIBLE) {
            findViewById<CheckBox>(R.id.cbBluetooth)?.isChecked = isBluetoothEnabled()
        }
    }

    override fun onStop() {
        super.onStop()
        L.log("Battery onStop")
    }

    fun loadAd() {
    }

    /**
     * 开关蓝牙
     */
    fun toggleBluetooth(view: View) {
        // getDefaultAdapter returns null on devices without Bluetooth, and then the tap does
        // nothing. enable and disable complete asynchronously, so the checkbox is updated by
        // bluetoothReceiver when STATE_ON or STATE_OFF arrives, not here.
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (mBluetoothAdapter != null) {
            val isEnabled = isBluetoothEnabled()
            if (isEnabled) {
                mBluetoothAdapter.disable()
            } else {
                mBluetoothAdapter.enable()
            }
        }
    }

    /**
     * Only the final ON and OFF states change the checkbox; the transitional TURNING states are
     * ignored, so the box keeps its old value until the switch completes.
     */
    private val bluetoothReceiver = object : BluetoothStateBroadcastReceive() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            val action = intent.action
            val bluetoothDevice: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // A missing extra yields 0, which matches none of the branches, so the checkbox is
                // left unchanged.
                val blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                when (blueState) {
                    BluetoothAdapter.STATE_TURNING_ON -> {
                    }
                    BluetoothAdapter.STATE_ON -> findViewById<CheckBox>(R.id.cbBluetooth)?.isChecked = true
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                    }
                    BluetoothAdapter.STATE_OFF -> findViewById<CheckBox>(R.id.cbBluetooth)?.isChecked = false
                }
            }
        }
    }

    private fun requestLocationPermission(view: View) {
        // The mobile-data checkbox is re-read in onResume when the user comes back from the
        // settings screen.
        PermissionsHelper.openNetworkSettings(this)
    }

    /**
     * 调转到定位设置界面
     */
    private fun openLocationSettings(view: View) {
        val settingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // This class does not override onActivityResult; the GPS checkbox is instead refreshed in
        // onResume.
        startActivityForResult(settingsIntent, 887)
    }

    /**
     * 耗电详情
     */
    private fun openLossActivity(view: View) {
        startActivityByClass(LossActivity::class.java)
    }

    /**
     * 更多节电文案
     */
    private fun openModeActivity(view: View) {
        startActivityByClass(ModeActivity::class.java)
    }

    private fun onBatteryCommand(batteryCommand: BatteryCommand?) {
        updateBatteryInfo(batteryCommand)
    }

    /**
     * A null command leaves the previous figures on screen. Temperature is divided by 10, so 315
     * becomes "31.5". Voltage is divided by 1000, so 4123 becomes "4.1". Capacity scales the user
     * capacity by percent and truncates it: 4000 at 57% gives 2280.
     */
    fun updateBatteryInfo(batteryCommand: BatteryCommand?) {
        if (batteryCommand == null) {
            return
        }
        val df = DecimalFormat("0.0")
        findViewById<TextView>(R.id.tv_temperature)?.let { textView ->
            textView.text = df.format(batteryCommand.temperature / 10.0).toString()
        }
        findViewById<TextView>(R.id.tv_voltage)?.let { textView ->
            textView.text = df.format(batteryCommand.voltage / 1000.0).toString()
        }
        findViewById<TextView>(R.id.tv_capacity)?.let { textView ->
            textView.text = (BatteryProtectionUtils.getUserCapacity(this) * batteryCommand.percent.toDouble() / 100)
                .toInt().toString()
        }
    }

    private fun ignoreError(it: Throwable) {

    }

    companion object {
        /**
         * Returns false when the device has no adapter. It sits in the companion object so callers
         * need no instance.
         */
        fun isBluetoothEnabled(): Boolean {
            val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                    ?: return false
            return bluetoothAdapter.isEnabled
        }
    }
}
