/*
 * Mutable holder pairing a day string with a count, both nullable.
 */
package app.util3

data class TodayCount(
    var today: String? = null,
    var count: Int? = null
)
