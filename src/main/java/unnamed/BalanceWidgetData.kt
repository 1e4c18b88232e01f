package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field except refreshButtonEnabled is nullable and carries a serialized name. That flag
 * has neither.
 */
data class BalanceWidgetData(
    @SerializedName(value = "autoRefreshIntervalInSeconds")
    val autoRefreshIntervalInSeconds: Int?,
    @SerializedName(value = "balance")
    val balance: BalanceText?,
    @SerializedName(value = "data")
    val data: BalanceText?,
    @SerializedName(value = "manualRefreshIntervalInSeconds")
    val manualRefreshIntervalInSeconds: Int?,
    @SerializedName(value = "msisdn")
    val msisdn: String?,
    @SerializedName(value = "updated")
    val updated: String?,
    @SerializedName(value = "voice")
    val voice: BalanceText?,
    @SerializedName(value = "widgetFeatureStatus")
    val widgetFeatureStatus: Int?,
    val refreshButtonEnabled: Boolean
) : Serializable
