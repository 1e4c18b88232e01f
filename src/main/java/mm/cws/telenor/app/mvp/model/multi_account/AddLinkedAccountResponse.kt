/*
 * Outer wrapper of the add-linked-account reply, pairing a string status with data payload.
 */
package mm.cws.telenor.app.mvp.model.multi_account

import com.google.gson.annotations.SerializedName

data class AddLinkedAccountResponse(

    @field:SerializedName("data")
    var data: AddLinkedAccountData? = null,

    @field:SerializedName("status")
    var status: String? = null
)
