/*
 * State carrying only a visibility flag, no data, hence the Nothing type argument.
 */
package mm.cws.telenor.app.data.model

data class Loading(val isVisible: Boolean):Stateful<Nothing>()
