/*
 * Shows the lifestyle screen and feeds card data from LifestyleViewModel into a nested
 * CardRedesignFragment. Inflation wires the toolbar's back navigation. Once the view exists, it
 * records a CleverTap screen event and starts observing the cards. The base fragment gets the view
 * model through the viewModel override. Each card update also notifies the host activity when that
 * activity is a BaseActivity.
 */
package mm.cws.telenor.app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.card.CardRedesignFragment
import mm.cws.telenor.app.mvp.view.BaseActivity
import mm.cws.telenor.app.utils.cleverTap.CleverTapTracker
import unnamed.CleverTapLifeStyleAnalytics
import unnamed.HiltBindingFragment
import unnamed.LifestyleBinding
import unnamed.LifestyleViewModel

class LifestyleFragment : HiltBindingFragment<LifestyleBinding>() {

    private val lifestyleViewModel: LifestyleViewModel by viewModels()


    override val viewModel: AppApiViewModel get() {
        return lifestyleViewModel
    }


    private fun setupToolbar(binding: LifestyleBinding): LifestyleBinding {
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        return binding
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): LifestyleBinding {
        // The toolbar is set up during inflation, so back navigation works before onViewCreated
        // runs.
        return LifestyleBinding.inflate(inflater, parent, false).let(::setupToolbar)
    }

    /**
     * Returns the same content root for every name, including null.
     */
    override fun findViewByRequestId(name: String?): View {
        return binding.content.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CleverTapLifeStyleAnalytics(
            CleverTapTracker.initialize(requireActivity().application)
        ).trackScreen()


        // Looked up once per view creation; if the child is missing or of another type, card
        // updates are skipped but visibility still changes.
        val cardFragment = childFragmentManager.findFragmentById(binding.card.id) as? CardRedesignFragment
        // Tied to viewLifecycleOwner so observation ends with the view; a null list hides the card
        // container, while any non-null list, even an empty one, shows it.
        lifestyleViewModel.getCards().observe(viewLifecycleOwner) { cards ->
            binding.card.visibility = if (cards != null) View.VISIBLE else View.GONE
            cardFragment?.updateCards(cards)
            (activity as? BaseActivity)?.onCardsUpdated()
        }
    }


}
