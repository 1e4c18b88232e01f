package unnamed;

import androidx.viewbinding.ViewBinding;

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
 * Holds the views of one layout, each found once by bind(). All fields are final, and since bind()
 * throws on any missing view, none of them is null.
 */
public final class FlexiBuyBinding implements ViewBinding {
    /**
     * Returned by getRoot(); field v holds the same object.
     */
    private final ConstraintLayout a;
    public final Button b;
    public final MaterialButton c;
    public final CheckBox d;
    public final CheckBox e;
    public final ConstraintLayout f;
    public final RelativeLayout g;
    public final View h;
    /**
     * i is etGiftNumber, and j, k, l, m are etOtp1 to etOtp4 in that order.
     */
    public final EditText i;
    public final EditText j;
    public final EditText k;
    public final EditText l;
    public final EditText m;
    public final Guideline n;
    public final NestedScrollView o;
    public final ImageView p;
    public final ImageView q;
    /**
     * A nested binding built from the llAppBar child, not a view itself.
     */
    public final HeaderBinding r;
    public final LinearLayout s;
    public final LinearLayout t;
    public final LinearLayout u;
    public final ConstraintLayout v;
    public final RelativeLayout w;
    public final LinearLayout x;
    public final RelativeLayout y;
    public final RelativeLayout z;
    public final RelativeLayout A;
    /**
     * Field names skip from A to P: P is rlTermsAndCon, and Q through w0 are the text views in the
     * constructor's parameter order, from tvBalance to tvVoice.
     */
    public final RelativeLayout P;
    public final TextView Q;
    public final TextView R;
    public final TextView S;
    public final TextView T;
    public final TextView U;
    public final TextView V;
    public final TextView W;
    public final TextView X;
    public final TextView Y;
    public final TextView Z;
    public final TextView a0;
    public final TextView b0;
    public final TextView c0;
    public final TextView d0;
    public final TextView e0;
    public final TextView f0;
    public final TextView g0;
    public final TextView h0;
    public final TextView i0;
    public final TextView j0;
    public final TextView k0;
    public final TextView l0;
    public final TextView m0;
    public final TextView n0;
    public final TextView o0;
    public final TextView p0;
    public final TextView q0;
    public final TextView r0;
    public final TextView s0;
    public final TextView t0;
    public final TextView u0;
    public final TextView v0;
    public final TextView w0;
    /**
     * x0 to D0 follow the same order, from viewInternet to viewVoice; y0 alone is a LinearLayout,
     * viewOtpValidation.
     */
    public final View x0;
    public final LinearLayout y0;
    public final View z0;
    public final View A0;
    public final View B0;
    public final View C0;
    public final View D0;

    /**
     * Private, so instances come only from bind(), where every argument was checked for null.
     * Fields are assigned in parameter order.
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
        this.a = rootView;
        this.b = btnFlexiBuyNow;
        this.c = btnGetOtp;
        this.d = cbGift;
        this.e = checkBoxUpsaling;
        this.f = containerViewGiftNumber;
        this.g = containerViewService;
        this.h = containerViewServiceSeparator;
        this.i = etGiftNumber;
        this.j = etOtp1;
        this.k = etOtp2;
        this.l = etOtp3;
        this.m = etOtp4;
        this.n = guideline19;
        this.o = homeNestedScrollView;
        this.p = imgViewTermsAndCOn;
        this.q = ivContact;
        this.r = appBarBinding;
        this.s = llBonous;
        this.t = llCheckBoxUpsaling;
        this.u = llPointSection;
        this.v = rootLayout;
        this.w = relativeLayout5;
        this.x = rlBottomFlexi;
        this.y = rlGiftBox;
        this.z = rlPointSection;
        this.A = rlT;
        this.P = rlTermsAndCon;
        this.Q = tvBalance;
        this.R = tvBonous;
        this.S = tvBonousText;
        this.T = tvDiscount;
        this.U = tvDiscountText;
        this.V = tvDontGetOtp;
        this.W = tvGift;
        this.X = tvGiftText;
        this.Y = tvInternet;
        this.Z = tvOfferSummary;
        this.a0 = tvOtpSent;
        this.b0 = tvPoints1;
        this.c0 = tvPoints2;
        this.d0 = tvPrice;
        this.e0 = tvResendOtp;
        this.f0 = tvSMS;
        this.g0 = tvSavings;
        this.h0 = tvSelectedItemInternet;
        this.i0 = tvSelectedItemSMS;
        this.j0 = tvSelectedItemSavings;
        this.k0 = tvSelectedItemService;
        this.l0 = tvSelectedItemTotalPrice;
        this.m0 = tvSelectedItemValidity;
        this.n0 = tvSelectedItemVoice;
        this.o0 = tvSentNumber;
        this.p0 = tvService;
        this.q0 = tvTax;
        this.r0 = tvTermsAndCondition;
        this.s0 = tvTotalPrice;
        this.t0 = tvUptoText;
        this.u0 = tvUserNumber;
        this.v0 = tvValidity;
        this.w0 = tvVoice;
        this.x0 = viewInternet;
        this.y0 = viewOtpValidation;
        this.z0 = viewSMS;
        this.A0 = viewSavings;
        this.B0 = viewService;
        this.C0 = viewValidity;
        this.D0 = viewVoice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return a;
    }

    /**
     * Looks up every required child of rootView in a fixed order and stops at the first one not
     * found. Each step writes id before its lookup, so after any break id still names the view
     * that was missing, and the exception below reports exactly that one. A binding is returned
     * only when every lookup succeeded.
     */
    public static FlexiBuyBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.btnFlexiBuyNow;
            Button btnFlexiBuyNow = ViewBindings3.findChildViewById(rootView, id);
            // A null result is the only failure checked here; break skips every remaining lookup
            // and goes straight to the throw.
            if (btnFlexiBuyNow == null) {
                break missingId;
            }

