/*
 * Single-method contract for clearing an alert, reporting the outcome as a Boolean.
 */
package mm.cws.telenor.app.game.united.data.model

interface AlertCleaner {
    fun clearAlert(): Boolean
}
