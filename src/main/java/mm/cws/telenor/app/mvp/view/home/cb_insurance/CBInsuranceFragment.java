/*
 * Shows the user's insurance status and lets them start a purchase or renewal in an in-app
 * browser. The presenter is created in onActivityCreated and loads data on every resume and
 * whenever a "cb_insurance_status" fragment result arrives. It reports back through
 * showCbInsurance or showError. Status 1 fills the active layout (title plus policy, coverage and
 * validity lines), and status 0 fills the inactive layout (HTML details). In both layouts, image
 * taps go through handleLink. The action button opens a confirmation dialog whose Proceed button
 * pushes CbInsuranceBrowserFragment with the redirect, success and failure URLs.
 */
package mm.cws.telenor.app.mvp.view.home.cb_insurance;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import mm.cws.telenor.app.deeplink.DeeplinkNavigator;
import mm.cws.telenor.app.mvp.model.home.cb_insurance.Active;
import mm.cws.telenor.app.mvp.model.home.cb_insurance.CBInsurance;
import mm.cws.telenor.app.mvp.model.home.cb_insurance.InActive;

import unnamed.FacebookFirebaseTracker;
import unnamed.AppLogger;
import unnamed.CbInsuranceBinding;
import unnamed.CbInsurancePresenter;
import unnamed.CbInsuranceView;
import unnamed.CbInsuranceBrowserFragment;
import unnamed.LayoutIds3;
import unnamed.ResourceIds;
import unnamed.StringResourceIds;
import unnamed.StyleIds;
import unnamed.ToolbarBinder;

public class CBInsuranceFragment extends HiltFragmentBase implements CbInsuranceView {

    /**
     * View references are copied from the binding in onViewCreated and stay null before that, so
     * the bind methods must only run once the view exists.
     */
    ImageView imageView;
    TextView titleView;
    TextView detailsView;
    TextView policyNameView, coverageView, validityView;
    Button actionButton;

    /**
     * Filled by field injection during onAttach in HiltFragmentBase, so it is available to the
     * click handlers that call handleLink.
     */
    @Inject
    public DeeplinkNavigator deeplinkNavigator;

    CbInsurancePresenter presenter;
    private CbInsuranceBinding binding;

    /**
     * Routes an image link. A URL containing the literal host string is parsed and handed to the
     * navigator to open inside the activity's container. Any other URL opens in the in-app
     * browser.
     */
    private void handleLink(String link) {
        AppLogger.logTaggedText("handleLinks", link);
        // This is a plain substring test, so the host string matching anywhere in the URL,
        // including its path or query, selects the container route.
        if (link.contains("shop.provider.example")) {
            final Uri uri = Uri.parse(link);
            deeplinkNavigator.handleUriWithContainer(uri, ResourceIds.container, null);
        } else {
            deeplinkNavigator.openInAppBrowser(link, null, 1, null);
        }
    }

