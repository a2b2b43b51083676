package lib.app.android.core.event

/**
 * Posted on the RxBus when the screens should reload their ad configuration.
 */
class RefreshAdEvent
