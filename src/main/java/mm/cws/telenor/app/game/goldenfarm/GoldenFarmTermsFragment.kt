/*
 * Shows the terms screen: it reads the terms string passed through navigation, binds it to the
 * layout, and goes back to the previous destination when the toolbar's navigation icon is tapped.
 */
package mm.cws.telenor.app.game.goldenfarm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import unnamed.GoldenFarmTermsBinding
import unnamed.GoldenFarmTermsFragmentArgs

class GoldenFarmTermsFragment : GoldenFarmBaseFragment() {

    /**
     * Holds the typed navigation arguments, not a view model; they are read lazily from the
     * fragment's arguments on first use.
     */
    private val viewModel by navArgs<GoldenFarmTermsFragmentArgs>()

    private fun navigateUp(v: View) {
        v.findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = GoldenFarmTermsBinding.inflate(inflater, container, false)
        binding.termsUrl = viewModel.terms

        binding.toolbar.setNavigationOnClickListener(this::navigateUp)

        return binding.root
    }
}
