/*
 * Turns a dialog action and its parameters into a Uri during construction and hands it to setUri.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import com.facebook.e

class WebDialog : DialogBase {

    companion object {
        /**
         * Only "oauth" uses the fixed authorize path; every other action goes under dialog/ plus
         * its name.
         */
        fun buildDialogUri(action: String, parameters: Bundle?): Uri = when (action) {
            "oauth" -> UriUtils.buildUri(SdkSettings.getHost(), "oauth/authorize", parameters)
            else -> UriUtils.buildUri(SdkSettings.getHost(), "${e.x()}/dialog/$action", parameters)
        }
    }

    constructor(action: String, parameters: Bundle?) : super(action, parameters) {

        val bundle = parameters ?: Bundle()

        buildDialogUri(action, bundle)
                .let(this::setUri)
    }

}
