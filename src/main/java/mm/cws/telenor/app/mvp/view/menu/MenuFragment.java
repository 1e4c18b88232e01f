/*
 * Runs the app's overlay menu: it attaches a Presenter, logs a view event, routes taps on the menu
 * rows to onClick, and plays an entry animation that reveals the rows allowed for the session's
 * user type. The animating flag is true while a slide animation runs and turns most taps into
 * no-ops. Row taps dismiss the dialog and open another screen in R.id.container, show the language
 * picker, log out through the presenter, or play the exit animation, whose end dismisses the
 * dialog. A result for request code 4 opens bill payment or top-up for the scanned digits.
 */
package mm.cws.telenor.app.mvp.view.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;

import listener.SettingsListener;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.AppSettings;
import mm.cws.telenor.app.mvp.model.UserType;
import mm.cws.telenor.app.mvp.view.BaseFragment;
import mm.cws.telenor.app.mvp.view.home.choose_number.ChooseNumberFragment;
import mm.cws.telenor.app.mvp.view.home.pay_bill.PayBillFragment;
import mm.cws.telenor.app.mvp.view.home.topup.TopUpFragment;
import mm.cws.telenor.app.mvp.view.menu.bill.BillFragment;
import mm.cws.telenor.app.mvp.view.menu.call_me_back.CallMebackFragment;
import mm.cws.telenor.app.mvp.view.menu.store_locator.StoreLocatorMapView;
import mm.cws.telenor.app.mvp.view.menu.usage_history.UsageHistoryFragment;

import presenter.Presenter;

import util.AnalyticsTracker;
import util.FormatUtils;
import util.LocaleHelper;
import util.Logger;

public class MenuFragment extends BaseFragment implements SettingsListener, View.OnClickListener {


    @BindView
    LinearLayout llBills;
    @BindView
    LinearLayout llUsageHistory;
    @BindView
    LinearLayout llSuperNumber;
    @BindView
    LinearLayout llCallMeBack;
    @BindView
    LinearLayout llHelp;
    @BindView
    LinearLayout llChangeAppLang;
    @BindView
    LinearLayout llLogout;
    @BindView
    LinearLayout llMenuOutside;

    @BindView
    ImageView imgBottomNavMenuCliek;

