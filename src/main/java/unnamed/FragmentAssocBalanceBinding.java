/*
 * Gives typed field access to the views of the fragment_assoc_balance layout. inflate builds the
 * view tree and hands its root to bind. bind looks up 26 required child views by ID, binds the app
 * bar as a nested binding, and only then calls the private constructor, so every field of a
 * returned binding is non-null. The lookups run in a fixed order and stop at the first absent
 * view, whose resource name goes into a NullPointerException. getRoot returns the same root view
 * that was bound.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A view binding class for the layout {@code res/layout/fragment_assoc_balance.xml}.
 * <p>
 * Provides access to all views with IDs in the layout through direct fields.
 */
public final class FragmentAssocBalanceBinding implements ViewBinding {

    /**
     * Root of the layout. bind casts the given view to LinearLayout, so a root of any other class
     * throws ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;


    /**
     * A nested binding rather than a view. It is built from the child found under
     * ResourceIds.appBarLayout, an ID whose name differs from this field's name.
     */
    @NonNull
    public final AppBarLayoutBinding appBar;

    @NonNull
    public final Button btnTopUp;

    @NonNull
    public final LinearLayout containerViewDiscount;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final EditText etUserNumber;

    @NonNull
    public final AppCompatImageView ivSecurePayment;

    @NonNull
    public final LinearLayout layoutChooseContact;

    @NonNull
    public final LinearLayout layoutPoints;

    @NonNull
    public final LinearLayout layoutReceipt;

    @NonNull
    public final LinearLayout layoutTotal;

    @NonNull
    public final LinearLayout llAmountOptions;

    @NonNull
    public final LinearLayout llChooseContact;

