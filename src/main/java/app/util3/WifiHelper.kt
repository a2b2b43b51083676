/*
 * Wraps the system WifiManager to read the current connection, list and rank scan results, and add
 * or enable network configurations. connectionInfo is captured at construction and is refreshed
 * only by refreshConnectionInfo; the bssid, ssid and ipAddress getters call it, but
 * getNetworkStatus does not. fetchScanResults runs filterScanResults, which returns the non-ESS
 * results and, as shared state, refills openResults and savedResults. connect looks for an
 * existing configuration first and builds one through createConfiguration only when none exists.
 * Security codes are 1 for open, 2 for WEP and 3 for PSK, and getKeyType alone also uses 4 for
 * EAP.
 */
package app.util3

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.text.TextUtils
import app.util2.StringUtils
import app.util2.EmptyUtils

class WifiHelper(context: Context?) {
    private var wifiManager: WifiManager? = null
    /**
     * Snapshot of the connection; it goes stale until refreshConnectionInfo runs again.
     */
    private var connectionInfo: WifiInfo? = null
    /**
     * Holds the ESS-only scan results from the latest filterScanResults pass, with saved networks
     * moved to the front.
     */
    private var openResults: MutableList<ScanResult>? = mutableListOf()
    private var savedResults: MutableList<ScanResult>? = mutableListOf()



