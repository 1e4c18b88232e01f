package unnamed

/**
 * Presenter of the pre-login screen (LoginActivity): holds the session store and the user-data
 * manager it is built with, and the screen it reports to.
 */
class LoginPresenter(
    private val dataManager: HomeSessionManager?,
    private val userDataManager: TextCallback
) : PresenterContract {
    private var view: ViewContract? = null

    override fun setView(viewContract: ViewContract) {
        view = viewContract
    }

    fun attach(view: ViewContract) = setView(view)
}
