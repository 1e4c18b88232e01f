/*
 * Plain mutable holder, not Gson-annotated, pairing an account's text fields with an optional
 * in-memory Bitmap photo.
 */
package mm.cws.telenor.app.mvp.model.multi_account.parent_mgt

import android.graphics.Bitmap

data class LinkedAccountItemWrapper(
	var msisdn: String? =null,
	var name: String? = null,
	var image: String? = null,
	var photo: Bitmap? = null
)