            id = ResourceIds.btnGetOtp;
            MaterialButton btnGetOtp = ViewBindings3.findChildViewById(rootView, id);
            if (btnGetOtp == null) {
                break missingId;
            }

            id = ResourceIds.cbGift;
            CheckBox cbGift = ViewBindings3.findChildViewById(rootView, id);
            if (cbGift == null) {
                break missingId;
            }

            id = ResourceIds.checkBoxUpsaling;
            CheckBox checkBoxUpsaling = ViewBindings3.findChildViewById(rootView, id);
            if (checkBoxUpsaling == null) {
                break missingId;
            }

            id = ResourceIds.containerViewGiftNumber;
            ConstraintLayout containerViewGiftNumber = ViewBindings3.findChildViewById(rootView, id);
            if (containerViewGiftNumber == null) {
                break missingId;
            }

            id = ResourceIds.containerViewService;
            RelativeLayout containerViewService = ViewBindings3.findChildViewById(rootView, id);
            if (containerViewService == null) {
                break missingId;
            }

            id = ResourceIds.containerViewServiceSeparator;
            View containerViewServiceSeparator = ViewBindings3.findChildViewById(rootView, id);
            if (containerViewServiceSeparator == null) {
                break missingId;
            }

            id = ResourceIds.etGiftNumber;
            EditText etGiftNumber = ViewBindings3.findChildViewById(rootView, id);
            if (etGiftNumber == null) {
                break missingId;
            }

            id = ResourceIds.etOtp1;
            EditText etOtp1 = ViewBindings3.findChildViewById(rootView, id);
            if (etOtp1 == null) {
                break missingId;
            }

            id = ResourceIds.etOtp2;
            EditText etOtp2 = ViewBindings3.findChildViewById(rootView, id);
            if (etOtp2 == null) {
                break missingId;
            }

            id = ResourceIds.etOtp3;
            EditText etOtp3 = ViewBindings3.findChildViewById(rootView, id);
            if (etOtp3 == null) {
                break missingId;
            }

            id = ResourceIds.etOtp4;
            EditText etOtp4 = ViewBindings3.findChildViewById(rootView, id);
            if (etOtp4 == null) {
                break missingId;
            }

            id = ResourceIds.guideline19;
            Guideline guideline19 = ViewBindings3.findChildViewById(rootView, id);
            if (guideline19 == null) {
                break missingId;
            }

            id = ResourceIds.homeNestedScrollView;
            NestedScrollView homeNestedScrollView = ViewBindings3.findChildViewById(rootView, id);
            if (homeNestedScrollView == null) {
                break missingId;
            }

            id = ResourceIds.imgViewTermsAndCOn;
            ImageView imgViewTermsAndCOn = ViewBindings3.findChildViewById(rootView, id);
            if (imgViewTermsAndCOn == null) {
                break missingId;
            }

            id = ResourceIds.ivContact;
            ImageView ivContact = ViewBindings3.findChildViewById(rootView, id);
            if (ivContact == null) {
                break missingId;
            }

            // Looked up like the other ids, so a missing app bar is reported before any later view
            // is tried.
            id = ResourceIds.llAppBar;
            View llAppBar = ViewBindings3.findChildViewById(rootView, id);
            if (llAppBar == null) {
                break missingId;
            }
            // llAppBar is kept only through the header's own binding in field r; the View itself
            // is not stored.
            HeaderBinding appBarBinding = HeaderBinding.bind(llAppBar);

            id = ResourceIds.llBonous;
            LinearLayout llBonous = ViewBindings3.findChildViewById(rootView, id);
            if (llBonous == null) {
                break missingId;
            }

