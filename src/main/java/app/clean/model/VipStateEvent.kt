package app.clean.model

/**
 * Posted when the VIP state changes; carries no data.
 */
class VipStateEvent