    init {
        try {
            // With a null context, casting null to WifiManager throws; the generic handler catches
            // it and leaves wifiManager null, so later calls do nothing or return their defaults.
            wifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
            connectionInfo = wifiManager?.connectionInfo
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    fun connect(ssid: String, password: String?, security: Int) {
        val config = getConfiguredNetwork(ssid)
        if (config == null) {
            var newConfig: WifiConfiguration? = null
            // Type 1 builds an open configuration directly. Any other requested type is replaced
            // by the type read from the matching scan result's capabilities.
            if (1 == security) {
                newConfig = createConfiguration(ssid, password, security)
            } else { // 从列表中取
                // fetchScanResults keeps one result per SSID, so this list has at most one entry.
                // With none, newConfig stays null and saveAndConnect receives null.
                val scanResultList = fetchScanResults().filter { result -> result.SSID == ssid }
                val scanResult = if (scanResultList.size == 1) scanResultList[0] else null
                if (scanResult != null) {
                    val capabilities = scanResult.capabilities
                    // For example, "[WPA2-PSK-CCMP][ESS]" maps to 3.
                    newConfig = createConfiguration(ssid, password, getSecurityType(capabilities))
                }
            }
            saveAndConnect(newConfig)
        } else {
            // Passing true asks the system to disable the other configured networks while it
            // connects to this one.
            wifiManager?.enableNetwork(config.networkId, true)
        }
    }

    /**
     * Builds a fresh configuration for one SSID and first removes any saved configuration with the
     * same name, so the later addNetwork does not leave a duplicate. Security codes other than 1
     * to 3 leave only the SSID set.
     */
    private fun createConfiguration(ssid: String, password: String?, security: Int): WifiConfiguration {
        val config = WifiConfiguration()
        config.allowedAuthAlgorithms.clear()
        config.allowedGroupCiphers.clear()
        config.allowedKeyManagement.clear()
        config.allowedPairwiseCiphers.clear()
        config.allowedProtocols.clear()
        // Configured SSIDs are stored in quotes, so "Home" becomes "\"Home\"", the form
        // getConfiguredNetwork compares against.
        config.SSID = "\"" + ssid + "\""

        // 删除同名的已配置记录
        val netConfig = getConfiguredNetwork(ssid)
        if (netConfig != null) {
            wifiManager?.removeNetwork(netConfig.networkId)
        }

        when (security) {
            1 -> {
                //no password
                config.wepKeys[0] = ""
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.wepTxKeyIndex = 0
            }
            2 -> {
                //WEP
                config.hiddenSSID = true
                // Kotlin string concatenation turns a null password into "\"null\"" here, and in
                // the PSK branch below as well.
                config.wepKeys[0] = "\"" + password + "\""
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.wepTxKeyIndex = 0
            }
            3 -> {
                //WPA
                config.preSharedKey = "\"" + password + "\""
                config.hiddenSSID = true
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                config.status = WifiConfiguration.Status.ENABLED
            }
            else -> {
            }
        }
        return config
    }

    /**
     * 获取当前连接网络的状态：1 为开放网络，0 为非开放网络或无权限读取扫描结果，2 为无连接信息
     */
    fun getNetworkStatus(): Int {
        // Reads the cached connectionInfo without refreshing it first.
        connectionInfo ?: return 2
        // An SSID of two characters or fewer, such as an empty quoted name, counts as no
        // connection. Surrounding quotes are then stripped, so "\"Cafe\"" becomes "Cafe".
        val connectedSSID = connectionInfo?.ssid?.takeIf {it.length>2}?: return 2
        val ssid = if (connectedSSID.startsWith("\"") && connectedSSID.endsWith("\""))
            connectedSSID.substring(1, connectedSSID.length - 1)
            else connectedSSID
        
        var scanResults: MutableList<ScanResult>? = null
        try {
            scanResults = wifiManager?.scanResults
        } catch (e: SecurityException) {
            // 无权限读取扫描结果时
            return 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (scanResults != null && scanResults.size > 0) {
            try {
                for (result in scanResults) {
                    // A scan entry must match both the SSID and the BSSID of the current
                    // connection. Its trimmed capabilities must be empty or exactly "[ESS]" to
                    // count as open, so "[WPA2-PSK-CCMP][ESS]" ends at 0.
                    if (result.SSID == ssid
                        && result.BSSID == connectionInfo?.bssid
                        && result.capabilities != null) {
                        val capabilities = result.capabilities.trim { it <= ' ' }
                        if (capabilities == "" || capabilities == "[ESS]") {
                            return 1
                        }
                    }
                }
            } catch (e: Throwable) {
            }
        }
        return 0
    }

    /**
     * 当前连接的是否为开放网络
     */
    val isOpenNetworkConnected: Boolean
        get() {
            val status = getNetworkStatus()
            return 1 == status
        }

    val bssid: String
        get() {
            refreshConnectionInfo()
            // Returns the literal string "NULL" when no BSSID is available.
            return connectionInfo?.bssid ?: "NULL"
        }

    val ssid: String
        get() {
            val wifiInfo = refreshConnectionInfo()
            // Removes every quote character, not only the surrounding pair.
            return wifiInfo?.ssid?.replace("\"".toRegex(), "") ?: ""
        }

    /**
     * @return int值的ip地址
     */
    val ipAddress: Int
        get() {
            refreshConnectionInfo()
            return connectionInfo?.ipAddress ?: 0
        }

    /**
     * Returns a fixed address when DhcpInfo is unavailable.
     */
    val gatewayIp: String
        get() {
            val dhcpInfo = wifiManager?.dhcpInfo
            return if (dhcpInfo == null) {
                "192.168.43.1"
            } else {
                val gateWay = dhcpInfo.gateway
                "${gateWay and 0x000000FF}.${gateWay shr 8 and 0x000000FF}.${gateWay shr 16 and 0x000000FF}.${gateWay shr 24 and 0x000000FF}"
            }
        }

    fun getOpenResults(): List<ScanResult>? {
        return openResults
    }

    /**
     * A null or empty system list returns an empty list and leaves openResults and savedResults as
     * they were. Otherwise both are rebuilt as a side effect.
     */
    fun fetchScanResults(): MutableList<ScanResult> {
        var mScanList: MutableList<ScanResult> = mutableListOf()
        val list = wifiManager?.scanResults
        if (!list.isNullOrEmpty()) {
            mScanList = filterScanResults(list)
        }
        return mScanList
    }

    fun refreshConnectionInfo(): WifiInfo? {
        connectionInfo = wifiManager?.connectionInfo
        return connectionInfo
    }

    val isWifiEnabled: Boolean
        get() {
            return wifiManager?.isWifiEnabled ?: false
        }

    fun enableWifi() {
        if (!isWifiEnabled) {
            wifiManager?.isWifiEnabled = true
        }
    }

    fun startScan() {
        // The scan runs asynchronously, so fetchScanResults here processes whatever results the
        // system already holds. The configuredNetworks value is discarded.
        wifiManager?.startScan()
        fetchScanResults()
        try {
            wifiManager?.configuredNetworks
        } catch (e: Exception) {
        }

    }

    /**
     * Returns the first saved configuration whose quoted SSID matches. It returns null for an
     * empty name, a missing manager, or a failed query.
     */
    fun getConfiguredNetwork(ssidPara: String): WifiConfiguration? {
        var ssid = ssidPara
        if (StringUtils.isEmpty(ssid)) {
            return null
        }
        var remain: MutableList<WifiConfiguration>? = null
        try {
            remain = wifiManager?.configuredNetworks
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var config: WifiConfiguration? = null
        if (remain != null) {
            if (!ssid.startsWith("\"")) {
                ssid = "\"$ssid\""
            }
            for (cfg in remain) {
                val name = cfg.SSID
                if (name != null) {
                    if (name == ssid) {
                        config = cfg
                        break
                    }
                }
            }
        }
        return config
    }

    private fun saveAndConnect(wifiConfiguration: WifiConfiguration?) {
        // addNetwork returns the new id, or -1 when the system rejects the configuration;
        // reconnect runs in either case.
        val netId = wifiManager?.addNetwork(wifiConfiguration)
        netId?.let { id -> wifiManager?.enableNetwork(id, true) }
        wifiManager?.reconnect()
    }

    fun disableNetwork(networkId: Int) {
        wifiManager?.disableNetwork(networkId)
        wifiManager?.disconnect()
    }

    /**
     * 检查给出的ssid是否是已配置WiFi
     */
    fun isSavedNetwork(ssidPara: String): Boolean {
        var ssid = ssidPara
        if (StringUtils.isEmpty(ssid)) {
            return false
        }
        val wifiManager = wifiManager ?: return false
        var remain: MutableList<WifiConfiguration>? = null
        try {
            remain = wifiManager.configuredNetworks
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var isSaved = false
        if (remain != null) {
            if (!ssid.startsWith("\"")) {
                ssid = "\"$ssid\""
            }
            for (cfg in remain) {
                if (ssid == cfg.SSID) {
                    isSaved = true
                    break
                }
            }
        }
        return isSaved
    }


    private fun filterScanResults(originList: MutableList<ScanResult>?): MutableList<ScanResult> {
        val list: MutableList<ScanResult> = mutableListOf()
        if (originList == null) {
            return list
        } else {
            for (scanResult in originList) {
                // Drops results with an empty SSID and keeps only the first result seen for each
                // name.
                if (!StringUtils.isEmpty(scanResult.SSID)) {
                    if (!containsSsid(list, scanResult.SSID)) {
                        list.add(scanResult)
                    }
                }
            }
        }
        if (list.isEmpty()) return list
        val essResults: MutableList<ScanResult> = mutableListOf()
        val otherResults: MutableList<ScanResult> = mutableListOf()
        // Resets the shared list, or creates it if it is null, before this pass refills it.
        openResults?.run { clear() } ?: run { openResults = mutableListOf() }
        for (scanResult in list) {
            // 将 ESS 的扫描结果单独分出
            if (isEssResult(scanResult)) {
                essResults.add(scanResult)
            } else {
                otherResults.add(scanResult)
            }
        }
        // 按信号强度排序
        for (i in otherResults.indices) {
            // Swapping whenever element i is stronger than element j over all index pairs leaves
            // the list strongest first. Levels [-80, -50, -70] trace to [-50, -70, -80].
            for (j in otherResults.indices) {
                if (otherResults[i].level > otherResults[j].level) {
                    val result = otherResults[i]
                    otherResults[i] = otherResults[j]
                    otherResults[j] = result
                }
            }
        }
        savedResults?.run { clear() } ?: run { savedResults = mutableListOf() }
        list.clear()
        list.addAll(otherResults)
        if (!EmptyUtils.isEmpty(otherResults)) {
            // Each saved network is inserted at index 0 in strength order, so saved A (-50) then B
            // (-70) ends as [B, A, ...] with the weakest saved network first.
            otherResults.forEach { scanResult ->
                if (isSavedNetwork(scanResult.SSID)) {
                    // 已配置的网络移到最前
                    list.remove(scanResult)
                    list.add(0, scanResult)
                    savedResults?.add(scanResult)
                }
            }
        }
        // 添加ESS
        openResults?.addAll(essResults)
        if (!EmptyUtils.isEmpty(essResults)) {
            essResults.forEach {
                if (isSavedNetwork(it.SSID)) {
                    openResults?.remove(it)
                    // 已配置的网络移到最前
                    openResults?.add(0, it)
                    savedResults?.add(it)
                }
            }
        }
        // Holds only non-ESS results; the ESS ones are reachable through getOpenResults.
        return list
    }

    companion object {
        /**
         * Maps a configuration to a security code: 3 for WPA_PSK, 4 for WPA_EAP or IEEE8021X, 2
         * when wepKeys[0] is non-null, and 1 otherwise.
         */
        fun getKeyType(config: WifiConfiguration): Int {
            if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
                return 3
            } else if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)
            ) {
                return 4
            }
            return if (config.wepKeys[0] != null) {
                2
            } else 1
        }

        fun getDeviceIp(context: Context): String {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            if (wifiInfo != null) {
                val ipAddressInt = wifiInfo.ipAddress
                // The int holds the first octet in its lowest byte, the same layout the gatewayIp
                // getter decodes.
                return "${ipAddressInt and 0xff}.${ipAddressInt shr 8 and 0xff}.${ipAddressInt shr 16 and 0xff}.${ipAddressInt shr 24 and 0xff}"
            }
            return ""
        }
        

        fun  containsSsid(sr: List<ScanResult?>, ssid: String): Boolean {
            for (scanResult in sr) {
                // Entries with an empty SSID never match.
                if (!TextUtils.isEmpty(scanResult?.SSID) && scanResult?.SSID == ssid) {
                    return true
                }
            }
            return false
        }
    }

    fun getSecurityType(instruction: String): Int {
        // The checks run in order, so "[WPA2-PSK-CCMP][WPS][ESS]" gives 3 because PSK is tested
        // before WPS. WPS and every unmatched string both give 1.
        return when {
            instruction.contains("WEP") -> 2
            instruction.contains("PSK") -> 3
            instruction.contains("WPS") -> 1
            else -> 1
        }
    }

    private fun isEssResult(scanResult: ScanResult?): Boolean {
        // The match is exact, so "[ESS][WPS]" or extra whitespace does not count as ESS.
        return scanResult?.capabilities == "[ESS]" || scanResult?.capabilities == "[WPS][ESS]"
    }

}
