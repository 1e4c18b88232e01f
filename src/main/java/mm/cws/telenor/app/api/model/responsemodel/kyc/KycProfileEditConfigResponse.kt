/*
 * Maps a JSON response into nested, immutable Kotlin value types through Gson, and each
 * @SerializedName pins a property to its JSON key. The root holds a title string, a Fields block
 * of fixed profile inputs, and a Categories block of selectable items, each with its own sections
 * and free-form fields. Fixed inputs take two shapes: text inputs carry a label, length bounds and
 * a String value, while choice inputs carry a label, a list of Int-keyed options and an Int value.
 * Every property is nullable with no default, so an absent or null key leaves it null at any
 * level.
 */
package mm.cws.telenor.app.api.model.responsemodel.kyc

import com.google.gson.annotations.SerializedName

data class KycProfileEditConfigResponse(
    @SerializedName("fields")
    val fields: Fields?,
    @SerializedName("profileTitle")
    val profileTitle: String?,
    @SerializedName("categories")
    val categories: Categories?,
) {
    /**
     * Each input has its own type even where shapes match, so an AgeRange.Option cannot be passed
     * where a Gender.Option is expected, and data class equality compares all fields by value.
     */
    data class Fields(
        @SerializedName("address")
        val address: Address?,
        @SerializedName("ageRange")
        val ageRange: AgeRange?,
        @SerializedName("alternativeMsisdn")
        val alternativeMsisdn: AlternativeMsisdn?,
        @SerializedName("email")
        val email: Email?,
        @SerializedName("familySize")
        val familySize: FamilySize?,
        @SerializedName("fullName")
        val fullName: FullName?,
        @SerializedName("gender")
        val gender: Gender?,
        @SerializedName("monthlyIncome")
        val monthlyIncome: MonthlyIncome?,
        @SerializedName("nationality")
        val nationality: Nationality?,
        @SerializedName("occupation")
        val occupation: Occupation?,
        @SerializedName("preferredCommunicationChannel")
        val preferredCommunicationChannel: PreferredCommunicationChannel?,
        @SerializedName("regionTownship")
        val regionTownship: RegionTownship?,
    ) {
        /**
         * minLength and maxLength are carried as sent; nothing here compares them with each other
         * or checks value against them, and a missing bound arrives as null, not zero.
         */
        data class Address(
            @SerializedName("label")
            val label: String?,
            @SerializedName("maxLength")
            val maxLength: Int?,
            @SerializedName("minLength")
            val minLength: Int?,
            @SerializedName("value")
            val value: String?,
        )

        /**
         * value is an Int of the same type as each Option.key, while Option.value is the display
         * text; nothing checks that value matches a listed key, and a JSON number with a fraction
         * such as 2.5 fails to parse into an Int.
         */
        data class AgeRange(
            @SerializedName("label")
            val label: String?,
            @SerializedName("options")
            val options: List<Option>?,
            @SerializedName("value")
            val value: Int?,
        ) {
            data class Option(
                @SerializedName("key")
                val key: Int?,
                @SerializedName("value")
                val value: String?,
            )
        }

        /**
         * Held as a String, so digits sent as a JSON string keep leading zeros or a plus sign that
         * an Int would drop.
         */
        data class AlternativeMsisdn(
            @SerializedName("label")
            val label: String?,
            @SerializedName("maxLength")
            val maxLength: Int?,
            @SerializedName("minLength")
            val minLength: Int?,
            @SerializedName("value")
            val value: String?,
        )

        /**
         * The only text input with no length bounds, just a label and the current text.
         */
        data class Email(
            @SerializedName("label")
            val label: String?,
            @SerializedName("value")
            val value: String?,
        )

        data class FamilySize(
            @SerializedName("label")
            val label: String?,
            @SerializedName("options")
            val options: List<Option>?,
            @SerializedName("value")
            val value: Int?,
        ) {
            data class Option(
                @SerializedName("key")
                val key: Int?,
                @SerializedName("value")
                val value: String?,
            )
        }

        data class FullName(
            @SerializedName("label")
            val label: String?,
            @SerializedName("maxLength")
            val maxLength: Int?,
            @SerializedName("minLength")
            val minLength: Int?,
            @SerializedName("value")
            val value: String?,
        )

        data class Gender(
            @SerializedName("label")
            val label: String?,
            @SerializedName("options")
            val options: List<Option>?,
            @SerializedName("value")
            val value: Int?,
        ) {
            data class Option(
                @SerializedName("key")
                val key: Int?,
                @SerializedName("value")
                val value: String?,
            )
        }

        data class MonthlyIncome(
            @SerializedName("label")
            val label: String?,
            @SerializedName("options")
            val options: List<Option>?,
            @SerializedName("value")
            val value: Int?,
        ) {
            data class Option(
                @SerializedName("key")
                val key: Int?,
                @SerializedName("value")
                val value: String?,
            )
        }

        data class Nationality(
            @SerializedName("label")
            val label: String?,
            @SerializedName("options")
            val options: List<Option>?,
            @SerializedName("value")
            val value: Int?,
        ) {
            data class Option(
                @SerializedName("key")
                val key: Int?,
                @SerializedName("value")
                val value: String?,
            )
        }

        data class Occupation(
            @SerializedName("label")
            val label: String?,
            @SerializedName("options")
            val options: List<Option>?,
            @SerializedName("value")
            val value: Int?,
        ) {
            data class Option(
                @SerializedName("key")
                val key: Int?,
                @SerializedName("value")
                val value: String?,
            )
        }

        /**
         * Like the other choice inputs, the selection is a single Int, so only one channel can be
         * held.
         */
        data class PreferredCommunicationChannel(
            @SerializedName("label")
            val label: String?,
            @SerializedName("options")
            val options: List<Option>?,
            @SerializedName("value")
            val value: Int?,
        ) {
            data class Option(
                @SerializedName("key")
                val key: Int?,
                @SerializedName("value")
                val value: String?,
            )
        }

        /**
         * Combines two current selections with a lookup list: region and township each hold a
         * label and a selected Int, while regionAndTownship lists region keys with their nested
         * townships.
         */
        data class RegionTownship(
            @SerializedName("region")
            val region: Region?,
            @SerializedName("regionAndTownship")
            val regionAndTownship: List<RegionAndTownship>?,
            @SerializedName("township")
            val township: Township?,
        ) {
            data class Region(
                @SerializedName("label")
                val label: String?,
                @SerializedName("value")
                val value: Int?,
            )

            /**
             * The JSON key townships maps to the property township. Its element type resolves to
             * the nested RegionAndTownship.Township (key and text), not the outer
             * RegionTownship.Township (label and selected value), because the nested class is the
             * nearer scope.
             */
            data class RegionAndTownship(
                @SerializedName("key")
                val key: Int?,
                @SerializedName("townships")
                val township: List<Township>?,
                @SerializedName("value")
                val value: String?,
            ) {
                data class Township(
                    @SerializedName("key")
                    val key: Int?,
                    @SerializedName("value")
                    val value: String?,
                )
            }

            /**
             * Holds the current township label and selected Int, unlike the nested Township list
             * entries, which pair a key with text.
             */
            data class Township(
                @SerializedName("label")
                val label: String?,
                @SerializedName("value")
                val value: Int?,
            )
        }
    }

    /**
     * values, minItem and maxItem pass through unchecked: values [1, 4] with maxItem 1 still
     * parses, so any limit must be enforced by the reader. values uses the same Int type as
     * CategoryItem.key.
     */
    data class Categories(
        @SerializedName("values")
        val values: List<Int>?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("minItem")
        val minItem: Int?,
        @SerializedName("maxItem")
        val maxItem: Int?,
        @SerializedName("items")
        val items: List<CategoryItem>?,
    ) {
        /**
         * Pairs an Int key and display text with a title, option sections and form fields; either
         * list is null when its key is absent.
         */
        data class CategoryItem(
            @SerializedName("key")
            val key: Int?,
            @SerializedName("value")
            val value: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("sections")
            val sections: List<Section>?,
            @SerializedName("form")
            val form: List<FormField>?,
        ) {
            /**
             * Repeats the selection shape of Categories at a smaller scale: values holds chosen
             * Int keys, and minItem and maxItem are bounds that nothing here enforces.
             */
            data class Section(
                @SerializedName("key")
                val key: Int?,
                @SerializedName("label")
                val label: String?,
                @SerializedName("minItem")
                val minItem: Int?,
                @SerializedName("maxItem")
                val maxItem: Int?,
                @SerializedName("values")
                val values: List<Int>?,
                @SerializedName("options")
                val options: List<Option>?,
            ) {
                data class Option(
                    @SerializedName("key")
                    val key: Int?,
                    @SerializedName("value")
                    val value: String?,
                )
            }

            /**
             * key is a String here, unlike the Int keys elsewhere, and value is Any?, so Gson
             * picks the runtime type from the JSON. A string becomes String, a number becomes
             * Double (3 arrives as 3.0), true becomes Boolean, an array becomes a List and an
             * object becomes a Map, so readers must check the type before casting.
             */
            data class FormField(
                @SerializedName("label")
                val label: String?,
                @SerializedName("key")
                val key: String?,
                @SerializedName("value")
                val value: Any?,
                @SerializedName("type")
                val type: String?,
                @SerializedName("options")
                val options: List<Option>?,
            ) {
                /**
                 * Options for a choice-type form field; the Int key here differs in type from the
                 * enclosing field's String key.
                 */
                data class Option(
                    @SerializedName("key")
                    val key: Int?,
                    @SerializedName("value")
                    val value: String?,
                )
            }
        }
    }
}