    /**
     * Only held here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvTpay;

    @NonNull
    public final TextView tvBalanceTitle;

    @NonNull
    public final TextView tvChooseContact;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvDiscountTitle;

    @NonNull
    public final TextView tvEnterAmount;

    @NonNull
    public final TextView tvFooter;

    @NonNull
    public final TextView tvLoadBalAssocAc;

    @NonNull
    public final TextView tvPhoneNumberText;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvSelectPaymentMethod;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTransferBalance;

    @NonNull
    public final TextView tvUpto;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. It just stores
     * each argument in the field of the same name.
     */
    private FragmentAssocBalanceBinding(@NonNull LinearLayout rootView,
                                        @NonNull AppBarLayoutBinding appBar,
                                        @NonNull Button btnTopUp,
                                        @NonNull LinearLayout containerViewDiscount,
                                        @NonNull EditText etAmount,
                                        @NonNull EditText etUserNumber,
                                        @NonNull AppCompatImageView ivSecurePayment,
                                        @NonNull LinearLayout layoutChooseContact,
                                        @NonNull LinearLayout layoutPoints,
                                        @NonNull LinearLayout layoutReceipt,
                                        @NonNull LinearLayout layoutTotal,
                                        @NonNull LinearLayout llAmountOptions,
                                        @NonNull LinearLayout llChooseContact,
                                        @NonNull RecyclerView rvTpay,
                                        @NonNull TextView tvBalanceTitle,
                                        @NonNull TextView tvChooseContact,
                                        @NonNull TextView tvDiscount,
                                        @NonNull TextView tvDiscountTitle,
                                        @NonNull TextView tvEnterAmount,
                                        @NonNull TextView tvFooter,
                                        @NonNull TextView tvLoadBalAssocAc,
                                        @NonNull TextView tvPhoneNumberText,
                                        @NonNull TextView tvPoints,
                                        @NonNull TextView tvSelectPaymentMethod,
                                        @NonNull TextView tvTotal,
                                        @NonNull TextView tvTransferBalance,
                                        @NonNull TextView tvUpto) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnTopUp = btnTopUp;
        this.containerViewDiscount = containerViewDiscount;
        this.etAmount = etAmount;
        this.etUserNumber = etUserNumber;
        this.ivSecurePayment = ivSecurePayment;
        this.layoutChooseContact = layoutChooseContact;
        this.layoutPoints = layoutPoints;
        this.layoutReceipt = layoutReceipt;
        this.layoutTotal = layoutTotal;
        this.llAmountOptions = llAmountOptions;
        this.llChooseContact = llChooseContact;
        this.rvTpay = rvTpay;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvChooseContact = tvChooseContact;
        this.tvDiscount = tvDiscount;
        this.tvDiscountTitle = tvDiscountTitle;
        this.tvEnterAmount = tvEnterAmount;
        this.tvFooter = tvFooter;
        this.tvLoadBalAssocAc = tvLoadBalAssocAc;
        this.tvPhoneNumberText = tvPhoneNumberText;
        this.tvPoints = tvPoints;
        this.tvSelectPaymentMethod = tvSelectPaymentMethod;
        this.tvTotal = tvTotal;
        this.tvTransferBalance = tvTransferBalance;
        this.tvUpto = tvUpto;
    }

    /**
     * Returns the layout root typed as LinearLayout instead of View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true with a null parent throws NullPointerException at addView, so callers
     * that attach must pass a parent.
     */
    @NonNull
    public static FragmentAssocBalanceBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Always inflated unattached; parent is passed only so the inflater can build layout
        // params for the root. Attaching is done by hand below, so bind receives the layout's own
        // root and not the parent.
        View root = inflater.inflate(LayoutIds3.fragment_assoc_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required child is missing, bind throws here, after the view may already have been
        // added to parent.
        return bind(root);
    }

    /**
     * Throws instead of returning null when a required child is missing, and reports which child
     * it was.
     */
    @NonNull
    public static FragmentAssocBalanceBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed.
        int id;
        // Each failed lookup leaves this block with break, skipping the constructor and falling
        // through to the throw below.
        missingId: {
            id = ResourceIds.appBarLayout;
            View appBar = ViewBindings3.findChildViewById(rootView, id);
            // Unlike the other lookups, this one is a positive test. A missing app bar skips the
            // whole block with id still set to appBarLayout.
            if (appBar != null) {
                // The nested bind may throw its own exception if the app bar layout lacks one of
                // its required views.
                AppBarLayoutBinding binding_appBar = AppBarLayoutBinding.bind(appBar);
                id = ResourceIds.btnTopUp;
                // A view that exists under this ID but is not a Button fails the cast with
                // ClassCastException, not the missing-view error.
                Button btnTopUp = (Button) ViewBindings3.findChildViewById(rootView, id);
                if (btnTopUp == null) {
                    break missingId;
                }

                // The remaining lookups repeat one pattern: set id first, then find and test. The
                // error message therefore always names the view just searched for.
                id = ResourceIds.containerViewDiscount;
                LinearLayout containerViewDiscount = (LinearLayout) ViewBindings3.findChildViewById(rootView, id);
                if (containerViewDiscount == null) {
                    break missingId;
                }

                id = ResourceIds.etAmount;
                EditText etAmount = (EditText) ViewBindings3.findChildViewById(rootView, id);
                if (etAmount == null) {
                    break missingId;
                }

                id = ResourceIds.etUserNumber;
                EditText etUserNumber = (EditText) ViewBindings3.findChildViewById(rootView, id);
                if (etUserNumber == null) {
                    break missingId;
                }

                id = ResourceIds.ivSecurePayment;
                AppCompatImageView ivSecurePayment = (AppCompatImageView) ViewBindings3.findChildViewById(rootView, id);
                if (ivSecurePayment == null) {
                    break missingId;
                }

                id = ResourceIds.layoutChooseContact;
                LinearLayout layoutChooseContact = (LinearLayout) ViewBindings3.findChildViewById(rootView, id);
                if (layoutChooseContact == null) {
                    break missingId;
                }

                id = ResourceIds.layoutPoints;
                LinearLayout layoutPoints = (LinearLayout) ViewBindings3.findChildViewById(rootView, id);
                if (layoutPoints == null) {
                    break missingId;
                }

                id = ResourceIds.layoutReceipt;
                LinearLayout layoutReceipt = (LinearLayout) ViewBindings3.findChildViewById(rootView, id);
                if (layoutReceipt == null) {
                    break missingId;
                }

                id = ResourceIds.layoutTotal;
                LinearLayout layoutTotal = (LinearLayout) ViewBindings3.findChildViewById(rootView, id);
                if (layoutTotal == null) {
                    break missingId;
                }

                id = ResourceIds.llAmountOptions;
                LinearLayout llAmountOptions = (LinearLayout) ViewBindings3.findChildViewById(rootView, id);
                if (llAmountOptions == null) {
                    break missingId;
                }

                id = ResourceIds.llChooseContact;
                LinearLayout llChooseContact = (LinearLayout) ViewBindings3.findChildViewById(rootView, id);
                if (llChooseContact == null) {
                    break missingId;
                }

                // Lookups follow field order, so when several views are absent only the first one
                // is reported. For example, with both rvTpay and tvFooter missing, the message
                // names rvTpay.
                id = ResourceIds.rvTpay;
                RecyclerView rvTpay = (RecyclerView) ViewBindings3.findChildViewById(rootView, id);
                if (rvTpay == null) {
                    break missingId;
                }

                id = ResourceIds.tvBalanceTitle;
                TextView tvBalanceTitle = (TextView) ViewBindings3.findChildViewById(rootView, id);
                if (tvBalanceTitle == null) {
                    break missingId;
                }

                id = ResourceIds.tvChooseContact;
                TextView tvChooseContact = (TextView) ViewBindings3.findChildViewById(rootView, id);
                if (tvChooseContact == null) {
                    break missingId;
                }

                id = ResourceIds.tvDiscount;
                TextView tvDiscount = (TextView) ViewBindings3.findChildViewById(rootView, id);
                if (tvDiscount == null) {
                    break missingId;
                }

                id = ResourceIds.tvDiscountTitle;
                TextView tvDiscountTitle = (TextView) ViewBindings3.findChildViewById(rootView, id);
                if (tvDiscountTitle == null) {
                    break missingId;
                }

                id = ResourceIds.tvEnterAmount;
                TextView tvEnterAmount = (TextView) ViewBindings3.findChildViewById(rootView, id);
                if (tvEnterAmount == null) {
                    break missingId;
                }

                id = ResourceIds.tvFooter;
                TextView tvFooter = (TextView) ViewBindings3.findChildViewById(rootView, id);
                if (tvFooter == null) {
                    break missingId;
                }

                id = ResourceIds.tvLoadBalAssocAc;
                TextView tvLoadBalAssocAc = (TextView) ViewBindings3.findChildViewById(rootView, id);
                if (tvLoadBalAssocAc == null) {
                    break missingId;
                }

                id = ResourceIds.tvPhoneNumberText;
                TextView tvPhoneNumberText = (TextView) ViewBindings3.findChildViewById(rootView, id);
                if (tvPhoneNumberText == null) {
                    break missingId;
                }

                id = ResourceIds.tvPoints;
                TextView tvPoints = (TextView) ViewBindings3.findChildViewById(rootView, id);
                if (tvPoints == null) {
                    break missingId;
                }

                id = ResourceIds.tvSelectPaymentMethod;
                TextView tvSelectPaymentMethod = (TextView) ViewBindings3.findChildViewById(rootView, id);
                if (tvSelectPaymentMethod == null) {
                    break missingId;
                }

                id = ResourceIds.tvTotal;
                TextView tvTotal = (TextView) ViewBindings3.findChildViewById(rootView, id);
                if (tvTotal == null) {
                    break missingId;
                }

                id = ResourceIds.tvTransferBalance;
                TextView tvTransferBalance = (TextView) ViewBindings3.findChildViewById(rootView, id);
                if (tvTransferBalance == null) {
                    break missingId;
                }

                // Last of the 26 lookups. Reaching the constructor below means every lookup
                // returned a view.
                id = ResourceIds.tvUpto;
                TextView tvUpto = (TextView) ViewBindings3.findChildViewById(rootView, id);
                if (tvUpto == null) {
                    break missingId;
                }

                // Arguments follow the constructor's parameter order. Swapping two arguments of
                // the same type would still compile but would bind the wrong views.
                return new FragmentAssocBalanceBinding((LinearLayout) rootView, binding_appBar, btnTopUp,
                        containerViewDiscount, etAmount, etUserNumber, ivSecurePayment, layoutChooseContact,
                        layoutPoints, layoutReceipt, layoutTotal, llAmountOptions, llChooseContact, rvTpay,
                        tvBalanceTitle, tvChooseContact, tvDiscount, tvDiscountTitle, tvEnterAmount, tvFooter,
                        tvLoadBalAssocAc, tvPhoneNumberText, tvPoints, tvSelectPaymentMethod, tvTotal,
                        tvTransferBalance, tvUpto);
            }
        }
        // Turns the numeric ID into its resource name for the message. getResourceName itself
        // throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with layoutTotal absent, id equals ResourceIds.layoutTotal and the message ends
        // with that entry's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
