/*
 * Shows the special-store cards screen. onViewCreated sets the app bar title, creates the
 * presenter with dataManager, attaches this fragment as its view and asks it to load the store
 * with callBack. The presenter reports back through showSpecialStore or showError.
 * showSpecialStore hides or shows the cards container and passes the list to the
 * CardRedesignFragment hosted in it. The binding is assigned in onCreateView, so members that use
 * it need the fragment's view to exist.
 */
package mm.cws.telenor.app.mvp.view.special_store

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentContainerView
import mm.cws.telenor.app.R
import mm.cws.telenor.app.card.CardRedesignFragment
import mm.cws.telenor.app.databinding.FragmentSpecialStoreBinding
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import mm.cws.telenor.app.mvp.model.special_store.SpecialStoreResponse
import unnamed.AppLogger
import unnamed.MvpBaseFragment
import unnamed.AppBarBinder
import unnamed.SpecialStorePresenter
import unnamed.SpecialStoreView
import unnamed.autoCleared

    class SpecialStoreFragment : MvpBaseFragment(), SpecialStoreView {
    private val tag = SpecialStoreFragment::class.simpleName
    private lateinit var mPresenter: SpecialStorePresenter
    /**
     * goForward clears the saved data and then reloads the store, passing this same callback
     * object so that later signals reach it again; the other three events only log.
     */
    private var callBack = object : MyTmSergeantCallBack {
        override fun goForward() {
            AppLogger.logTaggedText(tag,"goForward")
            dataManager?.clearAllSavedData()

            mPresenter.loadSpecialStore(this)
        }

        override fun onMaintananceModeOff() {
            AppLogger.logTaggedText(tag,"onMaintananceModeOff")

        }

        override fun onMaintananceModeOn() {
            AppLogger.logTaggedText(tag,"onMaintananceModeOn")
        }

        override fun onRemoteFailed() {
            AppLogger.logTaggedText(tag,"onRemoteFailed")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is bound as FragmentSpecialStoreBinding, so it must be the
        // root of the layout named by getLayoutId; if super returns null, no binding is assigned.
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            binding = FragmentSpecialStoreBinding.bind(it)
        }
    }

    private var binding: FragmentSpecialStoreBinding by autoCleared(this)


    private val cardsView: FragmentContainerView
        get() = binding.llCardsView

    /**
     * The child fragment is found by the container's id; if the container does not host a
     * CardRedesignFragment, the safe cast yields null and nothing is updated, while a null list is
     * passed on as empty.
     */
    private fun showCards(specialStoreCard: List<GetCardsReDesignGetCardsReDesign>?) {
        cardsView?.let {
            val fragment = childFragmentManager.findFragmentById(it.id) as? CardRedesignFragment
            fragment?.updateCards(specialStoreCard.orEmpty())
        }
    }

    override fun showSpecialStore(homeDashboard: SpecialStoreResponse) {
        // A response can arrive after the fragment is detached or its view is gone, and cardsView
        // reads the binding, so both cases return early.
        if (!isAdded || view == null) return
        hideProgress()
        // If data or attribute is null, only the progress is hidden and visibility is left as it
        // was; for example, an empty card list hides the container, while three cards show it and
        // are passed on.
        homeDashboard.data?.attribute?.let { attribute ->
            if (attribute.getCards.isNullOrEmpty()) {
                cardsView.visibility = View.GONE

            } else {
                cardsView.visibility = View.VISIBLE
                showCards(homeDashboard.data?.attribute?.getCards)
            }
        }



    }



    override fun showError(message: String?) {
        if (!isAdded || view == null) return
        // A null or empty message falls back to the fixed text "Failed".
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_special_store
    }

    override fun onResume() {
        // This runs on every resume, so the bars and toolbar are restored after returning from
        // another screen; the toolbar title uses R.string.specials, while the app bar in
        // onViewCreated uses R.string.special.
        super.onResume()
        setBottomBarVisible(true)
        setSearchVisible(true)
        setToolbarVisible(true)
        setToolbarTitle(getString(R.string.specials))
        setBackVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppBarBinder.create(this,binding.llAppBar).also {
            it.setTitle(getString(R.string.special))
        }
        // mPresenter is lateinit, and callBack.goForward reads it, so it must be assigned here;
        // the view is attached before loading so that the results can reach showSpecialStore or
        // showError.
        mPresenter = SpecialStorePresenter(dataManager)
        mPresenter.setView(this)
        mPresenter.loadSpecialStore(callBack)
    }
}
