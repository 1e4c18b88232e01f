/*
 * Models one instant-win history entry read by Gson, with titles and descriptions stored per
 * language and picked at read time from a language code. The companion's DiffUtil callback lets a
 * RecyclerView adapter match and compare entries.
 */
package mm.cws.telenor.app.api.model.responsemodel

import android.os.Parcelable

import androidx.annotation.NonNull
import androidx.recyclerview.widget.DiffUtil

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class InstantWinHistory constructor(
    @SerializedName("id") @NonNull var id: Long = 0,
    @SerializedName("desc_en") var descEn: String? = null,
    @SerializedName("desc_mm") var descMm: String? = null,
    @SerializedName("desc_my") var descMy: String? = null,
    @SerializedName("desc_zh") var descZh: String? = null,
    @SerializedName("epoch") var epoch: Long? = null,
    @SerializedName("title_en") var titleEn: String? = null,
    @SerializedName("title_mm") var titleMm: String? = null,
    @SerializedName("title_my") var titleMy: String? = null,
    @SerializedName("title_zh") var titleZh: String? = null,
    @SerializedName("winTime") var winTime: String? = null
): Parcelable {

    /**
     * Set outside the constructor, so Parcelize and data-class equality skip it; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var gameName: String

    lateinit var msisdn: String

    /**
     * Any code but my, mm or zh, null included, falls back to descEn, so "fr" returns descEn.
     */
    fun getDesc(lang: String?) = when (lang) {
        LANG_MY -> descMy
        LANG_MM -> descMm
        LANG_ZH -> descZh
        else -> descEn
    }

    fun getTitle(lang: String?) = when (lang) {
        LANG_MY -> titleMy
        LANG_MM -> titleMm
        LANG_ZH -> titleZh
        else -> titleEn
    }

    companion object {

        private const val LANG_EN = "en"
        private const val LANG_MM = "mm"
        private const val LANG_MY = "my"
        private const val LANG_ZH = "zh"

        object InstantWinHistoryDiffCallback : DiffUtil.ItemCallback<InstantWinHistory>() {
            override fun areItemsTheSame(
                oldItem: InstantWinHistory,
                newItem: InstantWinHistory
            ): Boolean {
                // Identity rests on English title plus epoch rather than id, so two entries with
                // equal titleEn and null epoch match.
                return oldItem.titleEn == newItem.titleEn && oldItem.epoch == newItem.epoch
            }

            override fun areContentsTheSame(
                oldItem: InstantWinHistory,
                newItem: InstantWinHistory
            ): Boolean {
                // Data-class equality covers constructor fields only, so changes to gameName or
                // msisdn never count as changed contents.
                return oldItem == newItem
            }
        }
    }
}
