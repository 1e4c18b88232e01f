/*
 * Callbacks a presenter uses to push turbo speed data, subscription results, errors, titled
 * message dialogs and a request to log in to its screen.
 */
package unnamed

import mm.cws.telenor.app.mvp.model.turbo_speed.TurboSpeedResponse
import mm.cws.telenor.app.mvp.model.turbo_speed.TurboSpeedSubscriptionResponse

/** What TurboSpeedPresenter reports to the Speed+ screen. */
interface TurboSpeedView : ViewContract {
    fun showTurboSpeedData(data: TurboSpeedResponse)

    fun showSubscribeSuccess(data: TurboSpeedSubscriptionResponse)

    fun showError(_error: String)

    fun showMessageDialog(title: String, message: String)

    fun openLogin()
}
