/*
 * Binds one inflated screen layout to typed fields. The static bind method looks up each required
 * child view by resource id and stops at the first one that is absent. If all are found, it passes
 * every view to the private constructor, which stores them in public final fields. The nested
 * header is wrapped through HeaderBinding.bind rather than stored as a raw view. The root must be
 * a ConstraintLayout, and getRoot hands that same object back; a caller gets either a complete
 * binding or a NullPointerException naming the absent resource.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Every view
 * reference is fixed at construction, and since the constructor is private, bind is the only way
 * an instance is created.
 */
public final class FlexiBuyBinding implements ViewBinding {
    /**
     * The root passed to the constructor, kept private and returned by getRoot; it holds the same
     * object as rootLayout, since bind passes rootLayout for both.
     */
    private final ConstraintLayout a;
    public final Button btnFlexiBuyNow;
    public final MaterialButton btnGetOtp;
    public final CheckBox cbGift;
    public final CheckBox checkBoxUpsaling;
    public final ConstraintLayout containerViewGiftNumber;
    public final RelativeLayout containerViewService;
    /**
     * Separator-style fields like this one are typed plain View, so bind accepts a view of any
     * class under their ids.
     */
    public final View containerViewServiceSeparator;
    public final EditText etGiftNumber;
    /**
     * Four separate EditText fields, not an array, so code that reads every box must touch each
     * field by name.
     */
    public final EditText etOtp1;
    public final EditText etOtp2;
    public final EditText etOtp3;
    public final EditText etOtp4;
    /**
     * Typed as the ConstraintLayout Guideline; bind assigns its lookup to this type, so a view of
     * another class under that id fails with ClassCastException rather than the missing-view
     * exception.
     */
    public final Guideline guideline19;
    public final NestedScrollView homeNestedScrollView;
    public final ImageView imgViewTermsAndCOn;
    public final ImageView ivContact;
    /**
     * Not a view but a nested binding built from the llAppBar child; the llAppBar view itself is
     * not stored as a field of this class.
     */
    public final HeaderBinding appBarBinding;
    public final LinearLayout llBonous;
    public final LinearLayout llCheckBoxUpsaling;
    public final LinearLayout llPointSection;
    /**
     * Filled from rootView by a cast in bind, not by an id lookup, so it is the same object
     * getRoot returns.
     */
    public final ConstraintLayout rootLayout;
    public final RelativeLayout relativeLayout5;
    /**
     * Declared as LinearLayout although the other rl-prefixed fields are RelativeLayout; the type
     * must match the view class in the layout, or the assignment in bind throws
     * ClassCastException.
     */
    public final LinearLayout rlBottomFlexi;
    public final RelativeLayout rlGiftBox;
    public final RelativeLayout rlPointSection;
    public final RelativeLayout rlT;
    public final RelativeLayout rlTermsAndCon;
    public final TextView tvBalance;
    public final TextView tvBonous;
    public final TextView tvBonousText;
    public final TextView tvDiscount;
    public final TextView tvDiscountText;
    public final TextView tvDontGetOtp;
    public final TextView tvGift;
    public final TextView tvGiftText;
    public final TextView tvInternet;
    public final TextView tvOfferSummary;
    public final TextView tvOtpSent;
    public final TextView tvPoints1;
    public final TextView tvPoints2;
    public final TextView tvPrice;
    public final TextView tvResendOtp;
    public final TextView tvSMS;
    public final TextView tvSavings;
    public final TextView tvSelectedItemInternet;
    public final TextView tvSelectedItemSMS;
    public final TextView tvSelectedItemSavings;
    public final TextView tvSelectedItemService;
    public final TextView tvSelectedItemTotalPrice;
    public final TextView tvSelectedItemValidity;
    public final TextView tvSelectedItemVoice;
    public final TextView tvSentNumber;
    public final TextView tvService;
    public final TextView tvTax;
    public final TextView tvTermsAndCondition;
    public final TextView tvTotalPrice;
    public final TextView tvUptoText;
    public final TextView tvUserNumber;
    public final TextView tvValidity;
    public final TextView tvVoice;
    public final View viewInternet;
    public final LinearLayout viewOtpValidation;
    public final View viewSMS;
    public final View viewSavings;
    public final View viewService;
    public final View viewValidity;
    public final View viewVoice;

