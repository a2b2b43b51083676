/*
 * Plain mutable holder for a state code, a time in milliseconds and an integer ratio.
 */
package app.ui.popup

internal class RingState {
    var state = 0
    var timeMillis : Long= 0
    var ratio = 0
}
