package unnamed

import mm.cws.telenor.app.mvp.model.telenor_zay.TelenorZayResponse

/** What TelenorZayPresenter reports to the partner marketplace screens. */
interface TelenorZayView : ViewContract {
    fun onDataLoaded(data: TelenorZayResponse)

    /** A failed load's message; a screen without its own toast shows it as its message. */
    fun showToast(message: String?) = showMessage(message)

    fun showMessage(message: String?) {}
}
