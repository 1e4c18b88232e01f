/*
 * Models a customer's star-point standing as Gson reads it from JSON: the point total, status rank
 * and label, validity end, and a per-category map of offer exceptions and prices. The nested map
 * keys categories by string and offers typed accessors for four fixed keys. Equality and hashing
 * compare the scalar fields and the map but leave out mostExpiry. The companion holds a fixed set
 * of offer type names.
 */
package mm.cws.telenor.app.mvp.model.home

import mm.cws.telenor.app.point_system.data.model.MostExpiry
import com.google.gson.annotations.SerializedName

open class StarInfo {
    @SerializedName("totalPoint")
    var totalPoint: Double? = null

    @SerializedName("starStatus")
    var starStatus: String? = null

    @SerializedName("starStatusRank")
    var starStatusRank: Int? = null

    @SerializedName("starStatusLabel")
    var starStatusLabel: String? = null

    @SerializedName("mostExpiry")
    var mostExpiry: MostExpiry? = null
        /**
         * Only code inside this class can assign it, while Gson still fills it by reflection.
         */
        private set

    @SerializedName("validityEndDate")
    var validityEndDate: Long? = null

    @SerializedName("validityEndDateText")
    var validityEndDateText: String? = null

    @SerializedName("pointAndExceptionMap")
    var pointAndExceptionMap: PointAndExceptionMap? = null



    /**
     * Because it is a HashMap subclass, Gson fills it like any string-keyed JSON object, and the
     * properties below only read and write the entries under four fixed keys.
     */
    class PointAndExceptionMap : HashMap<String, PointAndExceptionMap.StateExceptionMap>() {
        var pack: StateExceptionMap?
            get() = get("pack")
            set(map: StateExceptionMap?) {
                // Assigning null is ignored and the existing entry stays, so removing a key takes
                // remove().
                if (map != null) this["pack"] = map
            }
        var flexiPlan: StateExceptionMap?
            get() = get("flexiPlan")
            set(map: StateExceptionMap?) {
                if (map != null) this["flexiPlan"] = map
            }
        var flexiPlanGift: StateExceptionMap?
            get() = get("flexiPlanGift")
            set(map: StateExceptionMap?) {
                if (map != null) this["flexiPlanGift"] = map
            }
        var shalshake: StateExceptionMap?
            get() = get("shalshake")
            set(map: StateExceptionMap?) {
                if (map != null) this["shalshake"] = map
            }
        /**
         * Holds one category's excluded offer ids, price tiers and per-offer extras, each null
         * when the JSON omits it.
         */
        data class StateExceptionMap(

            @SerializedName("exceptionIds")
            val exceptionIds: List<String>?,

            @SerializedName("state")
            val state: List<State>?,

            @SerializedName("extra")
            val extra: List<Extra>?
        )
        data class Extra(

            @SerializedName("offerId")
            val offerId: String?,

            @SerializedName("starStatus")
            val starStatus: Map<String, Double>?
        )
        data class State(

            @SerializedName("price")
            val price: Double?,

            @SerializedName("starStatus")
            val starStatus: Map<String, Double>?
        )

    }

    /**
     * Prints every field except validityEndDateText and mostExpiry.
     */
    override fun toString(): String =
        "StarInfo(pointAndExceptionMap=$pointAndExceptionMap, starStatusLabel=$starStatusLabel, starStatus=$starStatus, starStatusRank=$starStatusRank, totalPoint=$totalPoint, validityEndDate=$validityEndDate)"

    /**
     * The javaClass check means a subclass instance is never equal to a plain StarInfo, even when
     * the field values match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (javaClass != other?.javaClass)
            return false

        other as StarInfo

        if (pointAndExceptionMap != other.pointAndExceptionMap)
            return false

        if (starStatusLabel != other.starStatusLabel)
            return false

        if (starStatus != other.starStatus)
            return false

        if (starStatusRank != other.starStatusRank)
            return false

        if (totalPoint != other.totalPoint)
            return false

        if (validityEndDate != other.validityEndDate)
            return false

        if (validityEndDateText != other.validityEndDateText)
            return false

        return true
    }

    /**
     * Kotlin's hashCode on a null value yields 0, so a null field adds nothing at its step; for
     * example, a null starStatusRank makes that step just 31 * result.
     */
    override fun hashCode(): Int {
        var result = pointAndExceptionMap.hashCode()
        result = 31 * result + starStatusLabel.hashCode()
        result = 31 * result + starStatus.hashCode()
        result = 31 * result + (starStatusRank ?: 0)
        result = 31 * result + (totalPoint.hashCode())
        result = 31 * result + (validityEndDateText.hashCode())
        result = 31 * result + (validityEndDate.hashCode())
        return result
    }

    companion object {
        /**
         * A mutable HashSet of lowercase names, so contains checks are case-sensitive.
         */
        val OfferTypeWhitelist = hashSetOf("game", "entertainment", "unlimitedentertainment", "data")
    }
}
