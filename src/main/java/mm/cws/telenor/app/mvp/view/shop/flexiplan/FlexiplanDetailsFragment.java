/*
 * Shows the details of one selected flexi plan and lets the user buy it for their own number or
 * gift it to another number, then runs the shake-to-win bonus round that can follow a purchase.
 * The plan arrives as a JSON argument and is parsed into a DetailsCombination. The bind methods
 * copy either its base fields or its upsell fields into the views, and the upsell checkbox
 * switches between the two. Clicks go to FlexiplanPurchasePresenter, which answers through the
 * FlexiplanView callbacks such as onFlexiplanPurchased, onOtpRequested and onShakeResult. Premium
 * gift purchases first request an OTP; its four digits can be typed or filled from an SMS read
 * through the SMS Retriever API, and the confirm call needs the request id from that OTP response.
 * Views are bound in onViewCreated, which must run before onActivityCreated reads the arguments
 * and binds the plan.
 */
package mm.cws.telenor.app.mvp.view.shop.flexiplan;

import static android.Manifest.permission.READ_CONTACTS;
import static android.os.Build.VERSION.SDK_INT;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import mm.cws.telenor.app.data.model.ApiError;
import mm.cws.telenor.app.data.model.Message;
import mm.cws.telenor.app.game.spinAndWin.data.model.SpinAndWinFound;
import mm.cws.telenor.app.mvp.model.balance.BalancePrepaidDataAttributeMainBalance;
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.flexiHistory.FlexiHistory;
import mm.cws.telenor.app.mvp.model.flexiHistory.FlexiHistoryRepository;
import mm.cws.telenor.app.mvp.model.flexiplan.DetailsCombination;
import mm.cws.telenor.app.mvp.model.flexiplan.Flexiplan;
import mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan.BuyFlexiplan;
import mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan.RequestOtpResponse;
import mm.cws.telenor.app.mvp.model.shop.BuyPackDataAttribute;
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel;
import mm.cws.telenor.app.point_system.data.model.PointWithExtra;
import mm.cws.telenor.app.utils.cleverTap.CleverTapTracker;

import unnamed.SpinAndWinPopupFragment;
import unnamed.AppLogger;
import unnamed.AndroidUtils;
import androidx.navigation.Navigation;
import com.facebook.share.widget.ShareDialog;
import unnamed.ColorIds;
import unnamed.MessageDialogs;
import unnamed.ColorResolver;
import unnamed.StyleIds;
import unnamed.StoreUtilsKt;
import unnamed.LayoutIds3;
import com.squareup.seismic.ShakeDetector;
import unnamed.MvpBaseFragment;
import unnamed.FlexiplanView;
import unnamed.FacebookFirebaseTracker;
import unnamed.FlexiplanPurchasePresenter;
import unnamed.MediaUtils;
import unnamed.AppExtensionsKt;
import unnamed.ViewExtensionsKtKt;
import unnamed.FormatNumberKt;
import unnamed.RawResourceIds;
import unnamed.ResourceIds;
import unnamed.StringResourceIds;
import unnamed.AnalyticsTracker;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.AppBarBinder;
import unnamed.FlexiBuyBinding;
import unnamed.SoundEffects;
import unnamed.DrawableResources;

/**
 * Acts both as the presenter's view and as the shake listener. Nearly all state lives in package
 * or private fields shared by the bind methods, the click handlers and the presenter callbacks, so
 * the order of lifecycle calls matters.
 */
public class FlexiplanDetailsFragment extends MvpBaseFragment implements FlexiplanView, ShakeDetector.Listener {

    FlexiBuyBinding binding;
    TextView priceText;
    TextView taxText;
    TextView offerSummaryText;
    TextView discountText;
    TextView bonusDiscountText;
    Button buyButton;
    TextView dataText;
    TextView voiceText;
    TextView smsText;
    TextView serviceText;
    TextView validityText;
    TextView discountPercentText;
    TextView totalText;
    TextView priceBelowText;
    TextView bonusLabel;
    TextView savingsLabel;
    TextView discountLabel;
    TextView voiceLabel;
    /**
     * Parsed from the detailsCombination argument in bindPlanDetails. The bind, buy, history,
     * points and tracking methods read it without a null check, so they all assume that parse has
     * already run.
     */
    DetailsCombination detailsCombination;
    FlexiplanPurchasePresenter presenter;
    /**
     * Holds the open shake prompt so that hearShake and the auto-shake runnable can close it.
     * Dismissing it runs its dismiss listener, which also stops the detector and cancels the
     * pending auto-shake.
     */
    AlertDialog shakeDialog;
    /**
     * Dialog title used when a failed purchase response carries a message but no title, or carries
     * neither.
     */
    private final String failedStatus = "Failed";
    EditText phoneInput;
    CheckBox giftCheckBox;
    Button giftButton;
    RelativeLayout giftLayout;
    LinearLayout otpLayout;
    EditText otpDigit1Input;
    EditText otpDigit2Input;
    EditText otpDigit3Input;
    EditText otpDigit4Input;
    CheckBox upsellCheckBox;
    SmsRetrievedReceiver smsRetrievedReceiver;
    LinearLayout upsellLayout;
    TextView otpNumberText;
    TextView otpMessageText;
    TextView resendText;
    TextView resendButton;
    RelativeLayout tncLayout;
    TextView tncText;
    ImageView tncToggleImage;
    /**
     * True while the terms text is expanded; toggleTnc flips it and swaps the plus and minus icon
     * to match.
     */
    boolean isTncExpanded = false;
    TextView balanceText;
    TextView msisdnText;
    View servicesDivider;
    RelativeLayout servicesLayout;
    private StarStatusSharedViewModel starStatusViewModel;
    TextView giftLabel;
    /**
     * Copied from the isflexiShakeNwin argument. 0 shows the plan discount as savings. Any other
     * value shows the bonus text in the main row and the discount in the second row, and it also
     * changes the wording of the upsell offer.
     */
    int shakeMode = 0;
    /**
     * Copied from the isflexiGiftEnable argument. Only the value 1 keeps the gift checkbox visible
     * and lets the isFromFlexiGift argument open the screen in gift mode.
     */
    int giftEnabled = 0;
    /**
     * Tracker taken when the fragment is constructed. trackPurchase and logDropOffEvent check it
     * for null and skip their events when it is missing.
     */
    private final AnalyticsTracker analytics =
            CleverTapTracker.getCurrent();

    /**
     * Set by bindPlanSummary or bindUpsalingSummary, so these fields hold the texts of whichever
     * variant was bound last. Each field is written only when its source text is non-empty.
     */
    private String dataSummary;
    private String voiceSummary;
    private String smsSummary;
    private String serviceSummary;
    private String validitySummary;
    /**
     * Both objects are created at the end of onActivityCreated. showShakeDialog starts the
     * detector. The dialog's dismiss listener, hearShake, the auto-shake runnable and
     * onDestroyView stop it, so sensor listening lasts only while the prompt is up.
     */
    private SensorManager sensorManager;
    private ShakeDetector shakeDetector;