            id = ResourceIds.llCheckBoxUpsaling;
            LinearLayout llCheckBoxUpsaling = ViewBindings3.findChildViewById(rootView, id);
            if (llCheckBoxUpsaling == null) {
                break missingId;
            }

            id = ResourceIds.llPointSection;
            LinearLayout llPointSection = ViewBindings3.findChildViewById(rootView, id);
            if (llPointSection == null) {
                break missingId;
            }

            // The root is not looked up by id but cast directly. A root of any other type fails
            // here with ClassCastException, not with the missing-view exception below.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = ResourceIds.relativeLayout5;
            RelativeLayout relativeLayout5 = ViewBindings3.findChildViewById(rootView, id);
            if (relativeLayout5 == null) {
                break missingId;
            }

            id = ResourceIds.rlBottomFlexi;
            LinearLayout rlBottomFlexi = ViewBindings3.findChildViewById(rootView, id);
            if (rlBottomFlexi == null) {
                break missingId;
            }

            id = ResourceIds.rlGiftBox;
            RelativeLayout rlGiftBox = ViewBindings3.findChildViewById(rootView, id);
            if (rlGiftBox == null) {
                break missingId;
            }

            id = ResourceIds.rlPointSection;
            RelativeLayout rlPointSection = ViewBindings3.findChildViewById(rootView, id);
            if (rlPointSection == null) {
                break missingId;
            }

            id = ResourceIds.rlT;
            RelativeLayout rlT = ViewBindings3.findChildViewById(rootView, id);
            if (rlT == null) {
                break missingId;
            }

            id = ResourceIds.rlTermsAndCon;
            RelativeLayout rlTermsAndCon = ViewBindings3.findChildViewById(rootView, id);
            if (rlTermsAndCon == null) {
                break missingId;
            }

            id = ResourceIds.tvBalance;
            TextView tvBalance = ViewBindings3.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = ResourceIds.tvBonous;
            TextView tvBonous = ViewBindings3.findChildViewById(rootView, id);
            if (tvBonous == null) {
                break missingId;
            }

            id = ResourceIds.tvBonousText;
            TextView tvBonousText = ViewBindings3.findChildViewById(rootView, id);
            if (tvBonousText == null) {
                break missingId;
            }

            id = ResourceIds.tvDiscount;
            TextView tvDiscount = ViewBindings3.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = ResourceIds.tvDiscountText;
            TextView tvDiscountText = ViewBindings3.findChildViewById(rootView, id);
            if (tvDiscountText == null) {
                break missingId;
            }

            id = ResourceIds.tvDontGetOtp;
            TextView tvDontGetOtp = ViewBindings3.findChildViewById(rootView, id);
            if (tvDontGetOtp == null) {
                break missingId;
            }

            id = ResourceIds.tvGift;
            TextView tvGift = ViewBindings3.findChildViewById(rootView, id);
            if (tvGift == null) {
                break missingId;
            }

            id = ResourceIds.tvGiftText;
            TextView tvGiftText = ViewBindings3.findChildViewById(rootView, id);
            if (tvGiftText == null) {
                break missingId;
            }

            id = ResourceIds.tvInternet;
            TextView tvInternet = ViewBindings3.findChildViewById(rootView, id);
            if (tvInternet == null) {
                break missingId;
            }

            id = ResourceIds.tvOfferSummary;
            TextView tvOfferSummary = ViewBindings3.findChildViewById(rootView, id);
            if (tvOfferSummary == null) {
                break missingId;
            }

            id = ResourceIds.tvOtpSent;
            TextView tvOtpSent = ViewBindings3.findChildViewById(rootView, id);
            if (tvOtpSent == null) {
                break missingId;
            }

            id = ResourceIds.tvPoints1;
            TextView tvPoints1 = ViewBindings3.findChildViewById(rootView, id);
            if (tvPoints1 == null) {
                break missingId;
            }

            id = ResourceIds.tvPoints2;
            TextView tvPoints2 = ViewBindings3.findChildViewById(rootView, id);
            if (tvPoints2 == null) {
                break missingId;
            }

            id = ResourceIds.tvPrice;
            TextView tvPrice = ViewBindings3.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = ResourceIds.tvResendOtp;
            TextView tvResendOtp = ViewBindings3.findChildViewById(rootView, id);
            if (tvResendOtp == null) {
                break missingId;
            }

            id = ResourceIds.tvSMS;
            TextView tvSMS = ViewBindings3.findChildViewById(rootView, id);
            if (tvSMS == null) {
                break missingId;
            }

            id = ResourceIds.tvSavings;
            TextView tvSavings = ViewBindings3.findChildViewById(rootView, id);
            if (tvSavings == null) {
                break missingId;
            }

