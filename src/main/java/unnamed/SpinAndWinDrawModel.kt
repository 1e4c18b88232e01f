/*
 * Carries a spin-and-win draw result that Gson maps from JSON keys of the same names. Every field
 * is nullable and stays null when its key is absent. Equality, hashing and toString cover all six
 * fields, so two instances are equal only when every field matches.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SpinAndWinDrawModel {

    @SerializedName("messageBottom")
    val messageBottom: String? = null

    @SerializedName("messageTop")
    val messageTop: String? = null

    @SerializedName("prizeId")
    val prizeId: String? = null

    @SerializedName("prizeName")
    val prizeName: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("spinCount")
    val spinCount: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpinAndWinDrawModel) return false
        if (messageBottom != other.messageBottom) return false
        if (messageTop != other.messageTop) return false
        if (prizeId != other.prizeId) return false
        if (prizeName != other.prizeName) return false
        if (title != other.title) return false
        if (spinCount != other.spinCount) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, and each later step multiplies by 31 before adding, so field order
        // affects the result; an all-null instance hashes to 0.
        var result = messageBottom?.hashCode() ?: 0
        result = 31 * result + (messageTop?.hashCode() ?: 0)
        result = 31 * result + (prizeId?.hashCode() ?: 0)
        result = 31 * result + (prizeName?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (spinCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SpinAndWinDrawModel(messageBottom=$messageBottom, messageTop=$messageTop, prizeId=$prizeId, prizeName=$prizeName, title=$title, spinCount=$spinCount)"
    }
}
