/*
 * Hosts the card navigation graph, choosing the start screen from the launching intent's URI and
 * exposing the toolbar and app bar from its view binding. createContentView must run before
 * getToolbarView or setAppBarHidden, because both read the lateinit binding it stores.
 */
package mm.cws.telenor.app.card

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible

import mm.cws.telenor.app.BaseNavigationActivity
import mm.cws.telenor.app.R

import unnamed.ActivityCardBinding
import unnamed.WebViewCallback
import unnamed.isLifecycleDestroyed

class CardActivity : BaseNavigationActivity(), WebViewCallback {

    companion object {}

    override fun getNavHostId(): Int? {
        return R.id.nav_host_fragment
    }

    override fun getStartDestinationId(intent: Intent?): Int? {
        // Matches a whole path segment equal to "aia"; a null intent, missing data or other path
        // falls back to cardFragment because null is not equal to true.
        return if (intent?.data?.pathSegments?.contains("aia") == true) {
            R.id.aiaFragment
        } else {
            R.id.cardFragment
        }
    }

    override fun setAppBarHidden(hidden: Boolean) {
        // Returns early once the lifecycle is destroyed, so the app bar is not changed then.
        if (isLifecycleDestroyed(lifecycle)) return
        binding.appBar.appBarLayout.isVisible = !hidden
    }

    private lateinit var binding: ActivityCardBinding

    override fun createContentView(inflater: LayoutInflater): View {
        return ActivityCardBinding.inflate(inflater).let { b ->
            binding = b
            b.root
        }
    }

    override fun getToolbarView(): Toolbar {
        return binding.appBar.toolbar
    }
}
