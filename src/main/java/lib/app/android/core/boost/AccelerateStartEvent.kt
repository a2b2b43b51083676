package lib.app.android.core.boost

/**
 * Posted on the EventBus when a phone boost scan starts.
 */
class AccelerateStartEvent
