package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import mm.cws.telenor.app.data.model.ApiResponse;
import mm.cws.telenor.app.mvp.MvpApp;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;

/**
 * The base of the app's MVP screens: the subclass names its layout, which is inflated as the
 * fragment's view; the session, the analytics loggers, the host's toolbar and the contact picker
 * are reached from here. As a presenter's view it hands progress, errors and the session's outcomes
 * to its activity. Its members carry the several names its subclasses call them by.
 */
public abstract class MvpBaseFragment extends Fragment implements ViewContract {

    /** Request code of the contact picker; the result carries the picked contact's URI. */
    protected static final int PICK_CONTACT = 1;
    /** Request code of the contacts permission asked before the picker opens. */
    private static final int CONTACTS_PERMISSION = 2;

    /** The signed-in session, the application's one. */
    protected HomeSessionManager homeSessionManager = MvpApp.Companion.getInstance().getDataManager();
    protected HomeSessionManager sessionManager = homeSessionManager;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    public AppEventsLogger getAnalyticsLogger() {
        return AppEventsLogger.newLogger(requireContext());
    }

    public AppEventsLogger getAnalytics() {
        return getAnalyticsLogger();
    }

    public AppEventsLogger getAnalyticsContext() {
        return getAnalyticsLogger();
    }

    public AppEventsLogger getTrackingContext() {
        return getAnalyticsLogger();
    }

    public FirebaseAnalytics getEventLogger() {
        return FirebaseAnalytics.getInstance(requireContext());
    }

    public FirebaseAnalytics getScreenContext() {
        return getEventLogger();
    }

    public FirebaseAnalytics getScreenName() {
        return getEventLogger();
    }

    /** Logs the screen's view event under the given name. */
    public void logScreenView(String screenName) {
        FacebookFirebaseTracker.dispatchEvent(getAnalyticsLogger(), getEventLogger(), null, screenName);
    }

    @Nullable
    private ToolbarHost toolbarHost() {
        return getActivity() instanceof ToolbarHost ? (ToolbarHost) getActivity() : null;
    }

    public void setToolbarTitle(String title) {
        ToolbarHost host = toolbarHost();
        if (host != null) host.setToolbarCenterTitle(title);
    }

    public void showBackButton(boolean visible) {
        ToolbarHost host = toolbarHost();
        if (host != null) host.setBackIconVisible(visible);
    }

    public void setBackEnabled(boolean visible) {
        showBackButton(visible);
    }

    public void setBackButtonVisible(boolean visible) {
        showBackButton(visible);
    }

    public void setHomeEnabled(boolean visible) {
        showBackButton(visible);
    }

    public void hideBottomNavigation(boolean hide) {
        ToolbarHost host = toolbarHost();
        if (host != null) host.setBottomNavVisible(!hide);
    }

    /** The dashboard's host keeps its toolbar, title and menu shown; these ask nothing of it. */
    public void showToolbar(boolean visible) {
    }

    public void setToolbarVisible(boolean visible) {
    }

    public void setToolbarElevation(int elevation) {
    }

    public void setTitleVisible(boolean visible) {
    }

    public void hideToolbarMenu(boolean hide) {
    }

    public void setMenuVisible(boolean visible) {
    }

