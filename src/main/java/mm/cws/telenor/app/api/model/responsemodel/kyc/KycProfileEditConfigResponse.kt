package mm.cws.telenor.app.api.model.responsemodel.kyc

import unnamed.JsonName

/**
 * Every property at every level is nullable, so each field, list or bound may be null and must be
 * handled by callers.
 */
data class KycProfileEditConfigResponse(
    @JsonName("fields")
    val fields: Fields?,
    @JsonName("profileTitle")
    val profileTitle: String?,
    @JsonName("categories")
    val categories: Categories?,
) {
    data class Fields(
        @JsonName("address")
        val address: Address?,
        @JsonName("ageRange")
        val ageRange: AgeRange?,
        @JsonName("alternativeMsisdn")
        val alternativeMsisdn: AlternativeMsisdn?,
        @JsonName("email")
        val email: Email?,
        @JsonName("familySize")
        val familySize: FamilySize?,
        @JsonName("fullName")
        val fullName: FullName?,
        @JsonName("gender")
        val gender: Gender?,
        @JsonName("monthlyIncome")
        val monthlyIncome: MonthlyIncome?,
        @JsonName("nationality")
        val nationality: Nationality?,
        @JsonName("occupation")
        val occupation: Occupation?,
        @JsonName("preferredCommunicationChannel")
        val preferredCommunicationChannel: PreferredCommunicationChannel?,
        @JsonName("regionTownship")
        val regionTownship: RegionTownship?,
    ) {
        /**
         * minLength and maxLength are nullable Ints, so a null bound has to be handled before any
         * length check; the same holds for AlternativeMsisdn and FullName.
         */
        data class Address(
            @JsonName("label")
            val label: String?,
            @JsonName("maxLength")
            val maxLength: Int?,
            @JsonName("minLength")
            val minLength: Int?,
            @JsonName("value")
            val value: String?,
        )

        /**
         * value is an Int, the same type as each option's key.
         */
        data class AgeRange(
            @JsonName("label")
            val label: String?,
            @JsonName("options")
            val options: List<Option>?,
            @JsonName("value")
            val value: Int?,
        ) {
            /**
             * Every field declares its own Option class with the same shape. Data class equality
             * compares the class as well as key and value, so options from different fields are
             * never equal.
             */
            data class Option(
                @JsonName("key")
                val key: Int?,
                @JsonName("value")
                val value: String?,
            )
        }

        data class AlternativeMsisdn(
            @JsonName("label")
            val label: String?,
            @JsonName("maxLength")
            val maxLength: Int?,
            @JsonName("minLength")
            val minLength: Int?,
            @JsonName("value")
            val value: String?,
        )

        /**
         * Unlike the other text fields, Email carries no length bounds.
         */
        data class Email(
            @JsonName("label")
            val label: String?,
            @JsonName("value")
            val value: String?,
        )

        data class FamilySize(
            @JsonName("label")
            val label: String?,
            @JsonName("options")
            val options: List<Option>?,
            @JsonName("value")
            val value: Int?,
        ) {
            data class Option(
                @JsonName("key")
                val key: Int?,
                @JsonName("value")
                val value: String?,
            )
        }

        data class FullName(
            @JsonName("label")
            val label: String?,
            @JsonName("maxLength")
            val maxLength: Int?,
            @JsonName("minLength")
            val minLength: Int?,
            @JsonName("value")
            val value: String?,
        )

        data class Gender(
            @JsonName("label")
            val label: String?,
            @JsonName("options")
            val options: List<Option>?,
            @JsonName("value")
            val value: Int?,
        ) {
            data class Option(
                @JsonName("key")
                val key: Int?,
                @JsonName("value")
                val value: String?,
            )
        }

        data class MonthlyIncome(
            @JsonName("label")
            val label: String?,
            @JsonName("options")
            val options: List<Option>?,
            @JsonName("value")
            val value: Int?,
        ) {
            data class Option(
                @JsonName("key")
                val key: Int?,
                @JsonName("value")
                val value: String?,
            )
        }

        data class Nationality(
            @JsonName("label")
            val label: String?,
            @JsonName("options")
            val options: List<Option>?,
            @JsonName("value")
            val value: Int?,
        ) {
            data class Option(
                @JsonName("key")
                val key: Int?,
                @JsonName("value")
                val value: String?,
            )
        }

        data class Occupation(
            @JsonName("label")
            val label: String?,
            @JsonName("options")
            val options: List<Option>?,
            @JsonName("value")
            val value: Int?,
        ) {
            data class Option(
                @JsonName("key")
                val key: Int?,
                @JsonName("value")
                val value: String?,
            )
        }

        data class PreferredCommunicationChannel(
            @JsonName("label")
            val label: String?,
            @JsonName("options")
            val options: List<Option>?,
            @JsonName("value")
            val value: Int?,
        ) {
            data class Option(
                @JsonName("key")
                val key: Int?,
                @JsonName("value")
                val value: String?,
            )
        }

        /**
         * region and township each hold a label and an Int value, while regionAndTownship nests
         * townships under each entry.
         */
        data class RegionTownship(
            @JsonName("region")
            val region: Region?,
            @JsonName("regionAndTownship")
            val regionAndTownship: List<RegionAndTownship>?,
            @JsonName("township")
            val township: Township?,
        ) {
            data class Region(
                @JsonName("label")
                val label: String?,
                @JsonName("value")
                val value: Int?,
            )

            /**
             * The JSON key "townships" is bound to the property township, so renaming the property
             * leaves the wire name unchanged. Inside this class, Township resolves to the nested
             * RegionAndTownship.Township, not to RegionTownship.Township.
             */
            data class RegionAndTownship(
                @JsonName("key")
                val key: Int?,
                @JsonName("townships")
                val township: List<Township>?,
                @JsonName("value")
                val value: String?,
            ) {
                /**
                 * This shape has a key and a String value, unlike RegionTownship.Township, which
                 * has a label and an Int value; the two are distinct types and can't be swapped.
                 */
                data class Township(
                    @JsonName("key")
                    val key: Int?,
                    @JsonName("value")
                    val value: String?,
                )
            }

            data class Township(
                @JsonName("label")
                val label: String?,
                @JsonName("value")
                val value: Int?,
            )
        }
    }

    /**
     * values holds Int entries, the same type as each item's key; minItem and maxItem are nullable
     * and may be missing.
     */
    data class Categories(
        @JsonName("values")
        val values: List<Int>?,
        @JsonName("title")
        val title: String?,
        @JsonName("minItem")
        val minItem: Int?,
        @JsonName("maxItem")
        val maxItem: Int?,
        @JsonName("items")
        val items: List<CategoryItem>?,
    ) {
        data class CategoryItem(
            @JsonName("key")
            val key: Int?,
            @JsonName("value")
            val value: String?,
            @JsonName("title")
            val title: String?,
            @JsonName("sections")
            val sections: List<Section>?,
            @JsonName("form")
            val form: List<FormField>?,
        ) {
            /**
             * A section repeats the same pattern as Categories: nullable minItem and maxItem
             * bounds with Int values of the same type as its option keys.
             */
            data class Section(
                @JsonName("key")
                val key: Int?,
                @JsonName("label")
                val label: String?,
                @JsonName("minItem")
                val minItem: Int?,
                @JsonName("maxItem")
                val maxItem: Int?,
                @JsonName("values")
                val values: List<Int>?,
                @JsonName("options")
                val options: List<Option>?,
            ) {
                data class Option(
                    @JsonName("key")
                    val key: Int?,
                    @JsonName("value")
                    val value: String?,
                )
            }

            /**
             * Here key is a String, while every other key in this model is an Int. value is Any?,
             * so its runtime type isn't fixed and readers must check it before casting.
             */
            data class FormField(
                @JsonName("label")
                val label: String?,
                @JsonName("key")
                val key: String?,
                @JsonName("value")
                val value: Any?,
                @JsonName("type")
                val type: String?,
                @JsonName("options")
                val options: List<Option>?,
            ) {
                data class Option(
                    @JsonName("key")
                    val key: Int?,
                    @JsonName("value")
                    val value: String?,
                )
            }
        }
    }
}
