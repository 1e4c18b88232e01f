/*
 * Shows CashbackSpecialOfferContent as the fragment's Compose UI and navigates up when its back
 * action fires.
 */
package mm.cws.telenor.app.homepage.cashbackSpecial

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import unnamed.BaseComposeBindingFragment
import unnamed.CashbackSpecialOfferContent

class CashbackSpecialOfferFragment : BaseComposeBindingFragment(){

    @Composable
    override fun ComposeView() {
       CashbackSpecialOfferContent(
           onBackClickListener = { findNavController().navigateUp() }
       )
    }
}
