package mm.cws.telenor.app.account

import java.io.Serializable

/**
 * Serializable so a listener can travel inside the popup's navigation arguments.
 */
interface RegStatusPopupListener : Serializable {

    /**
     * Called when the popup's confirm button is clicked
     * */
    fun onOkClicked()
}
