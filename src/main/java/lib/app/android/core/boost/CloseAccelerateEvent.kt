package lib.app.android.core.boost

/**
 * Posted on the EventBus to close the phone boost screen.
 */
class CloseAccelerateEvent
