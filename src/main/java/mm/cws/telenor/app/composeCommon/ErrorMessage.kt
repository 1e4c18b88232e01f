package mm.cws.telenor.app.composeCommon

/**
 * An error a screen shows once in a dialog: its title and details, and the text it is known by
 * (handed back when the dialog is closed, so the screen can mark it shown).
 */
data class ErrorMessage(val title: String?, val details: String?, val text: String)
