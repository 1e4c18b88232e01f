/*
 * Runs the help menu screen, with entries for FAQ, messenger, SIM registration, privacy policy and
 * app updates, and routes taps and deep-link actions to their destinations. After the view is
 * bound, onActivityCreated builds a HelpPresenter and fills the UI from dataManager's cached
 * settings. Once terms are accepted, it also asks the presenter for fresh menu data, which comes
 * back through onMenuDataLoaded and redraws the same UI. onStart replays a stored deep-link URI
 * through processDeepLinkUri. Store pages open through deeplinkNavigator. The privacy policy is
 * passed on under the "tandc" key that FragmentPrivacyPolicy reads.
 */
package mm.cws.telenor.app.mvp.view.menu;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import kotlin.Unit;

import mm.cws.telenor.app.data.model.ApiResponse;
import mm.cws.telenor.app.deeplink.DeeplinkNavigator;

import unnamed.FacebookFirebaseTracker;
import unnamed.NamedEventLogger;
import unnamed.AppExtensionsKt;
import unnamed.AppLogger;
import unnamed.AppUpdateHelper;
import unnamed.DrawableResources;
import unnamed.HelpBinding;
import unnamed.HelpContract;
import unnamed.HelpPresenter;
import unnamed.LayoutIds3;
import androidx.navigation.Navigation;
import unnamed.ResourceIds;
import unnamed.AppBarBinder;
import unnamed.StoreUtilsKt;
import unnamed.StringResourceIds;

public class HelpFragment extends BaseHiltFragment implements HelpContract {
    /**
     * Created in onActivityCreated, so it is null before that callback.
     */
    HelpPresenter presenter;
    /**
     * This field, analytics and deeplinkNavigator are assigned by the static setters in
     * HelpFragmentMembersInjector, which needs them package-visible.
     */
    AppUpdateHelper accountManager;
    private HelpBinding binding;
    NamedEventLogger analytics;
    DeeplinkNavigator deeplinkNavigator;

    /**
     * Reads only dataManager's cached settings, so it can run both right after setup and again
     * when fresh menu data arrives. Each section is touched only when its settings object is
     * non-null; otherwise its views keep their current state.
     */
    private void updateHelpUi() {
        if (this.dataManager != null && this.dataManager.getCommonApiSettings() != null) {
            // The SIM registration entry is managed only when getSimRegistrationV2 is 1. Then
            // getStoredPoints decides: null shows the entry, 1 hides it, 2 relabels it as a
            // change-ownership item and shows it, and any other value, such as 3, shows it with
            // its default label.
            if (this.dataManager.getCommonApiSettings().getSimRegistrationV2() != null && this.dataManager.getCommonApiSettings().getSimRegistrationV2() == 1) {
                if (this.dataManager.getStoredPoints() != null) {
                    if (this.dataManager.getStoredPoints() == 1) {

                        this.hideSimRegistrationViews();
                    } else {
                        if (this.dataManager.getStoredPoints() == 2) {
                            this.binding.changeOwnershipText.setText(this.getActivity().getResources().getString(StringResourceIds.change_sim_ownership));
                        }
                        this.showSimRegistrationViews();
                    }
                } else {
                    this.showSimRegistrationViews();
                }
            }
            // The update section becomes visible whenever common settings exist. Only its text,
            // icon, image and click handler depend on isUpdateAvailable being 1.
            this.binding.updateLayout.setVisibility(View.VISIBLE);
            this.binding.updateSection.setVisibility(View.VISIBLE);
            Integer updateAvailable = this.dataManager.getCommonApiSettings().isUpdateAvailable();
            // The null check comes first because comparing a null Integer with 1 would unbox it
            // and throw.
            if (updateAvailable != null && updateAvailable == 1) {
                this.binding.updateText.setText(this.getString(StringResourceIds.update_your_app_version));
                this.binding.updateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.img_update_now, 0);
                Glide.with(getActivity()).load(DrawableResources.new_version_available).into(this.binding.updateImage);
                this.binding.updateLayout.setOnClickListener(this::onUpdateClick);
            } else {
                this.binding.updateText.setText(this.getString(StringResourceIds.your_version_is_up_to_date));
            }
        }

