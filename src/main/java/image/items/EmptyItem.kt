/*
 * Marks an empty-state list entry, reported with item type 0.
 */
package image.items

class EmptyItem : BaseItem() {
    override fun getItemType(): Int = 0
}
