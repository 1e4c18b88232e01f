/*
 * Binds fragment_game_golden_farm_landing and connects it to GoldenFarmLandingViewModel. The views
 * are looked up when the binding is constructed. Setting viewModel or lifecycleOwner calls
 * bindViewModel, which does nothing until both are present. The two can be set in either order.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import mm.cws.telenor.app.game.goldenfarm.landing.GoldenFarmLandingViewModel

/**
 * Binding for fragment_game_golden_farm_landing (the STAR game's landing). Once both the view
 * model and the lifecycle owner are set it binds the layout to the view model: the lives
 * (balanceState), the music icon (musicIconResource) and the music switch (toggleMusic).
 */
class ThemeBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * The properties are non-null, so a view missing from the layout throws when the binding is
     * constructed.
     */
    val backgroundView: View = rootView.findViewById(R.id.background_view)
    val backButton: ImageView = rootView.findViewById(R.id.back_button)
    val ivShalshake: ImageView = rootView.findViewById(R.id.iv_shalshake)
    val imageView6: ImageView = rootView.findViewById(R.id.imageView6)
    val couponText: TextView = rootView.findViewById(R.id.coupon_text)
    val playButton: Button = rootView.findViewById(R.id.play_button)
    val buyButton: Button = rootView.findViewById(R.id.buy_button)
    val rewardsButton: Button = rootView.findViewById(R.id.rewards_button)
    val musicButton: View = rootView.findViewById(R.id.music_button)
    val musicIcon: ImageView = rootView.findViewById(R.id.music_icon)
    val musicText: TextView = rootView.findViewById(R.id.music_text)
    val btTerms: TextView = rootView.findViewById(R.id.bt_terms)
    /**
     * Another name for btTerms. Both refer to the same view.
     */
    val tncButton: TextView get() = btTerms
    /**
     * The root_layout child is wrapped in its own binding.
     */
    val rootLayout: LayoutProgressBinding = LayoutProgressBinding.bind(rootView.findViewById(R.id.root_layout))

    var viewModel: GoldenFarmLandingViewModel? = null
        set(value) {
            // The field is stored before bindViewModel runs, so that method sees the new value.
            field = value
            bindViewModel()
        }

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            bindViewModel()
        }

    override fun getRoot(): View = rootView

    private fun bindViewModel() {
        // Returns early while either value is null. Binding happens on whichever setter completes
        // the pair.
        val model = viewModel ?: return
        val owner = lifecycleOwner ?: return
        // A null balance turns into null text, which the TextView shows as empty.
        model.balanceState.observe(owner) { couponText.text = it?.toString() }
        model.musicIconResource.observe(owner) { musicIcon.setImageResource(it) }
        // The click goes to the view model. The icon follows through the musicIconResource
        // observer.
        musicButton.setOnClickListener { model.toggleMusic() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ThemeBinding {
            val root = inflater.inflate(R.layout.fragment_game_golden_farm_landing, parent, false)
            // The parent may be null. Attaching happens only when a parent exists and was
            // requested.
            if (attachToParent) parent?.addView(root)
            return ThemeBinding(root)
        }
    }
}
