package mm.cws.telenor.app.mvp.view

/** The host activity of the screens that report their view's creation and their end. */
interface MvpFragmentView {
    fun onFragmentViewCreated()
    fun onFragmentDestroyed()
}
