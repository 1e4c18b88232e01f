/*
 * Gson model of one registered SIM row: its msisdn, its cafStatus string and its revenue as a
 * nullable Double.
 */
package mm.cws.telenor.app.mvp.model.account

import com.google.gson.annotations.SerializedName

data class RegsteredSim(@SerializedName("cafStatus") var cafStatus: String? = null,
                        @SerializedName("msisdn") var msisdn: String? = null,
                        @SerializedName("revenue") var revenue: Double? = null)
