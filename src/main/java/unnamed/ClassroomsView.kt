package unnamed

import mm.cws.telenor.app.mvp.model.telenor_classroom.TelenorClassroomResponse

/** What TelenorClassroomPresenter reports to the classroom screen. */
interface ClassroomsView : ViewContract {
    fun onClassroomsLoaded(response: TelenorClassroomResponse, status: Int)

    fun showMessage(errorMessage: String?)

    /** A session without a key is signed out by its host, as an expired one is. */
    fun redirectToSplash() = onSessionExpired()
}