    /**
     * Fills the active layout from the server model and hides the inactive details text. Each line
     * is made visible only when it has content. A line whose label and value are both empty keeps
     * whatever visibility it already had.
     */
    private void bindActiveState(Active active) {
        detailsView.setVisibility(View.GONE);
        // The image and its click handler are set only when a 3x image URL is present. The link
        // itself is checked again at click time.
        if (active.getImage() != null && !TextUtils.isEmpty(active.getImage().getM3X())) {
            Glide.with(getActivity()).load(active.getImage().getM3X()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is dropped when the session manager refuses it. With no session
                    // manager, the tap is allowed.
                    if(sessionManager != null && !sessionManager.isClickAllowed()){
                        return;
                    }
                    if(!TextUtils.isEmpty(active.getImage().getLink())) {
                        handleLink(active.getImage().getLink());
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(active.getmTitle())) {
            titleView.setText(active.getmTitle());
            titleView.setVisibility(View.VISIBLE);
        }
        // The label and value are joined with ": ". For example, label "Policy" with value "A1"
        // gives "Policy: A1", a label alone gives "Policy: ", and a value alone gives "A1".
        String policyName = "";
        if (!TextUtils.isEmpty(active.getPolicyName())) {
            policyName = active.getPolicyName() + ": ";
        }
        if (!TextUtils.isEmpty(active.getmPolicyNameValue())) {
            policyName = policyName + active.getmPolicyNameValue();
        }
        if (!TextUtils.isEmpty(policyName)) {
            policyNameView.setText(policyName);
            policyNameView.setVisibility(View.VISIBLE);
        }

        // Coverage follows the same label-plus-value joining as the policy line.
        String converged = "";
        if (!TextUtils.isEmpty(active.getConverdLifeInsurance())) {
            converged = active.getConverdLifeInsurance() + ": ";
        }
        if (!TextUtils.isEmpty(active.getmCoverdLifeInsuranceValue())) {
            converged = converged + active.getmCoverdLifeInsuranceValue();
        }
        if (!TextUtils.isEmpty(converged)) {
            coverageView.setText(converged);
            coverageView.setVisibility(View.VISIBLE);
        }

        // Validity is built the same way, so an empty label and empty value leave the view
        // unchanged.
        String validity = "";
        if (!TextUtils.isEmpty(active.getValidity())) {
            validity = active.getValidity() + ": ";
        }
        if (!TextUtils.isEmpty(active.getmValidityValue())) {
            validity = validity + active.getmValidityValue();
        }
        if (!TextUtils.isEmpty(validity)) {
            validityView.setText(validity);
            validityView.setVisibility(View.VISIBLE);
        }


        // The button stays in its current visibility when there is no button text, and then no
        // click handler is attached.
        if (!TextUtils.isEmpty(active.getButtonTxt())) {
            actionButton.setText(active.getButtonTxt());
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(sessionManager != null && !sessionManager.isClickAllowed()){
                        return;
                    }
                    // The dialog opens only when all five fields, the popup title, the popup
                    // description and the three URLs, are non-empty. If any one is missing, the
                    // tap does nothing.
                    if (!TextUtils.isEmpty(active.getConfirmPopupTitle()) && !TextUtils.isEmpty(active.getConfirmPopupDesc())
                            && !TextUtils.isEmpty(active.getmRedirectLink()) && !TextUtils.isEmpty(active.getmSuccessUrl()) && !TextUtils.isEmpty(active.getmFailedUrl())) {
                        showConfirmDialog(active.getConfirmPopupTitle(), active.getConfirmPopupDesc(), active.getmRedirectLink(), active.getmSuccessUrl(), active.getmFailedUrl());
                    }
                }
            });
        }
    }

    /**
     * Fills the inactive layout. It shares the image and button handling with bindActiveState, but
     * shows the HTML details instead of the labelled lines.
     */
    private void bindInActiveState(InActive inActive) {
        if (inActive.getImage() != null && !TextUtils.isEmpty(inActive.getImage().getM3X())) {
            Glide.with(getActivity()).load(inActive.getImage().getM3X()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(sessionManager != null && !sessionManager.isClickAllowed()){
                        return;
                    }
                    if(!TextUtils.isEmpty(inActive.getImage().getLink())) {
                        handleLink(inActive.getImage().getLink());
                    }
                }
            });
        }
        // Hides the active-only lines first, so that a status change from active to inactive on a
        // reload does not leave stale policy data on screen.
        validityView.setVisibility(View.GONE);
        coverageView.setVisibility(View.GONE);
        policyNameView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(inActive.getmDetails())) {
            // The details arrive as HTML markup, and Html.fromHtml turns them into styled text
            // before display.
            detailsView.setText(Html.fromHtml(inActive.getmDetails()));
            detailsView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(inActive.getButtonTxt())) {
            actionButton.setText(inActive.getButtonTxt());
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(sessionManager != null && !sessionManager.isClickAllowed()){
                        return;
                    }
                    if (!TextUtils.isEmpty(inActive.getConfirmPopupTitle()) && !TextUtils.isEmpty(inActive.getConfirmPopupDesc())
                            && !TextUtils.isEmpty(inActive.getmRedirectLink()) && !TextUtils.isEmpty(inActive.getmSuccessUrl()) && !TextUtils.isEmpty(inActive.getmFailedUrl())) {
                        showConfirmDialog(inActive.getConfirmPopupTitle(), inActive.getConfirmPopupDesc(), inActive.getmRedirectLink(), inActive.getmSuccessUrl(), inActive.getmFailedUrl());
                    }
                }
            });
        }
    }


    /**
     * Builds a cancelable dialog from a common titled layout. The dialog can be dismissed by back,
     * by tapping outside or by the close icon. Proceed passes the three URLs on to the browser
     * fragment.
     */
    private void showConfirmDialog(String title, String desc, String mRedirectLink, String mSuccessUrl, String mFailedUrl) {
        final LayoutInflater inflater = getLayoutInflater();
        final View dialogLayout = inflater
                .inflate(LayoutIds3.dialog_layout_common_with_title, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTransparent).setView(dialogLayout);
        // show() is called before the child views are looked up. The layout is already inflated,
        // so findViewById still finds them.
        final AlertDialog dialog = builder.setCancelable(true).show();

        Button btnOk = dialogLayout.findViewById(ResourceIds.btnOK);

        TextView tvTitle = dialogLayout.findViewById(ResourceIds.tvTitle);
        TextView tvDescription = dialogLayout.findViewById(ResourceIds.tvDescription);
        tvTitle.setText(title);
        tvDescription.setText(desc);

        // The OK button's label is replaced with the "proceed" string in capitals, whatever the
        // shared layout defines.
        btnOk.setText(getString(StringResourceIds.proceed));
        btnOk.setAllCaps(true);

        dialogLayout.findViewById(ResourceIds.imgDismissDialog)
                .setOnClickListener((v) -> {
                    dialog.dismiss();
                });


        dialogLayout.findViewById(ResourceIds.btnOK)
                .setOnClickListener((v) -> {
                    // The dialog is dismissed before the transaction, so it does not stay over the
                    // browser screen.
                    dialog.dismiss();
                    // The keys "url", "success_url" and "failed_url" must match what
                    // CbInsuranceBrowserFragment reads from its arguments.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mRedirectLink);
                    bundle.putString("success_url", mSuccessUrl);
                    bundle.putString("failed_url", mFailedUrl);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // add, rather than replace, keeps this fragment underneath in the container.
                    transaction.add(ResourceIds.container, CbInsuranceBrowserFragment.newInstance(bundle), "FragmentCBInsuranceWebView");
                                // Back-stack entry: pressing back pops the browser and returns to
                                // this screen.
                                transaction.addToBackStack(null);
                    transaction.commit();
                });
    }


    @Override
    public void showCbInsurance(CBInsurance cbInsurance) {
        // Presenter callbacks can arrive after the fragment is detached or its view destroyed. The
        // guard prevents touching released views.
        if (!isAdded() || getView() == null) return;
        // Each level of the response is null-checked, so a partial response leaves the screen
        // unchanged rather than failing.
        if (cbInsurance != null && cbInsurance.getData() != null && cbInsurance.getData().getAttribute() != null) {
            if (!TextUtils.isEmpty(cbInsurance.getData().getAttribute().getPageTitle())) {
                binding.toolbar.titleText.setText(cbInsurance.getData().getAttribute().getPageTitle());
            }
            if (cbInsurance.getData().getAttribute().getStatus() != null) {
                // Only status 1 with an active block, or status 0 with an inactive block, binds
                // anything. Other status values, or a missing block, leave the layout as it is.
                if (cbInsurance.getData().getAttribute().getStatus() == 1 && cbInsurance.getData().getAttribute().getActive() != null) {
                    bindActiveState(cbInsurance.getData().getAttribute().getActive());
                }else if (cbInsurance.getData().getAttribute().getStatus() == 0 && cbInsurance.getData().getAttribute().getInActive() != null) {
                    bindInActiveState(cbInsurance.getData().getAttribute().getInActive());
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        // Empty error messages are ignored without a toast.
        if (!isAdded() || getView() == null) return;
        if (!TextUtils.isEmpty(error)){
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new presenter is created each time the activity is created, using the base class's
        // session manager.
        presenter = new CbInsurancePresenter(sessionManager);
        presenter.setView(this);
        Bundle bundle = new Bundle();
        // The user id is added to the analytics bundle only when a stored sequence exists.
        // Otherwise the event is sent with an empty bundle.
        if (sessionManager != null && sessionManager.getStoredSequence() != null) {
            bundle.putInt("user_id", sessionManager.getStoredSequence());
        }
        FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getScreenContext(), bundle, "CBInsurance_View");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared header, footer and toolbar are switched back on each resume, since other
        // screens in the same container may hide them.
        setHeaderVisible(true);
        setFooterVisible(true);
        setToolbarVisible(true);
        // Reloads on every resume.
        presenter.loadCbInsurance();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the already inflated view, whose layout comes from getLayoutId, and copies each
        // child into the fields used by the bind methods.
        binding = CbInsuranceBinding.bind(view);
        actionButton = binding.btnAction;
        validityView = binding.tvValidity;
        coverageView = binding.tvCoverage;
        policyNameView = binding.tvPolicyName;
        imageView = binding.ivImage;
        titleView = binding.tvTitle;
        detailsView = binding.tvDetails;
        ToolbarBinder.create(this, binding.toolbar);
        // The payment's browser saved its outcome: the state is loaded again.
        getActivity().getSupportFragmentManager().setFragmentResultListener("cb_insurance_status", getViewLifecycleOwner(),
                (key, result) -> presenter.loadCbInsurance());
    }


    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_cb_insurance;
    }

}
