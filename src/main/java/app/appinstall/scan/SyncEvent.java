package app.appinstall.scan;

/**
 * Declares no fields or methods, so instances carry no state.
 */
public class SyncEvent {
}