    /**
     * Private and reached only from bind, which calls it once every id lookup has returned a view;
     * it performs no lookup or check of its own.
     */
    private FlexiBuyBinding(ConstraintLayout rootView, Button btnFlexiBuyNow,
            MaterialButton btnGetOtp, CheckBox cbGift,
            CheckBox checkBoxUpsaling, ConstraintLayout containerViewGiftNumber,
            RelativeLayout containerViewService, View containerViewServiceSeparator,
            EditText etGiftNumber, EditText etOtp1, EditText etOtp2,
            EditText etOtp3, EditText etOtp4, Guideline guideline19,
            NestedScrollView homeNestedScrollView, ImageView imgViewTermsAndCOn,
            ImageView ivContact, HeaderBinding appBarBinding,
            LinearLayout llBonous, LinearLayout llCheckBoxUpsaling,
            LinearLayout llPointSection, ConstraintLayout rootLayout,
            RelativeLayout relativeLayout5, LinearLayout rlBottomFlexi,
            RelativeLayout rlGiftBox, RelativeLayout rlPointSection,
            RelativeLayout rlT, RelativeLayout rlTermsAndCon,
            TextView tvBalance, TextView tvBonous, TextView tvBonousText,
            TextView tvDiscount, TextView tvDiscountText,
            TextView tvDontGetOtp, TextView tvGift, TextView tvGiftText,
            TextView tvInternet, TextView tvOfferSummary,
            TextView tvOtpSent, TextView tvPoints1, TextView tvPoints2,
            TextView tvPrice, TextView tvResendOtp, TextView tvSMS,
            TextView tvSavings, TextView tvSelectedItemInternet,
            TextView tvSelectedItemSMS, TextView tvSelectedItemSavings,
            TextView tvSelectedItemService, TextView tvSelectedItemTotalPrice,
            TextView tvSelectedItemValidity, TextView tvSelectedItemVoice,
            TextView tvSentNumber, TextView tvService, TextView tvTax,
            TextView tvTermsAndCondition, TextView tvTotalPrice,
            TextView tvUptoText, TextView tvUserNumber,
            TextView tvValidity, TextView tvVoice, View viewInternet,
            LinearLayout viewOtpValidation, View viewSMS,
            View viewSavings, View viewService, View viewValidity,
            View viewVoice) {
        // The root goes to the private field a, not to a public one; rootLayout receives the same
        // object through its own parameter.
        this.a = rootView;
        this.btnFlexiBuyNow = btnFlexiBuyNow;
        this.btnGetOtp = btnGetOtp;
        this.cbGift = cbGift;
        this.checkBoxUpsaling = checkBoxUpsaling;
        this.containerViewGiftNumber = containerViewGiftNumber;
        this.containerViewService = containerViewService;
        this.containerViewServiceSeparator = containerViewServiceSeparator;
        this.etGiftNumber = etGiftNumber;
        this.etOtp1 = etOtp1;
        this.etOtp2 = etOtp2;
        this.etOtp3 = etOtp3;
        this.etOtp4 = etOtp4;
        this.guideline19 = guideline19;
        this.homeNestedScrollView = homeNestedScrollView;
        this.imgViewTermsAndCOn = imgViewTermsAndCOn;
        this.ivContact = ivContact;
        this.appBarBinding = appBarBinding;
        this.llBonous = llBonous;
        this.llCheckBoxUpsaling = llCheckBoxUpsaling;
        this.llPointSection = llPointSection;
        this.rootLayout = rootLayout;
        this.relativeLayout5 = relativeLayout5;
        this.rlBottomFlexi = rlBottomFlexi;
        this.rlGiftBox = rlGiftBox;
        this.rlPointSection = rlPointSection;
        this.rlT = rlT;
        this.rlTermsAndCon = rlTermsAndCon;
        this.tvBalance = tvBalance;
        this.tvBonous = tvBonous;
        this.tvBonousText = tvBonousText;
        this.tvDiscount = tvDiscount;
        this.tvDiscountText = tvDiscountText;
        this.tvDontGetOtp = tvDontGetOtp;
        this.tvGift = tvGift;
        this.tvGiftText = tvGiftText;
        this.tvInternet = tvInternet;
        this.tvOfferSummary = tvOfferSummary;
        this.tvOtpSent = tvOtpSent;
        this.tvPoints1 = tvPoints1;
        this.tvPoints2 = tvPoints2;
        this.tvPrice = tvPrice;
        this.tvResendOtp = tvResendOtp;
        this.tvSMS = tvSMS;
        this.tvSavings = tvSavings;
        this.tvSelectedItemInternet = tvSelectedItemInternet;
        this.tvSelectedItemSMS = tvSelectedItemSMS;
        this.tvSelectedItemSavings = tvSelectedItemSavings;
        this.tvSelectedItemService = tvSelectedItemService;
        this.tvSelectedItemTotalPrice = tvSelectedItemTotalPrice;
        this.tvSelectedItemValidity = tvSelectedItemValidity;
        this.tvSelectedItemVoice = tvSelectedItemVoice;
        this.tvSentNumber = tvSentNumber;
        this.tvService = tvService;
        this.tvTax = tvTax;
        this.tvTermsAndCondition = tvTermsAndCondition;
        this.tvTotalPrice = tvTotalPrice;
        this.tvUptoText = tvUptoText;
        this.tvUserNumber = tvUserNumber;
        this.tvValidity = tvValidity;
        this.tvVoice = tvVoice;
        this.viewInternet = viewInternet;
        this.viewOtpValidation = viewOtpValidation;
        this.viewSMS = viewSMS;
        this.viewSavings = viewSavings;
        this.viewService = viewService;
        this.viewValidity = viewValidity;
        this.viewVoice = viewVoice;
    }

