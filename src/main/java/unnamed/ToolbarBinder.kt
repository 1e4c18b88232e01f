/*
 * Wires a header binding's back image to the host activity's back-press dispatcher at construction
 * and lets callers set the title fluently.
 */
package unnamed

import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment

class ToolbarBinder private constructor(
    private var binding: HeaderBinding,
    private var backPressedDispatcher: OnBackPressedDispatcher
) {
    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.backImage.setOnClickListener { handleClick() }
    }
    //handle click back

    private fun handleClick(){
        backPressedDispatcher.onBackPressed()
    }

    /**
     * Returns this binder for chaining.
     */
    fun setTitle(title: String): ToolbarBinder = apply {
        binding.titleText.text = title
    }

    companion object {
        @JvmStatic
        fun create(fragment: Fragment, binding: HeaderBinding): ToolbarBinder {
            // requireActivity throws if the fragment is not attached to an activity.
            return ToolbarBinder(binding, fragment.requireActivity().onBackPressedDispatcher)
        }
    }
}
