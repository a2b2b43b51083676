package app.clean.model

/**
 * Two numbers of a remote rule: a threshold or level first, a time span second.
 */
data class IntPair(val first: Int, val second: Int) {
    val threshold: Int get() = first

    val maxLevel: Int get() = first

    val minutes: Int get() = second

    val intervalHours: Int get() = second
}
