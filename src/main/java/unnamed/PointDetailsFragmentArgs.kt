/*
 * Navigation arguments that hold an optional selectedTab string read from a Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class PointDetailsFragmentArgs(val selectedTab: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PointDetailsFragmentArgs {
            // Sets the class loader before reading, as Bundle unparcelling may need it.
            bundle.setClassLoader(PointDetailsFragmentArgs::class.java.classLoader)
            // A missing key and a stored null both give null.
            val selectedTab = if (bundle.containsKey("selectedTab")) {
                bundle.getString("selectedTab")
            } else {
                null
            }
            return PointDetailsFragmentArgs(selectedTab)
        }
    }
}
