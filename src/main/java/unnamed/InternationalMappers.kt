package unnamed

import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.mvp.model.shop.packv5.AllCountryMapping
import mm.cws.telenor.app.mvp.model.shop.packv5.Category
import mm.cws.telenor.app.mvp.model.shop.packv5.Images
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import mm.cws.telenor.app.mvp.model.shop.packv5.PackRevampV5Data

object CategoryMapper {
    /** A sub-category as its chip: its tab, title and the icon [iconOf] finds for its icon id. */
    fun toCategoryItem(category: Category, iconOf: (Int?) -> ImageUrl?): CategoryItem =
        CategoryItem(category.tab ?: "", category.title ?: "", iconOf(category.icon))
}

object CountryMapper {
    fun toCountryItem(mapping: AllCountryMapping): CountryItem =
        CountryItem(mapping.id ?: 0, mapping.title ?: "", mapping.image)
}

object PackImagesMapper {
    /** The category's first image as its banner; none without images. */
    fun toPackImages(images: List<Images?>): EplImageItemViewData? =
        images.firstOrNull { it != null }?.let {
            EplImageItemViewData(ImageUrl(it.image?.image3x, it.image?.image2x), it.link, it.linkInApp.isOne())
        }
}

class CountryFilterUseCase {
    /** The countries of the mappings whose ids are in [ids], in the order of [ids]. */
    fun filterCountries(ids: List<Int>, data: PackRevampV5Data): List<CountryItem> {
        val all = data.mappings?.allCountries.orEmpty().associateBy { it.id }
        return ids.mapNotNull { all[it] }.map { CountryMapper.toCountryItem(it) }
    }
}

class PacksFilterUseCase {
    /** The packs of the mappings whose offer ids are in [offerIds], in that order. */
    fun filterPacks(offerIds: List<String>, data: PackRevampV5Data): List<PackData> {
        val all = data.mappings?.allPacks.orEmpty().associateBy { it.offerId }
        return offerIds.mapNotNull { all[it] }
    }
}
