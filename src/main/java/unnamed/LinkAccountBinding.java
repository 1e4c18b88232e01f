/*
 * Holds the thirteen views of one inflated layout as public final fields, filled once by bind.
 * bind looks each child up by resource id with the androidx ViewBindings.findChildViewById, stops
 * at the first null and throws with that id's resource name. Otherwise it passes every view, with
 * the FrameLayout root, to the private constructor. Several field names differ from the ids they
 * come from; for example, addNewAccountButton comes from btAddNewAc and firstLabel from textView.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import mm.cws.telenor.app.widgets.LabeledSwitch;

public final class LinkAccountBinding implements ViewBinding {

	/**
	 * The view given to bind, cast to FrameLayout; getRoot returns it unchanged.
	 */
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final Button addNewAccountButton;

	@NonNull
	public final CardView cardView;

	@NonNull
	public final ImageView moreImage;

	@NonNull
	public final ImageView thumbImage;

	@NonNull
	public final RelativeLayout rvLayout;

	@NonNull
	public final RecyclerView linkAccountList;

	/**
	 * A LabeledSwitch, so the view under switchLinkOther must be that widget type or the
	 * assignment in bind throws ClassCastException.
	 */
	@NonNull
	public final LabeledSwitch otherSwitch;

	@NonNull
	public final TextView firstLabel;

	@NonNull
	public final TextView secondLabel;

	@NonNull
	public final TextView nameText;

	@NonNull
	public final TextView numberText;

	@NonNull
	public final TextView addAccountLinkMessage;

	@NonNull
	public final TextView titleLinkAccount;

	/**
	 * Private, so bind is the only way to build one; it stores each argument in the matching field
	 * without checks. Six arguments are TextViews and two are ImageViews, so swapping two of the
	 * same type in bind's call compiles but wires the wrong views.
	 */
	private LinkAccountBinding(@NonNull FrameLayout rootView, @NonNull Button addNewAccountButton,

	                           @NonNull CardView cardView,

	                           @NonNull ImageView moreImage,

	                           @NonNull ImageView thumbImage, @NonNull RelativeLayout rvLayout,

	                           @NonNull RecyclerView linkAccountList,
	                           @NonNull LabeledSwitch otherSwitch,
	                           @NonNull TextView firstLabel, @NonNull TextView secondLabel,
	                           @NonNull TextView nameText,
	                           @NonNull TextView numberText,
	                           @NonNull TextView addAccountLinkMessage,
	                           @NonNull TextView titleLinkAccount) {
		this.rootView = rootView;
		this.addNewAccountButton = addNewAccountButton;
		this.cardView = cardView;
		this.moreImage = moreImage;
		this.thumbImage = thumbImage;
		this.rvLayout = rvLayout;
		this.linkAccountList = linkAccountList;
		this.otherSwitch = otherSwitch;
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.nameText = nameText;
		this.numberText = numberText;
		this.addAccountLinkMessage = addAccountLinkMessage;
		this.titleLinkAccount = titleLinkAccount;
	}

	/**
	 * Looks children up in the fixed order of the nested ifs, assigning id before each search. The
	 * first null result skips all later blocks and reaches the throw, so only the first missing
	 * view in this order is named and no partial binding is returned.
	 */
	@NonNull
	public static LinkAccountBinding bind(@NonNull View rootView) {

		// id holds the last looked-up view, so a missing one can be reported by name.
		int id;
		{
			id = ResourceIds.btAddNewAc;
			// findChildViewById searches only below rootView, not rootView itself, and returns
			// null when nothing matches.
			Button addNewAccountButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (addNewAccountButton != null) {
				id = ResourceIds.cardView;
				CardView cardView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (cardView != null) {
					id = ResourceIds.imageViewMore;
					ImageView moreImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
					if (moreImage != null) {
						id = ResourceIds.imageViewThumb;
						ImageView thumbImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
						if (thumbImage != null) {
							id = ResourceIds.layoutRv;
							RelativeLayout rvLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
							if (rvLayout != null) {
								id = ResourceIds.recyclerViewLinkAc;
								RecyclerView linkAccountList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
								if (linkAccountList != null) {
									id = ResourceIds.switchLinkOther;
									LabeledSwitch otherSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
									if (otherSwitch != null) {
										// The ids textView and textView2 fill firstLabel and
										// secondLabel respectively.
										id = ResourceIds.textView;
										TextView firstLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
										if (firstLabel != null) {
											id = ResourceIds.textView2;
											TextView secondLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
											if (secondLabel != null) {
												id = ResourceIds.textViewName;
												TextView nameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
												if (nameText != null) {
													id = ResourceIds.textViewNumber;
													TextView numberText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
													if (numberText != null) {
														id = ResourceIds.tvAddAccountLinkMsg;
														TextView addAccountLinkMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
														if (addAccountLinkMessage != null) {
															id = ResourceIds.tvTitleLinkAccount;
															TextView titleLinkAccount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
															if (titleLinkAccount != null) {
																// Reached only when every lookup succeeded; id then
																// holds tvTitleLinkAccount's id but is no longer
																// used. The root is cast to FrameLayout, and the
																// views follow the constructor's order.
																return new LinkAccountBinding((FrameLayout) rootView,
																		addNewAccountButton, cardView, moreImage,
																		thumbImage, rvLayout, linkAccountList,
																		otherSwitch, firstLabel, secondLabel, nameText,
																		numberText, addAccountLinkMessage,
																		titleLinkAccount);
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
		// Reached only after a null lookup. For example, if the view for
		// ResourceIds.imageViewThumb is missing, id still holds that constant and its full
		// resource name goes into the message. getResourceName throws Resources.NotFoundException
		// for an id with no resource.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	@Override
	public FrameLayout getRoot() {
		return rootView;
	}
}
