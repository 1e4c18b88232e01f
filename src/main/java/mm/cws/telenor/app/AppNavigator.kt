package mm.cws.telenor.app

import android.os.Bundle
import androidx.navigation.e
import androidx.navigation.m
import androidx.navigation.p
import unnamed.ur5

/**
 * Implementers supply the controller, and every default method forwards to it.
 */
interface AppNavigator {
    fun getNavController(): e

    fun navigateTo(
        id: Int,
        args: Bundle? = null,
        navOptions: m? = null,
        navigatorExtras: p.a? = null
    ) {
        getNavController().W(id, args, navOptions, navigatorExtras)
    }

    fun navigateTo(directions: ur5, navOptions: m? = null) {
        getNavController().b0(directions, navOptions)
    }

    fun canNavigateUp() = getNavController().o0()
}
