/*
 * Holds the new-year fortune popup's Gson-mapped fields, all nullable and read from keys ending in
 * V2.
 */
package mm.cws.telenor.app.mvp.model.dashboard

import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName

data class NewYearFortunePopupData(
    @SerializedName("countDateV2")
    val countDateV2: String?,

    @SerializedName("imageV2")
    val imageV2: ImageUrl?,

    @SerializedName("ticketTitleV2")
    val ticketTitleV2: String?
)
