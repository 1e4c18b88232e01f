/*
 * Lists the sort options for pack lists, each tied to a string resource id used as its label.
 * getPackSortFilterList chooses which options a tab offers, and packSortOf maps a label id back to
 * its option.
 */
package mm.cws.telenor.app.mvp.model.shop

import unnamed.StringResourceIds

enum class PackSort(val titleId: Int = 0) {
    DEFAULT(titleId = StringResourceIds.pack_sort_default),
    PRICE_LOW_TO_HIGH(titleId = StringResourceIds.pack_sort_price_low_to_hight),
    PRICE_HIGH_TO_LOW(titleId = StringResourceIds.pack_sort_price_high_to_low),
    VALIDITY_LOW_TO_HIGH(titleId = StringResourceIds.pack_sort_validity_low_to_high),
    VALIDITY_HIGH_TO_LOW(titleId = StringResourceIds.pack_sort_validity_high_to_low),
    VOLUME_LOW_TO_HIGH(titleId = StringResourceIds.pack_sort_volume_low_to_high),
    VOLUME_HIGH_TO_LOW(titleId = StringResourceIds.pack_sort_volume_high_to_low);

    companion object {

        private val volumeSortAvailableTabs = listOf(
                "data",
                "voice",
                "game",
                "entertainment")

        fun getPackSortFilterList(tab: String): List<PackSort> {

            // A tab not in volumeSortAvailableTabs gets every option except the two volume sorts,
            // in declaration order. The match is exact and case-sensitive, so "Data" loses the
            // volume sorts.
            if (volumeSortAvailableTabs.contains(tab)) return values().toList() //  for all tabs with volume sort
            else {
                var selectedSortFilters = ArrayList<PackSort>()
                for (sort in values()) {
                    if (!(sort == VOLUME_LOW_TO_HIGH || sort == VOLUME_HIGH_TO_LOW)) {
                        selectedSortFilters.add(sort)
                    }
                }
                return selectedSortFilters
            }
        }

        /**
         * Returns the first option whose titleId matches, or null if none does. If two options
         * shared an id, the one declared earlier would win.
         */
        fun packSortOf(titleId: Int): PackSort? {
            for (sort in values())
                if (sort.titleId == titleId) return sort
            return null
        }
    }

}
