/*
 * Shows the multi-game screen. It observes the view model's attribute stream, shows the progress
 * bar only while loading, and on success sets the page title and passes the cards to the
 * CardRedesignFragment in the layout's container. On an API error it shows a message dialog
 * instead. The title is cached so the toolbar can be restored in onResume and whenever the back
 * stack changes with this fragment on top. The back-stack listener is added in onResume and
 * removed in onPause, and the binding is valid only between onCreateView and onDestroyView.
 */
package mm.cws.telenor.app.multigame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.card.CardRedesignFragment
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import unnamed.AnalyticsEvents
import unnamed.ResourceIds
import unnamed.MultiGameBinding
import unnamed.ToolbarBinder
import unnamed.ToolbarHost
import unnamed.showMessageDialog

class MultiGameFragment : HiltMultiGameFragment() {

  companion object

  private val viewModel: MultiGameViewModel by viewModels()

  private var title: String? = null

  private var _binding: MultiGameBinding? = null

  private val binding: MultiGameBinding
    get() = _binding!!

  private val host: ToolbarHost?
    get() = activity as? ToolbarHost

  /**
   * Runs on each change to the activity's back stack while this fragment is resumed, for example
   * when a screen pushed over this one is popped, and puts back this screen's toolbar.
   */
  private val backStackListener = FragmentManager.OnBackStackChangedListener {
    val topFragment = activity?.supportFragmentManager?.findFragmentById(ResourceIds.container)

    // if current fragment is top most fragment
    if (topFragment is MultiGameFragment) {
      resetToolbar()
    }
  }

  /**
   * A null list is passed on as an empty list. Nothing happens if the container does not hold a
   * CardRedesignFragment.
   */
  private fun showCardList(list: List<GetCardsReDesignGetCardsReDesign>?) {
    val cardFragment = childFragmentManager.findFragmentById(binding.container.id)
    (cardFragment as? CardRedesignFragment)?.updateCards(list ?: listOf())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AnalyticsEvents.trackScreen("MultiGame_Home")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): CoordinatorLayout {
    return MultiGameBinding.inflate(inflater, container, false).also { _binding = it }.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    ToolbarBinder.create(this, binding.llAppBar)

    viewModel.attribute.observe(viewLifecycleOwner) {
      // A null resource or status is ignored. Because progress is tied to LOADING, both success
      // and error hide the progress bar.
      val status = it?.status ?: return@observe
      showProgress(it.status == Status.LOADING)
      when (status) {
        Status.SUCCESS -> {
          it.data?.let { record ->
            setTitle(record.pageTitle)
            showCardList(record.data)
          }
        }

        Status.ERROR -> {
          it.apiError?.let { error ->
            showMessageDialog(error.errors?.message?.title, error.errors?.message?.message)
          }
        }
        else -> {}
      }
    }

    // Called on each view creation, so a recreated view also starts a fresh fetch.
    viewModel.reload()
  }

  override fun onResume() {
    super.onResume()
    resetToolbar()

    activity?.supportFragmentManager?.addOnBackStackChangedListener(backStackListener)
  }

  override fun onPause() {
    super.onPause()
    activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackListener)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  private fun resetToolbar() {
    host?.setBackIconVisible(true)
    host?.setToolbarVisible(true)
    setTitle(title)
  }

  /**
   * Stores the value so resetToolbar can apply it again later. A null title shows as empty text in
   * both the layout title and the host toolbar.
   */
  private fun setTitle(value: String?) {
    title = value
    binding.llAppBar.titleText.text = value.orEmpty()
    host?.setToolbarCenterTitle(value.orEmpty())
  }

  private fun showProgress(visible: Boolean) {
    binding.progressBar.isVisible = visible
  }
}
