/*
 * Hosts deeplink navigation in a screen with no exit animation that closes once its fragments are
 * gone. onCreate locks orientation, then runs only on a fresh start. It registers a fragment
 * listener, hands the "args" bundle to the navigator and observes its navigationState to choose
 * success or failure handling. The listener shows the root layout on the first fragment attach. It
 * finishes the activity when a fragment detaches while the back stack is empty.
 */
package mm.cws.telenor.app.deeplink

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import mm.cws.telenor.app.point_system.StarStatusSharedViewModel

import unnamed.LayoutIds3
import unnamed.ResourceIds
import unnamed.TPayGateway
import unnamed.autoCleared
import unnamed.observeStarStatus

@AndroidEntryPoint
class DeeplinkActivity : DeeplinkActivityBase() {

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var tPayGateway: TPayGateway

    /**
     * Assigned in onCreate before any fragment can attach, because the listener reads it on the
     * first attach.
     */
    private var rootLayout: View by autoCleared(this)
    private val _starStatusViewModel: StarStatusSharedViewModel by viewModels()

    @LayoutRes
    override fun getLayoutId(): Int = LayoutIds3.activity_deeplink

    override fun finish() {
        super.finish()
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The payment gateway sees every result before the base class dispatches it.
        tPayGateway.handleActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Each press pops one entry, and the press on an empty stack closes the activity.
        when (supportFragmentManager.backStackEntryCount > 0) {
            true -> supportFragmentManager.popBackStack()
            else -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the orientation is requested before base setup.
        lockOrientation(this)
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being restored, so it closes instead of
        // replaying the deeplink.
        if (savedInstanceState != null) {
            finish()
            return
        }
        rootLayout = findViewById<View>(ResourceIds.rootLayout)
        // False means non-recursive: only fragments of this manager are tracked, not child
        // fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(_fragmentListener, false)
        startNavigation()
        _starStatusViewModel.observeStarStatus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(_fragmentListener)
    }

    private val _fragmentListener = object :
        FragmentManager.FragmentLifecycleCallbacks() {
        // Keeps the layout from being set visible again on later attaches.
        private var _isFirstAttach = true

        override fun onFragmentAttached(
            fm: FragmentManager,
            f: Fragment,
            context: Context,
        ) {
            super.onFragmentAttached(fm, f, context)
            if (_isFirstAttach) {
                rootLayout.visibility = View.VISIBLE
                _isFirstAttach = false
            }
        }

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            super.onFragmentDetached(fm, f)
            // Popping the last back-stack entry detaches its fragment with a count of 0, which
            // closes the activity.
            if (fm.backStackEntryCount == 0) {
                finish()
            }
        }
    }

    private fun startNavigation() {
        // The bundle may be null and is passed on unchanged.
        val deeplinkBundle = intent.getBundleExtra("args")
        deeplinkNavigator.handleDeeplink(
            extras = deeplinkBundle,
            navigationAction = ::onOpenBottomNavFragment,
        )
        deeplinkNavigator.navigationState.observe(this) {
            // Comparing with true sends both false and a null value to the failure branch.
            when (it == true) {
                true -> handleDeeplinkSuccess()
                false -> handleDeeplinkFailure()
            }
        }
    }

    @SuppressLint("WrongConstant")
    fun lockOrientation(context: Activity) {
        // Orientation stays unspecified on API 26; every other version is locked to portrait
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
