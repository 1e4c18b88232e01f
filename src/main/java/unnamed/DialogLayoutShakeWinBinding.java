/*
 * Gives typed access to the views of the dialog_layout_shake_win layout. inflate builds the view
 * tree and hands its root to bind, which finds sixteen child views by id and stores them in a new
 * instance; getRoot returns that root as a FrameLayout. The constructor is private, so every
 * instance comes from bind. bind either returns a binding whose view fields are all non-null or
 * throws. Callers can also pass bind a view they inflated themselves, as long as its root is a
 * FrameLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DialogLayoutShakeWinBinding implements ViewBinding {
	public final ImageView imgDismissDialog;

	public final RelativeLayout layoutShakeAndWin;

	public final ProgressBar progressBar;

	public final RelativeLayout rlShalShakeData;

	public final RelativeLayout rlShalShakeVoice;

	public final TextView tvBottomText;

	public final TextView tvDataLeftBottom;

	public final TextView tvDataLeftTop;

	public final TextView tvDataRightBottom;

	public final TextView tvDataRightTop;

	public final TextView tvDescription;

	public final TextView tvTitle;

	public final TextView tvVoiceLeftBottom;

	public final TextView tvVoiceLeftTop;

	public final TextView tvVoiceRightBottom;

	public final TextView tvVoiceRightTop;

	/**
	 * The view passed to bind, cast to FrameLayout and returned by getRoot; the public fields hold
	 * views found beneath it by id.
	 */
	private final FrameLayout rootView;

	/**
	 * Only stores its arguments and checks none of them, because bind has already rejected any
	 * null view before calling it.
	 */
	private DialogLayoutShakeWinBinding(final FrameLayout rootView, final ImageView imgDismissDialog, final RelativeLayout layoutShakeAndWin, final ProgressBar progressBar, final RelativeLayout rlShalShakeData, final RelativeLayout rlShalShakeVoice, final TextView tvBottomText, final TextView tvDataLeftBottom, final TextView tvDataLeftTop, final TextView tvDataRightBottom, final TextView tvDataRightTop, final TextView tvDescription, final TextView tvTitle, final TextView tvVoiceLeftBottom, final TextView tvVoiceLeftTop, final TextView tvVoiceRightBottom, final TextView tvVoiceRightTop) {
		this.rootView = rootView;
		this.imgDismissDialog = imgDismissDialog;
		this.layoutShakeAndWin = layoutShakeAndWin;
		this.progressBar = progressBar;
		this.rlShalShakeData = rlShalShakeData;
		this.rlShalShakeVoice = rlShalShakeVoice;
		this.tvBottomText = tvBottomText;
		this.tvDataLeftBottom = tvDataLeftBottom;
		this.tvDataLeftTop = tvDataLeftTop;
		this.tvDataRightBottom = tvDataRightBottom;
		this.tvDataRightTop = tvDataRightTop;
		this.tvDescription = tvDescription;
		this.tvTitle = tvTitle;
		this.tvVoiceLeftBottom = tvVoiceLeftBottom;
		this.tvVoiceLeftTop = tvVoiceLeftTop;
		this.tvVoiceRightBottom = tvVoiceRightBottom;
		this.tvVoiceRightTop = tvVoiceRightTop;
	}

	/**
	 * Looks up the required views with ViewBindings.findChildViewById in a fixed order, with one
	 * nested null check per view, and builds the binding only when all sixteen are found.
	 */
	public static DialogLayoutShakeWinBinding bind(final View rootView) {

		// id always holds the id of the latest lookup, so when a check fails control falls out of
		// the nest with id naming the first missing view; if progressBar is absent, id is
		// R.id.progressBar and the later ids are never tried.
		int id;
		id = R.id.imgDismissDialog;
		final ImageView imgDismissDialog = ViewBindings.findChildViewById(rootView, id);
		if (imgDismissDialog != null) {
			id = R.id.layoutShakeAndWin;
			final RelativeLayout layoutShakeAndWin = ViewBindings.findChildViewById(rootView, id);
			if (layoutShakeAndWin != null) {
				id = R.id.progressBar;
				final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
				if (progressBar != null) {
					id = R.id.rlShalShakeData;
					final RelativeLayout rlShalShakeData = ViewBindings.findChildViewById(rootView, id);
					if (rlShalShakeData != null) {
						id = R.id.rlShalShakeVoice;
						final RelativeLayout rlShalShakeVoice = ViewBindings.findChildViewById(rootView, id);
						if (rlShalShakeVoice != null) {
							id = R.id.tvBottomText;
							final TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
							if (tvBottomText != null) {
								id = R.id.tvDataLeftBottom;
								final TextView tvDataLeftBottom = ViewBindings.findChildViewById(rootView, id);
								if (tvDataLeftBottom != null) {
									id = R.id.tvDataLeftTop;
									final TextView tvDataLeftTop = ViewBindings.findChildViewById(rootView, id);
									if (tvDataLeftTop != null) {
										id = R.id.tvDataRightBottom;
										final TextView tvDataRightBottom = ViewBindings.findChildViewById(rootView, id);
										if (tvDataRightBottom != null) {
											id = R.id.tvDataRightTop;
											final TextView tvDataRightTop = ViewBindings.findChildViewById(rootView, id);
											if (tvDataRightTop != null) {
												id = R.id.tvDescription;
												final TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
												if (tvDescription != null) {
													id = R.id.tvTitle;
													final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
													if (tvTitle != null) {
														id = R.id.tvVoiceLeftBottom;
														final TextView tvVoiceLeftBottom = ViewBindings.findChildViewById(rootView, id);
														if (tvVoiceLeftBottom != null) {
															id = R.id.tvVoiceLeftTop;
															final TextView tvVoiceLeftTop = ViewBindings.findChildViewById(rootView, id);
															if (tvVoiceLeftTop != null) {
																id = R.id.tvVoiceRightBottom;
																final TextView tvVoiceRightBottom = ViewBindings.findChildViewById(rootView, id);
																if (tvVoiceRightBottom != null) {
																	id = R.id.tvVoiceRightTop;
																	final TextView tvVoiceRightTop = ViewBindings.findChildViewById(rootView, id);
																	if (tvVoiceRightTop != null) {
																		// Even when every child is found, this cast throws
																		// ClassCastException if the view passed in is not a
																		// FrameLayout.
																		return new DialogLayoutShakeWinBinding((FrameLayout) rootView, imgDismissDialog, layoutShakeAndWin, progressBar, rlShalShakeData, rlShalShakeVoice, tvBottomText, tvDataLeftBottom, tvDataLeftTop, tvDataRightBottom, tvDataRightTop, tvDescription, tvTitle, tvVoiceLeftBottom, tvVoiceLeftTop, tvVoiceRightBottom, tvVoiceRightTop);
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
		// Reached only after a lookup returned null; the id is turned into its resource name so
		// the exception message shows a readable name.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static DialogLayoutShakeWinBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
		// Inflates without attaching so that the call returns the layout's own root, not parent,
		// and bind needs that root. Attaching is then done by hand, which means parent must be
		// non-null whenever attachToParent is true.
		final View root = inflater.inflate(R.layout.dialog_layout_shake_win, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Returns the same object that bind received.
	 */
	@Override
	public FrameLayout getRoot() {
		return rootView;
	}
}
