/*
 * Declares an empty class; its instances carry no fields or behavior.
 */
package app.clean.model

class SafeScanMarker
