package unnamed

import java.io.Serializable

/**
 * Every field except isRefreshButtonEnabled is nullable and carries a serialized name. That flag
 * has neither.
 */
data class BalanceWidgetData(
    @mp7(value = "autoRefreshIntervalInSeconds")
    val autoRefreshIntervalInSeconds: Int?,
    @mp7(value = "balance")
    val balance: BalanceWidgetItem?,
    @mp7(value = "data")
    val data: BalanceWidgetItem?,
    @mp7(value = "manualRefreshIntervalInSeconds")
    val manualRefreshIntervalInSeconds: Int?,
    @mp7(value = "msisdn")
    val msisdn: String?,
    @mp7(value = "updated")
    val updated: String?,
    @mp7(value = "voice")
    val voice: BalanceWidgetItem?,
    @mp7(value = "widgetFeatureStatus")
    val widgetFeatureStatus: Int?,
    val isRefreshButtonEnabled: Boolean
) : Serializable
