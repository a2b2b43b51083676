package app.clean.model

/**
 * Posted when the number of risk items changes; carries no data.
 */
class ScanCountEvent
