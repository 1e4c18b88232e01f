/*
 * Hosts a card screen. It hands its own view model to the base fragment as the AppApiViewModel and
 * logs a page view through CleverTap once the view exists. It then passes each card list the view
 * model emits to the CardRedesignFragment embedded in the card container. The toolbar's navigation
 * button calls navigateBack.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.card.CardRedesignFragment
import mm.cws.telenor.app.mvp.view.BaseActivity
import mm.cws.telenor.app.utils.cleverTap.CleverTapTracker

class CardHostFragment : HiltBindingFragment<SpecialFragmentBinding>() {

    private val cardViewModel: CardHostViewModel by viewModels()

    override val viewModel: AppApiViewModel
        get() = cardViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SpecialFragmentBinding {
        return SpecialFragmentBinding.inflate(inflater, container, false).apply {
            toolbar.setNavigationOnClickListener { navigateBack() }
        }
    }

    /**
     * Ignores viewName and always returns the progress layout's root, so every request shows its
     * progress in that one view.
     */
    override fun findViewByRequestId(viewName: String?): View? {
        return binding.layoutProgress.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tracker = CleverTapTracker.initialize(requireActivity().application)
        CleverTapSpecialPageAnalytics(tracker).track()

        val fragment = childFragmentManager.findFragmentById(binding.card.id)
        // If the container holds no CardRedesignFragment, the safe cast yields null: card updates
        // are dropped, but visibility and loading still change.
        val cardFragment = fragment as? CardRedesignFragment

        cardViewModel.cards.observe(viewLifecycleOwner) { cards ->
            // The card container is hidden while there is no card list
            binding.card.visibility = if (cards == null) View.GONE else View.VISIBLE
            cardFragment?.updateCards(cards)
            (activity as? BaseActivity)?.hideLoading()
        }
    }
}
