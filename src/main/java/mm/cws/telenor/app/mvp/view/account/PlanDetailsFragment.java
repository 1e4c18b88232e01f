/*
 * Shows the details of one plan and lets the user switch to it. onViewCreated caches the views,
 * then onActivityCreated sends an analytics event, builds the presenter with this fragment as its
 * view and asks for the plan whose id is in the arguments. Results come back through the
 * PlanDetailsView methods: showPlanDetails fills each section by inflating one row per item and
 * keeps the plan in postpaidPlan. The switch button reads that plan, checks the stored balance and
 * confirms; the result dialog, when dismissed, clears saved session data and closes the screen.
 */
package mm.cws.telenor.app.mvp.view.account;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.account.planDetails.PlanDetailsPostpaid;
import mm.cws.telenor.app.mvp.model.account.planDetails.PlanDetailsPostpaidDataAttributeRelationShipisPayAsYouGo;
import mm.cws.telenor.app.mvp.model.account.planDetails.PlanDetailsPostpaidDataAttributeRelationShipisTermsCondition;

import unnamed.AppLogger;
import unnamed.StyleIds;
import unnamed.NullableBox;
import unnamed.LayoutIds3;
import unnamed.PlanDetailsView;
import unnamed.PlanDetailsPresenter;
import unnamed.FragmentAccountBinding;
import unnamed.FacebookFirebaseTracker;
import unnamed.MvpBaseFragment;
import unnamed.ResourceIds;
import unnamed.StringResourceIds;
import unnamed.AppBarBinder;
import unnamed.DrawableResources;

public class PlanDetailsFragment extends MvpBaseFragment implements PlanDetailsView {

    /**
     * View references are filled by bindViews, so they stay null until onViewCreated has run;
     * onActivityCreated depends on that order.
     */
    LinearLayout switchPlanContainer;
    View payAsYouGoContainer;
    LinearLayout payAsYouGoList;
    TextView payAsYouGoTitle;
    View packDetailsContainer;
    LinearLayout packDetailsList;
    TextView packDetailsTitle;
    LinearLayout postpaidList;
    TextView postpaidTitle;
    View postpaidContainer;
    View termsContainer;
    LinearLayout termsList;
    TextView termsTitle;
    TextView planNameText;

    /**
     * Created in onActivityCreated; the callback's goForward and the confirm dialog's OK button
     * both reuse it.
     */
    private PlanDetailsPresenter presenter;

    /**
     * Last plan passed to showPlanDetails; null until then, and checkBalanceAndConfirm does
     * nothing while it is null.
     */
    PlanDetailsPostpaid postpaidPlan;

    @Override protected int getLayoutId() { return LayoutIds3.fragment_plan_details; }

