/*
 * Declares five enum constants whose ordinals follow this declaration order.
 */
package com.cylerix.android.keepsafe.util

enum class RemoteType {
    SPEED_UP,
    CPU,
    BATTERY,
    TRASH,
    SAFE;
}
