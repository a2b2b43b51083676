/*
 * Mutable data holder of three integers, each defaulting to zero when omitted.
 */
package app.clean.model

data class FlowType(
    var name: Int = 0,
    var resId: Int = 0,
    var resId1: Int = 0
)
