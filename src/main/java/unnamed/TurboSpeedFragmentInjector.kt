package unnamed

import mm.cws.telenor.app.mvp.view.turbo_speed.FragmentTurboSpeed

/** The fragment component's injector of the Speed+ screen (HiltTurboSpeedFragmentBase). */
interface TurboSpeedFragmentInjector {
    fun inject(fragment: FragmentTurboSpeed)
}
