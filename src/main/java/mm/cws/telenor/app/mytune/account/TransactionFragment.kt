/*
 * Lists MyTune transactions in a RecyclerView, using a MyAccountViewModel shared through the
 * nav_mytune back stack entry and exposed as the base class's viewModel. On view creation it logs
 * a tracking event and attaches a fresh TransactionAdapter. It then observes the transactions,
 * submitting each list and switching between the header and the empty layout.
 */
package mm.cws.telenor.app.mytune.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.mytune.data.model.MyTuneTransactions
import unnamed.FacebookFirebaseTracker
import unnamed.StatefulBindingFragment
import unnamed.R
import unnamed.TransactionBinding
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import unnamed.viewBinding

class TransactionFragment : StatefulBindingFragment<TransactionBinding>() {

    /**
     * Lazy so the navigation controller is only looked up once the fragment is attached.
     */
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_mytune)
    }

    // Scoped to the nav_mytune graph's back stack entry
    override val viewModel by createViewModelLazy(
        MyAccountViewModel::class,
        storeProducer = { navBackStackEntry.viewModelStore },
        extrasProducer = { navBackStackEntry.defaultViewModelCreationExtras },
        factoryProducer = {
            HiltViewModelFactory.createInternal(requireActivity(), navBackStackEntry.defaultViewModelProviderFactory)
        }
    )

    /**
     * Assigned in onViewCreated before the observer can read it.
     */
    private var mAdapter by viewBinding<TransactionAdapter>()

    companion object {
        fun newInstance(): TransactionFragment = TransactionFragment()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TransactionBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FacebookFirebaseTracker.logEvent("MyTune_MyAccount_TransactionPage")

        // The adapter must be attached before observation starts so that the first emission has
        // somewhere to go.
        mAdapter = TransactionAdapter()
        binding.rvTransactions.adapter = mAdapter

        viewModel.transactions.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe

            val response = data.data ?: return@observe
            val txns: MyTuneTransactions? = response.data?.attribute

            val list = txns?.transactions
            // The list is passed even when null, unlike the guarded steps above.
            mAdapter.submitList(list)

            // For example, an empty or null list shows the empty layout and hides the header,
            // while three transactions do the reverse.
            val isEmpty = list.isNullOrEmpty()
            binding.layoutEmpty.root.isVisible = isEmpty
            binding.llHeader.isGone = isEmpty
        }
    }
}
