package unnamed

/**
 * What the sign-in host shows over its screens while a request runs: the plain progress view
 * (sending a code) or the full-screen "pretty" one (checking a code, signing in by the network).
 */
enum class ShowLoadingDialog {
    Show,
    Hide,
    ShowPretty,
    HidePretty
}
