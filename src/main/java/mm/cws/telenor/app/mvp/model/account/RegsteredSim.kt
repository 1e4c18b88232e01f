package mm.cws.telenor.app.mvp.model.account

import unnamed.JsonName

/**
 * A null revenue means the value is absent, which is not the same as zero.
 */
data class RegsteredSim(@JsonName("cafStatus") var cafStatus: String? = null,
                        @JsonName("msisdn") var msisdn: String? = null,
                        @JsonName("revenue") var revenue: Double? = null)
