package app.util3

/**
 * Callback that receives a list of integers together with one selected integer.
 */
interface ListCallback {
    fun onResult(result: List<Int>, select: Int)
}
