/*
 * Lists the devices on the current Wi‑Fi network and lets the user give each one a nickname. Every
 * refresh rebuilds deviceList from scratch in a fixed order: a row for this phone, a row for the
 * access point, a spacer, then one row per entry in the kernel ARP table. Nicknames stored as JSON
 * in preferences are then reattached by MAC address. A Timer repeats this every five seconds on
 * the UI thread, but skips it while the nickname dialog is showing. The dialog's callback writes
 * the nickname into its row and saves the device list back under the same preference key.
 */
package com.cylerix.android.keepsafe.ui.wifi

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import app.util2.PrefsManager
import app.dialog3.StringCallback
import app.dialog3.WifiDeviceInfoDialog
import list.decor.NoChangeItemAnimator
import app.util3.JsonUtil
import app.util3.Logger
import app.util3.WifiHelper
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.view.recylerview.CommonLinearManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.honor.myclear.mysjql.R
import kotlinx.android.synthetic.main.activity_wifi_shareinfo.*
import org.json.JSONArray
import java.io.BufferedReader
import java.io.FileReader
import java.util.Timer
import java.util.TimerTask

class WifiShareInfoActivity : BaseActivity() {
    private val TAG = "WifiShareInfoActivity"
    /**
     * Cleared and refilled in place by refreshDevices, after which the adapter is notified.
     */
    private val deviceList = arrayListOf<MultiItemEntity>()
    private var adapter: DeviceAdapter? = null
    private var refreshTimer: Timer? = null
    /**
     * Filled from the mac.json asset, keyed by each entry's mac_prefix.
     */
    private val macBrandMap = hashMapOf<String, String>()
    /**
     * The most recently opened nickname dialog; the timer checks whether it is visible before
     * refreshing.
     */
    private var shareDialog: WifiDeviceInfoDialog? = null

