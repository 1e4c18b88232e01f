package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Dialog fragment with ViewBinding
 *
 * @param B the type of Fragments binding
 */
abstract class ViewBindingFragment<B : ViewBinding> : DialogFragment() {

    var binding: B by viewBinding()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val newBinding = createBinding(inflater, container)
        // Assigned before onBindingCreated runs, so the hook can already use binding.
        binding = newBinding
        binding.onBindingCreated()
        return newBinding.root
    }

    override fun onStart() {
        super.onStart()
        // -1 is MATCH_PARENT for width and height, so the dialog fills the window once it starts.
        dialog?.window?.setLayout(-1, -1)
    }

    /**
     * Create new [B] from [LayoutInflater] and [ViewGroup].
     *
     * @param inflater  a [LayoutInflater] for this container
     * @param container an optional [ViewGroup]
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    /**
     * Called on [binding] after it has been assigned in [onCreateView].
     */
    open fun B.onBindingCreated() = Unit
}
