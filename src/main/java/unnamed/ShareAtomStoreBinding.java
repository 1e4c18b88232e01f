/*
 * Binds the share screen layout, whose root is a ConstraintLayout, to typed fields. bind resolves
 * eighteen children by id and also exposes the root itself as the fragnment field. The included
 * progress layout is wrapped in its own nested binding. inflate creates the layout, attaches it if
 * asked, then calls bind. A failed lookup, including one inside the nested binding, throws, so a
 * constructed binding never holds a null field.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unused")
public final class ShareAtomStoreBinding implements ViewBinding {
    @NonNull
    public final MaterialButton btShareViaSms;
    @NonNull
    public final MaterialButton btShareWithOthers;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final FragmentContainerView fcvCardRedesign;
    /**
     * Not a child view. bind fills it with the root, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout fragnment;
    /**
     * Guidelines are views in the layout tree, so they are found by the same id lookup as the
     * visible widgets.
     */
    @NonNull
    public final Guideline guideline20;
    @NonNull
    public final Guideline guideline21;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final ImageView ivContactAdd;
    @NonNull
    public final ImageView ivFaq;
    @NonNull
    public final AppBarLayout layoutAppbar;
    /**
     * A binding object, not a view. Its own root is the child found under the layoutProgress id.
     */
    @NonNull
    public final LayoutProgressBinding layoutProgress;
    @NonNull
    public final NestedScrollView nestedScrollView2;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvDidYouForgetToRefer;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTnC;
    /**
     * The view passed to bind, also stored as fragnment.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so only bind creates instances, after every lookup has succeeded.
     */
    private ShareAtomStoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btShareViaSms,
            @NonNull MaterialButton btShareWithOthers,
            @NonNull EditText etPhoneNumber,
            @NonNull FragmentContainerView fcvCardRedesign,
            @NonNull ConstraintLayout fragnment,
            @NonNull Guideline guideline20,
            @NonNull Guideline guideline21,
            @NonNull ImageView ivBanner,
            @NonNull ImageView ivContactAdd,
            @NonNull ImageView ivFaq,
            @NonNull AppBarLayout layoutAppbar,
            @NonNull LayoutProgressBinding layoutProgress,
            @NonNull NestedScrollView nestedScrollView2,
            @NonNull TextView textView18,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView tvDesc,
            @NonNull TextView tvDidYouForgetToRefer,
            @NonNull TextView tvTitle,
            @NonNull TextView tvTnC) {
        this.rootView = rootView;
        this.btShareViaSms = btShareViaSms;
        this.btShareWithOthers = btShareWithOthers;
        this.etPhoneNumber = etPhoneNumber;
        this.fcvCardRedesign = fcvCardRedesign;
        this.fragnment = fragnment;
        this.guideline20 = guideline20;
        this.guideline21 = guideline21;
        this.ivBanner = ivBanner;
        this.ivContactAdd = ivContactAdd;
        this.ivFaq = ivFaq;
        this.layoutAppbar = layoutAppbar;
        this.layoutProgress = layoutProgress;
        this.nestedScrollView2 = nestedScrollView2;
        this.textView18 = textView18;
        this.toolbar = toolbar;
        this.tvDesc = tvDesc;
        this.tvDidYouForgetToRefer = tvDidYouForgetToRefer;
        this.tvTitle = tvTitle;
        this.tvTnC = tvTnC;
    }

    /**
     * Looks up children in field order and stops at the first one missing, reporting that id
     * alone. A child of the wrong type throws ClassCastException from its cast, which is not
     * turned into the missing-view message.
     */
    @NonNull
    public static ShareAtomStoreBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id set.
        int id;
        missingId: {
            id = ResourceIds.bt_share_via_sms;
            MaterialButton btShareViaSms = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btShareViaSms == null) {
                break missingId;
            }

            id = ResourceIds.bt_share_with_others;
            MaterialButton btShareWithOthers = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btShareWithOthers == null) {
                break missingId;
            }

            id = ResourceIds.etPhoneNumber;
            EditText etPhoneNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = ResourceIds.fcv_card_redesign;
            FragmentContainerView fcvCardRedesign = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fcvCardRedesign == null) {
                break missingId;
            }

            // The root is cast here, before the guideline lookups. A root that is not a
            // ConstraintLayout throws ClassCastException at once, even if later children are
            // present.
            ConstraintLayout fragnment = (ConstraintLayout) rootView;

            id = ResourceIds.guideline20;
            Guideline guideline20 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline20 == null) {
                break missingId;
            }

            id = ResourceIds.guideline21;
            Guideline guideline21 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline21 == null) {
                break missingId;
            }

            id = ResourceIds.iv_banner;
            ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = ResourceIds.iv_contact_add;
            ImageView ivContactAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivContactAdd == null) {
                break missingId;
            }

            id = ResourceIds.iv_faq;
            ImageView ivFaq = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFaq == null) {
                break missingId;
            }

            id = ResourceIds.layoutAppbar;
            AppBarLayout layoutAppbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAppbar == null) {
                break missingId;
            }

            id = ResourceIds.layoutProgress;
            // The included layout is fetched as a plain View, since only its nested binding needs
            // a type.
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // The nested bind runs before the rest of the lookups. If it throws, the error names a
            // view inside the progress layout, even when later children here are also missing.
            LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

            id = ResourceIds.nestedScrollView2;
            NestedScrollView nestedScrollView2 = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView2 == null) {
                break missingId;
            }

            id = ResourceIds.textView18;
            TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.tv_desc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = ResourceIds.tv_did_you_forget_to_refer;
            TextView tvDidYouForgetToRefer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDidYouForgetToRefer == null) {
                break missingId;
            }

            id = ResourceIds.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ResourceIds.tvTnC;
            TextView tvTnC = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTnC == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout again. It is the same object as fragnment.
            return new ShareAtomStoreBinding((ConstraintLayout) rootView, btShareViaSms,
                    btShareWithOthers, etPhoneNumber, fcvCardRedesign, fragnment, guideline20,
                    guideline21, ivBanner, ivContactAdd, ivFaq, layoutAppbar, binding_layoutProgress, nestedScrollView2,
                    textView18, toolbar, tvDesc, tvDidYouForgetToRefer, tvTitle, tvTnC);
        }
        // getResourceName gives the name of the last id tried, which is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ShareAtomStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params without attaching during
        // inflation.
        View root = inflater.inflate(LayoutIds3.fragment_share_atom_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws with the root already in parent.
        return bind(root);
    }

    /**
     * Returns the view given to bind, the same object as fragnment.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
