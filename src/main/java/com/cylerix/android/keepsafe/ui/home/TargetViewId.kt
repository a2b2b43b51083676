/*
 * A fixed set of ten view-target constants, the first of which is NULL.
 */
package com.cylerix.android.keepsafe.ui.home

enum class TargetViewId {
    NULL,
    SECURITY,
    PERMISSION,
    CPU,
    POWER_SAVE,
    ACCELERATE,
    CLEAN,
    FULL_SCAN,
    WIFI,
    NOTIFICATION_MANAGE;
}
