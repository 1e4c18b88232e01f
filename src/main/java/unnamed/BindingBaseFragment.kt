package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import mm.cws.telenor.app.AppApiViewModel

/**
 * The view-binding base of the referral screens (their `BaseFragment<B>`, whose name the tree
 * gives to another, non-generic class): a screen in a graph or, shown with show(), a dialog. The
 * screen's view model's progress and errors reach the screen.
 */
abstract class BindingBaseFragment<B : ViewBinding> : DialogFragment(), GeneratedComponentManager<Any> {
    private var _binding: B? = null

    /** Valid between onCreateView and onDestroyView. */
    protected val binding: B
        get() = _binding!!

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): B

    open fun getBaseViewModel(): AppApiViewModel? = null

    /** The view that shows the progress of the request named tag. */
    open fun getContentView(tag: String?): View? = null

    open fun updateProgress(progress: Progress) {
        getContentView(progress.requestId)?.isVisible = progress.isVisible
    }

    val navController: NavController
        get() = findNavController()

    fun navigateUp() = navController.navigateUp()

    fun showToast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    fun showCommonPopup(title: String?, message: String?): AlertDialog =
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()

    /** What Hilt's generated base does for an @AndroidEntryPoint screen: its fields are injected on attach. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as BindingFragmentInjector).inject(this)
    }

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The screen's own view models come from the program's view-model factory, as Hilt's base gives them. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBaseViewModel()?.let { viewModel ->
            viewModel.getProgress().observe(viewLifecycleOwner) { it?.let(::updateProgress) }
            viewModel.getErrors().observe(viewLifecycleOwner) { error ->
                val message = error?.errors?.message
                showCommonPopup(message?.title, message?.message)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
