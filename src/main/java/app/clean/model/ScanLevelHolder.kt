/*
 * Class whose constructor accepts an Int level parameter that is not declared as a property.
 */
package app.clean.model

class ScanLevelHolder(level: Int)
