/*
 * Mutable data holder of a type, a checked flag that defaults to true, and a sort value.
 */
package app.clean.model

data class SafeLevelData(
        var type: Int = 0,
        var isChecked: Boolean = true,
        var sort: Int = 0
) {
    override fun toString(): String {
        return "SafeLevelData(type=$type, isChecked=$isChecked, sort=$sort)"
    }
}