    /**
     * Runs after onViewCreated, so switchPlanContainer is already bound. Without arguments no
     * request is made and the sections stay as the layout defines them.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle logBundle = new Bundle();
        // user_id goes into the event only when a session and a stored sequence exist; otherwise
        // the event is sent with an empty bundle.
        if (sessionManager != null && sessionManager.getStoredSequence() != null) {
            logBundle.putInt("user_id", sessionManager.getStoredSequence());
        }
        FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getScreenName(), logBundle, "Plan_Details_View");

        presenter = new PlanDetailsPresenter(sessionManager);
        presenter.setView(this);
        if (getArguments() != null) {
            // Both branches request the same id; isSwitchPlan only decides whether the switch
            // container is shown. A missing "id" key reads as 0.
            if (getArguments().getBoolean("isSwitchPlan")) {
                switchPlanContainer.setVisibility(View.VISIBLE);
                presenter.getPlanDetailsWithId(getArguments().getInt("id"), callback);
            } else {
                switchPlanContainer.setVisibility(View.GONE);
                presenter.getPlanDetailsWithId(getArguments().getInt("id"), callback);
            }
        }
    }

    /**
     * Toolbar state is reapplied on every resume.
     */
    @Override public void onResume() {
        super.onResume();
        setToolbarTitle(getString(StringResourceIds.postpaid_plan));
        setBackButtonVisible(true);
        setToolbarVisible(true);
        setTitleVisible(true);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public void showPlanDetails(PlanDetailsPostpaid planDetails) {
        // Results can arrive after the fragment is detached or its view destroyed; touching views
        // then would fail, so they are dropped.
        if (!isAdded() || getView() == null) {
            return;
        }
        // Kept for the switch flow, which reads the plan code and fee from it.
        postpaidPlan = planDetails;
        if (!TextUtils.isEmpty(planDetails.getData().getAttribute().getPlanName())) {
            planNameText.setText(planDetails.getData().getAttribute().getPlanName());
        } else {
            planNameText.setText("....");
        }
        // Assumes data, attribute and relationship objects are non-null; only the pack details
        // object and its list are checked before binding.
        if (planDetails.getData().getAttribute().getRelationShipis().getPackDetails() != null &&
                planDetails.getData().getAttribute().getRelationShipis().getPackDetails().getData() != null &&
                !planDetails.getData().getAttribute().getRelationShipis().getPackDetails().getData().isEmpty()) {
            bindPackDetails(planDetails);
        } else {
            packDetailsContainer.setVisibility(View.GONE);
        }
        if (planDetails.getData().getAttribute().getRelationShipis().getPostpaid() != null &&
                planDetails.getData().getAttribute().getRelationShipis().getPostpaid().getData() != null &&
                !planDetails.getData().getAttribute().getRelationShipis().getPostpaid().getData().isEmpty()) {
            // The postpaid section is shown only on the switch-plan path, even when it has items.
            if (getArguments() != null && getArguments().getBoolean("isSwitchPlan")) {
                bindPostpaid(planDetails);
            } else {
                postpaidContainer.setVisibility(View.GONE);
            }
        } else {
            postpaidContainer.setVisibility(View.GONE);
        }

        // Terms and pay-as-you-go are bound on every call; each handles its own missing data. Rows
        // are appended to whatever each list already holds.
        bindTermsCondition(planDetails);
        bindPayAsYouGo(planDetails);
    }

    /**
     * Caches child views of the generated binding and wires the switch button and app bar. The
     * terms list is taken from the same included layout as termsContainer and termsTitle.
     */
    public void bindViews(View rootView) {
        FragmentAccountBinding binding = FragmentAccountBinding.bind(rootView);
        switchPlanContainer = binding.llSwitchPostpaid;
        payAsYouGoList = binding.appAccountPayAsYouGo.itemsLayout;
        payAsYouGoTitle = binding.appAccountPayAsYouGo.titleText;
        payAsYouGoContainer = binding.appAccountPayAsYouGo.getRoot();


        termsList = binding.appAccountTermsAndCondition.itemsLayout;

        planNameText = binding.planDetailsTitle;
        packDetailsContainer = binding.appAccountMonthly.getRoot();
        packDetailsTitle = binding.appAccountMonthly.titleText;
        packDetailsList = binding.appAccountMonthly.itemsLayout;

        postpaidContainer = binding.appAccountSwitchingToPostpaid.getRoot();
        postpaidTitle = binding.appAccountSwitchingToPostpaid.titleText;
        postpaidList = binding.appAccountSwitchingToPostpaid.itemsLayout;

        termsContainer = binding.appAccountTermsAndCondition.getRoot();
        termsTitle = binding.appAccountTermsAndCondition.titleText;

        binding.btnSwitchToPostpaid.setOnClickListener(this::checkBalanceAndConfirm);
        AppBarBinder.create(this, binding.appBar).setTitle(getString(StringResourceIds.postpaid_plan));
    }

    /**
     * Passed with both the details request and the switch request. Only goForward acts: it asks
     * again for the same plan id; the other three hooks do nothing.
     */
    MyTmSergeantCallBack callback = new MyTmSergeantCallBack() {
        @Override
        public void onMaintananceModeOn() {

        }

        @Override
        public void onMaintananceModeOff() {

        }

        @Override
        public void onRemoteFailed() {

        }

        @Override
        public void goForward() {
            // Skipped once the fragment is detached or its view gone. It reads the same "id"
            // argument used in onActivityCreated.
            if (isAdded() && getView() != null) {
                presenter.getPlanDetailsWithId(getArguments().getInt("id"), PlanDetailsFragment.this.callback);
            }
        }
    };

    /**
     * Maps an item type to a drawable, e.g. "sms" loads icon_sms. Any other type leaves the icon
     * as the layout defines it. Callers skip empty types before calling.
     */
    private void loadIcon(String type, ImageView itemIcon) {
        switch (type) {
            case "currency":
                Glide.with(getActivity()).load(DrawableResources.icon_currency).into(itemIcon);
                break;
            case "sms":
                Glide.with(getActivity()).load(DrawableResources.icon_sms).into(itemIcon);
                break;
            case "data":
                Glide.with(getActivity()).load(DrawableResources.icon_buy_data).into(itemIcon);
                break;
            case "voice":
                Glide.with(getActivity()).load(DrawableResources.icon_voice).into(itemIcon);
                break;
        }
    }

    /**
     * Precondition: the caller has checked that pack details and its list are non-null and
     * non-empty. Empty titles fall back to "....".
     */
    private void bindPackDetails(PlanDetailsPostpaid planDetails) {
        if (!TextUtils.isEmpty(planDetails.getData().getAttribute().getRelationShipis().getPackDetails().getTitle())) {
            packDetailsTitle.setText(planDetails.getData().getAttribute().getRelationShipis().getPackDetails().getTitle());
        } else {
            packDetailsTitle.setText("....");
        }

        for (int i = 0; i < planDetails.getData().getAttribute().getRelationShipis().getPackDetails().getData().size(); i++) {
            // Inflated with the parent for layout params but not attached, so the explicit addView
            // below adds it exactly once.
            View view = LayoutInflater.from(getActivity()).inflate(LayoutIds3.item_plan_details, packDetailsList, false);
            ImageView itemIcon = view.findViewById(ResourceIds.itemImage);
            TextView tvKey = view.findViewById(ResourceIds.tvKey);
            TextView tvValue = view.findViewById(ResourceIds.tvValue);
            // Empty title or value leaves the row text as the layout defines it.
            if (!TextUtils.isEmpty(planDetails.getData().getAttribute()
                    .getRelationShipis().getPackDetails().getData().get(i).getTitle())) {
                tvKey.setText(planDetails.getData().getAttribute()
                        .getRelationShipis().getPackDetails().getData().get(i).getTitle());
            }
            if (!TextUtils.isEmpty(planDetails.getData().getAttribute()
                    .getRelationShipis().getPackDetails().getData().get(i).getValue())) {
                tvValue.setText(planDetails.getData().getAttribute()
                        .getRelationShipis().getPackDetails().getData().get(i).getValue());
            }
            if (!TextUtils.isEmpty(planDetails.getData().getAttribute()
                    .getRelationShipis().getPackDetails().getData().get(i).getType())) {
                loadIcon(planDetails.getData().getAttribute()
                        .getRelationShipis().getPackDetails().getData().get(i).getType(), itemIcon);
            }
            packDetailsList.addView(view);
        }
        // Made visible only after every row is added; showPlanDetails hides it when there is
        // nothing to show.
        packDetailsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Same preconditions as bindPackDetails, checked in showPlanDetails. Each row shows only the
     * item's description, set without an empty check.
     */
    private void bindPostpaid(PlanDetailsPostpaid planDetails) {
        if (!TextUtils.isEmpty(planDetails.getData().getAttribute().getRelationShipis().getPostpaid().getTitle())) {
            postpaidTitle.setText(planDetails.getData().getAttribute().getRelationShipis().getPostpaid().getTitle());
        } else {
            postpaidTitle.setText("....");
        }

        for (int i = 0; i < planDetails.getData().getAttribute().getRelationShipis().getPostpaid().getData().size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(LayoutIds3.item_switch_to_postpaid, postpaidList, false);
            TextView tvTitle = view.findViewById(ResourceIds.tvTitle);
            tvTitle.setText(planDetails.getData().getAttribute()
                    .getRelationShipis().getPostpaid().getData().get(i).getDesc());
            postpaidList.addView(view);
        }

        postpaidContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The container and the expand/collapse listener are set before the data check, so the header
     * appears and toggles even when no terms come back.
     */
    private void bindTermsCondition(PlanDetailsPostpaid planDetails) {
        termsContainer.setVisibility(View.VISIBLE);
        // Each tap flips the list between VISIBLE and GONE and swaps the trailing icon: plus when
        // collapsed, minus when expanded. Taps refused by isClickAllowed are ignored.
        termsTitle.setOnClickListener(v -> {
            if (sessionManager != null && !sessionManager.isClickAllowed()) {
                return;
            }
            if (termsList.getVisibility() == View.VISIBLE) {
                Drawable img = getContext().getResources().getDrawable(DrawableResources.icon_plus);
                termsTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                termsList.setVisibility(View.GONE);
            } else {
                Drawable img = getContext().getResources().getDrawable(DrawableResources.icon_minus);
                termsTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                termsList.setVisibility(View.VISIBLE);
            }
        });
        // A null result ends binding here, leaving the header with its listener but without title
        // or rows.
        PlanDetailsPostpaidDataAttributeRelationShipisTermsCondition termsCondition = (PlanDetailsPostpaidDataAttributeRelationShipisTermsCondition) NullableBox.tryGet(() -> planDetails.getData().getAttribute().getRelationShipis().getTermsCondition());
        if (termsCondition == null) {
            return;
        }
        AppLogger.logTaggedText("initTermsAndCondition", "Called");
        if (!TextUtils.isEmpty(termsCondition.getTitle())) {
            termsTitle.setText(termsCondition.getTitle());
        } else {
            termsTitle.setText("....");
        }

        // The loop reads the same list as termsCondition.getData() through the full chain from
        // planDetails.
        if (termsCondition.getData() != null && !termsCondition.getData().isEmpty()) {
            for (int i = 0; i < planDetails.getData().getAttribute().getRelationShipis().getTermsCondition().getData().size(); i++) {
                AppLogger.logTaggedText("initTermsAndCondition-getTermsCondition", "Called " + i);
                View view = LayoutInflater.from(getActivity()).inflate(LayoutIds3.item_switch_to_postpaid, termsList, false);
                TextView tvTitle = view.findViewById(ResourceIds.tvTitle);
                tvTitle.setText(planDetails.getData().getAttribute()
                        .getRelationShipis().getTermsCondition().getData().get(i).getDesc());
                termsList.addView(view);
            }
        }
    }

    /**
     * Mirrors bindTermsCondition for the pay-as-you-go section, but builds rows with key, value
     * and type icon like bindPackDetails.
     */
    private void bindPayAsYouGo(PlanDetailsPostpaid planDetails) {
        payAsYouGoContainer.setVisibility(View.VISIBLE);
        payAsYouGoTitle.setOnClickListener(v -> {
            if (sessionManager != null && !sessionManager.isClickAllowed()) {
                return;
            }
            if (payAsYouGoList.getVisibility() == View.VISIBLE) {
                Drawable img = getContext().getResources().getDrawable(DrawableResources.icon_plus);
                payAsYouGoTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                payAsYouGoList.setVisibility(View.GONE);
            } else {
                Drawable img = getContext().getResources().getDrawable(DrawableResources.icon_minus);
                payAsYouGoTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                payAsYouGoList.setVisibility(View.VISIBLE);
            }
        });
        // A null result ends binding after the container and toggle listener are set, so an empty
        // collapsible header is shown.
        PlanDetailsPostpaidDataAttributeRelationShipisPayAsYouGo payAsYouGo = (PlanDetailsPostpaidDataAttributeRelationShipisPayAsYouGo) NullableBox.tryGet(() -> planDetails.getData().getAttribute().getRelationShipis().getPayAsYouGo());
        if (payAsYouGo == null) {
            return;
        }
        if (!TextUtils.isEmpty(payAsYouGo.getTitle())) {
            payAsYouGoTitle.setText(payAsYouGo.getTitle());
        } else {
            payAsYouGoTitle.setText("....");
        }

        // Each item gets an item_plan_details row; empty title, value or type leave the layout's
        // text or icon unchanged.
        if (payAsYouGo.getData() != null && !payAsYouGo.getData().isEmpty()) {
            for (int i = 0; i < planDetails.getData().getAttribute().getRelationShipis().getPayAsYouGo().getData().size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(LayoutIds3.item_plan_details, payAsYouGoList, false);
                ImageView itemIcon = view.findViewById(ResourceIds.itemImage);
                TextView tvKey = view.findViewById(ResourceIds.tvKey);
                TextView tvValue = view.findViewById(ResourceIds.tvValue);
                if (!TextUtils.isEmpty(planDetails.getData().getAttribute()
                        .getRelationShipis().getPayAsYouGo().getData().get(i).getTitle())) {
                    tvKey.setText(planDetails.getData().getAttribute()
                            .getRelationShipis().getPayAsYouGo().getData().get(i).getTitle());
                }
                if (!TextUtils.isEmpty(planDetails.getData().getAttribute()
                        .getRelationShipis().getPayAsYouGo().getData().get(i).getValue())) {
                    tvValue.setText(planDetails.getData().getAttribute()
                            .getRelationShipis().getPayAsYouGo().getData().get(i).getValue());
                }
                if (!TextUtils.isEmpty(planDetails.getData().getAttribute()
                        .getRelationShipis().getPayAsYouGo().getData().get(i).getType())) {
                    loadIcon(planDetails.getData().getAttribute()
                            .getRelationShipis().getPayAsYouGo().getData().get(i).getType(), itemIcon);
                }
                payAsYouGoList.addView(view);
            }
        }
    }

    /**
     * Runs only when a plan with a non-empty plan code and a fee is loaded; otherwise the tap does
     * nothing.
     */
    private void checkBalanceAndConfirm(View v) {
        if (sessionManager != null && !sessionManager.isClickAllowed()) {
            return;
        }
        if (postpaidPlan != null && !TextUtils.isEmpty(postpaidPlan.getData().getAttribute().getPlanCode())
                && postpaidPlan.getData().getAttribute().getPlanFee() != null) {
            // The balance is cut to an int before comparing, so 4999.9 becomes 4999 and against a
            // fee of 5000 leads to the insufficient-balance dialog, while 5000.5 becomes 5000 and
            // leads to the confirm dialog. With no stored balance the confirm dialog is shown.
            if (sessionManager.getHomeBalance() != null && sessionManager.getHomeBalance().
                    getData().getAttribute().getMainBalance().getAvailableTotalBalance() != null &&
                    sessionManager.getHomeBalance().getData().getAttribute().getMainBalance()
                            .getAvailableTotalBalance().intValue() < postpaidPlan.getData().getAttribute().getPlanFee()) {
                showInsufficientBalanceDialog();
            } else {
                showSwitchConfirmDialog();
            }
        }
    }

    /**
     * The dialog is shown before its buttons are wired, since the listeners capture the
     * AlertDialog that show() returns. Close icon and Cancel only dismiss.
     */
    private void showSwitchConfirmDialog() {
        View view = getLayoutInflater().inflate(LayoutIds3.dialog_layout_plan_switch_confirm, null, false);
        TextView tvTitle = view.findViewById(ResourceIds.tvTitle);
        tvTitle.setText(getString(StringResourceIds.dear_customer));
        TextView tvDescription = view.findViewById(ResourceIds.tvDescription);
        tvDescription.setText(getString(StringResourceIds.switch_to_postpaid_confirmation_msg));
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTransparent)
                .setView(view)
                .setCancelable(true)
                .show();
        view.findViewById(ResourceIds.imgDismissDialog).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(ResourceIds.btnCancel).setOnClickListener(v -> dialog.dismiss());
        // Dismisses first, then asks the presenter to switch with the loaded plan code and the
        // normalized stored number; normalizeNumber may return null for a short or empty number.
        view.findViewById(ResourceIds.btnOK).setOnClickListener(v -> {
            dialog.dismiss();
            presenter.switchToPostpaid(postpaidPlan.getData().getAttribute().getPlanCode(),
                    normalizeNumber(sessionManager.getPrefKey()), callback);
        });
    }

    /**
     * Any code other than 202 is logged as a successful switch, and when a stored sequence exists
     * the cached voice plan and account are cleared and the user id is added. A 202 skips both.
     */
    private void showSwitchResultDialog(String title, String message, String planName, int responseCode) {
        if (responseCode != 202) {
            Bundle bundle = new Bundle();
            bundle.putString("status", "success");
            bundle.putString("planName", planName);
            if(sessionManager != null && sessionManager.getStoredSequence()!= null){
                sessionManager.setVoicePlan(null);
                sessionManager.setAccount(null);
                bundle.putInt("user_id", sessionManager.getStoredSequence());
            }
            FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getScreenName(), bundle, "Switch_To_Postpaid");
        }
        View dialogView = getLayoutInflater().inflate(LayoutIds3.dialog_layout_switch_plan, null, false);
        // The dismiss listener runs however the dialog closes (close icon, button or back press
        // via setCancelable), so each path clears all saved session data and closes the screen.
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTransparent)
                .setView(dialogView)
                .setCancelable(true)
                .setOnDismissListener(d -> {
                    sessionManager.clearAllSavedData();
                    closeScreen();
                })
                .show();
        TextView titleText = dialogView.findViewById(ResourceIds.tvTitle);
        TextView tvDesc = dialogView.findViewById(ResourceIds.tvDescription);
        titleText.setText(title);
        tvDesc.setText(message);
        // Both buttons ignore taps refused by isClickAllowed; an accepted tap dismisses, which
        // fires the listener above.
        dialogView.findViewById(ResourceIds.imgDismissDialog).setOnClickListener(v -> {
            if (!sessionManager.isClickAllowed()) {
                return;
            }
            dialog.dismiss();
        });
        dialogView.findViewById(ResourceIds.btnSwitchPlan).setOnClickListener(v -> {
            if (!sessionManager.isClickAllowed()) {
                return;
            }
            dialog.dismiss();
        });
    }

