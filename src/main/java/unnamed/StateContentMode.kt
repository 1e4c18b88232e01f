package unnamed

/** How a state is composed by toComposable: whether its loading progress is shown. */
class StateContentMode(val showProgress: Boolean) {
    companion object {
        fun defaultMode() = StateContentMode(showProgress = true)
    }
}
