/*
 * Lets the user search for a phone number by its last digits and reserve one, listing earlier
 * reservations below. On every resume, paging is reset and the history is loaded. showHistory then
 * shows or hides the search area and fills the list. A search needs 2 to 4 characters; a non-empty
 * result opens a non-cancelable confirmation, and Agree opens CynSearchFragment with the result
 * serialized to JSON. The presenter reports back through the NumberChooserView methods.
 * searchCallback is passed along with each request, and its goForward reloads the history.
 */
package mm.cws.telenor.app.mvp.view.home.choose_number;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.choose_number.cyn_history.CYNHistory;
import mm.cws.telenor.app.mvp.model.choose_number.cyn_reserve.CYNReserve;
import mm.cws.telenor.app.mvp.model.choose_number.cyn_serach.CYNSearch;
import mm.cws.telenor.app.utils.cleverTap.CleverTapTracker;

import unnamed.AppExtensionsKt;
import unnamed.MvpBaseFragment;
import unnamed.ChooseNumberBinding;
import unnamed.ChooseNumberPresenter;
import unnamed.CynHistoryAdapter;
import unnamed.CynSearchFragment;
import unnamed.DelegatingAnalytics;
import unnamed.LayoutIds3;
import unnamed.NumberChooserView;
import unnamed.ReservationHelper;
import unnamed.ResourceIds;
import unnamed.StringResourceIds;
import unnamed.StyleIds;
import unnamed.ToolbarBinder;

public class ChooseNumberFragment extends MvpBaseFragment implements NumberChooserView {

    LinearLayout searchLayout;
    private ChooseNumberPresenter presenter;
    EditText numberInput;
    TextView searchButton;
    TextView headingView;
    LinearLayout resultsLayout;
    RecyclerView resultsRecycler;
    TextView unavailableView;
    TextView errorView;
    private CynHistoryAdapter adapter;
    /**
     * The same callback goes with both the history and the search requests. Only goForward acts,
     * by reloading the history with this same callback. The maintenance and failure hooks do
     * nothing.
     */
    private MyTmSergeantCallBack searchCallback = new MyTmSergeantCallBack() {
        @Override
        public void onMaintananceModeOn() {

        }

        @Override
        public void goForward() {
            // The view guard matters because the presenter may call back after the view is gone.
            if (!isAdded() || getView() == null) return;
            presenter.loadHistory(searchCallback);
        }

        @Override
        public void onMaintananceModeOff() {

        }

        @Override
        public void onRemoteFailed() {

        }
    };
    /**
     * Holds the trimmed digits of the last valid search.
     */
    String searchDigits;

    private DelegatingAnalytics cleverTapHelper;

    /**
     * Shows the same arrangement as a disabled search: the search area, heading and results are
     * hidden, and the unavailable message is shown.
     */
    @Override
    public void showLoading() {
        if (!isAdded() || getView() == null) return;
        searchLayout.setVisibility(View.GONE);
        headingView.setVisibility(View.GONE);
        resultsLayout.setVisibility(View.GONE);
        unavailableView.setVisibility(View.VISIBLE);

    }

    @Override
    public void showReservation(CYNReserve cynReserve) {
        // Reservation display is delegated entirely to ReservationHelper, with this fragment as
        // host.
        ReservationHelper.showReservation(ChooseNumberFragment.this, cynReserve);
    }

