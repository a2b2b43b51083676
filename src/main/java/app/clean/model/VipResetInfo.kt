/*
 * Holds a single integer type and prints it in a short VipReset(type=…) form.
 */
package app.clean.model

data class VipResetInfo(
    var type: Int = 0,
) {
    override fun toString(): String = "VipReset(type=$type)"
}