    /**
     * Fulfils ViewBinding.getRoot with the narrower return type ConstraintLayout, which Java
     * allows for overrides, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        // Returns the object stored at construction, which is rootView cast to ConstraintLayout,
        // never a fresh lookup.
        return a;
    }

    /**
     * Walks the ids in a fixed order, checking each lookup for null before the next one. The first
     * absent view ends the walk, and views after it are not looked up.
     * ViewBindings.findChildViewById searches below rootView and skips rootView itself, so
     * rootView must already be inflated from the matching layout.
     */
    public static FlexiBuyBinding bind(View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, which the error message then names.
        int id;
        // Labeled block used as a single failure exit: every break missingId jumps past the return
        // below, so the code after the block runs only when a view is absent. The String local of
        // the same name later is legal because labels and variables live in separate namespaces.
        missingId: {
            // Each step assigns id before its lookup; reversing that order would make the error
            // report the previous id. Example: if btnGetOtp is absent, id already equals
            // ResourceIds.btnGetOtp when the following null check breaks.
            id = ResourceIds.btnFlexiBuyNow;
            // The generic return type is inferred from this declaration, so a view with this id
            // but an incompatible class throws ClassCastException here, which the labeled block
            // does not intercept.
            Button btnFlexiBuyNow = ViewBindings.findChildViewById(rootView, id);
            if (btnFlexiBuyNow == null) {
                break missingId;
            }

            id = ResourceIds.btnGetOtp;
            // MaterialButton is a Button subclass, so this lookup needs the view under btnGetOtp
            // to be a MaterialButton, while btnFlexiBuyNow above accepts any Button.
            MaterialButton btnGetOtp = ViewBindings.findChildViewById(rootView, id);
            if (btnGetOtp == null) {
                break missingId;
            }

            id = ResourceIds.cbGift;
            CheckBox cbGift = ViewBindings.findChildViewById(rootView, id);
            if (cbGift == null) {
                break missingId;
            }

            id = ResourceIds.checkBoxUpsaling;
            CheckBox checkBoxUpsaling = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxUpsaling == null) {
                break missingId;
            }

            id = ResourceIds.containerViewGiftNumber;
            ConstraintLayout containerViewGiftNumber = ViewBindings.findChildViewById(rootView, id);
            if (containerViewGiftNumber == null) {
                break missingId;
            }

            id = ResourceIds.containerViewService;
            RelativeLayout containerViewService = ViewBindings.findChildViewById(rootView, id);
            if (containerViewService == null) {
                break missingId;
            }

            id = ResourceIds.containerViewServiceSeparator;
            View containerViewServiceSeparator = ViewBindings.findChildViewById(rootView, id);
            if (containerViewServiceSeparator == null) {
                break missingId;
            }

            id = ResourceIds.etGiftNumber;
            EditText etGiftNumber = ViewBindings.findChildViewById(rootView, id);
            if (etGiftNumber == null) {
                break missingId;
            }

            // The OTP boxes are checked one at a time in the order 1 to 4; a layout with fewer
            // boxes fails with the id of the first absent number.
            id = ResourceIds.etOtp1;
            EditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
            if (etOtp1 == null) {
                break missingId;
            }

            id = ResourceIds.etOtp2;
            EditText etOtp2 = ViewBindings.findChildViewById(rootView, id);
            if (etOtp2 == null) {
                break missingId;
            }

            id = ResourceIds.etOtp3;
            EditText etOtp3 = ViewBindings.findChildViewById(rootView, id);
            if (etOtp3 == null) {
                break missingId;
            }

            id = ResourceIds.etOtp4;
            EditText etOtp4 = ViewBindings.findChildViewById(rootView, id);
            if (etOtp4 == null) {
                break missingId;
            }

            id = ResourceIds.guideline19;
            // Guideline is a ConstraintLayout helper view, yet it is looked up and null-checked
            // like any other, so the layout must contain it too.
            Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
            if (guideline19 == null) {
                break missingId;
            }

            id = ResourceIds.homeNestedScrollView;
            NestedScrollView homeNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (homeNestedScrollView == null) {
                break missingId;
            }

            id = ResourceIds.imgViewTermsAndCOn;
            ImageView imgViewTermsAndCOn = ViewBindings.findChildViewById(rootView, id);
            if (imgViewTermsAndCOn == null) {
                break missingId;
            }

            id = ResourceIds.ivContact;
            ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
            if (ivContact == null) {
                break missingId;
            }

            // The app bar is looked up as a plain View; its own children are bound afterwards by
            // HeaderBinding.bind.
            id = ResourceIds.llAppBar;
            View llAppBar = ViewBindings.findChildViewById(rootView, id);
            if (llAppBar == null) {
                break missingId;
            }
            // Runs only after the null check above, so this path never hands HeaderBinding.bind a
            // null. It runs before the remaining lookups, and whatever it does with a header
            // layout that lacks views is decided inside that method.
            HeaderBinding appBarBinding = HeaderBinding.bind(llAppBar);

            id = ResourceIds.llBonous;
            LinearLayout llBonous = ViewBindings.findChildViewById(rootView, id);
            if (llBonous == null) {
                break missingId;
            }

            id = ResourceIds.llCheckBoxUpsaling;
            LinearLayout llCheckBoxUpsaling = ViewBindings.findChildViewById(rootView, id);
            if (llCheckBoxUpsaling == null) {
                break missingId;
            }

            id = ResourceIds.llPointSection;
            LinearLayout llPointSection = ViewBindings.findChildViewById(rootView, id);
            if (llPointSection == null) {
                break missingId;
            }

            // findChildViewById does not match the root itself, so the root is obtained by cast. A
            // root of any other class throws ClassCastException here, but only after the twenty
            // lookups above succeed, so an absent earlier view is reported first.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // Lookups resume and id is reassigned first, so a failure after the cast still reports
            // its own id.
            id = ResourceIds.relativeLayout5;
            RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout5 == null) {
                break missingId;
            }

