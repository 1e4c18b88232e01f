/*
 * Holds direct references to the views of one inflated layout and builds them in a single step.
 * bind takes the layout's root view and looks up twenty-seven children by resource id in a fixed
 * order. It wraps one of them in a nested FamilyPackPrimaryAccountBinding and passes everything to
 * the private constructor, which only stores the references. Callers then read the public final
 * fields and getRoot instead of searching the view tree themselves. The first lookup that returns
 * null stops the chain and becomes an exception naming that id, so a binding is either complete or
 * never created.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class FnfAccountsBinding implements ViewBinding {

	/**
	 * The view passed to bind, cast to RelativeLayout there; a root of another type makes bind
	 * fail with ClassCastException even after every child was found.
	 */
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final Button btBuyAgain;

	@NonNull
	public final Button btContinue;

	/**
	 * Despite its bt prefix this field is a TextView, and bind looks it up as one.
	 */
	@NonNull
	public final TextView btViewMore;

	@NonNull
	public final Button btnAddMember;

	@NonNull
	public final CardView containerViewBuyAgain;

	@NonNull
	public final LinearLayout containerViewDown;

	@NonNull
	public final CardView containerViewPlanInfo;

	@NonNull
	public final ImageView containerViewUp;

	@NonNull
	public final EditText etNameForInsurance;

	/**
	 * A nested binding, not a plain view: bind creates it from the child found under
	 * include_primary_acc. Whatever that binding's own bind does with the included view therefore
	 * runs in the middle of this lookup chain.
	 */
	@NonNull
	public final FamilyPackPrimaryAccountBinding includePrimaryAcc;

	@NonNull
	public final ImageView ivLoading;

	@NonNull
	public final NestedScrollView layoutAccountInfo;

	@NonNull
	public final LinearLayout layoutFnfMigration;

	@NonNull
	public final LinearLayout layoutInputName;

	@NonNull
	public final LinearLayout layoutSharedAccount;

	@NonNull
	public final CardView layoutUnregistered;

	/**
	 * RecyclerView for the shared accounts list; this class only stores it and sets no adapter or
	 * layout manager.
	 */
	@NonNull
	public final RecyclerView rvSharedAccounts;

	@NonNull
	public final TextView tvAddMemberCount;

	@NonNull
	public final TextView tvFnfDesc;

	@NonNull
	public final TextView tvFnfMigration;

	@NonNull
	public final TextView tvFnfTitle;

	@NonNull
	public final TextView tvMyBalance;

	@NonNull
	public final TextView tvPlanDetailDescription;

	@NonNull
	public final TextView tvPlanDetailTitle;

	@NonNull
	public final TextView tvValidityOver;

	@NonNull
	public final TextView tvValidityOverTitle;

	@NonNull
	public final CardView viewPrimaryAccount;

	/**
	 * Private so that instances come only from bind; it assigns each argument to the field of the
	 * same name and checks nothing itself. Many arguments share a type, such as the ten TextViews.
	 * A swapped pair in the call from bind would still compile but wire the wrong views, so keep
	 * the parameter order and bind's argument order in step when adding or removing a view.
	 */
	private FnfAccountsBinding(@NonNull RelativeLayout rootView, @NonNull Button btBuyAgain,

	                           @NonNull Button btContinue, @NonNull TextView btViewMore,

	                           @NonNull Button btnAddMember, @NonNull CardView containerViewBuyAgain,

	                           @NonNull LinearLayout containerViewDown,
	                           @NonNull CardView containerViewPlanInfo,

	                           @NonNull ImageView containerViewUp, @NonNull EditText etNameForInsurance,

	                           @NonNull FamilyPackPrimaryAccountBinding includePrimaryAcc, @NonNull ImageView ivLoading,

	                           @NonNull NestedScrollView layoutAccountInfo,
	                           @NonNull LinearLayout layoutFnfMigration,
	                           @NonNull LinearLayout layoutInputName,
	                           @NonNull LinearLayout layoutSharedAccount,

	                           @NonNull CardView layoutUnregistered, @NonNull RecyclerView rvSharedAccounts,

	                           @NonNull TextView tvAddMemberCount, @NonNull TextView tvFnfDesc,
	                           @NonNull TextView tvFnfMigration, @NonNull TextView tvFnfTitle,

	                           @NonNull TextView tvMyBalance, @NonNull TextView tvPlanDetailDescription,

	                           @NonNull TextView tvPlanDetailTitle, @NonNull TextView tvValidityOver,
	                           @NonNull TextView tvValidityOverTitle,
	                           @NonNull CardView viewPrimaryAccount) {
		this.rootView = rootView;
		this.btBuyAgain = btBuyAgain;
		this.btContinue = btContinue;
		this.btViewMore = btViewMore;
		this.btnAddMember = btnAddMember;
		this.containerViewBuyAgain = containerViewBuyAgain;
		this.containerViewDown = containerViewDown;
		this.containerViewPlanInfo = containerViewPlanInfo;
		this.containerViewUp = containerViewUp;
		this.etNameForInsurance = etNameForInsurance;
		this.includePrimaryAcc = includePrimaryAcc;
		this.ivLoading = ivLoading;
		this.layoutAccountInfo = layoutAccountInfo;
		this.layoutFnfMigration = layoutFnfMigration;
		this.layoutInputName = layoutInputName;
		this.layoutSharedAccount = layoutSharedAccount;
		this.layoutUnregistered = layoutUnregistered;
		this.rvSharedAccounts = rvSharedAccounts;
		this.tvAddMemberCount = tvAddMemberCount;
		this.tvFnfDesc = tvFnfDesc;
		this.tvFnfMigration = tvFnfMigration;
		this.tvFnfTitle = tvFnfTitle;
		this.tvMyBalance = tvMyBalance;
		this.tvPlanDetailDescription = tvPlanDetailDescription;
		this.tvPlanDetailTitle = tvPlanDetailTitle;
		this.tvValidityOver = tvValidityOver;
		this.tvValidityOverTitle = tvValidityOverTitle;
		this.viewPrimaryAccount = viewPrimaryAccount;
	}

	/**
	 * Looks up each required view under rootView in the order of the nested ifs, setting id before
	 * every lookup. Control reaches the return only when all twenty-seven lookups are non-null.
	 * Any null skips the remaining blocks, falls through to the code after them and throws, so no
	 * partly filled binding is ever returned. Because the checks run in order, when several views
	 * are missing only the first in this order is reported.
	 */
	@NonNull
	public static FnfAccountsBinding bind(@NonNull View rootView) {

		// id holds the last looked-up view, so a missing one can be reported by name.
		int id;
		{
			// Every step follows the same pattern: store the id, look the child up with
			// ViewBindings3.findChildViewById, and enter the next block only on a non-null result.
			// The result is assigned straight to the declared type, so a view of another type
			// under that id fails with ClassCastException.
			id = ResourceIds.btBuyAgain;
			Button btBuyAgain = ViewBindings3.findChildViewById(rootView, id);
			if (btBuyAgain != null) {
				id = ResourceIds.btContinue;
				Button btContinue = ViewBindings3.findChildViewById(rootView, id);
				if (btContinue != null) {
					id = ResourceIds.btViewMore;
					TextView btViewMore = ViewBindings3.findChildViewById(rootView, id);
					if (btViewMore != null) {
						id = ResourceIds.btnAddMember;
						Button btnAddMember = ViewBindings3.findChildViewById(rootView, id);
						if (btnAddMember != null) {
							id = ResourceIds.containerViewBuyAgain;
							CardView containerViewBuyAgain = ViewBindings3.findChildViewById(rootView, id);
							if (containerViewBuyAgain != null) {
								id = ResourceIds.containerViewDown;
								LinearLayout containerViewDown = ViewBindings3.findChildViewById(rootView, id);
								if (containerViewDown != null) {
									id = ResourceIds.containerViewPlanInfo;
									CardView containerViewPlanInfo = ViewBindings3.findChildViewById(rootView, id);
									if (containerViewPlanInfo != null) {
										id = ResourceIds.containerViewUp;
										ImageView containerViewUp = ViewBindings3.findChildViewById(rootView, id);
										if (containerViewUp != null) {
											id = ResourceIds.etNameForInsurance;
											EditText etNameForInsurance = ViewBindings3.findChildViewById(rootView, id);
											if (etNameForInsurance != null) {
												// The id constant here is include_primary_acc,
												// spelled differently from the field
												// includePrimaryAcc it ends up filling.
												id = ResourceIds.include_primary_acc;
												View includePrimaryAcc = ViewBindings3.findChildViewById(rootView, id);
												if (includePrimaryAcc != null) {
													// Built as soon as the included view is found,
													// before the remaining lookups; if a later view is
													// missing, this nested binding is dropped along with
													// the throw.
													FamilyPackPrimaryAccountBinding binding_includePrimaryAcc = FamilyPackPrimaryAccountBinding.bind(includePrimaryAcc);
													id = ResourceIds.ivLoading;
													ImageView ivLoading = ViewBindings3.findChildViewById(rootView, id);
													if (ivLoading != null) {
														id = ResourceIds.layoutAccountInfo;
														NestedScrollView layoutAccountInfo = ViewBindings3.findChildViewById(rootView, id);
														if (layoutAccountInfo != null) {
															id = ResourceIds.layoutFnfMigration;
															LinearLayout layoutFnfMigration = ViewBindings3.findChildViewById(rootView, id);
															if (layoutFnfMigration != null) {
																id = ResourceIds.layoutInputName;
																LinearLayout layoutInputName = ViewBindings3.findChildViewById(rootView, id);
																if (layoutInputName != null) {
																	id = ResourceIds.layoutSharedAccount;
																	LinearLayout layoutSharedAccount = ViewBindings3.findChildViewById(rootView, id);
																	if (layoutSharedAccount != null) {
																		id = ResourceIds.layoutUnregistered;
																		CardView layoutUnregistered = ViewBindings3.findChildViewById(rootView, id);
																		if (layoutUnregistered != null) {
																			id = ResourceIds.rvSharedAccounts;
																			RecyclerView rvSharedAccounts = ViewBindings3.findChildViewById(rootView, id);
																			if (rvSharedAccounts != null) {
																				id = ResourceIds.tvAddMemberCount;
																				TextView tvAddMemberCount = ViewBindings3.findChildViewById(rootView, id);
																				if (tvAddMemberCount != null) {
																					id = ResourceIds.tvFnfDesc;
																					TextView tvFnfDesc = ViewBindings3.findChildViewById(rootView, id);
																					if (tvFnfDesc != null) {
																						id = ResourceIds.tvFnfMigration;
																						TextView tvFnfMigration = ViewBindings3.findChildViewById(rootView, id);
																						if (tvFnfMigration != null) {
																							id = ResourceIds.tvFnfTitle;
																							TextView tvFnfTitle = ViewBindings3.findChildViewById(rootView, id);
																							if (tvFnfTitle != null) {
																								id = ResourceIds.tvMyBalance;
																								TextView tvMyBalance = ViewBindings3.findChildViewById(rootView, id);
																								if (tvMyBalance != null) {
																									id = ResourceIds.tvPlanDetailDescription;
																									TextView tvPlanDetailDescription = ViewBindings3.findChildViewById(rootView, id);
																									if (tvPlanDetailDescription != null) {
																										id = ResourceIds.tvPlanDetailTitle;
																										TextView tvPlanDetailTitle = ViewBindings3.findChildViewById(rootView, id);
																										if (tvPlanDetailTitle != null) {
																											id = ResourceIds.tvValidityOver;
																											TextView tvValidityOver = ViewBindings3.findChildViewById(rootView, id);
																											if (tvValidityOver != null) {
																												id = ResourceIds.tvValidityOverTitle;
																												TextView tvValidityOverTitle = ViewBindings3.findChildViewById(rootView, id);
																												if (tvValidityOverTitle != null) {
																													id = ResourceIds.viewPrimaryAccount;
																													CardView viewPrimaryAccount = ViewBindings3.findChildViewById(rootView, id);
																													if (viewPrimaryAccount != null) {
																														// Reached only with all views found; rootView must
																														// itself be a RelativeLayout, and the arguments
																														// follow the constructor's parameter order exactly.
																														return new FnfAccountsBinding((RelativeLayout) rootView,
																																btBuyAgain, btContinue, btViewMore, btnAddMember, containerViewBuyAgain, containerViewDown, containerViewPlanInfo, containerViewUp, etNameForInsurance, binding_includePrimaryAcc, ivLoading, layoutAccountInfo, layoutFnfMigration, layoutInputName, layoutSharedAccount, layoutUnregistered, rvSharedAccounts, tvAddMemberCount, tvFnfDesc, tvFnfMigration, tvFnfTitle, tvMyBalance, tvPlanDetailDescription, tvPlanDetailTitle, tvValidityOver, tvValidityOverTitle, viewPrimaryAccount);
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Worked case: if the layout lacks the view for ResourceIds.btContinue, id is set to that
		// constant just before its lookup, and the lookup returns null. Control leaves every block
		// and arrives here with id still holding btContinue's id, so the resource name fetched is
		// the one for that view. getResourceName throws Resources.NotFoundException if id is not a
		// known resource.
		String missingId = rootView.getResources().getResourceName(id);
		// The exception type is NullPointerException even though nothing was dereferenced, so code
		// catching failures from bind must catch that type.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Returns the same root view object that bind received, already cast to RelativeLayout.
	 */
	@NonNull
	@Override
	public RelativeLayout getRoot() {
		return rootView;
	}
}
