package mm.cws.telenor.app.home

import android.view.animation.AnimationUtils

import mm.com.atom.store.R

internal fun HomeFragment.hideAnimationCoroutine(dialProgress: Boolean) {
    // Only the flag reaches the dashboard view model: true shows the dial progress indicator and
    // false hides it.
    when (dialProgress) {
        true -> {
            dashboardViewModel.setDialProgressVisible(true)
        }
        false -> {
            AnimationUtils.loadAnimation(context?.applicationContext, R.anim.slide_out_down)
            dashboardViewModel.setDialProgressVisible(false)
        }
    }
}
