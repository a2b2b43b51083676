/*
 * Declares a stateless class with no members of its own.
 */
package app.clean.model

class JunkScanMarker
