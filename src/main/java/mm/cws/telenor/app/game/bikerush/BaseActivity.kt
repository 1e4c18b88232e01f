package mm.cws.telenor.app.game.bikerush

import android.view.LayoutInflater
import android.view.View
import mm.cws.telenor.app.BaseNavigationActivity
import unnamed.BikeRushGameComponent

/**
 * The Bike Rush game activity's base: a navigation activity whose content, navigation host and
 * progress view the game names, injected from the activity component once a context is available.
 */
abstract class BaseActivity : BaseNavigationActivity() {
    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as BikeRushGameComponent).injectBikeRushGame(this as BikeRushGameActivity)
        }
    }

    abstract fun navContainerId(): Int?

    /** The view that shows the progress of the request named [screen]. */
    abstract fun getRootView(screen: String?): View

    abstract fun createView(inflater: LayoutInflater): View

    override fun createContentView(inflater: LayoutInflater): View = createView(inflater)

    override fun getNavHostId(): Int? = navContainerId()

    override fun getViewByName(name: String?): View? = getRootView(name)
}
