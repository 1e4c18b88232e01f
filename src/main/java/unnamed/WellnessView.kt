package unnamed

import mm.cws.telenor.app.mvp.model.telenor_wellness.TelenorWellnessResponse

/** What HomePresenter reports to the wellness and classroom academy screen. */
interface WellnessView : ViewContract {
    fun onWellnessLoaded(model: TelenorWellnessResponse)

    fun showError(msg: String)
}
