/*
 * Returns the image of the category icon whose id matches the given category id, taken from a pack
 * response's mappings; a null id, missing or empty icons, or no match gives null.
 */
package unnamed

import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.mvp.model.shop.packv5.CategoryIcon
import mm.cws.telenor.app.mvp.model.shop.packv5.PackRevampV5Data

class CategoryIconLookup {

    fun findCategoryImage(integer: Int?, packs: PackRevampV5Data): ImageUrl? {
        val categoryId = integer ?: return null
        val categoryIcons = packs.mappings?.categoryIcons ?: return null

        if (categoryIcons.isEmpty()) return null

        // find returns the first match, so with duplicate ids the earlier icon's image wins.
        return categoryIcons.find { categoryIcon: CategoryIcon ->
            categoryIcon.id == categoryId
        }?.image
    }
}
