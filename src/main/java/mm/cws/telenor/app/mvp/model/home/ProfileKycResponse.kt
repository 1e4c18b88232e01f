package mm.cws.telenor.app.mvp.model.home

import unnamed.JsonName

/**
 * fullName defaults to null; readers must handle a missing name.
 */
data class ProfileKycResponse(
    @JsonName("full_name")val fullName:String? = null
)