    /**
     * A null title or message closes the screen without a dialog, so session data is not cleared
     * on that path.
     */
    @Override
    public void showSwitchPlanResult(String title, String message, String planName, int responseCode) {
        if (!isAdded() || getView() == null) {
            return;
        }
        if (title == null || message == null) {
            closeScreen();
        } else {
            showSwitchResultDialog(title, message, planName, responseCode);
        }
    }

    @Override
    public void showError(String errorMsg) {
        if (!isAdded() || getView() == null) {
            return;
        }
        // A null or empty message falls back to the generic failure string.
        if (errorMsg == null || TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(getContext(), getString(StringResourceIds.str_failed), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns null for an empty number or one shorter than four characters. For "+959123456789":
     * no "00", "+" is stripped to "959123456789", the first two digits are "95", so "9123456789"
     * is returned. For "09123456": "0" is stripped to "9123456", the prefix "91" matches nothing,
     * and "9123456" is returned.
     */
    private String normalizeNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 4) {
            AppLogger.logTaggedText("baseNumber1", phoneNumber);
            String mNum = phoneNumber;
            if (mNum.substring(0, 2).equals("00")) { // strip a leading "00" international prefix
                mNum = mNum.substring(2);
            }
            // Runs after the "00" check, so "00959…" becomes "959…" and its leading "9" is kept.
            if (mNum.substring(0, 1).equals("0") || mNum.substring(0, 1).equals("+")) { // strip a leading "0" or "+"
                mNum = mNum.substring(1);
            }
            AppLogger.logTaggedText("baseNumber2", mNum);
            // Only the first two digits decide the result: "95" is removed, while "97" and every
            // other prefix return the number as it stands.
            String mNumkberBaseFromat = mNum.substring(0, 2);
            AppLogger.logTaggedText("mNumkberBaseFromat", mNumkberBaseFromat);
            if (mNumkberBaseFromat.equals("95")) {
                // drop the "95" country code
                String baseNumber = mNum.substring(2);
                AppLogger.logTaggedText("baseNumber3", baseNumber);
                return baseNumber;
            } else if (mNumkberBaseFromat.equals("97")) {
                return mNum;
            } else {
                return mNum;
            }
        } else {
            return null;
        }
    }
}
