package unnamed

import mm.cws.telenor.app.mvp.view.telenor_wellness.TelenorWellnessAcademyFragment

/** The fragment component's injector of the wellness and classroom academy (HiltWellnessAcademyFragment). */
interface WellnessAcademyComponent {
    fun injectTelenorWellnessAcademyFragment(fragment: TelenorWellnessAcademyFragment)
}
