/*
 * Base fragment that ties a ViewBinding to the view lifecycle of StatefulFragment. Subclasses
 * build the binding in inflateBinding, which onCreateView calls after the parent's onCreateView;
 * onDestroyView clears it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class StatefulBindingFragment<B : ViewBinding> : StatefulFragment() {
    private var _binding: B? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    protected val binding: B
        get() = _binding!!

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDisplayProgress(progress: Progress) {
        // Progress that arrives while no view exists is dropped rather than passed to the parent.
        if (_binding == null) {
            return
        }
        super.onDisplayProgress(progress)
    }
}
