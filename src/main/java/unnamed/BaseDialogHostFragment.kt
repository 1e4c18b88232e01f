package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import mm.cws.telenor.app.AppApiViewModel

/**
 * The generic view-binding base of the star screens (their `BaseFragment<B>`, whose name the tree
 * gives to another, non-generic class): the binding lives between onCreateView and onDestroyView;
 * the screen's view model's errors show as a popup (the screen is the popups' DialogHost).
 */
abstract class BaseDialogHostFragment<B : ViewBinding>(
    private val dialogs: ConsentDialogPresenter = ConsentDialogPresenter(),
) : Fragment(), DialogHost by dialogs {
    private var _binding: B? = null

    protected val binding: B
        get() = _binding!!

    fun requireBinding(): B = binding

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun getViewModel(): AppApiViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogs.attach(this, null)
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().getErrors().observe(viewLifecycleOwner) { it?.let { error -> showApiError(error, null) } }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