        if (this.dataManager != null && this.dataManager.getSettingsAttributes() != null) {
            // The privacy entry is shown only when there is policy text to open, matching the
            // check in openPrivacyPolicy.
            if (!TextUtils.isEmpty(this.dataManager.getSettingsAttributes().getPrivacyPolicy())) {
                this.binding.privacyPolicyTitle.setVisibility(View.VISIBLE);
                this.binding.privacyPolicyLayout.setVisibility(View.VISIBLE);
            } else {
                this.binding.privacyPolicyTitle.setVisibility(View.GONE);
                this.binding.privacyPolicyLayout.setVisibility(View.GONE);
            }
        }
    }

    private void handleDeeplinkAction(String deeplinkAction) {
        AppLogger.logTaggedText("deeplinkAction", deeplinkAction);
        // Unknown actions fall through the switch and do nothing. "messanger" and
        // "changeCharacter" both open the messenger, and "aboutUs" opens the about-us URL string
        // with a fixed title.
        switch (deeplinkAction) {
            case "messanger":
                this.openMessenger();
                break;
            case "aboutUs":
                this.openWebPage(this.getActivity().getResources().getString(StringResourceIds.url_about_us), "About Us");
                break;
            case "simReg":
                this.openSimRegistration();
                break;
            case "faq":
                this.openFaq();
                break;
            case "changeCharacter":
                this.openMessenger();
                break;
        }
    }

    private void hideSimRegistrationViews() {
        this.binding.simRegSection.setVisibility(View.GONE);
        this.binding.simRegLayout.setVisibility(View.GONE);
    }

    private void onUpdateClick(View view) {
        // The tap is dropped when dataManager reports that clicks are not allowed; with no
        // dataManager it goes ahead.
        if (dataManager != null && !dataManager.isClickAllowed()) return;
        accountManager.resetLastChecked();
        this.checkAppUpdate(false, null);
    }

    private void openFaq() {
        // Example: the builder appends path "faq" and the query pop2home=false to the store URI,
        // and the result goes to deeplinkNavigator rather than the nav controller.
        deeplinkNavigator.handleUri(StoreUtilsKt.buildStoreUri(uriBuilder -> {
            uriBuilder.appendPath("faq");
            uriBuilder.appendQueryParameter("pop2home", "false");
            return Unit.INSTANCE;
        }));
    }

    private void openSimRegistration() {

        // Uses the same query flag as openFaq, but the base comes from buildStoreUrl as a string,
        // so it is parsed before pop2home=false is appended.
        Uri uri = Uri.parse(StoreUtilsKt.buildStoreUrl("SimRegistration")).buildUpon()
                .appendQueryParameter("pop2home", "false")
                .build();

        deeplinkNavigator.handleUri(uri);
    }


    private void onHelpItemClick(View view) {

        // Dispatches by view id. FAQ logs two analytics events before opening, and SIM
        // registration shares the isClickAllowed guard with the update entry. An id matching no
        // branch does nothing.
        int viewId = view.getId();
        if (viewId == ResourceIds.llFAQ) {
            analytics.logEvent("App Home Page_Help_FAQ");
            this.trackEvent("FAQ_menu");
            this.openFaq();
        } else if (viewId == ResourceIds.lltalkToTelOnMsg) {
            this.openMessenger();
        } else if (viewId == ResourceIds.llSimReg) {
            if (this.dataManager != null && !this.dataManager.isClickAllowed()) {
                return;
            }
            this.openSimRegistration();

        } else if (viewId == ResourceIds.llPrivacyPolicy) {
            this.openPrivacyPolicy();
        }

    }

    private void openPrivacyPolicy() {
        Bundle bundle = new Bundle();
        // Navigation happens only when policy text exists. The text travels under "tandc", the key
        // FragmentPrivacyPolicy reads, so both sides must use the same key.
        if (!TextUtils.isEmpty(this.dataManager.getSettingsAttributes().getPrivacyPolicy())) {
            bundle.putString("tandc", this.dataManager.getSettingsAttributes().getPrivacyPolicy());
            Navigation.findNavController(binding.getRoot()).navigate(ResourceIds.privacyPolicyFragment, bundle);
        }
    }

    private void showSimRegistrationViews() {
        this.binding.simRegSection.setVisibility(View.VISIBLE);
        this.binding.simRegLayout.setVisibility(View.VISIBLE);
    }

    public void processDeepLinkUri(Uri data) {
        if (data.getLastPathSegment() == null) {
            return;
        }
        AppLogger.logTaggedText("deeplink-packs", "processDeepLinkUri" + data.getLastPathSegment());
        String deeplinkString = data.getLastPathSegment();
        // Only a last path segment of "help" is handled. Example: a URI ending in /help?action=faq
        // clears the stored URI, so onStart will not replay it, and then runs openFaq. A URI with
        // any other last segment stays stored and is seen again on the next onStart.
        switch (deeplinkString) {
            case "help":
                this.dataManager.setPhotoUri(null);
                // A missing or empty action just leaves the screen as it is, after the stored URI
                // has been cleared.
                if (data.getQueryParameter("action") != null) {
                    String deeplinkAction = data.getQueryParameter("action");
                    if (!TextUtils.isEmpty(deeplinkAction)) {
                        this.handleDeeplinkAction(deeplinkAction);
                    }
                }
                break;
        }
    }


    @Override
    public void onMenuDataLoaded(ApiResponse response) {
        // The presenter can answer after the view is gone; updating only while added and with a
        // view avoids writing into views that are no longer shown.
        if (isAdded() && this.getView() != null) {
            this.updateHelpUi();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle params = new Bundle();
        // user_id is added only when a stored sequence exists; the Help_View event is sent either
        // way.
        if (this.dataManager != null && this.dataManager.getStoredSequence() != null) {
            params.putInt("user_id", this.dataManager.getStoredSequence());
        }
        FacebookFirebaseTracker.dispatchEvent(getAnalyticsClient(), getAnalyticsSession(), params, "Help_View");
        // The presenter must exist before loadMenuData below. Its view is this fragment, which
        // receives onMenuDataLoaded.
        this.presenter = new HelpPresenter(this.dataManager);
        this.presenter.setView(this);
        try {
            // A fixed version string is appended to the localized label. A failure here is caught,
            // so the rest of setup still runs.
            this.binding.versionText.setText(this.getActivity().getResources().getString(StringResourceIds.version) + " 4.16.1");
        } catch (Exception exc) {

        }

        // Draws from cached settings at once, then refreshes only when terms are accepted, turning
        // the reminder flag off before loading.
        this.updateHelpUi();
        if (this.dataManager.isTermsAccepted()) {
            this.dataManager.setReminderEnabled(false);
            this.presenter.loadMenuData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.setBackButtonVisible(true);
        this.setTitleVisible(true);
        this.setToolbarVisible(true);
        this.setToolbarTitle(this.getActivity().getResources().getString(StringResourceIds.help));
    }

    @Override
    public void onStart() {
        super.onStart();
        // A stored URI marks a pending deep link. Handling it in onStart runs it each time the
        // screen starts, until processDeepLinkUri clears it.
        if (this.dataManager != null && this.dataManager.getPhotoUri() != null) {
            this.processDeepLinkUri(this.dataManager.getPhotoUri());
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding = HelpBinding.bind(view);
        // All five entries share one click handler that branches on view id.
        this.binding.faqLayout.setOnClickListener(this::onHelpItemClick);
        this.binding.talkToTelLayout.setOnClickListener(this::onHelpItemClick);
        this.binding.simRegLayout.setOnClickListener(this::onHelpItemClick);
        this.binding.extraLayout.setOnClickListener(this::onHelpItemClick);
        this.binding.privacyPolicyLayout.setOnClickListener(this::onHelpItemClick);
        AppBarBinder binder = AppBarBinder.create(this, this.binding.toolbarRoot);
        binder.setTitle(this.getString(StringResourceIds.help));
        AppExtensionsKt.interceptBackPress(this);

    }

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_menu_help;
    }
}