    /**
     * Re-checks the gift number on every edit. A valid number re-enables the OTP button and clears
     * the OTP digits. An empty or invalid number dims the button and hides and clears the OTP row,
     * so digits typed for an earlier number do not stay on screen once the number changes.
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String giftNumber = s.toString();
            // An empty field takes the same path as an invalid number, so clearing the number
            // always hides the OTP row.
            if(!TextUtils.isEmpty(giftNumber)){
                if(StoreUtilsKt.isValidMmPhone(giftNumber)) {
                    resetGiftButton();
                } else {
                    dimGiftButton();
                    hideOtpAndClear();
                }
            } else {
                dimGiftButton();
                hideOtpAndClear();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Each OTP field has a watcher like this one. When its field holds exactly one character,
     * focus moves to the next field. Once the four fields together hold four characters, the
     * keyboard is hidden and buy is enabled. Example: with 1, 2 and 3 already typed, typing 4
     * makes readGiftNumber return 1234, and the button turns on.
     */
    private TextWatcher otpDigit1Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // If digit is entered, move on to the next field
            if (s.length() == 1) {
                otpDigit2Input.requestFocus();
                // readGiftNumber joins the non-empty OTP fields in order, so a length of 4 is
                // taken here as a complete code.
                String giftNumber = readGiftNumber();
                if(!TextUtils.isEmpty(giftNumber) && giftNumber.length() == 4) {
                    AndroidUtils.hideSoftKeyboardForActivity(requireActivity());
                    buyButton.setEnabled(true);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Second field: moves focus to the third, with the same full-code check as the first watcher.
     */
    private TextWatcher otpDigit2Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // If digit is entered, move on to the next field
            if (s.length() == 1) {
                otpDigit3Input.requestFocus();
                String giftNumber = readGiftNumber();
                if(!TextUtils.isEmpty(giftNumber) && giftNumber.length() == 4) {
                    AndroidUtils.hideSoftKeyboardForActivity(getActivity());
                    buyButton.setEnabled(true);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Third field: moves focus to the fourth, with the same full-code check as the first watcher.
     */
    private TextWatcher otpDigit3Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // If digit is entered, move on to the next field
            if (s.length() == 1) {
                otpDigit4Input.requestFocus();
                String giftNumber = readGiftNumber();
                if(!TextUtils.isEmpty(giftNumber) && giftNumber.length() == 4) {
                    AndroidUtils.hideSoftKeyboardForActivity(getActivity());
                    buyButton.setEnabled(true);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The last field has no next field. It hides the keyboard as soon as it gets a character, and
     * it enables buy only when all four digits are present.
     */
    private TextWatcher otpDigit4Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Last digit entered: hide the keyboard
            if (s.length() == 1) {
                AndroidUtils.hideSoftKeyboardForActivity(getActivity());
                String giftNumber = readGiftNumber();
                if(!TextUtils.isEmpty(giftNumber) && giftNumber.length() == 4) {
                    buyButton.setEnabled(true);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Seconds left before the resend button appears. It starts at 30, is reset to 30 in
     * onBalanceTransferred, and is set to the server's resend interval in onOtpRequested.
     * tickResendCountdown reduces it by one on each tick.
     */
    private Integer resendCountdown = 30;
    /**
     * Created in startResendTimer and posted by resendHandler. It is kept in a field so that the
     * same instance can be removed from the handler later.
     */
    private Runnable resendRunnable = null;
    /**
     * Non-null while a countdown loop is running. startResendTimer checks it so that a second loop
     * is never started, and tickResendCountdown sets it back to null when the count reaches zero.
     */
    private Handler resendHandler = null;
    /**
     * The gift mode in effect. It starts from the arguments and then follows the gift checkbox.
     * onBuyClick and showPlanPoints branch on it.
     */
    private boolean isGiftMode = false;
    /**
     * Set from the OTP response in onOtpRequested. Confirming a premium gift needs it, and
     * onResendClick needs it together with requestType.
     */
    private Integer requestId = null;
    private String requestType = null;

    /**
     * Runs once a second from resendHandler. While the count is above zero, it hides the resend
     * button, shows the remaining time and posts itself again. At zero, it shows the button and
     * drops the handler. Example: starting from 30 the text reads 00:30, then 00:29, down to
     * 00:01, and the next tick, about 30 seconds after the start, reveals the button.
     */
    private void tickResendCountdown() {
        // Returns before touching any view when the fragment is detached or has no view; no
        // further tick is then posted.
        if(!isAdded() || getView() == null) return;
        if(resendCountdown > 0) {
            resendButton.setClickable(false);
            resendButton.setEnabled(false);
            resendButton.setVisibility(View.GONE);
            // Locale.ENGLISH keeps the digits in ASCII whatever the device locale, and %02d pads
            // single digits, so 5 seconds shows as 00:05.
            String tensTmp = String.format(Locale.ENGLISH, " 00:%02d", resendCountdown);
            resendText.setText(getString(StringResourceIds.didnt_get_otp) + tensTmp);
            resendCountdown -= 1;
            resendHandler.postDelayed(resendRunnable, 1000);
        } else {
            resendButton.setClickable(true);
            resendButton.setEnabled(true);
            resendButton.setVisibility(View.VISIBLE);
            resendText.setText(getString(StringResourceIds.didnt_get_otp));
            resendHandler.removeCallbacks(resendRunnable);
            resendHandler = null;
        }
    }
    
    /**
     * Both request codes are final ints with constant initializers. That makes them constant
     * variables, which lets them serve as case labels in onActivityResult and
     * onRequestPermissionsResult.
     */
    protected final int contactPermissionRequestCode = 2;

    protected final int pickContactRequestCode = 1;

    /**
     * Caches the binding's views in fields and wires the click handlers, so it must run before any
     * other method here touches a view. The star-status view model is obtained from the activity's
     * ViewModelProvider, so other fragments of the same activity share the same instance.
     */
    private void bindViews(View view) {
        starStatusViewModel =
                new ViewModelProvider(requireActivity())
                        .get(
                                StarStatusSharedViewModel.class);

        binding = FlexiBuyBinding.bind(view);
        priceText = binding.tvPrice;
        taxText = binding.tvTax;
        offerSummaryText = binding.tvOfferSummary;
        discountText = binding.tvBonous;
        bonusDiscountText = binding.tvDiscount;
        buyButton = binding.btnFlexiBuyNow;
        bonusLabel = binding.tvBonousText;
        savingsLabel = binding.tvSavings;
        discountLabel = binding.tvDiscountText;
        dataText = binding.tvSelectedItemInternet;
        voiceLabel = binding.tvVoice;
        voiceText = binding.tvSelectedItemVoice;
        validityText = binding.tvSelectedItemValidity;
        smsText = binding.tvSelectedItemSMS;
        serviceText = binding.tvSelectedItemService;
        discountPercentText = binding.tvSelectedItemSavings;
        totalText = binding.tvTotalPrice;
        priceBelowText = binding.tvSelectedItemTotalPrice;
        balanceText = binding.tvBalance;
        msisdnText = binding.tvUserNumber;

        giftLabel = binding.tvGiftText;
        phoneInput = binding.etGiftNumber;
        giftCheckBox = binding.cbGift;
        giftLayout = binding.rlGiftBox;
        giftButton = binding.btnGetOtp;
        otpLayout = binding.viewOtpValidation;
        tncLayout = binding.rlTermsAndCon;
        tncText = binding.tvTermsAndCondition;
        tncToggleImage = binding.imgViewTermsAndCOn;
        upsellLayout = binding.llCheckBoxUpsaling;
        upsellCheckBox = binding.checkBoxUpsaling;
        otpDigit1Input = binding.etOtp1;
        otpDigit2Input = binding.etOtp2;
        otpDigit3Input = binding.etOtp3;
        otpDigit4Input = binding.etOtp4;
        otpMessageText = binding.tvOtpSent;
        otpNumberText = binding.tvSentNumber;
        resendText = binding.tvDontGetOtp;
        resendButton = binding.tvResendOtp;
        servicesDivider = binding.containerViewServiceSeparator;
        servicesLayout = binding.containerViewService;

        resendButton.setOnClickListener(this::onResendClick);
        buyButton.setOnClickListener(this::onBuyClick);
        giftButton.setOnClickListener(this::requestGiftOtp);
        tncToggleImage.setOnClickListener(this::toggleTnc);
        binding.ivContact.setOnClickListener(this::onContactClick);

        // Hooks the shared app bar layout to this fragment; setGiftMode later writes the screen
        // title into the same app bar.
        AppBarBinder.create(this, binding.appBarBinding);
    }

    /**
     * Switches the screen between buying for one's own number and gifting. For premium users a
     * gift needs an OTP, so buy stays disabled and the OTP button is shown; the digit watchers
     * enable buy later. Other users can buy a gift straight away, so the OTP button and row stay
     * hidden.
     */
    private void setGiftMode(boolean isEnabled) {
        if (isEnabled) {
            setToolbarTitle(getString(StringResourceIds.flexi_gift));
            binding.appBarBinding.titleText.setText(getString(StringResourceIds.flexi_gift));
            giftLayout.setVisibility(View.VISIBLE);
            phoneInput.requestFocus();

            if(sessionManager.isPremium()) {
                buyButton.setEnabled(false);
                giftButton.setVisibility(View.VISIBLE);
            } else {
                buyButton.setEnabled(true);
                giftButton.setVisibility(View.GONE);
                otpLayout.setVisibility(View.GONE);
            }

        } else {
            setToolbarTitle(getString(StringResourceIds.flexiplan));
            binding.appBarBinding.titleText.setText(getString(StringResourceIds.flexiplan));
            // Clearing the gift number fires the phone watcher, which dims the OTP button and
            // hides and clears the OTP row as the screen leaves gift mode.
            phoneInput.setText(null);
            giftLayout.setVisibility(View.GONE);
            buyButton.setEnabled(true);
        }
    }

    /**
     * Each call first unregisters the receiver the field holds, then creates a new receiver and
     * replaces the field.
     */
    private void registerSmsReceiver() {
        // Returns when the fragment is detached or has no view, because requireActivity throws
        // when no activity is attached.
        if(!isAdded() || getView() == null) return;

        IntentFilter intentFilter = new IntentFilter();
        // The old receiver is removed first, so repeated OTP requests do not leave several
        // receivers registered.
        unregisterSmsReceiver();
        smsRetrievedReceiver = new SmsRetrievedReceiver();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Registered as exported so the Play Services broadcast can reach it. Only senders holding
        // SmsRetriever.SEND_PERMISSION are accepted.
        ContextCompat.registerReceiver(requireActivity(), smsRetrievedReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * Copies the base plan's price, tax, coloured offer summary, discount or bonus, and total
     * label into the views. It then compares the price with the cached main balance.
     * bindUpsalingDetailsData is the same routine fed from the upsell data, and the upsell
     * checkbox switches between the two.
     */
    private void bindDetailsData() {

        if (!TextUtils.isEmpty(detailsCombination.getDetailsData().getUnit()) && detailsCombination.getDetailsData().getPrice() != null) {
            // A non-null result from toIntegerIfWhole is shown through formatInteger; otherwise
            // the raw price goes through formatDecimal. The same text goes to the price at the top
            // and to the total near the buy button.
            Integer priceInt = AndroidUtils.toIntegerIfWhole(detailsCombination.getDetailsData().getPrice());
            if (priceInt != null) {
                priceText.setText(detailsCombination.getDetailsData().getUnit() + " " + AndroidUtils.formatInteger(priceInt));
                priceBelowText.setText(detailsCombination.getDetailsData().getUnit() + " " + AndroidUtils.formatInteger(priceInt));
            } else {
                priceText.setText(detailsCombination.getDetailsData().getUnit() + " " + AndroidUtils.formatDecimal(detailsCombination.getDetailsData().getPrice()));
                priceBelowText.setText(detailsCombination.getDetailsData().getUnit() + " " + AndroidUtils.formatDecimal(detailsCombination.getDetailsData().getPrice()));
            }
        }

        if (!TextUtils.isEmpty(detailsCombination.getDetailsData().getTax())) {
            taxText.setText("(" + detailsCombination.getDetailsData().getTax() + ")");
        }

        if (!TextUtils.isEmpty(detailsCombination.getDetailsData().getOfferSummary())) {

            SpannableString spannable;
            // The summary is pipe-separated: data first, then voice, SMS and, when present,
            // service. Each segment gets its own colour and each pipe gets the default colour.
            // Example: for 1GB|100 Min|50 SMS the lengths are 3, 7 and 6, which gives data [0,3),
            // pipe [3,4), voice [4,11), pipe [11,12) and SMS [12,18).
            String[] splitArray = detailsCombination.getDetailsData().getOfferSummary().split("\\|");

            if (splitArray != null) {
                // Summaries of up to three segments use the three-colour layout. Longer ones keep
                // only the first four segments and colour the fourth as service.
                if (splitArray.length <= 3) {
                    spannable = new SpannableString(splitArray[0] + "|" + splitArray[1] + "|" + splitArray[2]);
                    spannable.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_internet)),
                            0,
                            splitArray[0].length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_switch_default)), splitArray[0].length(), splitArray[0].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_voice)), splitArray[0].length() + 1,
                            splitArray[0].length() + splitArray[1].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_switch_default)), splitArray[0].length() + splitArray[1].length() + 1,
                            splitArray[0].length() + splitArray[1].length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_sms)), splitArray[0].length() + splitArray[1].length() + 2,
                            splitArray[0].length() + splitArray[1].length() + splitArray[2].length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else {
                    // The fourth segment starts after three segments and three pipes. Its span
                    // runs from the sum of the first three lengths plus 3 to that sum plus its own
                    // length plus 3.
                    spannable = new SpannableString(splitArray[0] + "|" + splitArray[1] + "|" + splitArray[2] + "|" + splitArray[3]);
                    spannable.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_internet)),
                            0,
                            splitArray[0].length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_switch_default)), splitArray[0].length(), splitArray[0].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_voice)), splitArray[0].length() + 1,
                            splitArray[0].length() + splitArray[1].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_switch_default)), splitArray[0].length() + splitArray[1].length() + 1,
                            splitArray[0].length() + splitArray[1].length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_sms)), splitArray[0].length() + splitArray[1].length() + 2,
                            splitArray[0].length() + splitArray[1].length() + splitArray[2].length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_switch_default)), splitArray[0].length() + splitArray[1].length() + splitArray[2].length() + 2,
                            splitArray[0].length() + splitArray[1].length() + splitArray[2].length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.color_flexi_service)), splitArray[0].length() + splitArray[1].length() + splitArray[2].length() + 3,
                            splitArray[0].length() + splitArray[1].length() + splitArray[2].length() + splitArray[3].length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                offerSummaryText.setText(spannable);
            }
        }


        // Without shake mode, the bonus row and its labels are hidden and the discount goes into
        // the main row under the savings label. With shake mode, the main row shows the bonus text
        // and the discount moves to the second row.
        if (shakeMode == 0) {
            discountLabel.setVisibility(View.GONE);
            bonusDiscountText.setVisibility(View.GONE);
            bonusLabel.setVisibility(View.GONE);
            savingsLabel.setText(getString(StringResourceIds.savings));

            if (detailsCombination.getDetailsData().getDiscount() != null) {
                discountText.setText(detailsCombination.getDetailsData().getDiscount() + "%");
            }
        } else {
            if (!TextUtils.isEmpty(detailsCombination.getBonous())) {
                discountText.setText(detailsCombination.getBonous());
            }
            if (detailsCombination.getDetailsData().getDiscount() != null) {
                bonusDiscountText.setText(detailsCombination.getDetailsData().getDiscount() + "%");
            }
        }

        // The total label carries the tax text in brackets after the localized word for total.
        if (detailsCombination.getDetailsData().getTax() != null) {
            totalText.setText(getString(StringResourceIds.total) + " (" + detailsCombination.getDetailsData().getTax() + ")");
        }

        // Each step of the cached home balance is null-checked. When the currency or the amount is
        // missing, neither the balance nor the low-balance check is shown.
        if (sessionManager.getHomeBalance() != null
                && sessionManager.getHomeBalance().getData() != null
                && sessionManager.getHomeBalance().getData().getAttribute() != null
                && sessionManager.getHomeBalance().getData().getAttribute().getMainBalance() != null) {
            BalancePrepaidDataAttributeMainBalance mainBalance = sessionManager.getHomeBalance().getData().getAttribute().getMainBalance();
            if (mainBalance.getCurrency() != null && mainBalance.getAvailableTotalBalance() != null) {
                String currency = mainBalance.getCurrency() + " " + AndroidUtils.formatInteger(mainBalance.getAvailableTotalBalance());
                balanceText.setText(currency);

                // A price above the available balance disables buying and opens the low-balance
                // dialog, whose buttons lead to top-up or back. Re-binding, as the upsell checkbox
                // does, runs this check again for the other price.
                if(detailsCombination.getDetailsData().getPrice() > mainBalance.getAvailableTotalBalance()) {
                    buyButton.setClickable(false);
                    buyButton.setEnabled(false);
                    showBalanceLowDialog();
                }
            }
        }

    }

    /**
     * Mirror of bindDetailsData that reads getUpSalingDetailsData and the upsell bonus. It runs
     * when the upsell box is ticked and upsell data exists. A layout or colour change has to be
     * made in both methods for the two variants to look alike.
     */
    private void bindUpsalingDetailsData() {

        if (!TextUtils.isEmpty(detailsCombination.getUpSalingDetailsData().getUnit()) && detailsCombination.getUpSalingDetailsData().getPrice() != null) {
            Integer priceInt = AndroidUtils.toIntegerIfWhole(detailsCombination.getUpSalingDetailsData().getPrice());
            if (priceInt != null) {
                priceText.setText(detailsCombination.getUpSalingDetailsData().getUnit() + " " + AndroidUtils.formatInteger(priceInt));
                priceBelowText.setText(detailsCombination.getUpSalingDetailsData().getUnit() + " " + AndroidUtils.formatInteger(priceInt));
            } else {
                priceText.setText(detailsCombination.getUpSalingDetailsData().getUnit() + " " + AndroidUtils.formatDecimal(detailsCombination.getUpSalingDetailsData().getPrice()));
                priceBelowText.setText(detailsCombination.getUpSalingDetailsData().getUnit() + " " + AndroidUtils.formatDecimal(detailsCombination.getUpSalingDetailsData().getPrice()));
            }
        }

        if (!TextUtils.isEmpty(detailsCombination.getUpSalingDetailsData().getTax())) {
            taxText.setText("(" + detailsCombination.getUpSalingDetailsData().getTax() + ")");
        }

        if (!TextUtils.isEmpty(detailsCombination.getUpSalingDetailsData().getOfferSummary())) {
            SpannableString spannable;

            // Same pipe-separated parsing and span arithmetic as the base summary, applied to the
            // upsell summary.
            String[] splitArray = detailsCombination.getUpSalingDetailsData().getOfferSummary().split("\\|");

            if (splitArray != null) {
                if (splitArray.length <= 3) {
                    spannable = new SpannableString(splitArray[0] + "|" + splitArray[1] + "|" + splitArray[2]);
                    spannable.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_internet)),
                            0,
                            splitArray[0].length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_switch_default)), splitArray[0].length(), splitArray[0].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_voice)), splitArray[0].length() + 1,
                            splitArray[0].length() + splitArray[1].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_switch_default)), splitArray[0].length() + splitArray[1].length() + 1,
                            splitArray[0].length() + splitArray[1].length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_sms)), splitArray[0].length() + splitArray[1].length() + 2,
                            splitArray[0].length() + splitArray[1].length() + splitArray[2].length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else {
                    spannable = new SpannableString(splitArray[0] + "|" + splitArray[1] + "|" + splitArray[2] + "|" + splitArray[3]);
                    spannable.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_internet)),
                            0,
                            splitArray[0].length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_switch_default)), splitArray[0].length(), splitArray[0].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_voice)), splitArray[0].length() + 1,
                            splitArray[0].length() + splitArray[1].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_switch_default)), splitArray[0].length() + splitArray[1].length() + 1,
                            splitArray[0].length() + splitArray[1].length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorIds.color_flexi_sms)), splitArray[0].length() + splitArray[1].length() + 2,
                            splitArray[0].length() + splitArray[1].length() + splitArray[2].length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.color_flexi_service)), splitArray[0].length() + splitArray[1].length() + splitArray[2].length() + 3,
                            splitArray[0].length() + splitArray[1].length() + splitArray[2].length() + splitArray[3].length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                offerSummaryText.setText(spannable);
            }
        }

        // Same shake-mode switch as the base plan, showing the upsell bonus text instead of the
        // base one.
        if (shakeMode == 0) {

            discountLabel.setVisibility(View.GONE);
            bonusDiscountText.setVisibility(View.GONE);
            bonusLabel.setVisibility(View.GONE);
            savingsLabel.setText(getString(StringResourceIds.savings));

            if (detailsCombination.getUpSalingDetailsData().getDiscount() != null) {
                discountText.setText(detailsCombination.getUpSalingDetailsData().getDiscount() + "%");
            }

        } else {
            if (!TextUtils.isEmpty(detailsCombination.getBonousUpsaling())) {
                discountText.setText(detailsCombination.getBonousUpsaling());
            }
            if (detailsCombination.getUpSalingDetailsData().getDiscount() != null) {
                bonusDiscountText.setText(detailsCombination.getUpSalingDetailsData().getDiscount() + "%");
            }
        }

        if (detailsCombination.getUpSalingDetailsData().getTax() != null) {
            totalText.setText(getString(StringResourceIds.total) + " (" + detailsCombination.getUpSalingDetailsData().getTax() + ")");
        }

        if (sessionManager.getHomeBalance() != null
                && sessionManager.getHomeBalance().getData() != null
                && sessionManager.getHomeBalance().getData().getAttribute() != null
                && sessionManager.getHomeBalance().getData().getAttribute().getMainBalance() != null) {
            BalancePrepaidDataAttributeMainBalance mainBalance = sessionManager.getHomeBalance().getData().getAttribute().getMainBalance();
            if (mainBalance.getCurrency() != null && mainBalance.getAvailableTotalBalance() != null) {
                String currency = mainBalance.getCurrency() + " " + AndroidUtils.formatInteger(mainBalance.getAvailableTotalBalance());
                balanceText.setText(currency);

                // Same balance check as the base plan, this time against the upsell price.
                if(detailsCombination.getUpSalingDetailsData().getPrice() > mainBalance.getAvailableTotalBalance()) {
                    buyButton.setClickable(false);
                    buyButton.setEnabled(false);
                    showBalanceLowDialog();
                }
            }
        }

    }

    /**
     * Copies the base plan's data, voice, validity, SMS and service texts into the summary rows
     * and keeps each one in its summary field. Only non-empty values are written, and the savings
     * row gets the base discount percent.
     */
    private void bindPlanSummary() {

        if (!TextUtils.isEmpty(detailsCombination.getTvData())) {
            dataText.setText(detailsCombination.getTvData());
            dataSummary = detailsCombination.getTvData();
        }
        if (!TextUtils.isEmpty(detailsCombination.getTvVoice())) {
            if (!TextUtils.isEmpty(detailsCombination.getType())) {
                // Type O gives the voice label the telenor_telenor wording; any other non-empty
                // type gives it the any-number wording. An empty type leaves the label as it was.
                if (detailsCombination.getType().equals("O")) {
                    voiceLabel.setText(getString(StringResourceIds.voice) + "(" + getString(StringResourceIds.telenor_telenor) + ")");
                } else {
                    voiceLabel.setText(getString(StringResourceIds.voice) + "(" + getString(StringResourceIds.any_nnumber_single_line) + ")");
                }
            }
            voiceText.setText(detailsCombination.getTvVoice());
            voiceSummary = detailsCombination.getTvVoice();
        }
        if (!TextUtils.isEmpty(detailsCombination.getTvValidity())) {
            validityText.setText(detailsCombination.getTvValidity());
            validitySummary = detailsCombination.getTvValidity();
        }
        if (!TextUtils.isEmpty(detailsCombination.getTvSms())) {
            smsText.setText(detailsCombination.getTvSms());
            smsSummary = detailsCombination.getTvSms();
        }
        if (!TextUtils.isEmpty(detailsCombination.getTvService())) {
            serviceText.setText(detailsCombination.getTvService());
            serviceSummary = detailsCombination.getTvService();
        }
        if (detailsCombination.getDetailsData().getDiscount() != null) {
            discountPercentText.setText(detailsCombination.getDetailsData().getDiscount() + "%");
        }
    }

    /**
     * Adds the topup path segment and pop2home=false to the store URI builder handed in by
     * buildStoreUri. It returns Unit.INSTANCE because the caller takes a Kotlin function.
     */
    private static Unit appendTopUpPath(Uri.Builder sb) {
        sb.appendPath("topup");
        sb.appendQueryParameter("pop2home", "false");
        return Unit.INSTANCE;
    }

    /**
     * Upsell counterpart of bindPlanSummary. It reads the Upsaling getters, including the upsell
     * type for the voice label and the upsell discount for the savings row.
     */
    private void bindUpsalingSummary() {
        AppLogger.logTaggedText("setPlanDetailsUpsaling", "Called");
        if (!TextUtils.isEmpty(detailsCombination.getTvDataUpsaling())) {
            dataText.setText(detailsCombination.getTvDataUpsaling());
            dataSummary = detailsCombination.getTvDataUpsaling();
        }
        if (!TextUtils.isEmpty(detailsCombination.getTvVoiceUpsaling())) {
            if (!TextUtils.isEmpty(detailsCombination.getTypeUpsaling())) {
                if (detailsCombination.getTypeUpsaling().equals("O")) {
                    voiceLabel.setText(getString(StringResourceIds.voice) + "(" + getString(StringResourceIds.telenor_telenor) + ")");
                } else {
                    voiceLabel.setText(getString(StringResourceIds.voice) + "(" + getString(StringResourceIds.any_nnumber_single_line) + ")");
                }
            }
            voiceText.setText(detailsCombination.getTvVoiceUpsaling());
            voiceSummary = detailsCombination.getTvVoiceUpsaling();
        }
        if (!TextUtils.isEmpty(detailsCombination.getTvValidityUpsaling())) {
            validityText.setText(detailsCombination.getTvValidityUpsaling());
            validitySummary = detailsCombination.getTvValidityUpsaling();
        }
        if (!TextUtils.isEmpty(detailsCombination.getTvSmsUpsaling())) {
            smsText.setText(detailsCombination.getTvSmsUpsaling());
            smsSummary = detailsCombination.getTvSmsUpsaling();
        }
        if (!TextUtils.isEmpty(detailsCombination.getTvServiceUpsaling())) {
            serviceText.setText(detailsCombination.getTvServiceUpsaling());
            serviceSummary = detailsCombination.getTvServiceUpsaling();
        }
        if (detailsCombination.getUpSalingDetailsData().getDiscount() != null) {
            discountPercentText.setText(detailsCombination.getUpSalingDetailsData().getDiscount() + "%");
        }
    }

    /**
     * Formats the count once and writes the same message into both point views, so the two
     * sections always agree.
     */
    private void showPoints(double currentPoints) {
        String msg = getString(StringResourceIds.str_points, FormatNumberKt.formatNumber(currentPoints));
        binding.tvPoints1.setText(msg);
        binding.tvPoints2.setText(msg);
    }

    /**
     * Returns until the gift points have loaded. Zero or negative gift points show only the
     * purchase points. Otherwise both counts go into the gift message, purchase points first.
     */
    private void showGiftPoints(PointWithExtra pointsWithExtra, PointWithExtra giftPointsWithExtra) {
        if (giftPointsWithExtra == null) return;
        if (giftPointsWithExtra.getPoint() <= 0) {
            showPoints(pointsWithExtra.getPoint());
        } else {
            String systemPoints = FormatNumberKt.formatNumber(pointsWithExtra.getPoint());
            String giftPoints = FormatNumberKt.formatNumber(giftPointsWithExtra.getPoint());
            String msg = getString(StringResourceIds.str_points_gift, systemPoints, giftPoints);
            binding.tvPoints1.setText(msg);
            binding.tvPoints2.setText(msg);
        }
    }

    /**
     * Fills the four bonus corners of the shake prompt. It uses the upsell bonus when the upsell
     * box is ticked and that bonus exists, and the base bonus otherwise. Only the voice layout is
     * shown.
     */
    private void bindShakeBonusViews(View shakeView) {
        RelativeLayout rlShalShakeData = (RelativeLayout) shakeView.findViewById(ResourceIds.rlShalShakeData);
        RelativeLayout rlShalShakeVoice = (RelativeLayout) shakeView.findViewById(ResourceIds.rlShalShakeVoice);
        ImageView imgDismissDialog = (ImageView) shakeView.findViewById(ResourceIds.imgDismissDialog);

        // The shake animation is loaded into the dismiss image with disk caching turned off.
        Glide.with(getActivity())
                .load(RawResourceIds.gif_shal_shake_flexiplan)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(imgDismissDialog);

        rlShalShakeData.setVisibility(View.GONE);
        rlShalShakeVoice.setVisibility(View.VISIBLE);
        TextView tvVoiceLeftTop = (TextView) shakeView.findViewById(ResourceIds.tvVoiceLeftTop);
        TextView tvVoiceLeftBottom = (TextView) shakeView.findViewById(ResourceIds.tvVoiceLeftBottom);
        TextView tvVoiceRightTop = (TextView) shakeView.findViewById(ResourceIds.tvVoiceRightTop);
        TextView tvVoiceRightBottom = (TextView) shakeView.findViewById(ResourceIds.tvVoiceRightBottom);

        // A null base bonus with the box unticked leaves the four corners at their layout
        // defaults.
        if (upsellCheckBox.isChecked() && detailsCombination.getFlexiShakeBonusUpsaling() != null) {
            if (!TextUtils.isEmpty(detailsCombination.getFlexiShakeBonusUpsaling().getLeftDown())) {
                tvVoiceLeftBottom.setText(detailsCombination.getFlexiShakeBonusUpsaling().getLeftDown());
            }
            if (!TextUtils.isEmpty(detailsCombination.getFlexiShakeBonusUpsaling().getLeftUp())) {
                tvVoiceLeftTop.setText(detailsCombination.getFlexiShakeBonusUpsaling().getLeftUp());
            }
            if (!TextUtils.isEmpty(detailsCombination.getFlexiShakeBonusUpsaling().getRightDown())) {
                tvVoiceRightBottom.setText(detailsCombination.getFlexiShakeBonusUpsaling().getRightDown());
            }
            if (!TextUtils.isEmpty(detailsCombination.getFlexiShakeBonusUpsaling().getRightUp())) {
                tvVoiceRightTop.setText(detailsCombination.getFlexiShakeBonusUpsaling().getRightUp());
            }
        } else if (detailsCombination.getFlexiShakeBonus() != null) {
            if (!TextUtils.isEmpty(detailsCombination.getFlexiShakeBonus().getLeftDown())) {
                tvVoiceLeftBottom.setText(detailsCombination.getFlexiShakeBonus().getLeftDown());
            }
            if (!TextUtils.isEmpty(detailsCombination.getFlexiShakeBonus().getLeftUp())) {
                tvVoiceLeftTop.setText(detailsCombination.getFlexiShakeBonus().getLeftUp());
            }
            if (!TextUtils.isEmpty(detailsCombination.getFlexiShakeBonus().getRightDown())) {
                tvVoiceRightBottom.setText(detailsCombination.getFlexiShakeBonus().getRightDown());
            }
            if (!TextUtils.isEmpty(detailsCombination.getFlexiShakeBonus().getRightUp())) {
                tvVoiceRightTop.setText(detailsCombination.getFlexiShakeBonus().getRightUp());
            }
        }
    }

    /**
     * Receives the SMS Retriever broadcast and passes the first four-digit run in the message to
     * fillOtpFromSms. A TIMEOUT status is handled like SUCCESS, but only acts when the intent
     * carries a message.
     */
    public class SmsRetrievedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                // Without extras there is no status to read, so the broadcast is ignored.
                if (intent.getExtras() == null) {
                    return;
                }

                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                // A missing status is ignored as well, before its status code is read.
                if (status == null) {
                    return;
                }

                int smsRetrieverStatus = status.getStatusCode();
                if (smsRetrieverStatus == CommonStatusCodes.SUCCESS
                        || smsRetrieverStatus == CommonStatusCodes.TIMEOUT) {
                    // Get full SMS message
                    if (intent.hasExtra(SmsRetriever.EXTRA_SMS_MESSAGE)) {
                        String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);

                        String otp = extractFourDigits(message);
                        if (!TextUtils.isEmpty(otp)) {
                            fillOtpFromSms(otp);
                        }

                    }
                }
            }
        }
    }

    /**
     * Returns the first four consecutive digits in the message, or null when there are none or the
     * message is null. The empty alternative lets a match start anywhere, so for code 56789 the
     * result is 5678.
     */
    private String extractFourDigits(String message) {
        // pattern for 4 digit code
        Pattern pattern = Pattern.compile("(|^)\\d{4}");

        // return the string matching the pattern
        if (message != null) {
            Matcher matcher = pattern.matcher(message);
            if (matcher.find()) {
                if (matcher.group().length() > 0 && matcher.group(0) != null) {
                    return matcher.group(0);
                }
            }
        }
        return null;
    }

    /**
     * Fills the four OTP fields with one digit each unless three or more already hold text, so a
     * code the user has nearly finished typing is left alone. Setting the text fires the digit
     * watchers, which move focus and enable buy once all four digits are set.
     */
    private void fillOtpFromSms(String otp) {
        if(!isAdded() || getView() == null) return;

        int totalFilledInputs = 0;
        if(!TextUtils.isEmpty(otpDigit1Input.getText())) totalFilledInputs++;
        if(!TextUtils.isEmpty(otpDigit2Input.getText())) totalFilledInputs++;
        if(!TextUtils.isEmpty(otpDigit3Input.getText())) totalFilledInputs++;
        if(!TextUtils.isEmpty(otpDigit4Input.getText())) totalFilledInputs++;

        if (totalFilledInputs >= 3) return;
        // Anything but exactly four characters is ignored, because charAt(3) below needs four.
        if (otp == null || otp.length() != 4) return;

        otpDigit1Input.setText(String.valueOf(otp.charAt(0)));
        otpDigit2Input.setText(String.valueOf(otp.charAt(1)));
        otpDigit3Input.setText(String.valueOf(otp.charAt(2)));
        otpDigit4Input.setText(String.valueOf(otp.charAt(3)));
    }

    /**
     * Hides the OTP row and empties all four digit fields; the phone watcher and resetGiftButton
     * call it when the gift number changes.
     */
    private void hideOtpAndClear() {
        otpLayout.setVisibility(View.GONE);
        otpDigit1Input.setText("");
        otpDigit2Input.setText("");
        otpDigit3Input.setText("");
        otpDigit4Input.setText("");
    }

    /**
     * Joins the OTP digit fields in order and skips empty ones. The watchers check its length for
     * 4, and onBuyClick sends it as the code with the request id.
     */
    private String readGiftNumber() {
        String msisdn = "";
        if (!TextUtils.isEmpty(otpDigit1Input.getText().toString())) {
            msisdn += otpDigit1Input.getText().toString();
        }
        if (!TextUtils.isEmpty(otpDigit2Input.getText().toString())) {
            msisdn += otpDigit2Input.getText().toString();
        }
        if (!TextUtils.isEmpty(otpDigit3Input.getText().toString())) {
            msisdn += otpDigit3Input.getText().toString();
        }
        if (!TextUtils.isEmpty(otpDigit4Input.getText().toString())) {
            msisdn += otpDigit4Input.getText().toString();
        }

        return msisdn;
    }

    /**
     * Leaves the screen when there is no spin to show; otherwise it opens the spin popup on the
     * parent fragment manager.
     */
    private void showSpinAndWin(SpinAndWinFound spinAndWinFound) {
        if(spinAndWinFound == null) {
            goBack();
            return;
        }

        SpinAndWinPopupFragment.Companion.show(getParentFragmentManager(), spinAndWinFound);
    }

    /**
     * Disables the OTP button and shows it at 30% opacity.
     */
    private void dimGiftButton() {
        ViewExtensionsKtKt.disableViewWithAlpha(giftButton,.3f);
    }

    /**
     * Re-enables the OTP button for a new valid number and clears any OTP digits, so a fresh code
     * is needed.
     */
    private void resetGiftButton() {
        ViewExtensionsKtKt.enableView(giftButton);
        hideOtpAndClear();
    }


    /**
     * Reuses the low-balance layout with its OK button hidden and renders the message as HTML. The
     * dismiss image closes the dialog and navigates up. The close button only closes it, which
     * leaves the user on this screen to try again.
     */
    private void showPurchaseFailedDialog(String title, String message) {

        View view = this.getLayoutInflater().inflate(LayoutIds3.dialog_layout_flexiplan_balance_low, null, false);
        AlertDialog balanceLowDialog = new AlertDialog.Builder(this.getActivity(), StyleIds.AlertDialogTransparent)
                .setView(view)
                .setCancelable(false)
                .show();
        Button btnOK = (Button) view.findViewById(ResourceIds.btnOK);
        btnOK.setVisibility(View.GONE);
        TextView tvTitle = (TextView) view.findViewById(ResourceIds.tvTitle);
        TextView tvDescription = (TextView) view.findViewById(ResourceIds.tvPackDescription);
        tvTitle.setText(title);
        tvDescription.setText(Html.fromHtml(message));
        view.findViewById(ResourceIds.imgDismissDialog).setOnClickListener(fr -> onBalanceLowHomeClick(balanceLowDialog, fr));
        view.findViewById(ResourceIds.btnClose).setOnClickListener(v -> {
            balanceLowDialog.dismiss();

        });
    }

    /**
     * Dismisses first, then pops this screen off the main navigation host.
     */
    private void onBalanceLowHomeClick(AlertDialog balanceLowDialog, View v) {
        balanceLowDialog.dismiss();
        Navigation.findNavController(FlexiplanDetailsFragment.this.requireActivity(), ResourceIds.nav_host_fragment_activity_main).navigateUp();
    }

    /**
     * Stops any playing media and sound effects before showing the message. The dialog cannot be
     * cancelled by back or an outside tap, so one of its two buttons must be pressed, and both
     * dismiss it and leave through goBack.
     */
    private void showPurchaseSuccessDialog(String title, String message) {
        MediaUtils.INSTANCE.stopAll();
        SoundEffects.INSTANCE.stopEffects();

        View view = this.getLayoutInflater().inflate(LayoutIds3.dialog_layout_flexiplan_buy_success, null, false);
        AlertDialog purchaseSuccessDialog = new AlertDialog.Builder(this.getActivity(), StyleIds.AlertDialogTransparent)
                .setView(view)
                .setCancelable(false)
                .show();
        ImageView imgQuestionMark = (ImageView) view.findViewById(ResourceIds.imgQuestionMark);
        imgQuestionMark.setVisibility(View.GONE);
        TextView tvTitle = (TextView) view.findViewById(ResourceIds.tvTitle);
        TextView tvDescription = (TextView) view.findViewById(ResourceIds.tvPackDescription);
        tvTitle.setText(title);
        tvDescription.setText(Html.fromHtml(message));
        view.findViewById(ResourceIds.imgDismissDialog).setOnClickListener(fr -> onSuccessCloseClick(purchaseSuccessDialog, fr));
        view.findViewById(ResourceIds.btnOK).setOnClickListener(fr -> onSuccessOkClick(purchaseSuccessDialog, fr));
    }

    private void onSuccessOkClick(AlertDialog purchaseSuccessDialog, View v) {
        purchaseSuccessDialog.dismiss();
        goBack();
    }

    private void onSuccessCloseClick(AlertDialog purchaseSuccessDialog, View v) {
        purchaseSuccessDialog.dismiss();
        goBack();
    }

    /**
     * Plays the win sound and shows the prize text as HTML. The cross continues to the spin popup
     * or back. The share link captures the dialog for Facebook.
     */
    private void showShakeWinDialog(BuyPackDataAttribute dataAttributes, String shakeWinText) {
        playSound(RawResourceIds.win_sound);

        View view = this.getLayoutInflater().inflate(LayoutIds3.dialog_layout_shake_win_success, null, false);
        AlertDialog shakeWinDialog = new AlertDialog.Builder(this.getActivity(), StyleIds.AlertDialogTransparent)
                .setView(view)
                .setCancelable(false)
                .show();
        TextView tvDescription = (TextView) view.findViewById(ResourceIds.tvDescription);
        tvDescription.setText(Html.fromHtml(shakeWinText));
        TextView facebookShare = (TextView) view.findViewById(ResourceIds.tvFacebookShare);
        ImageView tvDismiss = (ImageView) view.findViewById(ResourceIds.imgDismissDialogCross);
        view.findViewById(ResourceIds.imgDismissDialogCross).setOnClickListener(fr -> onShakeWinCloseClick(shakeWinDialog, dataAttributes, fr));
        view.findViewById(ResourceIds.tvFacebookShare).setOnClickListener(fr -> shareShakeWinOnFacebook(tvDismiss, facebookShare, view, shakeWinDialog, fr));
    }

    /**
     * Hides the close and share controls before the capture, so the bitmap shows only the prize.
     * Any capture or share error is logged, and the dialog closes either way.
     */
    private void shareShakeWinOnFacebook(ImageView tvDismiss, TextView facebookShare, View view, AlertDialog shakeWinDialog, View v) {
        tvDismiss.setVisibility(View.GONE);
        facebookShare.setVisibility(View.GONE);
        try {
            Bitmap bitmap = AndroidUtils.viewToBitmap(view);
            shareBitmapToFacebook(bitmap);
        } catch (Exception e) {
            AppLogger.logTaggedText("shalshakeFacebookShare", e.getMessage());
            AppLogger.logThrowable(e);
        }

        shakeWinDialog.dismiss();
    }

    /**
     * Shares the bitmap as a single photo tagged #FlexiPlan. AUTOMATIC mode lets the Facebook SDK
     * choose how the share dialog is shown.
     */
    private void shareBitmapToFacebook(Bitmap bitmap) {
        SharePhoto sharePhoto = (new SharePhoto.Builder()).setBitmap(bitmap).build();
        ShareHashtag shareHashTag = (new ShareHashtag.Builder().setHashtag("#FlexiPlan")).build();
        ShareMediaContent shareMediaContent = (new ShareMediaContent.Builder()).setShareHashtag(shareHashTag).addMedium(sharePhoto).build();
        ShareDialog shareDialog = new ShareDialog(getActivity());

        shareDialog.show(shareMediaContent, ShareDialog.Mode.AUTOMATIC);
    }

    /**
     * A spin attached to the shake result opens on the child fragment manager; without one the
     * screen closes.
     */
    private void onShakeWinCloseClick(AlertDialog shakeWinDialog, BuyPackDataAttribute dataAttributes, View v) {
        shakeWinDialog.dismiss();


        if (dataAttributes != null && dataAttributes.getSpin() != null) {
            SpinAndWinPopupFragment.Companion.show(getChildFragmentManager(), dataAttributes.getSpin());
        } else {
            goBack();
        }
    }

    /**
     * Opens the shake prompt, starts listening for shakes and schedules an automatic shake, so the
     * round ends even if the phone is never shaken. The dismiss listener stops the detector and
     * cancels the timer, so every path that dismisses the prompt does both.
     */
    private void showShakeDialog() {
        MediaUtils.INSTANCE.stopAll();
        SoundEffects.INSTANCE.stopEffects();

        playSound(RawResourceIds.shake_and_win_start_sound);
        View view = this.getLayoutInflater().inflate(LayoutIds3.dialog_layout_shake_win_flexiplan, null, false);
        RelativeLayout rlShalShakeData = (RelativeLayout) view.findViewById(ResourceIds.rlShalShakeData);
        RelativeLayout rlShalShakeVoice = (RelativeLayout) view.findViewById(ResourceIds.rlShalShakeVoice);

        // Both layouts start hidden; bindShakeBonusViews at the end then shows the voice layout
        // with the bonus texts.
        rlShalShakeData.setVisibility(View.GONE);
        rlShalShakeVoice.setVisibility(View.GONE);


        // The detector is null until onActivityCreated has finished, and then nothing is started.
        if (shakeDetector != null) {
            shakeDetector.start(sensorManager);
        }
        shakeDialog = new AlertDialog.Builder(this.getActivity(), StyleIds.AlertDialogTransparent)
                .setView(view)
                .setOnDismissListener(dialog -> {
                    if (shakeDetector != null) {
                        shakeDetector.stop();
                    }
                    if (autoShakeHandler != null) {
                        autoShakeHandler.removeCallbacks(autoShakeRunnable);
                    }
                })
                .setCancelable(false).show();

        // Removes any pending auto-shake before posting a new one. The delay comes from the
        // autoShakeNwinSec setting in seconds, so 5 gives 5000 ms; without that setting it is 4000
        // ms.
        if (autoShakeHandler != null) {
            autoShakeHandler.removeCallbacks(autoShakeRunnable);
            if (sessionManager != null && sessionManager.getCommonApiSettings() != null
                    && sessionManager.getCommonApiSettings().getAutoShakeNwinSec() != null) {
                autoShakeHandler.postDelayed(autoShakeRunnable, sessionManager.getCommonApiSettings().getAutoShakeNwinSec() * 1000);
            } else {
                autoShakeHandler.postDelayed(autoShakeRunnable, 4000);
            }
        }

        bindShakeBonusViews(view);
    }

    /**
     * Returns when there is no view, because inflating and showing the dialog need a live screen.
     * Top-up opens the store top-up route; close and the dismiss image navigate up and leave this
     * screen.
     */
    private void showBalanceLowDialog() {
        if(getView() == null) return;

        View view = this.getLayoutInflater().inflate(LayoutIds3.dialog_layout_flexiplan_balance_low, null, false);
        AlertDialog balanceLowDialog = new AlertDialog.Builder(this.getActivity(), StyleIds.AlertDialogTransparent)
                .setView(view)
                .setCancelable(false)
                .show();
        view.findViewById(ResourceIds.imgDismissDialog).setOnClickListener(fr -> onBalanceLowDismissClick(balanceLowDialog, fr));
        view.findViewById(ResourceIds.btnClose).setOnClickListener(fr -> onBalanceLowCloseClick(balanceLowDialog, fr));
        view.findViewById(ResourceIds.btnOK).setOnClickListener(fr -> onBalanceLowTopUpClick(balanceLowDialog, fr));

    }

    private void onBalanceLowTopUpClick(AlertDialog balanceLowDialog, View v) {
        balanceLowDialog.dismiss();
        // The fragment may have been detached while the dialog was open, and requireActivity would
        // then throw.
        if (!isAdded()) {
            return;
        }
        // Navigates to a store URI whose topup path and query are added by appendTopUpPath.
        Navigation.findNavController(FlexiplanDetailsFragment.this.requireActivity(), ResourceIds.nav_host_fragment_activity_main).navigate(StoreUtilsKt.buildStoreUri(builder -> appendTopUpPath(builder)));
    }

    private void onBalanceLowCloseClick(AlertDialog balanceLowDialog, View v) {
        balanceLowDialog.dismiss();

        if (!isAdded() || getView() == null) {
            return;
        }

        Navigation.findNavController(FlexiplanDetailsFragment.this.requireActivity(), ResourceIds.nav_host_fragment_activity_main).navigateUp();
    }

    private void onBalanceLowDismissClick(AlertDialog balanceLowDialog, View v) {
        balanceLowDialog.dismiss();
        if (!isAdded() || getView() == null) {
            return;
        }

        Navigation.findNavController(FlexiplanDetailsFragment.this.requireActivity(), ResourceIds.nav_host_fragment_activity_main).navigateUp();
    }

    /**
     * Starts the countdown loop only when none is running. If one is running, the new
     * resendCountdown value set by the caller is picked up on the next tick.
     */
    private void startResendTimer() {
        if (resendHandler == null) {
            resendHandler = new Handler();
            resendRunnable = this::tickResendCountdown;
            resendHandler.postDelayed(resendRunnable, 0);
        }
    }

    /**
     * Asks Play Services to start listening for the OTP SMS. The receiver is registered only once
     * that start succeeds, and a failure registers nothing.
     */
    private void startSmsRetriever5() {
        SmsRetriever.getClient(getActivity()).startSmsRetriever().addOnSuccessListener(v -> onSmsRetrieverStarted(v));
    }

    private void onSmsRetrieverStarted(Void v) {
        registerSmsReceiver();
    }

    /**
     * Ignored while the session throttles clicks or when there is no tnc argument. Expanding
     * renders the tnc HTML and turns web URLs into links; collapsing hides the text and puts the
     * plus icon back.
     */
    private void toggleTnc(View view) {
        if (sessionManager != null && !sessionManager.isClickAllowed()) {
            return;
        }
        if(getArguments() == null || getArguments().getString("tnc") == null) {
            return;
        }

        if (isTncExpanded) {
            isTncExpanded = false;
            tncText.setVisibility(View.GONE);
            tncToggleImage.setImageResource(DrawableResources.icon_plus);
        } else {
            isTncExpanded = true;
            tncText.setVisibility(View.VISIBLE);

            tncText.setText(Html.fromHtml(getArguments().getString("tnc")));
            Linkify.addLinks(tncText, Linkify.WEB_URLS);

            tncToggleImage.setImageResource(DrawableResources.icon_minus);
        }
    }

    /**
     * Sends a drop-off event naming the page as the gift page or the buy page. The choice follows
     * the starting arguments and the gift flag, not the current state of the checkbox.
     */
    private void logDropOffEvent() {

        Bundle args = getArguments();
        if(args == null) return;

        boolean isFromGift = args.getBoolean("isFromFlexiGift", false) && giftEnabled == 1;

        if (analytics != null) {
            Map<String, Object> flexiDropOffMap = new HashMap<>();
            flexiDropOffMap.put("Drop Off Page", isFromGift ? "Flexi Gift Home Page" : "Your Flexi Plan (Buy Now) Home Page");
            analytics.trackEvent("Flexi Drop Off", flexiDropOffMap);
        }
    }

    /**
     * Observes the points for the base combination and price under the flexiplan type. The
     * observer is tied to the view lifecycle, so it stops when the view is destroyed.
     */
    private void loadPlanPoints() {
        starStatusViewModel.getPointWithExtraLive(detailsCombination.getCombination(),
                        detailsCombination.getDetailsData().getPrice(),
                        "flexiplan"
                ).observe(getViewLifecycleOwner(),
                pointsWithExtra -> showPlanPoints(pointsWithExtra)
        );
    }

    /**
     * A null result hides both point sections. In gift mode a second query under flexiPlanGift is
     * observed and both counts are shown together; otherwise the purchase points are shown at
     * once.
     */
    private void showPlanPoints(PointWithExtra pointsWithExtra) {
        if (pointsWithExtra == null) {
            binding.llPointSection.setVisibility(View.GONE);
            binding.rlPointSection.setVisibility(View.GONE);
        } else {

            if (this.isGiftMode) {
                starStatusViewModel.getPointWithExtraLive(detailsCombination.getCombination(),
                                detailsCombination.getDetailsData().getPrice(),
                                "flexiPlanGift"
                        ).observe(getViewLifecycleOwner(),
                        giftPointsWithExtra -> showGiftPoints(pointsWithExtra, giftPointsWithExtra));
            } else {
                showPoints(pointsWithExtra.getPoint());
            }
        }
    }

    /**
     * Parses the plan from the detailsCombination argument, then sets up the number display, the
     * gift and upsell controls and the base-plan binding, and finally loads the points.
     * onActivityCreated calls it only when that argument exists, and the views must already be
     * bound.
     */
    public void bindPlanDetails() {

        Gson gson = new Gson();
        detailsCombination = gson.fromJson(getArguments().getString("detailsCombination"),
                DetailsCombination.class);
        AppLogger.logTaggedText("detailsCombination", gson.toJson(detailsCombination));


        // The session key is shown as the user's number after formatMsisdn turns it into local
        // form.
        if (!TextUtils.isEmpty(sessionManager.getPrefKey())) {
            msisdnText.setText(formatMsisdn(sessionManager.getPrefKey()));
        }

        // With gifting off, the gift checkbox and its label are hidden, so the user cannot switch
        // into gift mode.
        if (giftEnabled == 0) {
            giftLabel.setVisibility(View.GONE);
            giftCheckBox.setVisibility(View.GONE);
        }

        // The field and the screen change together, so onBuyClick and showPlanPoints act on the
        // same mode the screen shows.
        giftCheckBox.setOnCheckedChangeListener((buttonView, isChecked)
                -> {
            isGiftMode = isChecked;
            setGiftMode(isChecked);
        });

        upsellCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling does nothing unless upsell data and an upsell combination exist.
                // Otherwise it swaps both the summary rows and the price block to the chosen
                // variant.
                if (detailsCombination.getUpSalingDetailsData() != null && !TextUtils.isEmpty(detailsCombination.getUpsalingCombination())) {
                    if (isChecked) {
                        bindUpsalingSummary();
                        bindUpsalingDetailsData();
                    } else {
                        bindPlanSummary();
                        bindDetailsData();
                    }
                }
            }
        });

        bindPlanSummary();
        bindDetailsData();

        // The upsell offer appears only when the plan flags upsell and has upsell data text. Its
        // label quotes the upsell discount percent without shake mode, or the upsell bonus text
        // with it.
        if (detailsCombination.isUpsalingAvailable() && !TextUtils.isEmpty(detailsCombination.getTvDataUpsaling())) {
            upsellLayout.setVisibility(View.VISIBLE);
            String upsellText;
            if (shakeMode == 0) {
                upsellText = getString(StringResourceIds.buy) + " "
                        + detailsCombination.getTvDataUpsaling()
                        + " and get chance to win up to "
                        + detailsCombination.getUpSalingDetailsData().getDiscount() + "%";
            } else {
                upsellText = getString(StringResourceIds.buy) + " "
                        + detailsCombination.getTvDataUpsaling()
                        + " and get chance to win up to "
                        + detailsCombination.getBonousUpsaling();
            }

            upsellCheckBox.setText(upsellText);

        } else {
            upsellLayout.setVisibility(View.GONE);
        }

        loadPlanPoints();
    }

    /**
     * Turns the international form into the local one. A value longer than 10 characters that
     * starts with 95 becomes 0 plus the rest, so a 12-character value becomes 11 characters.
     * Anything else is returned unchanged.
     */
    private String formatMsisdn(String msisdn) {
        return msisdn.length() > 10 && msisdn.substring(0, 2).equals("95")
                ? ("0" + msisdn.substring(2))
                : msisdn;
    }

    /**
     * Requests a gift OTP for the upsell combination and price when the upsell box is ticked and
     * its data exists, and for the base ones otherwise. Invalid numbers are ignored. The OTP
     * button is then dimmed and both checkboxes are locked, so the plan and the mode cannot change
     * while the code is pending.
     */
    private void requestGiftOtp(View v) {
        String giftNumber = phoneInput.getText().toString();
        if (!StoreUtilsKt.isValidMmPhone(giftNumber)) return;

        if (upsellCheckBox.isChecked() && !TextUtils.isEmpty(detailsCombination.getUpsalingCombination()) && detailsCombination.getUpSalingDetailsData() != null) {
            presenter.giftFlexiplan2(detailsCombination.getUpsalingCombination(), giftNumber, detailsCombination.getUpSalingDetailsData().getPrice(), 1);
        } else {
            presenter.giftFlexiplan2(detailsCombination.getCombination(), giftNumber, detailsCombination.getDetailsData().getPrice(), 1);
        }

        // The SMS listener starts only when the reported Play Services version is at least this
        // threshold; below it, the code must be typed by hand.
        if (AndroidUtils.getPlayServicesVersion(requireActivity()) >= 10200000) {
            startSmsRetriever5();
        }
        dimGiftButton();
        giftCheckBox.setEnabled(false);
        upsellCheckBox.setEnabled(false);
    }

    /**
     * Clears the digits but leaves the OTP row visible, so the user can type a new code after an
     * error.
     */
    private void clearOtpInputs() {
        otpDigit1Input.setText("");
        otpDigit2Input.setText("");
        otpDigit3Input.setText("");
        otpDigit4Input.setText("");
    }

    /**
     * Ignored while clicks are throttled. Otherwise it opens the contact picker, asking for the
     * contacts permission first where needed.
     */
    private void onContactClick(View view) {
        if (sessionManager != null && !sessionManager.isClickAllowed()) {
            return;
        }
        checkContactsPermission();
    }

    /**
     * Takes one of three paths. A premium gift confirms the OTP with the stored requestId. Any
     * other gift buys for the typed number. The own-number path buys for the session number. Each
     * path that calls the presenter disables buy first; error callbacks and some result branches
     * enable it again.
     */
    private void onBuyClick(View v) {
        if (sessionManager != null && !sessionManager.isClickAllowed()) {
            return;
        }

        FacebookFirebaseTracker.dispatchEvent(getAnalyticsLogger(), getScreenName(), null, "FlexiPlan_Confirm_purchase");

        if (isGiftMode) {
            if (sessionManager.isPremium()) {
                String giftNumber = readGiftNumber();
                // This needs a prior OTP request (requestId is set in onOtpRequested), all four
                // OTP digits and a gift number. Otherwise only a toast is shown.
                if(requestId != null && giftNumber.length() == 4 && !phoneInput.getText().toString().isEmpty()) {
                    buyButton.setEnabled(false);
                    // Sends the request id, the four OTP digits and the price of the chosen
                    // variant, which is the upsell price only when the box is ticked and the
                    // upsell data exists.
                    presenter.confirmFlexiplanWithOtp(requestId, readGiftNumber(),
                            upsellCheckBox.isChecked() && !TextUtils.isEmpty(detailsCombination.getUpsalingCombination()) && detailsCombination.getUpSalingDetailsData() != null
                                    ? detailsCombination.getUpSalingDetailsData().getPrice()
                                    : detailsCombination.getDetailsData().getPrice());
                } else {
                    Toast.makeText(requireContext(), StringResourceIds.msg_empty_gift_number, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Non-premium gifts skip the OTP step and buy directly for the typed number once
                // it passes the same validity check as the phone watcher.
                String giftNumber = phoneInput.getText().toString();
                if (!TextUtils.isEmpty(giftNumber)) {
                    if (StoreUtilsKt.isValidMmPhone(giftNumber)) {

                        if (upsellCheckBox.isChecked() && !TextUtils.isEmpty(detailsCombination.getUpsalingCombination()) && detailsCombination.getUpSalingDetailsData() != null) {
                            buyButton.setEnabled(false);
                            presenter.buyFlexiplan2(detailsCombination.getUpsalingCombination(), giftNumber, detailsCombination.getUpSalingDetailsData().getPrice(), 1);
                        } else {
                            buyButton.setEnabled(false);
                            presenter.buyFlexiplan2(detailsCombination.getCombination(), giftNumber, detailsCombination.getDetailsData().getPrice(), 1);
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(StringResourceIds.please_insert_valid_gift_number), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(StringResourceIds.please_insert_valid_gift_number), Toast.LENGTH_SHORT).show();
                }
            }

        } else {

            if (upsellCheckBox.isChecked() && !TextUtils.isEmpty(detailsCombination.getUpsalingCombination()) && detailsCombination.getUpSalingDetailsData() != null) {
                buyButton.setEnabled(false);
                // The last argument is 0 for own-number purchases and 1 for gifts, both here and
                // in the gift path above.
                presenter.buyFlexiplan2(detailsCombination.getUpsalingCombination(), sessionManager.getPrefKey(), detailsCombination.getUpSalingDetailsData().getPrice(), 0);
            } else {
                buyButton.setEnabled(false);
                presenter.buyFlexiplan2(detailsCombination.getCombination(), sessionManager.getPrefKey(), detailsCombination.getDetailsData().getPrice(), 0);
            }
        }
    }

    /**
     * Any exception is swallowed, including the IllegalArgumentException unregisterReceiver throws
     * for a receiver that is not registered. That lets registerSmsReceiver and onDestroy call it
     * without tracking the registration state.
     */
    private void unregisterSmsReceiver() {
        try {
            if (smsRetrievedReceiver != null) {
                requireActivity().unregisterReceiver(smsRetrievedReceiver);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the bought plan locally. The price, discount and voice type come from the upsell data
     * or the base data, depending on the checkbox. Day, voice and SMS counts come from the shown
     * texts with every non-digit removed, so 30 Days becomes 30. Failures are logged and do not
     * interrupt the purchase flow.
     */
    private void saveFlexiHistory() {
        try {
            FlexiHistory history = new FlexiHistory();
            if (upsellCheckBox.isChecked()) {
                history.setSavings(detailsCombination.getUpSalingDetailsData().getDiscount());
                history.setAmount(detailsCombination.getUpSalingDetailsData().getPrice());
                history.setSelectedVoiceType(detailsCombination
                        .getTypeUpsaling());
            } else {
                history.setSavings(detailsCombination.getDetailsData().getDiscount());
                history.setAmount(detailsCombination.getDetailsData().getPrice());
                history.setSelectedVoiceType(detailsCombination.getType());
            }
            history.setMsisdn(sessionManager.getPrefKey());
            history.setDate(getCurrentDate());

            history.setSelectedDay(validityText.getText()
                    .toString()
                    .replaceAll("[^0-9]", ""));
            // Data and service are stored as shown, units included, unlike the numeric fields
            // above.
            history.setSelectedInternet(dataText.getText().toString());
            history.setSelectedVoice(voiceText.getText()
                    .toString()
                    .replaceAll("[^0-9]", ""));
            history.setSelectedSMS(smsText.getText()
                    .toString()
                    .replaceAll("[^0-9]", ""));
            history.setSelectedService(serviceText.getText().toString());

            AppLogger.logTaggedText("addToHistory", new Gson().toJson(history));

            FlexiHistoryRepository flexiHistoryRepository = new FlexiHistoryRepository(getActivity());
            flexiHistoryRepository.insertTask(history);

        } catch (Exception e) {
            AppLogger.logThrowable(e);
            AppLogger.logTaggedText("addToHistory", e.getMessage());
        }
    }

    /**
     * Ends the shake round on a real shake. It closes the prompt, cancels the auto-shake, stops
     * the detector, and then asks for the result with the request id saved as the badge count. The
     * auto-shake runnable takes the same steps, and whichever runs first cancels the other.
     */
    @Override
    public void hearShake() {
        if (shakeDialog != null && shakeDialog.isShowing()) {
            shakeDialog.dismiss();
        }

        if (autoShakeHandler != null) {
            autoShakeHandler.removeCallbacks(autoShakeRunnable);
        }
        if (shakeDetector != null) {
            shakeDetector.stop();
        }

        // Without a saved request id, no result is requested.
        if (sessionManager.getBadgeCount() != null) {
            presenter.flexiplanShakeAndWin2(sessionManager.getBadgeCount());
        }
    }

    /**
     * Handles the buy result. An mStatus of 0 means failure and shows the failed dialog. Otherwise
     * history is saved and the response code decides the flow: 202 shows success; 200 with a
     * request id starts the shake round; 200 without one, and any other code, show success and
     * enable buy again. A null response only hides the loader.
     */
    @Override
    public void onFlexiplanPurchased(BuyFlexiplan buyFlexiplan, int responseCode) {

        if (!this.isAdded() || getView() == null) {
            return;
        }

        if (buyFlexiplan == null) {
            hideLoading();
        } else {

            // History is saved for every non-null response that is not a failure (mStatus 0).
            if (buyFlexiplan.getData() == null || buyFlexiplan.getData().getAttribute() == null
                    || buyFlexiplan.getData().getAttribute().getmStatus() == null
                    || buyFlexiplan.getData().getAttribute().getmStatus() != 0) {
                saveFlexiHistory();
            }
            if (buyFlexiplan.getData() != null
                    && buyFlexiplan.getData().getAttribute() != null
                    && buyFlexiplan.getData().getAttribute().getmStatus() != null
                    && buyFlexiplan.getData().getAttribute().getmStatus() == 0) {
                hideLoading();
                if (!TextUtils.isEmpty(buyFlexiplan.getData().getAttribute().getTitle())
                        && !TextUtils.isEmpty(buyFlexiplan.getData().getAttribute().getMessage())) {
                    showPurchaseFailedDialog(buyFlexiplan.getData().getAttribute().getTitle(), buyFlexiplan.getData().getAttribute().getMessage());
                } else if (!TextUtils.isEmpty(buyFlexiplan.getData().getAttribute().getMessage())) {
                    showPurchaseFailedDialog(failedStatus, buyFlexiplan.getData().getAttribute().getMessage());
                } else {
                    showPurchaseFailedDialog(failedStatus, "Your purchase failed. Please try again");
                }
            } else if (responseCode == 202) {
                hideLoading();
                if (buyFlexiplan.getData() != null
                        && buyFlexiplan.getData().getAttribute() != null) {
                    if (!TextUtils.isEmpty(buyFlexiplan.getData().getAttribute().getTitle())
                            && !TextUtils.isEmpty(buyFlexiplan.getData().getAttribute().getMessage())) {
                        showPurchaseSuccessDialog(buyFlexiplan.getData().getAttribute().getTitle(), buyFlexiplan.getData().getAttribute().getMessage());
                    } else if (!TextUtils.isEmpty(buyFlexiplan.getData().getAttribute().getMessage())) {
                        showPurchaseSuccessDialog("Success", buyFlexiplan.getData().getAttribute().getMessage());
                    } else {
                        showPurchaseSuccessDialog("Success", "You are successfully purchase\nyour flexi plan. Enjoy!");
                    }
                } else {
                    showPurchaseSuccessDialog("Success", "You are successfully purchase\nyour flexi plan. Enjoy!");
                }
            } else if (responseCode == 200) {
                FacebookFirebaseTracker.dispatchEvent(getAnalyticsLogger(), getScreenName(), null, "FlexiPlan_Shake");
                if (buyFlexiplan.getData() != null
                        && buyFlexiplan.getData().getAttribute() != null
                        && buyFlexiplan.getData().getAttribute().getRequestId() != null) {
                    // The request id is kept as the session badge count; hearShake and the
                    // auto-shake runnable read it to request the shake result.
                    sessionManager.setBadgeCount(buyFlexiplan.getData().getAttribute().getRequestId());

                    // The prompt waits for the server's delay in seconds, so 3 gives 3000 ms, with
                    // the loader showing meanwhile. The posted task checks that the fragment is
                    // still attached and has a view before opening the prompt.
                    if (buyFlexiplan.getData().getAttribute().getDelay() != null) {
                        showLoading();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (FlexiplanDetailsFragment.this.isAdded() &&
                                        FlexiplanDetailsFragment.this.getView() != null) {
                                    showShakeDialog();

                                    hideLoading();
                                }
                            }
                        }, buyFlexiplan.getData().getAttribute().getDelay() * 1000);
                    } else {
                        showShakeDialog();
                        hideLoading();
                    }
                } else {
                    hideLoading();
                    showPurchaseSuccessDialog("Success", "You are successfully purchase\nyour flexi plan. Enjoy!");
                    buyButton.setEnabled(true);
                }
            } else {
                hideLoading();
                if (buyFlexiplan.getData() != null
                        && buyFlexiplan.getData().getAttribute() != null) {
                    if (!TextUtils.isEmpty(buyFlexiplan.getData().getAttribute().getTitle())
                            && !TextUtils.isEmpty(buyFlexiplan.getData().getAttribute().getMessage())) {
                        showPurchaseSuccessDialog(buyFlexiplan.getData().getAttribute().getTitle(), buyFlexiplan.getData().getAttribute().getMessage());
                    } else if (!TextUtils.isEmpty(buyFlexiplan.getData().getAttribute().getMessage())) {
                        showPurchaseSuccessDialog("Success", buyFlexiplan.getData().getAttribute().getMessage());
                    } else {
                        showPurchaseSuccessDialog("Success", "You are successfully purchase\nyour flexi plan. Enjoy!");
                    }
                } else {
                    showPurchaseSuccessDialog("Success", "You are successfully purchase\nyour flexi plan. Enjoy!");
                }

                buyButton.setEnabled(true);
            }
        }
    }

    /**
     * Re-enables buy and clears the digits so the user can try again; it does nothing once the
     * view is gone.
     */
    @Override
    public void onOtpRequestFailed() {
        if (getView() == null) {
            return;
        }
        buyButton.setEnabled(true);

        clearOtpInputs();
    }

    /**
     * Needs both values from onOtpRequested. The button stays unclickable until the next countdown
     * shows it again.
     */
    private void onResendClick(View view) {
        if (requestType == null || requestId == null) {
            return;
        }

        resendButton.setClickable(false);
        presenter.resendOtp(requestType, requestId);
    }

    /**
     * On a response with attributes, any server message is toasted, the OTP fields are cleared,
     * focus returns to the first digit and a new 30-second countdown starts.
     */
    @Override
    public void onBalanceTransferred(BalanceTransfer balanceTransfer) {
        if (!isAdded() || getView() == null) {
            return;
        }

        if (balanceTransfer != null
                && balanceTransfer.getData() != null
                && balanceTransfer.getData().getAttribute() != null) {
            if (balanceTransfer.getData().getAttribute().getResponse() != null
                    && !TextUtils.isEmpty(balanceTransfer.getData().getAttribute().getResponse().getMessage())) {
                Toast.makeText(getActivity(), balanceTransfer.getData().getAttribute().getResponse().getMessage(),
                        Toast.LENGTH_LONG).show();
            }
            otpDigit1Input.setText("");
            otpDigit2Input.setText("");
            otpDigit3Input.setText("");
            otpDigit4Input.setText("");
            otpDigit1Input.requestFocus();
            resendCountdown = 30;
            startResendTimer();
        }
    }

    /**
     * With show set, the win dialog appears when the result has a message, and otherwise the
     * screen closes. Without it, the given message is shown and the spin popup follows when it is
     * closed, or the screen closes when there is no message.
     */
    @Override
    public void onShakeResult(BuyPackDataAttribute dataAttributes, Message msgi, boolean show, SpinAndWinFound spinData) {
        if(!isAdded() || getView() == null) return;

        if (show) {
            // Title and message of the shake result are read from the attributes, which the
            // presenter must supply whenever show is true.
            Message msg = new Message(dataAttributes.getTitle(),
                    dataAttributes.getMessage());
            if (!TextUtils.isEmpty(msg.getMessage())) {
                showShakeWinDialog(dataAttributes, msg.getMessage());
            } else {
                goBack();
            }
        } else {
            if (msgi != null) {
                MessageDialogs.showMessageDialog(
                        getParentFragmentManager(),
                        msgi.getTitle(),
                        msgi.getMessage(),
                        () -> showSpinAndWin(spinData)
                );
            } else {
                goBack();
            }
        }
    }

    /**
     * Stores the request id, type and resend interval from the response and starts the countdown.
     * The OTP row is shown only for premium users and only when a session number exists; the
     * sent-to text shows that session number.
     */
    @Override
    public void onOtpRequested(RequestOtpResponse requestOtp, int responseCode) {

        if (requestOtp == null || requestOtp.getData() == null || requestOtp.getData().getAttribute() == null) {
            return;
        }

        if (!(sessionManager.getPrefKey() == null || TextUtils.isEmpty(sessionManager.getPrefKey()))) {
            if(sessionManager.isPremium()) {
                otpLayout.setVisibility(View.VISIBLE);
            }
            otpMessageText.setText(StringResourceIds.flexi_we_have_sent_an_otp_to);
            otpNumberText.setText(sessionManager.getPrefKey());

        }

        // The resend interval replaces the default 30 seconds; if a countdown is already running,
        // it continues from this value.
        resendCountdown = requestOtp.getData().getAttribute().getResendInterval();
        requestId = requestOtp.getData().getAttribute().getRequestId();
        requestType = requestOtp.getData().getAttribute().getRequestType();

        startResendTimer();
    }

    /**
     * Clears the OTP digits, re-enables buy, and shows the server's title and message when all of
     * them are present, or a generic message otherwise.
     */
    @Override
    public void onApiError(ApiError error) {
        if(!isAdded() || getView() == null) return;

        clearOtpInputs();
        buyButton.setEnabled(true);
        if (error.getErrors() != null
                && error.getErrors().getMessage() != null
                && error.getErrors().getMessage().getTitle() != null
                && error.getErrors().getMessage().getMessage() != null) {
            showErrorDialog(error.getErrors().getMessage().getTitle(), error.getErrors().getMessage().getMessage());
        } else {
            showErrorDialog(null, "Something went wrong");
        }
    }

    /**
     * Runs after onViewCreated, so the views are already bound. It creates the presenter, reads
     * the shake and gift flags, picks the starting mode, binds the plan when its JSON is present,
     * and hides the terms row when there is no tnc argument. The shake detector is created last.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        presenter = new FlexiplanPurchasePresenter(sessionManager);
        presenter.setView(this);

        if (getArguments() != null) {
            shakeMode = getArguments().getInt("isflexiShakeNwin",0);
            giftEnabled = getArguments().getInt("isflexiGiftEnable",0);
            // Starting in gift mode needs both the isFromFlexiGift flag and gifting enabled with
            // the value 1.
            isGiftMode = getArguments().getBoolean("isFromFlexiGift", false) && giftEnabled == 1;
            setGiftMode(isGiftMode);

            AppLogger.logTaggedText("checkDisabled", "shalshake - "
                    + shakeMode + ", GiftEnable - " + giftEnabled);
            if (getArguments() != null) {
                String detailsCombinationJson = getArguments().getString("detailsCombination");
                if(detailsCombinationJson != null) {
                    bindPlanDetails();
                }

                String tnc = getArguments().getString("tnc");
                if(tnc == null) {
                    tncLayout.setVisibility(View.GONE);
                }
            }
        }


        // The sensor manager is stored so showShakeDialog can pass it to the detector when the
        // prompt opens.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        shakeDetector = new ShakeDetector(this);
    }

    /**
     * Fires when the user has not shaken in time and takes the same steps as hearShake, so the
     * round ends either way.
     */
    private Runnable autoShakeRunnable = new Runnable() {
        @Override
        public void run() {
            if (shakeDialog != null && shakeDialog.isShowing()) {

                shakeDialog.dismiss();
            }
            if (shakeDetector != null)
                shakeDetector.stop();
            autoShakeHandler.removeCallbacks(autoShakeRunnable);
            if (sessionManager.getBadgeCount() != null) {
                presenter.flexiplanShakeAndWin2(sessionManager.getBadgeCount());
            }
        }
    };

    /**
     * Created together with the fragment, so showShakeDialog and the cleanup code can use it at
     * any time without a null check failing.
     */
    private Handler autoShakeHandler = new Handler();

    /**
     * Handles the contact picker result. It reads the picked contact's first phone number, strips
     * it to digits, and fills the gift number when the result is valid. Setting the text runs the
     * phone watcher, which enables the OTP button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.logTaggedText("TopUpFragment", "onActivityResult");
        if (resultCode == Activity.RESULT_CANCELED) {
            //User cancelled the dialog box
        } else {
            switch (requestCode) {
                case pickContactRequestCode:
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        if (isAdded() && getView() != null) {

                            Uri contactData = data.getData();
                            Cursor c = getActivity().getContentResolver().query(contactData, null, null, null, null);
                            if (c != null && c.getCount() > 0) {
                                if (c.moveToFirst()) {
                                    String id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
                                    // HAS_PHONE_NUMBER is 1 when the contact has at least one
                                    // number; only then are its phone rows queried.
                                    Integer hasPhone = Integer.valueOf(c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
                                    if (hasPhone == 1) {
                                        Cursor phones = getActivity().getContentResolver().query(
                                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                                "contact_id = " + id, null, null);
                                        if (phones != null && phones.moveToNext()) {
                                            String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                            // Removing every non-digit drops spaces, dashes,
                                            // brackets and any plus sign, so only the digits reach
                                            // the validity check.
                                            number = number.replaceAll("\\D+", "");
                                            number = number.replaceAll(" ", "");
                                            AppLogger.logTaggedText("PICK_CONTACT", number);
                                            if (StoreUtilsKt.isValidMmPhone(number)) {
                                                // A 14-character length filter is set before the
                                                // text so that the whole number fits into the field.
                                                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
                                                phoneInput.setText(number);
                                                phoneInput.setSelection(number.length());
                                            } else {
                                                Toast.makeText(getActivity(), getString(StringResourceIds.str_invalid_number), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        // Both cursors are closed on every path through this
                                        // block, including when no phone row was found.
                                        if (phones != null) {
                                            phones.close();
                                        }
                                    }

                                }
                            }
                            if (c != null) {
                                c.close();
                            }
                        }
                    }
                    break;
            }
        }


    }

    /**
     * Stops the resend loop and removes the SMS receiver when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resendHandler != null) {
            resendHandler.removeCallbacks(resendRunnable);
        }
        unregisterSmsReceiver();
    }

    /**
     * Stops sensor listening and the pending auto-shake before the view is torn down, since both
     * would otherwise reach dialogs and views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        AppLogger.logTaggedText("HomeLife", "onDestroyView");
        if (shakeDetector != null) {
            shakeDetector.stop();
        }
        if (autoShakeHandler != null) {
            autoShakeHandler.removeCallbacks(autoShakeRunnable);
        }
        super.onDestroyView();
    }

    /**
     * Opens the picker when READ_CONTACTS is granted. A denied or empty result, as when the
     * request is interrupted, shows a toast instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AppLogger.logTaggedText("onRequestPermissionsResult", "TopUP " + new Gson().toJson(grantResults));
        switch (requestCode) {
            case contactPermissionRequestCode:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openContactPicker();
                } else {
                    Toast.makeText(getActivity(), getString(StringResourceIds.str_no_permission_for_contacts_1), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Shows the toolbar, back button and header each time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

        setToolbarVisible(true);
        setBackButtonVisible(true);
        setHeaderVisible(true);
    }

    /**
     * Binds the views and attaches the watchers before onActivityCreated binds the plan. The
     * services row and its divider are shown only when the stored flexi config has its services
     * flag set to 1.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CleverTapTracker.initialize(requireActivity().getApplication());

        bindViews(view);

        phoneInput.addTextChangedListener(phoneTextWatcher);
        otpDigit1Input.addTextChangedListener(otpDigit1Watcher);
        otpDigit2Input.addTextChangedListener(otpDigit2Watcher);
        otpDigit3Input.addTextChangedListener(otpDigit3Watcher);
        otpDigit4Input.addTextChangedListener(otpDigit4Watcher);

        Flexiplan flexiplan = new Gson().fromJson(sessionManager
                .getStoredNumber(), Flexiplan.class);
        if (flexiplan.getData().getAttribute().getIsflexiServicesEnable() != null &&
                flexiplan.getData().getAttribute().getIsflexiServicesEnable() == 1) {
            servicesLayout.setVisibility(View.VISIBLE);
            servicesDivider.setVisibility(View.VISIBLE);
        } else {
            servicesLayout.setVisibility(View.GONE);
            servicesDivider.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_flexiplan_details;
    }

    /**
     * Runtime permission is needed only from API 23 (M). Earlier versions, and granted
     * permissions, open the picker directly.
     */
    @Override
    protected void checkContactsPermission() {
        if (SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{READ_CONTACTS},
                        contactPermissionRequestCode);
            } else {
                openContactPicker();
            }
        } else {
            openContactPicker();
        }
    }

    /**
     * Sends a purchase or gift confirm event with the status, the price and the base plan's data,
     * voice, SMS and validity texts. It then sends a charged event whose single item is that same
     * map.
     */
    @Override
    public void trackPurchase(Double price, boolean isGift, boolean isSuccess) {
        if(analytics == null) return;

        HashMap<String, Object> flexiPurchaseMap = new HashMap<>();
        flexiPurchaseMap.put("Status", isSuccess ? "Success" : "Fail");
        flexiPurchaseMap.put("Price", price);
        // Only non-null texts are added, so a plan without SMS sends no SMS Combination key.
        if (detailsCombination.getTvData() != null)
            flexiPurchaseMap.put("Data Combination", detailsCombination.getTvData());

        if (detailsCombination.getTvVoice() != null)
            flexiPurchaseMap.put("Voice Combination ", detailsCombination.getTvVoice());

        if (detailsCombination.getTvSms() != null)
            flexiPurchaseMap.put("SMS Combination", detailsCombination.getTvSms());

        if (detailsCombination.getTvValidity() != null)
            flexiPurchaseMap.put("Validity", detailsCombination.getTvValidity());

        analytics.trackEvent(isGift ? "Flexi Gift Confirm" : "Flexi Purchase Confirm", flexiPurchaseMap);

        HashMap<String, Object> chargedMap = new HashMap<>();
        chargedMap.put("Amount", price);
        chargedMap.put("Category", isGift ? "Flexi Gift" : "Flexi Purchase");
        ArrayList<HashMap<String, Object>> itemsList = new ArrayList<>();
        itemsList.add(flexiPurchaseMap);

        analytics.trackDetailedEvent(chargedMap, itemsList);
    }


    /**
     * Logs the drop-off event each time the base class reports the view as shown.
     */
    @Override
    public void onViewShown() {
        super.onViewShown();
        logDropOffEvent();
    }

}
