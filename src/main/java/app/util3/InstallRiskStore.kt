/*
 * Keeps package names in one in-memory list loaded lazily from a comma-joined preference string.
 * The whole list is written back after every add and after each remove that changed it. All
 * methods share this cached list.
 */
package app.util3

import app.util2.PreferenceHelper

object InstallRiskStore {

    private var cachedPackages: ArrayList<String>? = null // 缓存数据列表

    // 获取内容列表
    fun getPackageList(): ArrayList<String>? {
        if (cachedPackages == null) {
            cachedPackages = ArrayList<String>()
            val rawContent: String =
                PreferenceHelper.getInstance().getString("key_install_risk_app_page_list", "")
            if (rawContent.isNotEmpty()) {
                // An empty string is skipped so the list starts empty, since splitting "" would
                // give one empty name.
                cachedPackages?.addAll(rawContent.split(","))
            }
        }
        return cachedPackages
    }

    // 删除内容
    fun removePackage(packageName: String) {
        val packageList: MutableList<String>? = getPackageList()
        // remove drops only the first match and saves only when something was removed.
        if (packageList?.remove(packageName) == true) {
            savePackageList()
        }
    }

    // 添加内容
    fun addPackage(packageName: String) {
        // No duplicate check, so adding a name twice stores it twice.
        val packageList: MutableList<String>? = getPackageList()
        packageList?.add(packageName)
        savePackageList()
    }

    // 获取数量
    fun getPackageCount(): Int {
        return getPackageList()?.size ?: 0
    }

    // 同步到本地
    fun savePackageList() {
        PreferenceHelper.getInstance().putString(
            "key_install_risk_app_page_list",
            getPackageList()?.joinToString(",") ?: ""
        )
    }
}
