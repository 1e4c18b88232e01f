package unnamed

import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationView

/**
 * Binds navigation controller with navigation view.
 */
fun NavigationView.bindNavController(navController: NavController) {
    // The binding itself is done by NavigationViewBinder; this passes the receiver view.
    NavigationViewBinder.bind(this, navController)
}
