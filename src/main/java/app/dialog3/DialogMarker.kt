/*
 * An empty marker interface with no members, for types to implement.
 */
package app.dialog3

interface DialogMarker
