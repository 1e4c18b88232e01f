/*
 * Hosts the game screen: it inflates the game binding as the content view, names the navigation
 * host for the base activity, and logs an analytics event after each back press.
 */
package mm.cws.telenor.app.game.goldenfarm

import android.view.LayoutInflater
import android.view.View
import unnamed.FacebookFirebaseTracker
import unnamed.GoldenFarmGameBinding
import unnamed.R

class GoldenFarmGameActivity : GoldenFarmBaseActivity() {

    override fun createContentView(inflater: LayoutInflater): View {
        val binding = GoldenFarmGameBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onBackPressed() {
        super.onBackPressed()
        FacebookFirebaseTracker.logEvent("STARGame_backbtn")
    }

    override fun getNavHostId(): Int? = R.id.nav_host_fragment

}
