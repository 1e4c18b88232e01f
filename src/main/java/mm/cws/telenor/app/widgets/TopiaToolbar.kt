package mm.cws.telenor.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import unnamed.DisplayUtil
import unnamed.DrawableResources
import unnamed.TopiaToolbarBinding
import unnamed.ViewStyleables

/**
 * A custom toolbar for the Topia section.
 *
 * This toolbar handles the back navigation button and provides a customizable title.
 */
class TopiaToolbar(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * The binding's views are read below, so it is built before the init block runs.
     */
    private val binding: TopiaToolbarBinding = TopiaToolbarBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    init {
        context.theme?.run {
            // The title is set only when titleText is given in XML, otherwise the layout's own
            // text stays.
            obtainStyledAttributes(attrs, ViewStyleables.BikeRushToolbar, 0, 0)?.run {
                getText(ViewStyleables.BikeRushToolbar_titleText)?.let {
                    binding.title.text = it.toString()
                }
            }
        }

        // Default back action uses the nav controller of the tapped view; setOnBackPressListener
        // replaces this listener.
        binding.backButton.setOnClickListener {
            navigateBack(it)
        }

        val margin = DisplayUtil.dpToPxInt(8)
        val paddingVer = DisplayUtil.dpToPxInt(14)

        background = ContextCompat.getDrawable(context, DrawableResources.topia_landing_top_gradient)
        // Padding is set after the background because a background drawable with its own padding
        // would override it: 8dp left/right, 14dp top/bottom.
        setPadding(margin, paddingVer, margin, paddingVer)

    }

    /**
     * Navigates back using the navigation controller found for the view.
     */
    private fun navigateBack(view: View?) {
        view?.apply {
            // When no nav controller is found, the tap does nothing.
            runCatching { Navigation.findNavController(this) }.getOrNull()?.navigateUp()
        }
    }

    /**
     * Executes the provided callback function during a back navigation action.
     */
    private fun invokeBackPress(onBackPress: () -> Unit, view: View?) {
        onBackPress()
    }

    /**
     * Sets a custom listener for the back button click event.
     * @param onBackPress Function to be executed on back button tap.
     */
    fun setOnBackPressListener(onBackPress: () -> Unit) {
        // This replaces the default navigation listener, so back navigation happens only if the
        // callback does it.
        binding.backButton.setOnClickListener {
            invokeBackPress(onBackPress, it)
        }
    }
}
