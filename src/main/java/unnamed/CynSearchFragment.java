/*
 * Shows the numbers found by a phone-number search, lets the user pick one and reserves it through
 * ChooseNumberPresenter after a confirmation dialog. onViewCreated binds the views and click
 * handlers; onActivityCreated, which the fragment lifecycle runs afterwards, creates the
 * presenter, parses the search JSON and digits from the arguments and fills the list and info
 * texts. The chosen row's number, price and category form shared state read by the confirm dialog
 * and the reserve call. showReservation logs the outcome and shows a result dialog whose buttons
 * both leave the screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.choose_number.cyn_history.CYNHistory;
import mm.cws.telenor.app.mvp.model.choose_number.cyn_reserve.CYNReserve;
import mm.cws.telenor.app.mvp.model.choose_number.cyn_serach.Attribute;
import mm.cws.telenor.app.mvp.model.choose_number.cyn_serach.CYNSearch;
import mm.cws.telenor.app.utils.cleverTap.CleverTapTracker;

public class CynSearchFragment extends MvpBaseFragment implements NumberChooserView {


    /**
     * Created in onActivityCreated with the preferences and given this fragment as its view, so it
     * is null before then.
     */
    ChooseNumberPresenter presenter;

    /**
     * Bound from the view binding in onViewCreated; numberText and priceText show the current
     * selection.
     */
    TextView numberText, priceText, reserveButton, suggestionText, reserveInfoText, storeText, tncText;
    LinearLayout numberList;
    private DelegatingAnalytics analytics;

    /**
     * Parsed from the cynSearch argument; it stays null when that argument or the digits argument
     * is missing, and then nothing is bound.
     */
    CYNSearch search;

     /**
      * The searched digits, shown in the suggestion text only when non-empty.
      */
     String digits;
    /**
     * Null until a row with number, price and unit is selected; reserve clicks are ignored while
     * it is null, and the confirm dialog picks its wording by whether it is above zero.
     */
    private Double selectedPrice;
    private String selectedCategory = null;

    /**
     * Switches to YES once a reservation succeeds.
     */
    private String reserved = "NO";


    public CynSearchFragment() {
        // Required empty public constructor
    }


    /**
     * Radio buttons of the rows that have a number, each carrying its row index as id, used to
     * clear the other checks on selection.
     */
    ArrayList radioButtons = new ArrayList<>();


    /**
     * Shows number and price in the header and records the category; callers set selectedPrice
     * themselves before calling.
     */
    private void setSelection(String number, String price, String category) {
        numberText.setText(number);
        priceText.setText(price);
        selectedCategory = category;
    }


    /**
     * A show-in-app flag of 0 makes the anchors clickable links handled by the text view, while a
     * flag of 1 leaves clicks to onStoreLinkClick and onTncLinkClick, which open the in-app
     * browser.
     */
    private void bindCynInfo() {
        if (search.getData().getCynInfo().isStorLinkShowInApp() == 0) {
            storeText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (search.getData().getCynInfo().getIstncLinkShowInApp() == 0) {
            tncText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        reserveInfoText.setText(search.getData().getCynInfo().getReserveInfo());
        // Each text is rendered as HTML with the link appended as an anchor whose label is the
        // link itself.
        storeText.setText(Html.fromHtml(search.getData().getCynInfo().getStoreText() + " <a href=" + search.getData().getCynInfo().getSotreLink() + ">" + search.getData().getCynInfo().getSotreLink() + "</a>"));
        tncText.setText(Html.fromHtml(search.getData().getCynInfo().getTncText() + " <a href=" + search.getData().getCynInfo().getTncLink() + ">" + search.getData().getCynInfo().getTncLink() + "</a>"));

    }

    private void bindAttributes() {
        // Nothing is bound when the response has no attribute list.
        if (search.getData().getAttribute() == null) return;

        if (!TextUtils.isEmpty(digits)) {
            // The two format arguments swap with the language: for 3 results and digits 777,
            // English passes (3, 777) and other languages pass (777, 3).
            if (preferences.getLang().equals("en")) {
                suggestionText.setText(getString(StringResourceIds.we_found_suggested_number_for, String.valueOf(search.getData().getAttribute().size()), digits));
            } else {
                suggestionText.setText(getString(StringResourceIds.we_found_suggested_number_for, digits, String.valueOf(search.getData().getAttribute().size())));
            }

        }

        for (int i = 0; i < search.getData().getAttribute().size(); i++) {
            AppLogger.logTaggedText("packOffers", i + "");

            // Each result gets its own inflated row added to numberList, so the radio buttons
            // share no group and exclusivity is kept by hand in onNumberSelected.
            View view = getLayoutInflater().inflate(LayoutIds3.item_cyn_search_number, null, false);

            RadioButton radioButton = view.findViewById(ResourceIds.radio1);
            TextView numberView = view.findViewById(ResourceIds.tvNumber);
            TextView priceView = view.findViewById(ResourceIds.tvPrice);
            TextView categoryView = view.findViewById(ResourceIds.tvSimCategory);


            Attribute offerDetail = search.getData().getAttribute().get(i);
            // Rows without a number are still shown but get no id, no click listener and no place
            // in radioButtons.
            if (!TextUtils.isEmpty(offerDetail.getMsisdn())) {
                radioButton.setId(i);
                radioButtons.add(radioButton);
                numberView.setText(offerDetail.getMsisdn());
                // The integer format is used when toIntegerIfWhole returns a value, decimal
                // formatting otherwise, each followed by the unit.
                Integer integerPrice = AndroidUtils.toIntegerIfWhole(offerDetail.getPrice());
                if (integerPrice != null) {
                    priceView.setText(AndroidUtils.formatInteger(integerPrice) + " " + offerDetail.getPriceUnit());
                } else {
                    priceView.setText(AndroidUtils.formatDecimal(offerDetail.getPrice()) + " " + offerDetail.getPriceUnit());
                }
                categoryView.setText(offerDetail.getCategory());

                radioButton.setOnClickListener(v -> onNumberSelected(radioButton, offerDetail, v));
            }


            // The first row is checked by default but becomes the selection only when number,
            // price and unit are all present; the header price is then built from the raw Double,
            // such as 5000.0 followed by the unit.
            if (i == 0) {
                radioButton.setChecked(true);
                if (!TextUtils.isEmpty(offerDetail.getMsisdn()) && offerDetail.getPrice() != null && !TextUtils.isEmpty(offerDetail.getPriceUnit())) {
                    selectedPrice = offerDetail.getPrice();
                    setSelection(offerDetail.getMsisdn(), offerDetail.getPrice() + " " + offerDetail.getPriceUnit(), offerDetail.getCategory());
                }
            }


            // A price of zero or less hides the price text and a positive one shows it; a null
            // price leaves the layout's default visibility.
            if (offerDetail.getPrice() != null) {
                if (offerDetail.getPrice() > 0) {
                    priceView.setVisibility(View.VISIBLE);
                } else {
                    priceView.setVisibility(View.GONE);
                }

            }

            numberList.addView(view);
        }
    }

    /**
     * Checks the tapped button and, when the row is complete, makes it the selection; an
     * incomplete row gets checked while the earlier selection stays.
     */
    private void onNumberSelected(RadioButton radioButton, Attribute offerDetail, View v) {
        radioButton.setChecked(true);
        if (!TextUtils.isEmpty(offerDetail.getMsisdn()) && offerDetail.getPrice() != null && !TextUtils.isEmpty(offerDetail.getPriceUnit())) {
            selectedPrice = offerDetail.getPrice();
            setSelection(offerDetail.getMsisdn(), offerDetail.getPrice() + " " + offerDetail.getPriceUnit(), offerDetail.getCategory());
        }
        // Only one radio button may stay checked across the inflated rows
        for (int i = 0; i < radioButtons.size(); i++) {
            if (((RadioButton) radioButtons.get(i)).getId() != radioButton.getId()) {
                ((RadioButton) radioButtons.get(i)).setChecked(false);
            }
        }
    }


    /**
     * The bundle should carry the cynSearch JSON and the digits strings read in onActivityCreated.
     */
    public static CynSearchFragment newInstance(Bundle bundle) {
        CynSearchFragment fragment = new CynSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Number, category and price are captured when the dialog opens. It is not cancellable, so
     * only the dismiss icon or OK closes it. Unboxing selectedPrice relies on onReserveClick
     * having rejected null.
     */
    private void showConfirmDialog() {
        View dialogView = getLayoutInflater().inflate(LayoutIds3.dialog_layout_cyn_confirm, null, false);

        AlertDialog transparentDialog = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTransparent).setView(dialogView).setCancelable(false).show();
        String number = numberText.getText().toString().trim();
        String category = selectedCategory;
        String price = priceText.getText().toString();


        TextView tvTitle = dialogView.findViewById(ResourceIds.tvTitle);
        tvTitle.setText(getString(StringResourceIds.reserve_confirmation));
        TextView tvDescription = dialogView.findViewById(ResourceIds.tvDescription);
        tvDescription.setGravity(Gravity.CENTER_HORIZONTAL);
        // A positive price gives the description with number, category and price; zero gives the
        // number-only text.
        if (selectedPrice > 0) {
            tvDescription.setText(getString(StringResourceIds.cyn_confirmation_desc, number, category, price));
        } else {
            tvDescription.setText(getString(StringResourceIds.cyn_confirmation_desc_number_only, number));
        }
        dialogView.findViewById(ResourceIds.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // Clicks are ignored while preferences report clicks as not allowed; with null
                // preferences they go through.
                if (preferences != null && !preferences.isClickAllowed()) {
                    return;
                }
                transparentDialog.dismiss();

            }
        });

        dialogView.findViewById(ResourceIds.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences != null && !preferences.isClickAllowed()) {
                    return;
                }

                transparentDialog.dismiss();
                // Uses the number captured when the dialog opened, together with the current
                // selectedPrice and selectedCategory.
                presenter.reserveNumber(number,
                        selectedPrice,
                        selectedCategory);
            }
        });

    }

    /**
     * Shows the reservation outcome; both the dismiss icon and OK close the dialog and call
     * goBack, so the screen is left either way.
     */
    private void showResultDialog(String title, String description) {
        View dialogView = getLayoutInflater().inflate(LayoutIds3.dialog_layout_cyn_confirm, null, false);

        AlertDialog transparentDialog = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTransparent).setView(dialogView).setCancelable(false).show();


        TextView tvTitle = dialogView.findViewById(ResourceIds.tvTitle);
        TextView tvDescription = dialogView.findViewById(ResourceIds.tvDescription);

        tvDescription.setGravity(Gravity.CENTER_HORIZONTAL);
        tvTitle.setText(title);
        tvDescription.setText(description);
        dialogView.findViewById(ResourceIds.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                if (preferences != null && !preferences.isClickAllowed()) {
                    return;
                }
                transparentDialog.dismiss();
                goBack();

            }
        });

        dialogView.findViewById(ResourceIds.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences != null && !preferences.isClickAllowed()) {
                    return;
                }

                transparentDialog.dismiss();
                goBack();
            }
        });

    }


    private void onReserveClick(View v) {
        // No complete row has been selected yet, so there is nothing to confirm.
        if (selectedPrice == null) {
            return;
        }
        showConfirmDialog();
    }

    /**
     * Only a show-in-app flag of 1 opens the link inside the app; the page is added over this
     * fragment on the container and put on the back stack, so Back returns here.
     */
    private void onStoreLinkClick(View v) {
        if (search.getData().getCynInfo().isStorLinkShowInApp() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("url", search.getData().getCynInfo().getSotreLink());
            bundle.putString("title", getString(StringResourceIds.store_location));
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(ResourceIds.container, InAppBrowserFragment.newInstance(bundle), "FragmentCommonInAppWebView");
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Same as onStoreLinkClick, but for the terms link and its own flag.
     */
    private void onTncLinkClick(View v) {
        if (search.getData().getCynInfo().getIstncLinkShowInApp() == 1) {

            Bundle bundle = new Bundle();
            bundle.putString("url", search.getData().getCynInfo().getTncLink());
            bundle.putString("title", getString(StringResourceIds.terms_and_condition));
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(ResourceIds.container, InAppBrowserFragment.newInstance(bundle), "FragmentCommonInAppWebView");
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String error) {
        // Skips the toast once the fragment is detached or its view is gone; an empty message
        // falls back to the generic retry text.
        if (!isAdded() || getView() == null) {
            return;
        }

        if (!TextUtils.isEmpty(error)) {

            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(getActivity(), getString(StringResourceIds.str_please_try_again), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showSearchResults(CYNSearch cynSearch) {
        NumberChooserViewDefaults.showSearchResults(this, cynSearch);
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter = new ChooseNumberPresenter(preferences);
        presenter.setView(this);

        // Both arguments must be present; if either is missing, search stays null and the list and
        // info texts remain empty.
        if (getArguments() != null && getArguments().getString("cynSearch") != null && getArguments().getString("digits") != null) {

            String cynSearchString = getArguments().getString("cynSearch");
            search = new Gson().fromJson(cynSearchString, CYNSearch.class);

            digits = getArguments().getString("digits");
        }
        if (search != null && search.getData() != null) {
            bindAttributes();

            bindCynInfo();


        }


    }



    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_choose_number_search_result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar title, back button, toolbar and bottom bar are set again on every resume.
        setToolbarTitle(getActivity().getResources().getString(StringResourceIds.choose_your_number));
        setBackButtonVisible(true);
        setToolbarVisible(true);
        setBottomBarVisible(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentChooseNumberSearchResultBinding binding = FragmentChooseNumberSearchResultBinding.bind(view);
        // Wraps the tracker initialised for the application; showReservation reports reserve
        // outcomes through it.
        analytics = new DelegatingAnalytics(CleverTapTracker.initialize(requireActivity().getApplication()));
        this.numberText = binding.numberText;
        this.priceText = binding.priceText;
        this.reserveButton = binding.reserveButton;
        this.suggestionText = binding.suggestionText;
        this.reserveInfoText = binding.reserveInfoText;
        this.storeText = binding.storeText;
        this.tncText = binding.tncText;
        this.numberList = binding.numberList;
        // Click handlers are wired here, before onActivityCreated fills in the search data they
        // read.
        this.reserveButton.setOnClickListener(this::onReserveClick);
        binding.storeText.setOnClickListener(this::onStoreLinkClick);
        binding.tncText.setOnClickListener(this::onTncLinkClick);
    }

    @Override
    public void showReservation(CYNReserve cynReserve) {
        // Ignored when detached, when the view is gone or when no response is given.
        if (!isAdded() || getView() == null || cynReserve == null) {
            return;
        }

        // A response with data and an attribute counts as success: it logs a CYN_Reserve event
        // with Status Success, plus user_id when known, and shows the result dialog only if title
        // and message are both non-empty.
        if (cynReserve.getData() != null && cynReserve.getData().getAttribute() != null) {

            Bundle bundle = new Bundle();
            if (preferences != null && preferences.getUserId() != null) {
                bundle.putInt("user_id", preferences.getUserId());
            }

            bundle.putString("Action", "Reserve");
            bundle.putString("Status", "Success");
            EventLogger.logEvent(getHostActivity(), getAnalytics(), bundle, "CYN_Reserve");
            analytics.trackSuperNumberReserve(true);
            reserved = "YES";
            if (!TextUtils.isEmpty(cynReserve.getData().getAttribute().getTitle()) && !TextUtils.isEmpty(cynReserve.getData().getAttribute().getMessage())) {
                showResultDialog(cynReserve.getData().getAttribute().getTitle(), cynReserve.getData().getAttribute().getMessage());
            }

        } else {
            // Failure is handled only when an error message object exists; a response with neither
            // leaves the screen unchanged and logs nothing.
            if (cynReserve.getErrors() != null && cynReserve.getErrors().getMessage()!=null) {
                Bundle bundle = new Bundle();
                if (preferences != null && preferences.getUserId() != null) {
                    bundle.putInt("user_id", preferences.getUserId());
                }
                bundle.putString("Action", "Reserve");
                bundle.putString("Status", "Failed");
                EventLogger.logEvent(getHostActivity(), getAnalytics(), bundle, "CYN_Reserve");
                analytics.trackSuperNumberReserve(false);
                // As on success, the dialog needs both title and message to be non-empty.
                if (!TextUtils.isEmpty(cynReserve.getErrors().getMessage().getMessage()) && !TextUtils.isEmpty(cynReserve.getErrors().getMessage().getTitle())) {
                    showResultDialog(cynReserve.getErrors().getMessage().getTitle(), cynReserve.getErrors().getMessage().getMessage());
                }
            }
        }


    }

    @Override
    public void showHistory(CYNHistory cynHistory) {
        NumberChooserViewDefaults.showHistory(this, cynHistory);
    }



}
