/*
 * Gson-mapped spin-and-win history entry; all fields are nullable, so missing keys stay null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SpinAndWinHistoryData(
    @SerializedName("date")
    val date: String?,
    @SerializedName("epoch")
    val epoch: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("prizeName")
    val prizeName: String?
)
