/*
 * Sealed outcome of a profile update: pending, success with texts, or error with suggestions.
 */
package mm.cws.telenor.app.game.united.data.model

sealed interface ProfileUpdate {
    data object Pending : ProfileUpdate
    data class Success(val title: String?, val message: String?) : ProfileUpdate
    data class Error(val message: String?, val suggestions: List<String>?) : ProfileUpdate
}
