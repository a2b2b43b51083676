/*
 * A single-method callback that delivers one String result.
 */
package app.dialog3

interface StringCallback {
    fun onResult(result: String)
}