    @Override
    public void showError(String error) {
        if (!isAdded() || getView() == null) return;
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        } else {
            // An empty server message falls back to a generic "please try again" text, so a
            // failure never goes silent.
            Toast.makeText(getActivity(), getString(StringResourceIds.str_please_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSearchResults(CYNSearch cynSearch) {
        if (!isAdded() || getView() == null) return;
        if (cynSearch != null) {
            // A result with at least one entry goes to confirmation. An empty or missing list
            // shows the server's nested error message inline, if there is one; otherwise nothing
            // changes.
            if (cynSearch.getData() != null && cynSearch.getData().getAttribute() != null && cynSearch.getData().getAttribute().size() > 0) {
                showConfirmDialog(cynSearch);
            } else {
                if (cynSearch.getErrors() != null && cynSearch.getErrors().getMessage() != null && !TextUtils.isEmpty(cynSearch.getErrors().getMessage().getMessage())) {
                    errorView.setText(cynSearch.getErrors().getMessage().getMessage());
                    errorView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showHistory(CYNHistory cynHistory) {
        if (!isAdded() || getView() == null) return;
        if (cynHistory != null && cynHistory.getData() != null) {
            bindHistory(cynHistory);
        }
    }


    /**
     * Applies two independent steps in order. First, search availability decides the visibility of
     * the search area, heading, results and unavailable message. Then the history list decides the
     * results area. An empty list hides results even when search is enabled.
     */
    private void bindHistory(CYNHistory cynHistory) {
        if (cynHistory.getData().getAttribute() != null
                && cynHistory.getData().getAttribute().getChooseYourNumber() != null) {

            // A null flag and a flag of 0 both mean disabled. Any other value, for example 1,
            // enables the search area.
            if (cynHistory.getData().getAttribute().getChooseYourNumber().getIsSearchEnabled() != null) {
                if (cynHistory.getData().getAttribute().getChooseYourNumber().getIsSearchEnabled() == 0) {
                    searchLayout.setVisibility(View.GONE);
                    headingView.setVisibility(View.GONE);
                    resultsLayout.setVisibility(View.GONE);
                    unavailableView.setVisibility(View.VISIBLE);
                } else {
                    searchLayout.setVisibility(View.VISIBLE);
                    headingView.setVisibility(View.VISIBLE);
                    resultsLayout.setVisibility(View.VISIBLE);
                    unavailableView.setVisibility(View.GONE);
                }
            } else {
                searchLayout.setVisibility(View.GONE);
                headingView.setVisibility(View.GONE);
                resultsLayout.setVisibility(View.GONE);
                unavailableView.setVisibility(View.VISIBLE);
            }

            if (cynHistory.getData().getAttribute().getChooseYourNumber().getData() != null
                    && cynHistory.getData().getAttribute().getChooseYourNumber().getData().size() > 0) {
                showResults(cynHistory.getData().getAttribute().getChooseYourNumber().getData());
            } else {
                resultsLayout.setVisibility(View.GONE);
            }
        } else {
            searchLayout.setVisibility(View.GONE);
            headingView.setVisibility(View.GONE);
            resultsLayout.setVisibility(View.GONE);
            unavailableView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up a vertical list that scrolls with its parent rather than on its own. It also
     * attaches the watcher that clears errors.
     */
    private void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        resultsRecycler.setLayoutManager(layoutManager);
        resultsRecycler.setNestedScrollingEnabled(false);
        resultsRecycler.setFocusable(false);
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides an inline error left over from the previous search.
                if (errorView != null && errorView.getVisibility() == View.VISIBLE) {
                    errorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Checks only the trimmed length. For example, " 123 " gives "123" and passes, "1" fails, and
     * "12345" fails. It does not check that the characters are digits.
     */
    private boolean isInputValid() {
        String input = numberInput.getText().toString().trim();
        return input.length() >= 2 && input.length() <= 4;
    }


    private void onCloseConfirmClicked(AlertDialog alertDialog, View view) {
        // Dialog buttons use the same session click gate as the search button.
        if (sessionManager != null && !sessionManager.isClickAllowed()) {
            return;
        }
        alertDialog.dismiss();
        cleverTapHelper.trackEvent("Close the Confirmation Pop Up", null);
    }

    private void onAgreeClicked(AlertDialog alertDialog, CYNSearch cynSearch, View view) {
        if (sessionManager != null && !sessionManager.isClickAllowed()) {
            return;
        }
        alertDialog.dismiss();
        cleverTapHelper.trackEvent("Agree", null);
        openSearchResult(cynSearch);
    }

    /**
     * The search result travels to CynSearchFragment as JSON under "cynSearch". The digits under
     * "digits" are read again from the current input, trimmed.
     */
    private void openSearchResult(CYNSearch cynSearch) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString("cynSearch", gson.toJson(cynSearch));
        bundle.putString("digits", numberInput.getText().toString().trim());
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The result screen is added on top and put on the back stack, so back returns here and
        // onResume reloads the history.
        transaction.add(ResourceIds.container, CynSearchFragment.newInstance(bundle), "ChooseNumberSearchResultFragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }


    /**
     * The adapter is created and attached on the first call only. Later history loads replace its
     * data, together with the session's language.
     */
    private void showResults(ArrayList data) {
        resultsLayout.setVisibility(View.VISIBLE);
        if (adapter == null) {
            this.adapter = new CynHistoryAdapter(getActivity(), new CynHistoryAdapter.OnItemClickListener() {
            });
            resultsRecycler.setAdapter(adapter);
        }
        adapter.setData(data, sessionManager.getLang());
    }

    private void showConfirmDialog(CYNSearch cynSearch) {
        final LayoutInflater inflater = getLayoutInflater();
        final View dialogLayout = inflater
                .inflate(LayoutIds3.dialog_layout_cyn_confirm, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTransparent).setView(dialogLayout);
        // Not cancelable, so it closes only through the close icon or Agree. Both go through the
        // click gate.
        final AlertDialog dialog = builder.setCancelable(false)
                .show();

        Button btnOk = dialogLayout.findViewById(ResourceIds.btnOK);

        TextView tvTitle = dialogLayout.findViewById(ResourceIds.tvTitle);

        tvTitle.setText(getString(StringResourceIds.reserve_confirmation));

        TextView description = dialogLayout.findViewById(ResourceIds.tvDescription);
        description.setText(getString(StringResourceIds.cyn_reserve_confirmation_msg));
        // Inter-word justification exists only from API 26 (O), so older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            description.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        btnOk.setText(getString(StringResourceIds.agree));
        btnOk.setAllCaps(true);

        dialogLayout.findViewById(ResourceIds.imgDismissDialog)
                .setOnClickListener((v) -> {
                    onCloseConfirmClicked(dialog, v);
                });


        dialogLayout.findViewById(ResourceIds.btnOK)
                .setOnClickListener((v) -> {
                    onAgreeClicked(dialog, cynSearch, v);
                });
    }

    private void onSearchClicked(View view) {
        if (sessionManager != null && !sessionManager.isClickAllowed()) {
            return;
        }
        // Clears any old inline error, stores the digits and resets paging before searching, so
        // results start from the first page.
        if (isInputValid()) {
            if (errorView.getVisibility() == View.VISIBLE) {
                errorView.setVisibility(View.GONE);
            }
            searchDigits = numberInput.getText().toString().trim();
            presenter.resetPaging();
            presenter.searchNumbers(searchDigits, searchCallback);
        } else {
            // Invalid length shows only a toast. No request is made.
            Toast.makeText(getActivity(), getActivity().getResources().getString(StringResourceIds.choose_number_validation_title), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_choose_number;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created here, after onViewCreated, so the view fields exist before
        // setupViews uses them.
        presenter = new ChooseNumberPresenter(sessionManager);
        presenter.setView(this);
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getActivity().getResources().getString(StringResourceIds.choose_your_number));
        setHeaderVisible(true);
        setFooterVisible(true);
        setToolbarVisible(true);
        // Hides an error left from before the screen was paused.
        if (errorView != null && errorView.getVisibility() == View.VISIBLE) {
            errorView.setVisibility(View.GONE);
        }
        // Paging is reset before each history load, so every resume starts again from the first
        // page.
        presenter.resetPaging();
        presenter.loadHistory(searchCallback);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ChooseNumberBinding binding = ChooseNumberBinding.bind(view);
        // The analytics helper wraps the tracker set up on the application. It is used by the
        // dialog handlers.
        cleverTapHelper = new DelegatingAnalytics(CleverTapTracker.initialize(requireActivity().getApplication()));
        searchLayout = binding.layoutSearch;
        numberInput = binding.etNumber;
        searchButton = binding.tvSearch;
        headingView = binding.tvHeading;
        resultsLayout = binding.layoutResults;
        resultsRecycler = binding.rvResults;
        unavailableView = binding.tvUnavailable;
        errorView = binding.tvError;
        // The search click goes through onSearchClicked, which applies the click gate and length
        // check.
        searchButton.setOnClickListener((v) -> {
            onSearchClicked(v);
        });
        ToolbarBinder.create(this, binding.toolbar)
                .setTitle(getString(StringResourceIds.choose_your_number));



        AppExtensionsKt.interceptBackPress(this);
    }
}
