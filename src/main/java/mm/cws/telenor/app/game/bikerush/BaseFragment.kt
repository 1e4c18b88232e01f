package mm.cws.telenor.app.game.bikerush

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import mm.cws.telenor.app.BaseViewModel
import unnamed.FacebookFirebaseTracker
import unnamed.LoadingState

/**
 * The view-binding base of the Bike Rush screens: a page of the game's graph or, shown as a dialog
 * destination or with show(), a popup. Its view models come from the program's view-model factory
 * (as Hilt's base gives them); its own fields are set by the game activity's injector.
 */
abstract class BaseFragment<B : ViewBinding> : DialogFragment(), GeneratedComponentManager<Any> {
    private var _binding: B? = null

    /** Valid between onCreateView and onDestroyView. */
    protected val binding: B
        get() = _binding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    /** The screen's view model, whose loading state the screen shows. */
    open fun getViewModel(): BaseViewModel? = null

    /** The screen's view model under the name the seasonal winners page gives it. */
    open val baseViewModel: BaseViewModel?
        get() = null

    val navController: NavController
        get() = findNavController()

    fun navigator(): NavController = findNavController()

    fun trackEvent(event: String) = FacebookFirebaseTracker.logEvent(event)

    fun logFragmentEvent(event: String) = FacebookFirebaseTracker.logEvent(event)

    fun trackScreen(screen: String) = FacebookFirebaseTracker.logEvent(screen)

    fun logScreenEvent(screen: String) = FacebookFirebaseTracker.logEvent(screen)

    fun showMessage(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    /** The screen's progress: the view tagged "progress" in its layout, when it has one. */
    fun setLoadingState(loadingState: LoadingState) {
        view?.findViewWithTag<View>(PROGRESS_TAG)?.isVisible = loadingState.isLoading
    }

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getViewModel() ?: baseViewModel)?.loadingState()?.observe(viewLifecycleOwner) { it?.let(::setLoadingState) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private companion object {
        const val PROGRESS_TAG = "progress"
    }
}

/** The Bike Rush screens' binding base under the name the landing, terms and history pages give it. */
typealias BaseBindingFragment<B> = BaseFragment<B>
