/*
 * Declares a single-method callback interface, onDismissed, for dismissal notification.
 */
package app.vip.error

interface ReportCallback {
    fun onDismissed()
}
