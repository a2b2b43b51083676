/*
 * Builds the fixed, ordered list of eight feature entries that VipItemAdapter displays, each
 * pairing a drawable with a string resource.
 */
package app.vip.error

import com.honor.myclear.mysjql.R

/**
 * Each call returns a new list, so changes made by one caller do not affect the lists other
 * callers receive.
 */
fun createVipItems(): List<VipItem> {
    val items = ArrayList<VipItem>()
    items.add(VipItem(R.drawable.icon_vip_item_1, R.string.Subscribe_NoAD))
    items.add(VipItem(R.drawable.icon_vip_item_2, R.string.Sidebar_SafeDetection))
    items.add(VipItem(R.drawable.icon_vip_item_3, R.string.Sidebar_AutoJunkfile))
    items.add(VipItem(R.drawable.icon_vip_item_4, R.string.applock_txt_title))
    items.add(VipItem(R.drawable.icon_vip_item_5, R.string.Camerasearch_title_test))
    items.add(VipItem(R.drawable.icon_vip_item_6, R.string.home_txt_album))
    items.add(VipItem(R.drawable.icon_vip_item_7, R.string.home_intruder_snaps))
    items.add(VipItem(R.drawable.icon_vip_item_8, R.string.pwned_txt_1))
    return items
}
