/*
 * Four load states: not loaded, pending, failed and succeeded.
 */
package app.ad.load;

public enum LoadState {
    NOT_LOAD,
    LOAD_PENDING,
    LOAD_FAILED,
    LOAD_SUCCESS,
}
