/*
 * Declares an empty class that has no members or behavior.
 */
package image.items

class ItemUtils
