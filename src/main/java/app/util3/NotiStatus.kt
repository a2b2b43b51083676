/*
 * Holds a current id, a RemoteType, a night flag and a mutable showing flag.
 */
package app.util3

import com.cylerix.android.keepsafe.util.RemoteType

data class NotiStatus(
    var curNotiId: Int,
    val type: RemoteType,
    val isInNight: Boolean,
    var isShowing: Boolean
)