    /**
     * Leaves the screen: a screen that a legacy screen put on the activity's own stack (over the
     * graph's host, in ResourceIds.container) comes off it; else the host goes back one step.
     */
    public void navigateBack() {
        if (getActivity() == null) return;
        androidx.fragment.app.FragmentManager activityStack = getActivity().getSupportFragmentManager();
        if (isAdded() && getParentFragmentManager() == activityStack && activityStack.getBackStackEntryCount() > 0) {
            activityStack.popBackStack(activityStack.getBackStackEntryAt(activityStack.getBackStackEntryCount() - 1).getId(),
                    androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            getActivity().onBackPressed();
        }
    }

    public void goBack() {
        navigateBack();
    }

    /** After a failed step's dialog the screen stays, for another try. */
    public void closeScreen() {
    }

    public void dismissFailure() {
    }

    /** Opens the contact picker, asking for the contacts permission first when it is not held. */
    public void chooseContact() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, CONTACTS_PERMISSION);
        } else {
            openContactPicker();
        }
    }

    public void openContactPicker() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT);
    }

    @Nullable
    private ViewContract host() {
        return getActivity() instanceof ViewContract ? (ViewContract) getActivity() : null;
    }

    @Override
    public void showLoading() {
        if (host() != null) host().showLoading();
    }

    @Override
    public void hideLoading() {
        if (host() != null) host().hideLoading();
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showErrorMessage(String message) {
        if (host() != null) host().showErrorMessage(message);
    }

    @Override
    public void showErrorDialog(String title, String message) {
        if (host() != null) host().showErrorDialog(title, message);
    }

    @Override
    public void onSessionExpired() {
        if (host() != null) host().onSessionExpired();
    }

    public void showSessionExpired() {
        onSessionExpired();
    }

    @Override
    public void onParentSessionRestored() {
        if (host() != null) host().onParentSessionRestored();
    }

    @Override
    public void onSettingsLoaded(ApiResponse<?> response) {
        if (host() != null) host().onSettingsLoaded(response);
    }

    @Override
    public void onSettingsFailed(MyTmSergeantCallBack callBack) {
        if (host() != null) host().onSettingsFailed(callBack);
    }

    @Override
    public void showMaintenanceDialog(MyTmSergeantCallBack callBack) {
        if (host() != null) host().showMaintenanceDialog(callBack);
    }

    @Override
    public void showUpdateDialog(boolean forced, MyTmSergeantCallBack callBack) {
        if (host() != null) host().showUpdateDialog(forced, callBack);
    }

    @Override
    public void onFnfUnregistered() {
        if (host() != null) host().onFnfUnregistered();
    }

    @Override
    public void openTab(int tab) {
        if (host() != null) host().openTab(tab);
    }

    // --- the members the self-care screens call it by

    protected HomeSessionManager preferences = homeSessionManager;
    protected HomeSessionManager dataManager = homeSessionManager;

    public AppEventsLogger getAnalyticsClient() {
        return getAnalyticsLogger();
    }

    public FirebaseAnalytics getAnalyticsSession() {
        return getEventLogger();
    }

    public void trackEvent(String eventName) {
        FacebookFirebaseTracker.logSimpleEvent(getAnalyticsLogger(), eventName);
    }

    /** The operator's Messenger page, in the browser or the Messenger app. */
    public void openMessenger() {
        openWebPage("http://m.me/ExamplePage", null);
    }

    public void openWebPage(String url, String title) {
        startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    /** The host's update check (its update prompt when the store has a newer version). */
    public void checkAppUpdate(boolean forced, MyTmSergeantCallBack callBack) {
        showUpdateDialog(forced, callBack);
    }

    /** The dashboard's host keeps its header, footer and bottom bar; these ask nothing of it. */
    /** After a result dialog the screen stays as it is. */
    public void onResultDialogDismissed() {
    }

    /** Back to the given step of a multi-step flow; its steps are the back stack's entries. */
    public void goToStep(int step) {
        androidx.fragment.app.FragmentManager stack = getParentFragmentManager();
        stack.popBackStack(stack.getBackStackEntryAt(step).getId(), 0);
    }

    public void setHeaderVisible(boolean visible) {
    }

    public void setFooterVisible(boolean visible) {
    }

    public void setBottomBarVisible(boolean visible) {
    }

    public void setNavigationVisible(boolean visible) {
    }

    // --- the members the X-Shop screens call it by

    public void setBackVisible(boolean visible) {
        showBackButton(visible);
    }

    /** The dashboard's host keeps its search, notification and status bars; these ask nothing of it. */
    public void setSearchVisible(boolean visible) {
    }

    public void setNotificationVisible(boolean visible) {
    }

    public void setStatusBarVisible(boolean visible) {
    }

    /** A page's terms, in the in-app browser. */
    public void showBanner(String url, String title) {
        openWebPage(url, title);
    }

    /** Back leaves the screen the way the host's back does; the host's own handling serves. */
    public void attachBackPressHandler(boolean enabled) {
    }

    public android.app.Activity getHostActivity() {
        return getActivity();
    }

    /** The host's progress, not the screen's own showLoading (a screen may show another state by it). */
    public void showProgressDialog() {
        if (getActivity() instanceof ViewContract) ((ViewContract) getActivity()).showLoading();
    }

    public void hideProgressDialog() {
        if (getActivity() instanceof ViewContract) ((ViewContract) getActivity()).hideLoading();
    }

    // --- the members the SIM registration, bills and usage screens call it by

    protected HomeSessionManager userSession = homeSessionManager;

    // --- the members the plan screens call it by

    protected HomeSessionManager storage = homeSessionManager;

    public FirebaseAnalytics getAnalyticsSource() {
        return getEventLogger();
    }

    @Nullable
    private butterknife.Unbinder unbinder;

    /** The legacy screens' ButterKnife fields and clicks: their generated *_ViewBinding binds them. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = butterknife.ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** Loads the screen's data again (a retry); screens that load override it. */
    public void refreshData() {
    }

    // --- the header settings the FnF pack list sets in onResume

    protected boolean needLoginAuth;
    protected boolean showHeader;
    protected boolean invisibleHeader;
    protected String headerCustomTitle;
    protected boolean showScreenTitle;

    // --- the members the plan and VAS screens call it by

    protected HomeSessionManager session = homeSessionManager;

    // --- the member the CB insurance payment's browser calls it by

    protected HomeSessionManager dataSource = homeSessionManager;

    /** The dashboard's host shows the balance on its home; this asks nothing of it. */
    public void showBalance(boolean visible) {
    }

    /** The main balance is below what the step costs: the host's dialog says so. */
    public void showInsufficientBalanceDialog() {
        showErrorDialog(getString(mm.com.atom.store.R.string.low_balance_popup_title),
                getString(mm.com.atom.store.R.string.low_balance_pop_body));
    }

    /** Today's date as a history entry shows it. */
    protected String getCurrentDate() {
        return new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
    }

    /** Called when the screen is shown to the user. */
    public void onViewShown() {
    }

    /** Asks for the contacts permission when needed, then opens the picker. */
    protected void checkContactsPermission() {
        chooseContact();
    }

    protected void playSound(int resId) {
        SoundEffects.INSTANCE.play(requireContext(), resId);
    }
}
