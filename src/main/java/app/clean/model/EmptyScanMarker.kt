/*
 * Declares a class with no fields or methods beyond those inherited from Any.
 */
package app.clean.model

class EmptyScanMarker
