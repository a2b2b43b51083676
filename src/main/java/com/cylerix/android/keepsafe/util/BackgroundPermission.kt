package com.cylerix.android.keepsafe.util

/**
 * 是否有后台弹出界面权限
 */
enum class BackgroundPermission {
    /**
     * Unknown state; a check on NO alone does not cover it.
     */
    CANNOT_JUDGE,//无法判定

    YES,//有

    NO//没有
}
