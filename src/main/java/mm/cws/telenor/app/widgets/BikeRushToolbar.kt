/*
 * A toolbar view that inflates its binding into itself and reads an optional title from its XML
 * attributes. By default its back button navigates up in the nearest NavController. Calling
 * setOnBackPressListener replaces that default click listener, so the last listener set is the one
 * that runs.
 */
package mm.cws.telenor.app.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.BikeRushToolbarBinding as ToolbarBinding
import unnamed.ViewStyleables
import androidx.navigation.Navigation

class BikeRushToolbar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding: ToolbarBinding = ToolbarBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The TypedArray has to be recycled once it has been read. If the titleText attribute is
        // missing, the title already in the layout stays unchanged.
        context.theme?.let { it: Resources.Theme ->
            val typedArray =
                it.obtainStyledAttributes(attrs, ViewStyleables.BikeRushToolbar, 0, 0)
            typedArray?.let {
                it.getText(ViewStyleables.BikeRushToolbar_titleText)?.let { title ->
                    binding.titleView.text = title
                }
                it.recycle()
            }
        }
        // By default the back button navigates up
        binding.backButton.setOnClickListener { view ->
            view?.let { v ->
                Navigation.findNavController(v).let {
                    // findNavController throws if the view is not inside a navigation host, so
                    // this default only works when the toolbar sits in a fragment hosted by a
                    // NavHost.
                    it.navigateUp()
                }
            }
        }
    }

    private fun invokeBackPress(onBackPress: () -> Unit, v: View?) {
        onBackPress()
    }

    /**
     * The given callback overrides the default navigate-up behaviour, so any navigation it needs
     * must happen inside the callback.
     */
    fun setOnBackPressListener(onBackPress: () -> Unit) {
        binding.backButton.setOnClickListener {
            invokeBackPress(onBackPress, it)
        }
    }
}
