/*
 * Immutable pair of nullable package and app names, whose toString prints both fields.
 */
package app.appinstall.scan

data class AppInstallScanCommand(val PKG_NAME: String?, val APP_NAME: String?) {

    override fun toString(): String {
        return "AppInstallScanCommand(PKG_NAME=$PKG_NAME, APP_NAME=$APP_NAME)"
    }
}
