/*
 * Declares an empty interface, so implementing it requires no members.
 */
package app.marker

interface Marker