    @BindView
    ImageView imgBottomNavCircle;
    @BindView
    LinearLayout llStoreLocator;
    /**
     * Created in onActivityCreated with the session and attached to this fragment; the logout row
     * goes through it.
     */
    Presenter presenter;
    @BindView
    TextView tvChangeAppLanguage;
    /**
     * Reassigned on each animateIn/animateOut call; only the slide part carries the listener that
     * drives the animating flag.
     */
    Animation slideAnimation;
    Animation fadeAnimation;
    /**
     * Replaced together with handler on each animation run; onDestroy cancels the runnable held
     * here.
     */
    Runnable showViewsRunnable;
    Handler handler;
    private Activity activity;
    /**
     * Starts true so taps are ignored until the entry animation's slide part ends. It is checked
     * by the bottom-nav handlers and by most onClick cases.
     */
    private boolean animating = true;
    /**
     * 0 means no button chosen yet, so showLanguageDialog derives one from the saved language.
     * Afterwards it holds the last applied button id, which is reused by later dialogs.
     */
    private int selectedLanguageId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu;
    }

    /**
     * Plays slide-in and fade-in together on the rows the user type may see. Prepaid adds only
     * Super Number, postpaid adds Bills, Usage History and Super Number, and any other or empty
     * type gets only the five common rows. When the slide starts, the rows are made visible 100 ms
     * later; when it ends, taps are accepted again.
     */
    private void animateIn() {

        // shareInterpolator is true, so both animations use the set's interpolator; the one set
        // instance is started on every row so they move in step.
        AnimationSet s = new AnimationSet(true);
        slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_up);
        fadeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);

        s.addAnimation(slideAnimation);
        s.addAnimation(fadeAnimation);

        if ((!TextUtils.isEmpty(userSession.getUserType()) && (userSession.getUserType().equals(UserType.PREPAID.toString())))) {
            llSuperNumber.startAnimation(s);
        }
        if ((!TextUtils.isEmpty(userSession.getUserType()) && (userSession.getUserType().equals(UserType.POSTPAID.toString())))) {
            llBills.startAnimation(s);
            llUsageHistory.startAnimation(s);
            llSuperNumber.startAnimation(s);
        }
        llCallMeBack.startAnimation(s);
        llHelp.startAnimation(s);
        llChangeAppLang.startAnimation(s);
        llStoreLocator.startAnimation(s);
        llLogout.startAnimation(s);

        showViewsRunnable = () -> {
            showMenuItemsWithSuperNumber();
        };

        handler = new Handler();

        // The listener goes on slideAnimation, not on the set, so the flag follows the slide
        // part's timing.
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
                handler.postDelayed(showViewsRunnable, 100);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Mirrors animateIn with slide-out and fade-out, and its end callback dismisses the dialog,
     * which is how the menu closes. Its delayed runnable uses the visibility variant that leaves
     * llSuperNumber unchanged for postpaid users.
     */
    private void animateOut() {

        AnimationSet s = new AnimationSet(true);
        slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_down);
        fadeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);

        s.addAnimation(slideAnimation);
        s.addAnimation(fadeAnimation);

        if ((!TextUtils.isEmpty(userSession.getUserType()) && (userSession.getUserType().equals(UserType.PREPAID.toString())))) {

            llSuperNumber.startAnimation(s);
        }

        if ((!TextUtils.isEmpty(userSession.getUserType()) && (userSession.getUserType().equals(UserType.POSTPAID.toString())))) {
            llBills.startAnimation(s);
            llSuperNumber.startAnimation(s);
            llUsageHistory.startAnimation(s);
        }
        llCallMeBack.startAnimation(s);
        llHelp.startAnimation(s);
        llChangeAppLang.startAnimation(s);
        llStoreLocator.startAnimation(s);
        llLogout.startAnimation(s);

        showViewsRunnable = () -> {
            showMenuItemsWithUsageHistory();
        };


        handler = new Handler();

        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Logger.log("animation", "start");
                animating = true;
                handler.postDelayed(showViewsRunnable, 100);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Logger.log("animation", "end");
                animating = false;
                // The null and isShowing checks make the dismiss a no-op when no dialog is up.
                if (getDialog() != null && getDialog().isShowing())
                    getDialog().dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * For postpaid this shows Super Number and Usage History. showMenuItemsWithUsageHistory
     * shows Usage History but not Super Number.
     */
    private void showMenuItemsWithSuperNumber(){
        if ((!TextUtils.isEmpty(userSession.getUserType()) && (userSession.getUserType().equals(UserType.PREPAID.toString())))) {
            llSuperNumber.setVisibility(View.VISIBLE);
        }
        if ((!TextUtils.isEmpty(userSession.getUserType()) && (userSession.getUserType().equals(UserType.POSTPAID.toString())))) {
            llBills.setVisibility(View.VISIBLE);
            llSuperNumber.setVisibility(View.VISIBLE);
            llUsageHistory.setVisibility(View.VISIBLE);
        }
        llCallMeBack.setVisibility(View.VISIBLE);
        llHelp.setVisibility(View.VISIBLE);
        llChangeAppLang.setVisibility(View.VISIBLE);
        llStoreLocator.setVisibility(View.VISIBLE);
        llLogout.setVisibility(View.VISIBLE);
    }

    /**
     * Run from animateOut's delayed runnable.
     */
    private void showMenuItemsWithUsageHistory(){
        if ((!TextUtils.isEmpty(userSession.getUserType()) && (userSession.getUserType().equals(UserType.PREPAID.toString())))) {
            llSuperNumber.setVisibility(View.VISIBLE);
        }
        if ((!TextUtils.isEmpty(userSession.getUserType()) && (userSession.getUserType().equals(UserType.POSTPAID.toString())))) {
            llBills.setVisibility(View.VISIBLE);
            llUsageHistory.setVisibility(View.VISIBLE);
        }
        llCallMeBack.setVisibility(View.VISIBLE);
        llHelp.setVisibility(View.VISIBLE);
        llChangeAppLang.setVisibility(View.VISIBLE);
        llStoreLocator.setVisibility(View.VISIBLE);
        llLogout.setVisibility(View.VISIBLE);
    }

    /**
     * Ignored while the session disables actions or an animation runs, so the exit animation is
     * never restarted over a running one. Otherwise the menu icon turns to -360 and animateOut
     * closes the menu.
     */
    @OnClick
    @Optional
    void bottomNavGoToMenu() {
        if ((userSession != null && !userSession.isActionEnabled()))
            return;
        if (animating) return;

        imgBottomNavMenuCliek.animate().rotation(-360).start();

        animateOut();
    }

    /**
     * Same two guards as the other bottom-nav handlers, but the log call comes before the
     * animating check, so it is written even for ignored taps.
     */
    @OnClick
    @Optional
    void bottomNavGoToHome() {
        if ((userSession != null && !userSession.isActionEnabled()))
            return;
        Logger.log("BottomNav", "Home");
        if (animating) return;
        goToHome();
    }


    @OnClick
    @Optional
    void bottomNavGoToShop() {
        if ((userSession != null && !userSession.isActionEnabled()))
            return;

        if (animating) return;

        Logger.log("BottomNav", "Shop");
        goToShop();
    }

    @OnClick
    @Optional
    void bottomNavGoToAccount() {
        if ((userSession != null && !userSession.isActionEnabled()))
            return;

        if (animating) return;

        Logger.log("BottomNav", "AccountFragment");

        goToAccount();

    }

    /**
     * Dismisses the dialog if it is showing, then opens UsageHistoryFragment with the same tag and
     * steps as openUsageHistoryFragment.
     */
    @OnClick
    @Optional
    void bottomNavGoToNews() {
        if ((userSession != null && !userSession.isActionEnabled()))
            return;
        if (animating) return;

        Logger.log("BottomNav", "News");

        if (getDialog() != null && getDialog().isShowing())
            getDialog().dismiss();

        FragmentTransaction ft = getActivity().getSupportFragmentManager().q();
        ft.c(R.id.container, UsageHistoryFragment.newInstance(), "UsageHistoryFragment");
        ft.h(null);
        ft.j();
    }


    /**
     * Order matters: activity is cached first, the presenter exists before any row can trigger
     * logout, and listeners are set before animateIn starts. user_id is added only when the
     * session and its id are non-null; the event is logged either way.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached in a field for applySelectedLanguage, which casts it to FragmentActivity and
        // recreates it from the dialog's OK callback.
        activity = getActivity();
        presenter = new Presenter<>(userSession);
        presenter.attachView(this);

        Bundle args = new Bundle();
        if (userSession != null && userSession.getUserId() != null)
            args.putInt("user_id", userSession.getUserId());
        AnalyticsTracker.track(U2(), X0(), args,
                "Menu_View");

        llBills.setOnClickListener(this);
        llUsageHistory.setOnClickListener(this);
        llCallMeBack.setOnClickListener(this);
        llHelp.setOnClickListener(this);
        llChangeAppLang.setOnClickListener(this);
        llLogout.setOnClickListener(this);
        llStoreLocator.setOnClickListener(this);
        llMenuOutside.setOnClickListener(this);
        llSuperNumber.setOnClickListener(this);


        animateIn();

        // Opening turns the menu icon to +360; both close paths turn it to -360.
        imgBottomNavMenuCliek.animate().rotation(360).start();
        imgBottomNavCircle.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotate));
    }


    /**
     * Builds and shows a cancelable language picker, then preselects a radio button. The Zawgyi
     * button is made visible only when the settings' isZawgyiView equals 1; otherwise a
     * preselected first child moves to the second. OK passes this group and dialog to
     * applySelectedLanguage.
     */
    private void showLanguageDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.dialog_layout_language_selection, null, false);
        RadioGroup rgLanSelect = alertLayout.findViewById(R.id.rgLanSelect);

        boolean flag = false;
        // Each link of the chain is null-checked, so a missing session, settings or value just
        // leaves flag false.
        if (userSession != null && userSession.getSettings() != null && userSession.getSettings().getIsZawgyiView() != null && userSession.getSettings().getIsZawgyiView() == 1) {
            flag = true;
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent);
        alert.setView(alertLayout);
        alert.setCancelable(true);

        AlertDialog dialog = alert.show();

        // preselect the button for the saved language
        if (selectedLanguageId == 0) {
            // Maps by child position: saved "mm" picks child 0, "my" picks child 2, and anything
            // else, for example "en", picks child 1. Ids are read from the freshly inflated group,
            // so the layout's child order must match these positions.
            switch (FormatUtils.getLanguage(getActivity())) {
                case "mm":
                    selectedLanguageId = rgLanSelect.getChildAt(0).getId();
                    break;
                case "my":
                    selectedLanguageId = rgLanSelect.getChildAt(2).getId();
                    break;
                default:
                    selectedLanguageId = rgLanSelect.getChildAt(1).getId();
                    break;
            }
        }

        if (flag) {
            rgLanSelect.findViewById(R.id.rdZwegui).setVisibility(View.VISIBLE);

        } else {
            // Without Zawgyi, a preselected "mm" button would be hidden. The selection moves to
            // "my" (Unicode, child 1), and "my" is saved as the language.
            if (selectedLanguageId == rgLanSelect.getChildAt(0).getId()) {
                selectedLanguageId = rgLanSelect.getChildAt(1).getId();
                userSession.saveLanguage("my");

            }
        }

        // Looked up by id in the new group, so an id remembered from an earlier dialog still finds
        // the matching button.
        RadioButton rdButton = (RadioButton) rgLanSelect.findViewById(selectedLanguageId);

        rdButton.setChecked(true);

        alertLayout.findViewById(R.id.btnOkLan).setOnClickListener(view -> applySelectedLanguage(rgLanSelect, dialog, view));

    }

    /**
     * Maps the checked button to a code: rdEnglish gives "en", rdZwegui gives "mm", and any other
     * button gives "my". The code is stored in the session, passed to LocaleHelper and sent as the
     * "to" analytics argument. The method then flags the language change, clears the session
     * cache, dismisses the dialog and recreates the activity.
     */
    private void applySelectedLanguage(RadioGroup rgLanSelect, AlertDialog dialog, View view) {
        // Remembered so the next showLanguageDialog preselects this button instead of deriving one
        // from the saved language.
        selectedLanguageId = ((RadioButton) rgLanSelect.findViewById(rgLanSelect.getCheckedRadioButtonId())).getId();
        Bundle args = new Bundle();
        if (rgLanSelect.getCheckedRadioButtonId() == R.id.rdEnglish) {
            userSession.setLanguage("en");

            LocaleHelper.setLocale(activity, "en");
            args.putString("to", "en");
        } else if (rgLanSelect.getCheckedRadioButtonId() == R.id.rdZwegui) {
            userSession.setLanguage("mm");
            LocaleHelper.setLocale(activity, "mm");
            args.putString("to", "mm");
        } else {
            userSession.setLanguage("my");
            LocaleHelper.setLocale(activity, "my");
            args.putString("to", "my");
        }

        if (userSession != null) {
            userSession.setLanguageChanged(true);
            userSession.clearCache();
        }

        AnalyticsTracker.track(U2(), X0(), args,
                "Language");

        dialog.dismiss();
        // The whole back stack is popped before recreate. This goes through the support
        // manager used for the transactions above.
        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        activity.recreate();

    }

    /**
     * The four open* helpers follow one pattern and differ only in the fragment placed in
     * R.id.container and its tag.
     */
    private void openBillFragment() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().q();
        ft.c(R.id.container, BillFragment.newInstance(), "BillFragment");
        ft.h(null);
        ft.j();
    }

    private void openUsageHistoryFragment() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().q();
        ft.c(R.id.container, UsageHistoryFragment.newInstance(), "UsageHistoryFragment");
        ft.h(null);
        ft.j();
    }

    private void openCallMeBackFragment() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().q();
        ft.c(R.id.container, CallMebackFragment.newInstance(), "CallMebackFragment");
        ft.h(null);
        ft.j();

    }

    private void openStoreLocatorFragment() {

        FragmentTransaction ft = getActivity().getSupportFragmentManager().q();
        ft.c(R.id.container, StoreLocatorMapView.newInstance(), "StoreLocatorFragment");
        ft.h(null);
        ft.j();
    }


    /**
     * Single handler for every row registered in onActivityCreated, dispatched by view id; nothing
     * happens while the session disables actions. Super Number and Store Locator skip the
     * animating check, so they respond even during a transition.
     */
    @Override
    public void onClick(View view) {
        if (userSession != null && !userSession.isActionEnabled())
            return;

        String action = "";

        switch (view.getId()) {
            case R.id.llBills:
                if (animating) return;
                getDialog().dismiss();
                openBillFragment();
                action = "Bills";
                break;
            case R.id.llSuperNumber:

                getDialog().dismiss();
                // Cases of one switch share a single scope, so this local name ft cannot be
                // declared again; the Help case uses ft2.
                FragmentTransaction ft = getActivity().getSupportFragmentManager().q();
                ft.c(R.id.container, ChooseNumberFragment.newInstance(), "ChooseNumberFragment");
                ft.h(null);
                ft.j();
                break;
            case R.id.llUsageHistory:
                if (animating) return;
                Logger.log("menu", "llUsageHistory");
                getDialog().dismiss();
                openUsageHistoryFragment();
                action = "Usage History";

                break;
            case R.id.llCallMeBack:
                if (animating) return;
                Logger.log("menu", "llCallMeBack");

                getDialog().dismiss();
                openCallMeBackFragment();
                action = "Call Me Back";
                break;
            case R.id.llHelp:
                if (animating) return;
                Logger.log("menu", "llHelp");

                getDialog().dismiss();
                FragmentTransaction ft2 = getActivity().getSupportFragmentManager().q();
                ft2.c(R.id.container, HelpFragment.newInstance(), "HelpFragment");
                ft2.h(null);
                ft2.j();
                action = "Help";

                break;
            case R.id.llAppLanguage:
                if (animating) return;
                getDialog().dismiss();
                showLanguageDialog();
                action = "Change App Language";


                break;
            case R.id.llLogout:
                if (animating) return;
                getDialog().dismiss();
                // The cache is cleared before presenter.logout(); onLoggedOut later clears the
                // whole session.
                if (userSession != null)
                    userSession.clearCache();
                presenter.logout();
                action = "Logout";
                break;
            case R.id.llStoreLocator:
                getDialog().dismiss();
                openStoreLocatorFragment();
                action = "Store Locator";
                break;
            case R.id.llMenuOutside:
                // Tapping outside the rows closes the menu the same way as the bottom-nav menu
                // button.
                if (animating) return;
                Logger.log("menu", "llMenuOutside");

                imgBottomNavMenuCliek.animate().rotation(-360).start();

                animateOut();
                break;

        }


        TextUtils.isEmpty(action);
    }


    @Override
    public void onRefreshRequired() {
        // Skipped once the fragment is detached, since getActivity() then returns null.
        if (getActivity() != null)
            getActivity().recreate();
    }

    @Override
    public void onSettingsLoaded(AppSettings response) {

    }

    @Override
    public void onLoggedOut() {
        // Clears the whole session, beyond the cache clearing done in onClick before logout.
        userSession.clearSession();
        C2();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("HomeFragment", "onActivityResult");
        // a cancelled QR scan does nothing
        if (resultCode == 0) return;

        // Only request code 4 is handled. Any other non-zero result code just dismisses the
        // dialog, and only RESULT_OK with a non-null "QR_CODE" extra goes on to open a screen.
        if (requestCode == 4) {
            getDialog().dismiss();

            if (resultCode == Activity.RESULT_OK) {

                if (data == null) return;
                if (data.getStringExtra("QR_CODE") == null) return;
                Logger.log("QR_CODE", data.getExtras().getString("QR_CODE"));
                String getPhnNumber = data.getExtras().getString("QR_CODE");
                // Keeps digits only, e.g. "09-7 123 456" becomes "097123456"; a code with no
                // digits yields an empty string that is still passed on.
                String msisdn = getPhnNumber.replaceAll("[^0-9]", "");

                // Postpaid users get PayBillFragment with the current balance as Gson JSON under
                // "homeBalance". Every other user type, including an empty one, gets TopUpFragment
                // with only the code.
                if (!TextUtils.isEmpty(userSession.getUserType()) && userSession.getUserType().equals(UserType.POSTPAID.toString())) {

                    Bundle bundle = new Bundle();
                    String balanceJson = new Gson().toJson(userSession.getBalance());
                    bundle.putString("homeBalance", balanceJson);
                    bundle.putString("code", msisdn);

                    FragmentTransaction ft = getActivity().getSupportFragmentManager().q();
                    ft.c(R.id.container, PayBillFragment.newInstance(bundle), "PayBillFragment");
                    ft.h(null);
                    ft.j();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("code", msisdn);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().q();
                    ft.c(R.id.container, TopUpFragment.createWithArgs(bundle), "TopUpFragment");
                    ft.h(null);
                    ft.j();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.log("Menu", "onDestroy");
        // Removes a pending reveal runnable so it cannot change row visibility after the fragment
        // is destroyed; the null checks cover a fragment whose animation never ran.
        if (handler != null && showViewsRunnable != null) {
            handler.removeCallbacks(showViewsRunnable);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.log("Menu", "onDetach");
        // Stops the icon animations started in onActivityCreated; each icon is null-checked before
        // use.
        if (imgBottomNavMenuCliek != null)
            imgBottomNavMenuCliek.clearAnimation();

        if (imgBottomNavCircle != null)
            imgBottomNavCircle.clearAnimation();
    }
}