            id = ResourceIds.rlBottomFlexi;
            LinearLayout rlBottomFlexi = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomFlexi == null) {
                break missingId;
            }

            id = ResourceIds.rlGiftBox;
            RelativeLayout rlGiftBox = ViewBindings.findChildViewById(rootView, id);
            if (rlGiftBox == null) {
                break missingId;
            }

            id = ResourceIds.rlPointSection;
            RelativeLayout rlPointSection = ViewBindings.findChildViewById(rootView, id);
            if (rlPointSection == null) {
                break missingId;
            }

            id = ResourceIds.rlT;
            RelativeLayout rlT = ViewBindings.findChildViewById(rootView, id);
            if (rlT == null) {
                break missingId;
            }

            id = ResourceIds.rlTermsAndCon;
            RelativeLayout rlTermsAndCon = ViewBindings.findChildViewById(rootView, id);
            if (rlTermsAndCon == null) {
                break missingId;
            }

            // The TextView lookups run from tvBalance through tvVoice, each with the same pattern:
            // assign id, look up, break on null. A view added to the layout needs a step in this
            // chain, a field, a constructor parameter and a matching argument at the return.
            id = ResourceIds.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = ResourceIds.tvBonous;
            TextView tvBonous = ViewBindings.findChildViewById(rootView, id);
            if (tvBonous == null) {
                break missingId;
            }

            id = ResourceIds.tvBonousText;
            TextView tvBonousText = ViewBindings.findChildViewById(rootView, id);
            if (tvBonousText == null) {
                break missingId;
            }

            id = ResourceIds.tvDiscount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = ResourceIds.tvDiscountText;
            TextView tvDiscountText = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountText == null) {
                break missingId;
            }

            id = ResourceIds.tvDontGetOtp;
            TextView tvDontGetOtp = ViewBindings.findChildViewById(rootView, id);
            if (tvDontGetOtp == null) {
                break missingId;
            }

            id = ResourceIds.tvGift;
            TextView tvGift = ViewBindings.findChildViewById(rootView, id);
            if (tvGift == null) {
                break missingId;
            }

            id = ResourceIds.tvGiftText;
            TextView tvGiftText = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftText == null) {
                break missingId;
            }

            id = ResourceIds.tvInternet;
            TextView tvInternet = ViewBindings.findChildViewById(rootView, id);
            if (tvInternet == null) {
                break missingId;
            }

            id = ResourceIds.tvOfferSummary;
            TextView tvOfferSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferSummary == null) {
                break missingId;
            }

            id = ResourceIds.tvOtpSent;
            TextView tvOtpSent = ViewBindings.findChildViewById(rootView, id);
            if (tvOtpSent == null) {
                break missingId;
            }

            id = ResourceIds.tvPoints1;
            TextView tvPoints1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints1 == null) {
                break missingId;
            }

            id = ResourceIds.tvPoints2;
            TextView tvPoints2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints2 == null) {
                break missingId;
            }

            id = ResourceIds.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = ResourceIds.tvResendOtp;
            TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
            if (tvResendOtp == null) {
                break missingId;
            }

            id = ResourceIds.tvSMS;
            TextView tvSMS = ViewBindings.findChildViewById(rootView, id);
            if (tvSMS == null) {
                break missingId;
            }

            id = ResourceIds.tvSavings;
            TextView tvSavings = ViewBindings.findChildViewById(rootView, id);
            if (tvSavings == null) {
                break missingId;
            }

            id = ResourceIds.tvSelectedItemInternet;
            TextView tvSelectedItemInternet = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedItemInternet == null) {
                break missingId;
            }

            id = ResourceIds.tvSelectedItemSMS;
            TextView tvSelectedItemSMS = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedItemSMS == null) {
                break missingId;
            }

            id = ResourceIds.tvSelectedItemSavings;
            TextView tvSelectedItemSavings = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedItemSavings == null) {
                break missingId;
            }

            id = ResourceIds.tvSelectedItemService;
            TextView tvSelectedItemService = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedItemService == null) {
                break missingId;
            }

            id = ResourceIds.tvSelectedItemTotalPrice;
            TextView tvSelectedItemTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedItemTotalPrice == null) {
                break missingId;
            }

            id = ResourceIds.tvSelectedItemValidity;
            TextView tvSelectedItemValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedItemValidity == null) {
                break missingId;
            }

            id = ResourceIds.tvSelectedItemVoice;
            TextView tvSelectedItemVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedItemVoice == null) {
                break missingId;
            }

            id = ResourceIds.tvSentNumber;
            TextView tvSentNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSentNumber == null) {
                break missingId;
            }

            id = ResourceIds.tvService;
            TextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            id = ResourceIds.tvTax;
            TextView tvTax = ViewBindings.findChildViewById(rootView, id);
            if (tvTax == null) {
                break missingId;
            }

            id = ResourceIds.tvTermsAndCondition;
            TextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndCondition == null) {
                break missingId;
            }

            id = ResourceIds.tvTotalPrice;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = ResourceIds.tvUptoText;
            TextView tvUptoText = ViewBindings.findChildViewById(rootView, id);
            if (tvUptoText == null) {
                break missingId;
            }

            id = ResourceIds.tvUserNumber;
            TextView tvUserNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNumber == null) {
                break missingId;
            }

            id = ResourceIds.tvValidity;
            TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvValidity == null) {
                break missingId;
            }

            id = ResourceIds.tvVoice;
            TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvVoice == null) {
                break missingId;
            }

            // The view-prefixed lookups come last; viewOtpValidation among them must be a
            // LinearLayout, while the others are typed plain View and accept any view class.
            id = ResourceIds.viewInternet;
            View viewInternet = ViewBindings.findChildViewById(rootView, id);
            if (viewInternet == null) {
                break missingId;
            }

            id = ResourceIds.viewOtpValidation;
            LinearLayout viewOtpValidation = ViewBindings.findChildViewById(rootView, id);
            if (viewOtpValidation == null) {
                break missingId;
            }

            id = ResourceIds.viewSMS;
            View viewSMS = ViewBindings.findChildViewById(rootView, id);
            if (viewSMS == null) {
                break missingId;
            }

            id = ResourceIds.viewSavings;
            View viewSavings = ViewBindings.findChildViewById(rootView, id);
            if (viewSavings == null) {
                break missingId;
            }

            id = ResourceIds.viewService;
            View viewService = ViewBindings.findChildViewById(rootView, id);
            if (viewService == null) {
                break missingId;
            }

            id = ResourceIds.viewValidity;
            View viewValidity = ViewBindings.findChildViewById(rootView, id);
            if (viewValidity == null) {
                break missingId;
            }

            // Last lookup; once it passes, every required id has been found and the binding can be
            // built.
            id = ResourceIds.viewVoice;
            View viewVoice = ViewBindings.findChildViewById(rootView, id);
            if (viewVoice == null) {
                break missingId;
            }

            // rootLayout appears twice, once for the private root field and once for the public
            // rootLayout field, so both refer to rootView. Arguments are positional and many share
            // the TextView type, so their order must mirror the constructor parameters one for
            // one; a swap would still compile but wire the wrong view to a field.
            return new FlexiBuyBinding(rootLayout, btnFlexiBuyNow, btnGetOtp, cbGift,
                    checkBoxUpsaling, containerViewGiftNumber, containerViewService,
                    containerViewServiceSeparator, etGiftNumber, etOtp1, etOtp2, etOtp3, etOtp4,
                    guideline19, homeNestedScrollView, imgViewTermsAndCOn, ivContact, appBarBinding,
                    llBonous, llCheckBoxUpsaling, llPointSection, rootLayout, relativeLayout5,
                    rlBottomFlexi, rlGiftBox, rlPointSection, rlT, rlTermsAndCon, tvBalance,
                    tvBonous, tvBonousText, tvDiscount, tvDiscountText, tvDontGetOtp, tvGift,
                    tvGiftText, tvInternet, tvOfferSummary, tvOtpSent, tvPoints1, tvPoints2,
                    tvPrice, tvResendOtp, tvSMS, tvSavings, tvSelectedItemInternet,
                    tvSelectedItemSMS, tvSelectedItemSavings, tvSelectedItemService,
                    tvSelectedItemTotalPrice, tvSelectedItemValidity, tvSelectedItemVoice,
                    tvSentNumber, tvService, tvTax, tvTermsAndCondition, tvTotalPrice, tvUptoText,
                    tvUserNumber, tvValidity, tvVoice, viewInternet, viewOtpValidation, viewSMS,
                    viewSavings, viewService, viewValidity, viewVoice);
        }
        // Reached only through a break, with id holding the failed id. getResourceName returns the
        // full package:type/entry name, so the message is the fixed prefix followed by that name;
        // an id unknown to the Resources would throw Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a binding with some fields
        // unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
