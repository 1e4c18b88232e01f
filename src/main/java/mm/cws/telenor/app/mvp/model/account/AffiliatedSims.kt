package mm.cws.telenor.app.mvp.model.account

import unnamed.JsonName

/**
 * Every field defaults to null, so callers must null-check data and status.
 */
data class AffiliatedSims(@JsonName("data") var data: AffiliatedSimsData? = null,
                          @JsonName("status") var status: String? = null)
