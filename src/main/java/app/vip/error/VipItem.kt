package app.vip.error

/**
 * One VIP benefit: its icon and its name.
 */
data class VipItem(val iconRes: Int, val nameRes: Int)
