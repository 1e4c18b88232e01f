package mm.cws.telenor.app.networkComplain

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import unnamed.NetworkComplainNavHost

/** The activity's content: the complaint screens' navigation host. */
@Composable
fun NetworkComplainScreen() {
    NetworkComplainNavHost(rememberNavController())
}
