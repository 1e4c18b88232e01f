package unnamed

import mm.cws.telenor.app.game.topia.history.TopiaHistoryFragment

/** Sets the Topia win history's injected field (the session's data manager). */
interface TopiaHistoryFragmentInjector {
    fun inject(fragment: TopiaHistoryFragment)
}
