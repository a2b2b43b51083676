/*
 * Maps Android permission names to small group indexes using a fixed array of 21 permission
 * strings. indexOfPermission compares against fixed positions in that array, so reordering or
 * inserting entries changes which group a name falls into.
 */
package app.config2

import app.util2.EmptyUtils

object PermissionRegistry {
    /**
     * JvmStatic lets Java callers read the array as a static member of the object.
     */
    @JvmStatic
     val permissionNames: Array<String> = arrayOf(
        "android.permission.READ_CONTACTS",
        "android.permission.WRITE_CONTACTS",
        "android.permission.GET_ACCOUNTS",
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.READ_PHONE_STATE",
        "android.permission.CALL_PHONE",
        "android.permission.READ_CALL_LOG",
        "android.permission.WRITE_CALL_LOG",
        "com.android.voicemail.permission.ADD_VOICEMAIL",
        "android.permission.USE_SIP",
        "android.permission.PROCESS_OUTGOING_CALLS",
        "android.permission.SEND_SMS",
        "android.permission.RECEIVE_SMS",
        "android.permission.READ_SMS",
        "android.permission.RECEIVE_WAP_PUSH",
        "android.permission.RECEIVE_MMS",
        "android.permission.PACKAGE_USAGE_STATS",
        "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE",
        "android.permission.BIND_ACCESSIBILITY_SERVICE",
        "android.permission.BIND_DEVICE_ADMIN")

    /**
     * Returns 0 for entries 0-2, 1 for 3-4, 2 for 5-11, 3 for 12-16, and 4 to 7 for each of the
     * last four entries; empty or unknown names give -1. E.g. RECEIVE_SMS sits at index 13 and
     * returns 3.
     */
    @JvmStatic
    fun indexOfPermission(permissionName: String): Int {
        return when {
            EmptyUtils.isEmpty(permissionName) -> -1
            permissionNames[0] == permissionName || permissionNames[1] == permissionName || permissionNames[2] == permissionName -> 0
            permissionNames[3] == permissionName || permissionNames[4] == permissionName -> 1
            permissionNames[5] == permissionName || permissionNames[6] == permissionName || permissionNames[7] == permissionName || permissionNames[8] == permissionName || permissionNames[9] == permissionName || permissionNames[10] == permissionName || permissionNames[11] == permissionName -> 2
            permissionNames[12] == permissionName || permissionNames[13] == permissionName || permissionNames[14] == permissionName || permissionNames[15] == permissionName || permissionNames[16] == permissionName -> 3
            permissionNames[17] == permissionName -> 4
            permissionNames[18] == permissionName -> 5
            permissionNames[19] == permissionName -> 6
            permissionNames[20] == permissionName -> 7
            else -> -1
        }
    }


}
