package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The STAR game landing's arguments: autoPlay 1 starts a play once the balance is read. */
data class GoldenFarmLandingFragmentArgs(val autoPlay: Int = 0) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoldenFarmLandingFragmentArgs {
            bundle.classLoader = GoldenFarmLandingFragmentArgs::class.java.classLoader
            return GoldenFarmLandingFragmentArgs(if (bundle.containsKey("autoPlay")) bundle.getInt("autoPlay") else 0)
        }
    }
}
