package mm.cws.telenor.app.navigation

import mm.cws.telenor.app.BaseNavigationActivity

/** Opens [destinationId] of the activity's own graph (TopiaGameActivity's win history). */
fun BaseNavigationActivity.navigateWithOptions(destinationId: Int) {
    navController.navigate(destinationId)
}
