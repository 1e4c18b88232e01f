/*
 * Shows a subscription screen driven by a presenter: onActivityCreated builds TurboSpeedPresenter,
 * binds this view and fetches the screen data, which comes back through showTurboSpeedData. That
 * response is cached so the confirm dialog can show its popUp text. Tapping subscribe opens the
 * confirm dialog, whose buy button calls updateSubscription. The presenter then answers with
 * showSubscribeSuccess, showMessageDialog or showError. The subscribe-later path schedules a local
 * notification and shows a success dialog, and most dialogs end by calling returnToPrevious.
 */
package mm.cws.telenor.app.mvp.view.turbo_speed

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import javax.inject.Inject
import mm.cws.telenor.app.R
import mm.cws.telenor.app.databinding.FragmentTurboSpeedBinding
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.mvp.model.turbo_speed.TurboSpeedResponse
import mm.cws.telenor.app.mvp.model.turbo_speed.TurboSpeedSubscriptionResponse
import mm.cws.telenor.app.mvp.view.BaseActivity
import unnamed.FacebookFirebaseTracker
import unnamed.AndroidUtils
import androidx.core.text.HtmlCompat
import unnamed.AppBarBinder
import unnamed.SpeedPlusAnalytics
import unnamed.TurboSpeedPresenter
import unnamed.TurboSpeedView
import unnamed.buildStoreUrl
import unnamed.scheduleNotification
import unnamed.setDebouncedClickListener

class FragmentTurboSpeed : HiltTurboSpeedFragmentBase(), TurboSpeedView {

    /**
     * Binds requireView() again on every access, so it throws when no view exists; the callbacks
     * check view before touching it.
     */
    private val binding
        get() = FragmentTurboSpeedBinding.bind(requireView())
    /**
     * Set in onActivityCreated; reading it before then throws because it is lateinit.
     */
    private lateinit var mPresenter: TurboSpeedPresenter

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator
    @Inject
    lateinit var speedPlusAnalytics: SpeedPlusAnalytics

    /**
     * Holds the last response from showTurboSpeedData so showConfirmSubscribeDialog can read
     * popUp; it stays null until that first arrives, and the popup text is then empty.
     */
    private var turboSpeedResponse: TurboSpeedResponse? = null

    override fun showTurboSpeedData(data: TurboSpeedResponse) {
        // Presenter results can arrive after the fragment is detached or its view destroyed, so
        // nothing is touched then.
        if (isAdded && view != null) {
            turboSpeedResponse = data
            binding.llContent.visibility = View.VISIBLE
            // Wider screens get the higher-resolution banner
            if (AndroidUtils.getScreenWidth(requireContext()) > 750) {
                // For example, a width of 1080 loads image3x, while 720 or exactly 750 loads
                // image2x; a missing URL becomes an empty string.
                Glide.with(requireContext()).load(data.data?.attribute?.response?.bannerImage?.image3x.orEmpty())
                    .into(binding.imgBanner)
            } else {
                Glide.with(requireContext()).load(data.data?.attribute?.response?.bannerImage?.image2x.orEmpty())
                    .into(binding.imgBanner)
            }
            // Flag 0 is legacy HTML mode; a null description renders as empty text.
            binding.tvDescription.text =
                HtmlCompat.fromHtml(data.data?.attribute?.response?.description.orEmpty(), 0)
            binding.tvSubscribeLater.text =
                HtmlCompat.fromHtml(data.data?.attribute?.response?.subscribeLater.orEmpty(), 0)
            // "subscribe" shows the subscribe and later buttons, "unsubscribe" hides every action
            // button, and an empty string shows only the loyalty button.
            when (data.data?.attribute?.response?.buttonState) {
                "subscribe" -> {
                    binding.llSubscribeInfo.visibility = View.VISIBLE
                    binding.tvSubscribed.visibility = View.VISIBLE
                    binding.tvDescription.visibility = View.VISIBLE
                    binding.btnSubscribe.visibility = View.VISIBLE
                    binding.btnTelenorStar.visibility = View.GONE
                    binding.tvSubscribeLater.visibility = View.VISIBLE
                    binding.btnSubscribeLater.visibility = View.VISIBLE
                }
                "unsubscribe" -> {
                    binding.llSubscribeInfo.visibility = View.VISIBLE
                    binding.tvSubscribed.visibility = View.GONE
                    binding.tvDescription.visibility = View.VISIBLE
                    binding.btnSubscribe.visibility = View.GONE
                    binding.btnTelenorStar.visibility = View.GONE
                    binding.tvSubscribeLater.visibility = View.GONE
                    binding.btnSubscribeLater.visibility = View.GONE
                }
                "" -> {
                    binding.llSubscribeInfo.visibility = View.VISIBLE
                    binding.tvSubscribed.visibility = View.GONE
                    binding.tvDescription.visibility = View.VISIBLE
                    binding.btnSubscribe.visibility = View.GONE
                    binding.btnTelenorStar.visibility = View.VISIBLE
                    binding.tvSubscribeLater.visibility = View.GONE
                    binding.btnSubscribeLater.visibility = View.GONE
                }
                else -> {
                    // A null or unknown state only hides the subscribe button, so the other views
                    // keep their layout visibility.
                    binding.btnSubscribe.visibility = View.GONE
                }
            }
        }
    }