    inner class DeviceAdapter(data: List<MultiItemEntity>) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(
            data
        ) {

        init {
            // Type 0 matches DeviceEntity.getItemType and type 1 matches SpaceEntity, so each row
            // kind gets its own layout.
            addItemType(0, R.layout.item_wifishare_info)
            addItemType(1, R.layout.item_wifishare_info_space)
        }

        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            // Only device rows are bound; the spacer row has nothing to fill in.
            when (item.itemType) {
                0 -> {
                    val device: DeviceEntity = item as DeviceEntity
                    // A saved nickname wins, and an empty one falls back to the fixed display
                    // name.
                    val name = if (TextUtils.isEmpty(device.nickname)) device.displayName else device.nickname
                    val type = device.type
                    val isMe = type == DeviceEntity.TYPE_ME
                    // The divider is hidden only under the access point row, which
                    // addDefaultDevices places directly before the spacer.
                    if (isMe) {
                        helper.setImageResource(R.id.ivIcon, R.drawable.list_ic_me)
                        helper.setVisible(R.id.viewLine, true)
                    } else if (type == DeviceEntity.TYPE_AP) {
                        helper.setImageResource(
                                R.id.ivIcon, R.drawable.list_ic_wifiap
                        )
                        helper.setVisible(R.id.viewLine, false)
                    } else if (type == DeviceEntity.TYPE_DEVICE) {
                        helper.setImageResource(
                                R.id.ivIcon, R.drawable.ic_device
                        )
                        helper.setVisible(R.id.viewLine, true)
                    }
                    helper.setText(R.id.tvDevice, name)
                    val view = helper.getView<LinearLayout>(R.id.ll_wifi_info)
                    // The listener is set again on every bind, so it captures the device this
                    // holder currently shows.
                    view.setOnClickListener {
                        reportEvent("WiFiSafety_Result_Device_Detail_Show")
                        // Dismissing the earlier dialog first keeps shareDialog pointing at the
                        // single visible dialog that the timer checks.
                        shareDialog?.dismiss()
                        shareDialog = WifiDeviceInfoDialog()
                        shareDialog?.setDeviceInfo(device, object : StringCallback {
                            override fun onResult(nickName: String) {
                                device.nickname = nickName
                                // adapterPosition is read when the nickname arrives, not at bind
                                // time, so it reflects where the holder sits at that moment.
                                notifyItemChanged(helper.adapterPosition)
                                // Saving at once stores the nickname under this device's MAC
                                // before the next timed refresh rebuilds the rows.
                                saveDevices()
                            }
                        })
                        shareDialog?.showDialog(supportFragmentManager)
                    }
                    helper.setText(R.id.tvIp, device.ip)
                }
                else -> {
                }
            }
        }
    }

    /**
     * One row per network device. The mac field is the key that nicknames are stored and matched
     * by, so two rows with the same MAC share one nickname.
     */
    class DeviceEntity : MultiItemEntity {
        var ip = ""
        var mac = ""
        /**
         * Defaults to TYPE_ME; addDefaultDevices and readArpDevices each set it explicitly.
         */
        var type = TYPE_ME
        var nickname = ""
        var displayName = ""

        override fun getItemType(): Int {
            return 0
        }

        companion object {
            val TYPE_AP = 1
            val TYPE_ME = 0
            val TYPE_DEVICE = 2
        }

    }

    /**
     * Blank row placed between the two fixed rows and the ARP rows.
     */
    class SpaceEntity : MultiItemEntity {
        override fun getItemType(): Int {
            return 1
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_shareinfo
    }

    override fun initExtras() {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground();
        statusBarView.setBackgroundColor(
                resources.getColor(R.color.gradient_blue_start)
        )
        titleBar.setBarBackgroundColor(
                resources.getColor(R.color.gradient_blue_start)
        )
        titleBar.setSubPageTitle(R.string.text_device_information)
    }

    override fun initData() {
        adapter = DeviceAdapter(deviceList)
        rvWifiShareInfo.adapter = adapter
        rvWifiShareInfo.layoutManager = CommonLinearManager(this)
        rvWifiShareInfo.itemAnimator = NoChangeItemAnimator()

        loadMacVendors()
        // Fills the list once right away, because the timer's first run comes only after five
        // seconds.
        refreshDevices()

        // 定时刷新界面
        refreshTimer = Timer()
        // TimerTask runs on the Timer's own thread, so the work is posted to the UI thread, where
        // the adapter and the dialog are used.
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // A refresh swaps in new DeviceEntity objects. A nickname entered in an open
                    // dialog would then land on a row that is no longer in deviceList, and it
                    // would not be saved with the list.
                    if (shareDialog != null && shareDialog?.isVisible == true) {
                        Logger.info(TAG, "对话框还在显示，不刷新View")
                    } else {
                        refreshDevices()
                    }
                }
            }
        }, 5000, 5000)

        // Counted once here, from the first refresh.
        updateDeviceCount()
    }

    /**
     * Counts this phone and the ARP devices, but not the access point or the spacer. With two ARP
     * entries the result is 3.
     */
    private fun countOnlineDevices(): Int {
        var count = 0
        for (item in deviceList) {
            if (item !is DeviceEntity) {
                continue
            }
            if (item.type == DeviceEntity.TYPE_ME
                    || item.type == DeviceEntity.TYPE_DEVICE
            ) {
                count++
            }
        }
        return count
    }

    override fun initListeners() {
        btnSpeedTest.setOnClickListener {
            reportEvent("WiFiSafety_Result_Device_Speed_Test_Click")
            // A negative request code means no result comes back through onActivityResult.
            startActivityForResult(Intent(this, WifiSpeedActivity::class.java), -1)
        }
    }

    /**
     * The fixed MAC strings give these two rows stable keys, so their nicknames are saved and
     * restored like any other device's.
     */
    private fun addDefaultDevices() {
        // 添加自己
        var entity = DeviceEntity()
        entity.type = DeviceEntity.TYPE_ME
        entity.displayName = getString(R.string.text_my_device)
        entity.mac = "111" //应该没有mac地址是这个
        entity.ip = WifiHelper.getDeviceIp(this)
        deviceList.add(entity)

        // 添加AP
        entity = DeviceEntity()
        entity.type = DeviceEntity.TYPE_AP
        entity.displayName = "WIFI AP"
        entity.mac = "222" //应该没有mac地址是这个
        val helper = WifiHelper(this)
        entity.ip = helper.gatewayIp
        deviceList.add(entity)

        deviceList.add(SpaceEntity())
    }

    /**
     * Each ARP line is split on runs of spaces, with field 0 holding the IP and field 3 the
     * hardware address. Lines with fewer than six fields are skipped. A read failure keeps the
     * rows parsed before it, which may be none.
     */
    private fun readArpDevices(): List<DeviceEntity> {
        val devices = arrayListOf<DeviceEntity>()
        try {
            BufferedReader(
                FileReader(
                    "/proc/net/arp"
                )
            ).use { br ->
            var line: String?
            br.readLine() // skip header

            while (br.readLine().also { line = it } != null) {
                val splitted = line?.split("[ ]+".toRegex())?.toTypedArray()
                if (splitted!!.size >= 6) {
                    val ip = splitted[0]
                    val mac = splitted[3]
                    val device = DeviceEntity()
                    device.ip = ip
                    device.mac = mac
                    device.type = DeviceEntity.TYPE_DEVICE
                    device.displayName = getString(R.string.text_unknown_device)
                    devices.add(device)
                }
            }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return devices
    }

    private fun loadCustomNames() {
        val json = PrefsManager.getInstance().getString("WIFI_SHARE_INFO", "")
        val devices = JsonUtil.parseList(DeviceEntity::class.java, json)
        val nickMap = hashMapOf<String, String>()
        // If the stored list holds the same MAC twice, the later entry's nickname wins. A null
        // result from parseList leaves nickMap empty.
        devices?.forEach {
            nickMap[it.mac] = it.nickname
        }
        deviceList.forEach { item ->
            if (item !is DeviceEntity) {
                return@forEach
            }
            // Rows with no stored entry get an empty nickname, so the adapter shows their display
            // name instead.
            item.nickname = nickMap[item.mac] ?: ""
        }
    }

    /**
     * Builds the count sentence and colors the first place where the number appears in it. For
     * example, a count of 3 colors the first "3" in the text.
     */
    private fun updateDeviceCount() {
        val number = countOnlineDevices().toString()
        val content = getString(R.string.text_device_num, number)
        val spanString = SpannableString(content)
        if (!TextUtils.isEmpty(number)) {
            val start = content.indexOf(number)
            val end = start + number.length
            spanString.setSpan(
                ForegroundColorSpan(
                    resources.getColor(
                        R.color.notification_red
                    )
                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvDescription.text = spanString
    }

    /**
     * Reads the whole asset as a JSON array of objects with mac_prefix and brand fields. A later
     * entry with the same prefix overwrites an earlier one. Nothing here catches errors, so a
     * missing asset or field propagates to the caller.
     */
    private fun loadMacVendors() {
        val inputStream = assets.open("mac.json")
        val byteArray = inputStream.use { it.readBytes() }
        val jsonString = String(byteArray)
        val array = JSONArray(jsonString)
        val length = array.length()
        for (i in 0 until length) {
            val item = array.getJSONObject(i)
            val mac = item.getString("mac_prefix")
            val brand = item.getString("brand")
            macBrandMap[mac] = brand
        }
    }

    private fun refreshDevices() {
        val beginTime = System.currentTimeMillis()
        // Clearing first means repeated refreshes never duplicate rows.
        deviceList.clear()

        addDefaultDevices()
        val devices = readArpDevices()
        deviceList.addAll(devices)
        // Must run after the ARP rows are added so that they get their nicknames too.
        loadCustomNames()
        adapter?.notifyDataSetChanged()

        // Elapsed milliseconds for the whole rebuild, used only for the log line.
        val runTime = System.currentTimeMillis() - beginTime
        Logger.info(TAG, "time耗时为:${runTime}")
    }

    private fun saveDevices() {
        val list = arrayListOf<DeviceEntity>()
        // Stored rows of devices absent from this refresh are kept, so their nicknames survive.
        JsonUtil.parseList(DeviceEntity::class.java, PrefsManager.getInstance().getString("WIFI_SHARE_INFO", ""))
            ?.filter { old -> deviceList.none { it is DeviceEntity && it.mac == old.mac } }?.let { list.addAll(it) }
        // Current rows, including this phone and the access point, are written after the kept old
        // rows, each with its present nickname.
        deviceList.forEach {
            if (it is DeviceEntity) {
                list.add(it)
            }
        }
        val json = JsonUtil.toJson(list)
        PrefsManager.getInstance().putString("WIFI_SHARE_INFO", json)
    }

    override fun onDestroy() {
        // A Timer already cancelled in onStop can be cancelled again without effect.
        refreshTimer?.cancel()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        try {
            // Stops the timer as soon as the activity is finishing, instead of waiting for
            // onDestroy.
            if (this.isFinishing) {
                refreshTimer?.cancel()
                refreshTimer?.purge()
                if (shareDialog != null && shareDialog?.isVisible == true) {
                    // By onStop the instance state may already be saved, and a plain dismiss
                    // throws at that point. This variant allows the state loss.
                    shareDialog?.dismissAllowingStateLoss()
                }
            }
        } catch (e: Throwable) {
        }
    }
}
