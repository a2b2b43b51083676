/*
 * Sealed base for list items, exposing an item type code through MultiItemEntity for multi-type
 * adapters.
 */
package image.items

import com.chad.library.adapter.base.entity.MultiItemEntity

sealed class BaseItem : MultiItemEntity