    override fun showSubscribeSuccess(data: TurboSpeedSubscriptionResponse) {
        // Only the view is checked here, not isAdded.
        if (view == null)
            return
        speedPlusAnalytics.trackEvent("Subscribe Now", isSuccess = true)
        binding.btnSubscribe.visibility = View.GONE
        @SuppressLint("InflateParams")
        val dialogView = layoutInflater.inflate(
            R.layout.dialog_layout_turbo_sub_success,
            null,
            false,
        )

        // Uses the nullable activity, unlike the other dialogs, which use requireActivity().
        val dialog = AlertDialog.Builder(activity, R.style.AlertDialogTransparent)
            .setView(dialogView)
            .setCancelable(true)
            .show()

        val imgTurboSub = dialogView.findViewById<ImageView>(R.id.imgTurboSub)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val tvDescription = dialogView.findViewById<TextView>(R.id.tvDescription)

        tvTitle.text = data.data?.attribute?.title.orEmpty()
        tvDescription.text = data.data?.attribute?.message.orEmpty()

        // Loads a raw resource rather than a URL into the dialog image.
        Glide.with(requireContext())
            .load(R.raw.turbo_speed_sub_success)
            .into(imgTurboSub)

        // The dialog is cancelable, so back or an outside tap also leaves the screen, just as the
        // close icon and OK button do.
        dialog.setOnCancelListener {
            dialog.dismiss()
            returnToPrevious()
        }

        dialogView.findViewById<View>(R.id.imgDismissDialog).setOnClickListener {
            dialog.dismiss()
            returnToPrevious()
        }

        dialogView.findViewById<Button>(R.id.btnOk).setOnClickListener {
            dialog.dismiss()
            returnToPrevious()
        }

    }

