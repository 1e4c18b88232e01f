/*
 * Holds a view binding for exactly the lifetime of the fragment's view; subclasses supply
 * inflateBinding and the view model.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import mm.cws.telenor.app.AppApiViewModel

/** A fragment whose view is the binding [inflateBinding] makes; [binding] is valid while the view is. */
abstract class BaseViewBindingFragment<B : ViewBinding> : Fragment() {
    private var _binding: B? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    protected val binding: B
        get() = _binding!!

    abstract val viewModel: AppApiViewModel

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view tree while the fragment itself may live
        // on in the back stack.
        _binding = null
    }
}
