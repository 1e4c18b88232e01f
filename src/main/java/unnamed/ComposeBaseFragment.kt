package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import mm.cws.telenor.app.AppApiViewModel

/**
 * A screen drawn in Compose ([ComposeView]). The errors and toasts of the view model the screen
 * names ([provideBaseViewModel]) are shown by the base; the screen's
 * view models come from the app component (Hilt's view-model factory), as its other Hilt screens'.
 */
abstract class ComposeBaseFragment : Fragment(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var componentContext: ContextWrapper? = null
    private var injected = false

    abstract fun provideBaseViewModel(): AppApiViewModel

    @Composable
    abstract fun ComposeView()

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        val context = super.getContext() ?: return null
        return componentContext ?: FragmentComponentManager.createContextWrapper(context, this)
            .also { componentContext = it }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            inject()
        }
    }

    /** Sets the screen's injected fields from its component; nothing by default. */
    protected open fun inject() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { this@ComposeBaseFragment.ComposeView() }
        }

    /** The view model's errors open a dialog with the server's title and message; its toasts show. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        provideBaseViewModel().getErrors().observe(viewLifecycleOwner) { error ->
            error ?: return@observe
            AlertDialog.Builder(requireContext())
                .setTitle(error.title)
                .setMessage(error.message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
        provideBaseViewModel().getToasts().observe(viewLifecycleOwner) { toast ->
            toast?.first?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
    }
}
