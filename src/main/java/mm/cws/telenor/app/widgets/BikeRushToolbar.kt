package mm.cws.telenor.app.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ToolbarBinding
import mm.com.atom.store.R
import s3.k0_2

class BikeRushToolbar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Passing this as parent attaches the inflated views to this layout.
     */
    private val binding: ToolbarBinding = ToolbarBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.theme?.let { it: Resources.Theme ->
            val typedArray =
                it.obtainStyledAttributes(attrs, R.styleable.BikeRushToolbar, 0, 0)
            typedArray?.let {
                // Without titleText, the title from the layout stays.
                it.getText(R.styleable.BikeRushToolbar_titleText)?.let { title ->
                    binding.titleView.text = title
                }
            }
        }
        // By default the back button navigates up
        binding.backButton.setOnClickListener { view ->
            view?.let { v ->
                k0_2.a(v)?.let {
                    it.Z()
                }
            }
        }
    }

    private fun invokeBackPress(onBackPress: () -> Unit, v: View?) {
        onBackPress()
    }

    /**
     * Replaces the default navigate-up click handler, and only the last listener set is kept.
     */
    fun setOnBackPressListener(onBackPress: () -> Unit) {
        binding.backButton.setOnClickListener {
            invokeBackPress(onBackPress, it)
        }
    }
}
