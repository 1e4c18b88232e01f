/*
 * Gives typed access to the FnF management screen's views. These run from the primary-account
 * include and account info down to the migration panel, the shared-accounts list and the action
 * buttons. bind wraps an already inflated root. The private constructor fetches every view through
 * ItemFnfPackBinding.require in declaration order, casting those that have a widget type and
 * binding the include through its own binding class. Only these references are kept, and getRoot
 * returns the root unchanged.
 */
package mm.cws.telenor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_fnf_management (FnfManagementFragment). */
public final class FragmentFnfManagementBinding implements ViewBinding {
    /**
     * The view passed to bind, returned as is by getRoot; it is typed View, so the layout's root
     * class is not constrained.
     */
    private final View rootView;
    /**
     * A nested binding rather than a view: callers reach the included layout's children through
     * its fields.
     */
    public final unnamed.LayoutFnfPrimaryAccountBinding includePrimaryAcc;
    /**
     * This and the other View-typed fields get no cast in the constructor, so any view class in
     * the layout satisfies them, and callers see only View methods.
     */
    public final View layoutUnregistered;
    public final View layoutAccountInfo;
    public final TextView tvFnfTitle;
    public final TextView tvFnfDesc;
    public final TextView tvAddMemberCount;
    public final TextView tvMyBalance;
    public final EditText etNameForInsurance;
    public final View layoutInputName;
    public final View containerViewPlanInfo;
    public final TextView tvPlanDetailTitle;
    public final TextView tvPlanDetailDescription;
    public final Button btContinue;
    public final View containerViewBuyAgain;
    public final TextView tvValidityOverTitle;
    public final TextView tvValidityOver;
    public final View layoutFnfMigration;
    public final View containerViewDown;
    public final ImageView containerViewUp;
    public final TextView tvFnfMigration;
    public final Button btnAddMember;
    public final View layoutSharedAccount;
    public final RecyclerView rvSharedAccounts;
    public final Button btBuyAgain;
    public final Button btViewMore;

    private FragmentFnfManagementBinding(View root) {
        this.rootView = root;
        // The include's root is fetched first and then handed to
        // LayoutFnfPrimaryAccountBinding.bind, so that bind receives the include's view rather
        // than this screen's root.
        this.includePrimaryAcc = unnamed.LayoutFnfPrimaryAccountBinding.bind(unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.includePrimaryAcc));
        this.layoutUnregistered = unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.layoutUnregistered);
        this.layoutAccountInfo = unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.layoutAccountInfo);
        this.tvFnfTitle = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvFnfTitle);
        this.tvFnfDesc = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvFnfDesc);
        this.tvAddMemberCount = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvAddMemberCount);
        this.tvMyBalance = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvMyBalance);
        // EditText extends TextView, so a plain TextView under this id fails the cast and aborts
        // the whole binding.
        this.etNameForInsurance = (EditText) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.etNameForInsurance);
        this.layoutInputName = unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.layoutInputName);
        this.containerViewPlanInfo = unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.containerViewPlanInfo);
        this.tvPlanDetailTitle = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvPlanDetailTitle);
        this.tvPlanDetailDescription = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvPlanDetailDescription);
        this.btContinue = (Button) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.btContinue);
        this.containerViewBuyAgain = unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.containerViewBuyAgain);
        this.tvValidityOverTitle = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvValidityOverTitle);
        this.tvValidityOver = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvValidityOver);
        this.layoutFnfMigration = unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.layoutFnfMigration);
        this.containerViewDown = unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.containerViewDown);
        // Unlike containerViewDown, this field is cast to ImageView, so the layout must keep an
        // ImageView under containerViewUp.
        this.containerViewUp = (ImageView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.containerViewUp);
        this.tvFnfMigration = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.tvFnfMigration);
        this.btnAddMember = (Button) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.btnAddMember);
        this.layoutSharedAccount = unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.layoutSharedAccount);
        // Needs the androidx RecyclerView class; any other list widget under this id fails the
        // cast.
        this.rvSharedAccounts = (RecyclerView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.rvSharedAccounts);
        this.btBuyAgain = (Button) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.btBuyAgain);
        this.btViewMore = (Button) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.btViewMore);
    }

    /**
     * Every lookup and cast happens in the constructor, in field order, so the first mistyped view
     * ends binding with a ClassCastException and no partial binding is returned.
     */
    public static FragmentFnfManagementBinding bind(View view) {
        return new FragmentFnfManagementBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
