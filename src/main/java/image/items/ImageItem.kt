/*
 * Wraps one image file path as a list entry of item type 1.
 */
package image.items

data class ImageItem(val filePath: String) : BaseItem() {
    override fun getItemType(): Int = 1
}
