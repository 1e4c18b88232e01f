/*
 * Defines the one-shot outcomes the service widget screen reports: limit hit, too few enabled, or
 * saved.
 */
package mm.cws.telenor.app.homepage.dashboard.serviceWidgetScreen

sealed interface ServiceWidgetEvent {
    data object MaximumLimitReached : ServiceWidgetEvent
    data object RecommendEnableAllFour : ServiceWidgetEvent
    data class SuccessMessage(val title: String?, val message: String?) : ServiceWidgetEvent
}