            id = ResourceIds.tvSelectedItemInternet;
            TextView tvSelectedItemInternet = ViewBindings3.findChildViewById(rootView, id);
            if (tvSelectedItemInternet == null) {
                break missingId;
            }

            id = ResourceIds.tvSelectedItemSMS;
            TextView tvSelectedItemSMS = ViewBindings3.findChildViewById(rootView, id);
            if (tvSelectedItemSMS == null) {
                break missingId;
            }

            id = ResourceIds.tvSelectedItemSavings;
            TextView tvSelectedItemSavings = ViewBindings3.findChildViewById(rootView, id);
            if (tvSelectedItemSavings == null) {
                break missingId;
            }

            id = ResourceIds.tvSelectedItemService;
            TextView tvSelectedItemService = ViewBindings3.findChildViewById(rootView, id);
            if (tvSelectedItemService == null) {
                break missingId;
            }

            id = ResourceIds.tvSelectedItemTotalPrice;
            TextView tvSelectedItemTotalPrice = ViewBindings3.findChildViewById(rootView, id);
            if (tvSelectedItemTotalPrice == null) {
                break missingId;
            }

            id = ResourceIds.tvSelectedItemValidity;
            TextView tvSelectedItemValidity = ViewBindings3.findChildViewById(rootView, id);
            if (tvSelectedItemValidity == null) {
                break missingId;
            }

            id = ResourceIds.tvSelectedItemVoice;
            TextView tvSelectedItemVoice = ViewBindings3.findChildViewById(rootView, id);
            if (tvSelectedItemVoice == null) {
                break missingId;
            }

            id = ResourceIds.tvSentNumber;
            TextView tvSentNumber = ViewBindings3.findChildViewById(rootView, id);
            if (tvSentNumber == null) {
                break missingId;
            }

            id = ResourceIds.tvService;
            TextView tvService = ViewBindings3.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            id = ResourceIds.tvTax;
            TextView tvTax = ViewBindings3.findChildViewById(rootView, id);
            if (tvTax == null) {
                break missingId;
            }

            id = ResourceIds.tvTermsAndCondition;
            TextView tvTermsAndCondition = ViewBindings3.findChildViewById(rootView, id);
            if (tvTermsAndCondition == null) {
                break missingId;
            }

            id = ResourceIds.tvTotalPrice;
            TextView tvTotalPrice = ViewBindings3.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = ResourceIds.tvUptoText;
            TextView tvUptoText = ViewBindings3.findChildViewById(rootView, id);
            if (tvUptoText == null) {
                break missingId;
            }

            id = ResourceIds.tvUserNumber;
            TextView tvUserNumber = ViewBindings3.findChildViewById(rootView, id);
            if (tvUserNumber == null) {
                break missingId;
            }

            id = ResourceIds.tvValidity;
            TextView tvValidity = ViewBindings3.findChildViewById(rootView, id);
            if (tvValidity == null) {
                break missingId;
            }

            id = ResourceIds.tvVoice;
            TextView tvVoice = ViewBindings3.findChildViewById(rootView, id);
            if (tvVoice == null) {
                break missingId;
            }

            id = ResourceIds.viewInternet;
            View viewInternet = ViewBindings3.findChildViewById(rootView, id);
            if (viewInternet == null) {
                break missingId;
            }

            id = ResourceIds.viewOtpValidation;
            LinearLayout viewOtpValidation = ViewBindings3.findChildViewById(rootView, id);
            if (viewOtpValidation == null) {
                break missingId;
            }

            id = ResourceIds.viewSMS;
            View viewSMS = ViewBindings3.findChildViewById(rootView, id);
            if (viewSMS == null) {
                break missingId;
            }

            id = ResourceIds.viewSavings;
            View viewSavings = ViewBindings3.findChildViewById(rootView, id);
            if (viewSavings == null) {
                break missingId;
            }

            id = ResourceIds.viewService;
            View viewService = ViewBindings3.findChildViewById(rootView, id);
            if (viewService == null) {
                break missingId;
            }

            id = ResourceIds.viewValidity;
            View viewValidity = ViewBindings3.findChildViewById(rootView, id);
            if (viewValidity == null) {
                break missingId;
            }

            id = ResourceIds.viewVoice;
            View viewVoice = ViewBindings3.findChildViewById(rootView, id);
            if (viewVoice == null) {
                break missingId;
            }

            // rootLayout is passed twice, once as the root and once for the rootLayout parameter,
            // so getRoot() and field v return the same object. Arguments are positional and many
            // share a type; a swapped pair still compiles, so keep this order matched to the
            // constructor.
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
        // Reached only through a break. The resource name has the form package:type/entry, so a
        // missing tvTax gives a message ending in :id/tvTax.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
