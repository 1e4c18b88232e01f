package unnamed

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * A screen inside a navigation graph: it knows the graph's controller and moves through it.
 * Nothing happens while no controller is found.
 */
interface NavigationHost {
    fun getNavController(): NavController?

    fun navigateTo(directions: NavDirections) {
        getNavController()?.navigate(directions)
    }

    fun navigateBack() {
        getNavController()?.navigateUp()
    }
}