    override fun showError(_error: String) {
        if (isAdded && view != null) {
            // A null-safe empty check: an empty message falls back to "Failed".
            if (!TextUtils.isEmpty(_error)) {
                Toast.makeText(requireContext(), _error, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), "Failed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun showMessageDialog(title: String, message: String) {
        // Logged as a failed subscribe before the isAdded check, so it is recorded even when no
        // dialog can be shown.
        speedPlusAnalytics.trackEvent(name = "Subscribe Now", isSuccess = false)
        if (!isAdded)
            return
        (requireActivity() as BaseActivity).showAlertDialog(
            title,
            message,
        ) { _, _ ->
            returnToPrevious()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_turbo_speed

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onViewCreated, so the click listeners exist before the presenter does; they
        // only reach it through the confirm dialog.
        mPresenter = TurboSpeedPresenter(dataManager)
        mPresenter.setView(this)

        mPresenter.fetchTurboSpeed()
    }

    override fun onResume() {
        super.onResume()
        // Chrome settings are reapplied on every resume, so returning from another screen restores
        // them.
        showToolbar(true)
        showBottomNavigation(true)
        showBackButton(true)
        setToolbarTitle(getString(R.string.turbo_speed))
        showStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the title on the in-layout app bar as well as the activity toolbar set in onResume.
        AppBarBinder.create(this, binding.llAppBar).setTitle(getString(R.string.turbo_speed))

        // Logs the tap and only opens a confirmation; the subscription request is sent from that
        // dialog.
        binding.btnSubscribe.setOnClickListener {
            FacebookFirebaseTracker.dispatchEvent(
                analyticsContext,
                firebaseAnalytics,
                null,
                EVENT_TURBO_SUB,
            )
            showConfirmSubscribeDialog()
        }
        binding.btnSubscribeLater.setOnClickListener {
            showSubscribeLaterNotification()
        }
        // Debounced so repeated taps don't fire the deep link several times.
        binding.btnTelenorStar.setDebouncedClickListener {
            deeplinkNavigator.handleUriWithMapping(
                Uri.Builder()
                    .scheme("https")
                    .authority("store.example")
                    .appendPath("loyalty")
                    .build(),
            )
        }
    }

    /**
     * The dialog shows the popUp text cached from the last showTurboSpeedData call.
     */
    private fun showConfirmSubscribeDialog() {
        @SuppressLint("InflateParams")
        val dialogView = layoutInflater.inflate(
            R.layout.dialog_layout_confirm_turbo_speed_old_theme,
            null,
            false,
        )

        val dialog = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTransparent)
            .setView(dialogView)
            .setCancelable(true)
            .show()

        dialogView.findViewById<View>(R.id.imgDismissDialog)
            .setOnClickListener {
                dialog.dismiss()
            }

        val tvDescription = dialogView.findViewById<TextView>(R.id.tvDescription)
        val pupup = turboSpeedResponse?.data?.attribute?.response?.popUp.orEmpty()

        tvDescription.text = pupup

        dialogView.findViewById<View>(R.id.btnBuyNow)
            .setOnClickListener {
                FacebookFirebaseTracker.dispatchEvent(
                    analyticsContext,
                    firebaseAnalytics,
                    null,
                    "Turbo_Confirm",
                )
                // Sends the request before dismissing, so a blocked click still closes the dialog
                // without subscribing.
                fetchTurboSpeedData()
                dialog.dismiss()
            }
    }

    /**
     * Fixed string resources fill this dialog; any way of closing it returns to the previous
     * screen.
     */
    private fun showSubscribeSuccessDialog() {

        @SuppressLint("InflateParams")
        val dialogView = layoutInflater.inflate(
            R.layout.dialog_layout_confirm_turbo_speed,
            null,
            false,
        )

        val dialog = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTransparent)
            .setView(dialogView)
            .setCancelable(true)
            .show()

        dialogView.findViewById<View>(R.id.imgDismissDialog)
            .setOnClickListener {
                dialog.dismiss()
                returnToPrevious()
            }

        val tvDescription = dialogView.findViewById<TextView>(R.id.tvDescription)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val btnOk = dialogView.findViewById<Button>(R.id.btnBuyNow)

        btnOk.text = getString(R.string.label_okay)
        tvTitle.text = getString(R.string.success)
        tvDescription.text = getString(R.string.success_msg)

        btnOk.setOnClickListener {
            dialog.dismiss()
            returnToPrevious()
        }
    }

    private fun fetchTurboSpeedData() {
        // Only an explicit false blocks the call; a null dataManager lets it through.
        if (dataManager?.isClickAllowed() == false)
            return
        // Sends 1 to the presenter, whose reply arrives through showSubscribeSuccess,
        // showMessageDialog or showError.
        mPresenter.updateSubscription(1)
    }

    private fun showSubscribeLaterNotification() {
        FacebookFirebaseTracker.dispatchEvent(
            analyticsContext,
            firebaseAnalytics,
            null,
            "Turbo_Later",
        )
        // Schedules a notification one minute ahead on the channel named by the string resource,
        // linking to the store URL built from "turbo-speed".
        requireContext().scheduleNotification(
            delayInMinutes = 1L,
            name = getString(R.string.turbo_notification_channel_id),
            title = "Speed+ service",
            text = "Speed+ \u1014\u1032\u1037 50% \u1021\u1011\u102d \u1015\u102d\u102f\u1015\u102d\u102f\u1019\u103c\u1014\u103a\u1006\u1014\u103a\u1005\u103d\u102c video \u1014\u103e\u1004\u1037\u103a gaming \u1021\u1010\u103d\u1031\u1037\u1021\u1000\u103c\u102f\u1036\u1000\u102d\u102f \u1001\u1036\u1005\u102c\u1038\u101c\u102d\u102f\u1000\u103a\u1015\u102b\u104b",
            link = buildStoreUrl("turbo-speed"),
            image = R.drawable.turbo_notification_img,
            event = null,
        )
        speedPlusAnalytics.trackEvent("Subscribe Later", isSuccess = true)
        // The subscribe-later path ends with the same success dialog and return navigation.
        showSubscribeSuccessDialog()
    }

    companion object {
        /**
         * Event name sent when the subscribe button is tapped.
         */
        private const val EVENT_TURBO_SUB = "Turbo_Subscribe"
    }
}
