/*
 * Shows the numbers from a search result passed in as arguments, lets the user pick one, confirms
 * a reservation and reports the outcome. onActivityCreated creates the presenter, parses the
 * "cynSearch" JSON with Gson, and reads "digits" from the arguments. It then builds one radio row
 * per result and fills the store and terms text. A selection writes the displayed number and price
 * text and the price and selectedCategory fields. tvReserveClick, the confirmation dialog and
 * presenter.reserveNumber read that state later. The presenter answers through showReservation or
 * showError; search and history callbacks go to NumberChooserViewDefaults.
 */
package mm.cws.telenor.app.mvp.view.home.choose_number;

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

import unnamed.FacebookFirebaseTracker;
import unnamed.AndroidUtils;
import unnamed.AppLogger;

import unnamed.ChooseNumberPresenter;

import java.util.ArrayList;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.choose_number.cyn_history.CYNHistory;
import mm.cws.telenor.app.mvp.model.choose_number.cyn_reserve.CYNReserve;
import mm.cws.telenor.app.mvp.model.choose_number.cyn_serach.Attribute;
import mm.cws.telenor.app.mvp.model.choose_number.cyn_serach.CYNSearch;
import unnamed.MvpBaseFragment;
import unnamed.InAppBrowserFragment;

import unnamed.NumberChooserView;
import unnamed.NumberChooserViewDefaults;

public class ChooseNumberSearchResultFragment extends MvpBaseFragment implements NumberChooserView {

  /**
   * Stays null unless both the "cynSearch" and "digits" arguments are present.
   */
  CYNSearch search;
  String digits;
  ChooseNumberPresenter presenter;
  TextView tvSelectedNumber;
  TextView tvSelectedNumberPrice;
  TextView tvReserve;
  TextView tvFoundNumberCount;
  TextView tvReservationMsg;
  TextView tvStoreLocationTxt;
  TextView tvTermsAndConditionTxt;
  LinearLayout llNumberFoundList;
  /**
   * Category of the current selection; it is read when the reservation request is sent.
   */
  private String selectedCategory = null;
  /**
   * Numeric price of the current selection. It stays null until an entry with number, price and
   * unit has been selected, and tvReserveClick checks it.
   */
  private Double price;
  /**
   * Becomes "YES" after a successful reservation response.
   */
  private String reserveStatus = "NO";

  /**
   * Holds only the buttons of rows with a non-empty number. The buttons come from separately
   * inflated rows, so onNumberSelected uses this list to keep just one of them checked.
   */
  ArrayList<RadioButton> radioButtons = new ArrayList<>();

  public static ChooseNumberSearchResultFragment newInstance(Bundle bundle) {
    ChooseNumberSearchResultFragment fragment = new ChooseNumberSearchResultFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_choose_number_search_result;
  }

  /**
   * Returns early when the result has no attribute list, which leaves the list area empty.
   */
  private void showFoundNumbers() {
    if (search.getData().getAttribute() == null) {
      return;
    }
    // The format arguments swap for non-English sessions so each translation gets count and digits
    // in its own order. For 3 results on "77", English passes ("3", "77") and other languages pass
    // ("77", "3").
    if (!TextUtils.isEmpty(digits)) {
      if (userSession.getLang().equals("en")) {
        tvFoundNumberCount.setText(getString(R.string.we_found_suggested_number_for, String.valueOf(search.getData().getAttribute().size()), digits));
      } else {
        tvFoundNumberCount.setText(getString(R.string.we_found_suggested_number_for, digits, String.valueOf(search.getData().getAttribute().size())));
      }
    }
    for (int i = 0; i < search.getData().getAttribute().size(); i++) {
      AppLogger.debug("packOffers", "" + i);
      // Inflated without a parent and attached to llNumberFoundList at the end of the loop.
      View view = getLayoutInflater().inflate(R.layout.item_cyn_search_number, null, false);
      RadioButton radioButton = (RadioButton) view.findViewById(R.id.radio1);
      TextView tvNumber = (TextView) view.findViewById(R.id.tvNumber);
      TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
      TextView tvSimCategory = (TextView) view.findViewById(R.id.tvSimCategory);
      final Attribute attribute = search.getData().getAttribute().get(i);
      // A row whose number is empty is still added, but its button is not listed, gets no
      // listener, and keeps its layout id.
      if (!TextUtils.isEmpty(attribute.getMsisdn())) {
        // The button id becomes the row index, which keeps ids unique. onNumberSelected compares
        // these ids to tell buttons apart.
        radioButton.setId(i);
        radioButtons.add(radioButton);
        tvNumber.setText(attribute.getMsisdn());
        // Whole prices go through formatInteger and others through formatDecimal; for example
        // 5000.0 takes the integer path and 12.5 the decimal one, and the unit follows after a
        // space.
        Integer priceStr = AndroidUtils.toIntegerIfWhole(attribute.getPrice());
        if (priceStr != null) {
          tvPrice.setText((AndroidUtils.formatInteger(priceStr)) + " " + attribute.getPriceUnit());
        } else {
          tvPrice.setText(AndroidUtils.formatDecimal(attribute.getPrice()) + " " + attribute.getPriceUnit());
        }
        tvSimCategory.setText(attribute.getCategory());

        radioButton.setOnClickListener(v -> {
          onNumberSelected(radioButton, attribute, v);
        });
      }
      // The first row is always checked. The summary and price are set only when that entry has
      // number, price and unit; otherwise price stays null and Reserve does nothing until a
      // complete entry is tapped.
      if (i == 0) {
        radioButton.setChecked(true);
        if (!TextUtils.isEmpty(attribute.getMsisdn()) && attribute.getPrice() != null && !TextUtils.isEmpty(attribute.getPriceUnit())) {
          this.price = attribute.getPrice();
          // The summary price uses Double string concatenation, so 5000.0 shows as "5000.0" plus
          // the unit, unlike the formatted row price.
          showSelection(attribute.getMsisdn(), attribute.getPrice() + " " + attribute.getPriceUnit(), attribute.getCategory());
        }
      }
      // A price of zero or less hides the row price. A null price leaves the layout's default
      // visibility.
      if (attribute.getPrice() != null) {
        if (attribute.getPrice() > 0) {
          tvPrice.setVisibility(View.VISIBLE);
        } else {
          tvPrice.setVisibility(View.GONE);
        }
      }

      llNumberFoundList.addView(view);

    }

  }

  /**
   * A link flag of 0 makes the anchor in the text clickable through LinkMovementMethod. A flag of
   * 1 leaves link handling to the tap methods further down, which open the in-app browser.
   */
  private void showStoreInfo() {
    if (search.getData().getCynInfo().isStorLinkShowInApp() == 0) {
      tvStoreLocationTxt.setMovementMethod(LinkMovementMethod.getInstance());
    }
    if (search.getData().getCynInfo().getIstncLinkShowInApp() == 0) {
      tvTermsAndConditionTxt.setMovementMethod(LinkMovementMethod.getInstance());
    }
    tvReservationMsg.setText(search.getData().getCynInfo().getReserveInfo());
    // The text and an anchor are joined into HTML; the anchor uses the same link as both href and
    // label.
    tvStoreLocationTxt.setText(Html.fromHtml(search.getData().getCynInfo().getStoreText() + " <a href=" + search.getData().getCynInfo().getSotreLink() + ">" + search.getData().getCynInfo().getSotreLink() + "</a>"));
    tvTermsAndConditionTxt.setText(Html.fromHtml(search.getData().getCynInfo().getTncText() + " <a href=" + search.getData().getCynInfo().getTncLink() + ">" + search.getData().getCynInfo().getTncLink() + "</a>"));
  }

  /**
   * Checks the tapped button and updates the summary only if the entry is complete. If it is not
   * complete, the previous price and summary stay even though the new button is checked. It then
   * unchecks every other listed button by comparing ids.
   */
  private void onNumberSelected(RadioButton radioButton, Attribute attribute, View v) {
    radioButton.setChecked(true);
    if (!TextUtils.isEmpty(attribute.getMsisdn()) && attribute.getPrice() != null && !TextUtils.isEmpty(attribute.getPriceUnit())) {
      this.price = attribute.getPrice();
      showSelection(attribute.getMsisdn(), attribute.getPrice() + " " + attribute.getPriceUnit(), attribute.getCategory());
    }
    // keep only the clicked radio button checked
    for (int i = 0; i < radioButtons.size(); i++) {
      if (radioButtons.get(i).getId() != radioButton.getId()) {
        radioButtons.get(i).setChecked(false);
      }
    }
  }

  /**
   * The price string is only for display; the numeric value sent on reservation is held separately
   * in the price field.
   */
  private void showSelection(String msisdn, String price, String category) {
    tvSelectedNumber.setText(msisdn);
    tvSelectedNumberPrice.setText(price);
    this.selectedCategory = category;
  }

  @Override
  public void showError(String data) {
    // The presenter may call back after the fragment has left the screen, so nothing is shown once
    // it is detached or has no view.
    if (!isAdded() || getView() == null) {
      return;
    }
    if (!TextUtils.isEmpty(data)) {
      Toast.makeText(getActivity(), data, Toast.LENGTH_SHORT)
          .show();
    } else {
      Toast.makeText(getActivity(), "Please try again", Toast.LENGTH_SHORT)
          .show();
    }
  }

  @Override
  public void showReservation(CYNReserve reserve) {
    if (!isAdded() || getView() == null || reserve == null) {
      return;
    }
    // Success requires data with an attribute; failure requires errors with a message. If neither
    // is present, no event is logged and nothing is shown.
    if (reserve.getData() != null && reserve.getData().getAttribute() != null) {
      Bundle bundle = new Bundle();
      // user_id is added only when the session and its id exist; the event is sent either way.
      if (userSession != null && userSession.getUserId() != null) {
        bundle.putInt("user_id", userSession.getUserId());
      }
      bundle.putString("Action", "Reserve");
      bundle.putString("Status", "Success");
      FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getScreenName(), bundle, "CYN_Reserve");
      reserveStatus = "YES";
      // The result dialog appears only when both title and message are non-empty, though the event
      // and status are already recorded.
      if (!TextUtils.isEmpty(reserve.getData().getAttribute().getTitle()) && !TextUtils.isEmpty(reserve.getData().getAttribute().getMessage())) {
        showReserveResultDialog(reserve.getData().getAttribute().getTitle(), reserve.getData().getAttribute().getMessage());
      }
    } else if (reserve.getErrors() != null && reserve.getErrors().getMessage() != null) {
      Bundle bundle = new Bundle();
      if (userSession != null && userSession.getUserId() != null) {
        bundle.putInt("user_id", userSession.getUserId());
      }
      bundle.putString("Action", "Reserve");
      bundle.putString("Status", "Failed");
      FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getScreenName(), bundle, "CYN_Reserve");
      if (!TextUtils.isEmpty(reserve.getErrors().getMessage().getMessage()) && !TextUtils.isEmpty(reserve.getErrors().getMessage().getTitle())) {
        showReserveResultDialog(reserve.getErrors().getMessage().getTitle(), reserve.getErrors().getMessage().getMessage());
      }
    }

  }

  @Override
  public void showSearchResults(CYNSearch search) {
    NumberChooserViewDefaults.showSearchResults(this, search);
  }

  @Override
  public void showHistory(CYNHistory history) {
    NumberChooserViewDefaults.showHistory(this, history);
  }

  /**
   * The number and price are read back from the summary text views, not from the attribute.
   * This.price is unboxed without a check because tvReserveClick has already ruled out null.
   */
  private void showReserveConfirmation() {
    View view = getLayoutInflater().inflate(R.layout.dialog_layout_cyn_confirm, null, false);
    final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
        .setView(view)
        .setCancelable(false)
        .show();
    final String msisdn = (tvSelectedNumber.getText().toString().trim());
    final String category = this.selectedCategory;
    final String price = (tvSelectedNumberPrice.getText().toString());
    TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
    tvTitle.setText(getString(R.string.reserve_confirmation));
    TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription);
    tvDescription.setGravity(Gravity.CENTER_HORIZONTAL);
    // A positive price gives the full description with number, category and price; zero or less
    // gives the number-only text.
    if (this.price > 0) {
      tvDescription.setText(getString(R.string.cyn_confirmation_desc, msisdn, category, price));
    } else {
      tvDescription.setText(getString(R.string.cyn_confirmation_desc_number_only, msisdn));
    }

    view.findViewById(R.id.imgDismissDialog)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // When the session reports that clicks are not allowed, the tap is ignored and the
            // dialog stays open.
            if (userSession != null && !userSession.isClickAllowed()) {
              return;
            }
            dialog.dismiss();
          }
        });
    view.findViewById(R.id.btnOK)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (userSession != null && !userSession.isClickAllowed()) {
              return;
            }
            // The dialog closes before the request. The number was captured when the dialog
            // opened, while price and category are read from the fields at tap time.
            dialog.dismiss();
            presenter.reserveNumber(msisdn,
                ChooseNumberSearchResultFragment.this.price,
                selectedCategory
            );
          }
        });

  }

  /**
   * Reuses the confirmation layout for the result, and either button then leaves this screen
   * through navigateBack.
   */
  private void showReserveResultDialog(String title, String description) {
    View view = getLayoutInflater().inflate(R.layout.dialog_layout_cyn_confirm, null, false);
    final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
        .setView(view)
        .setCancelable(false)
        .show();
    TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
    TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription);
    tvDescription.setGravity(Gravity.CENTER_HORIZONTAL);
    tvTitle.setText(title);
    tvDescription.setText(description);
    view.findViewById(R.id.imgDismissDialog)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (userSession != null && !userSession.isClickAllowed()) {
              return;
            }
            dialog.dismiss();
            navigateBack();
          }
        });

    view.findViewById(R.id.btnOK)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (userSession != null && !userSession.isClickAllowed()) {
              return;
            }
            dialog.dismiss();
            navigateBack();
          }
        });

  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // A new presenter is created and attached each time the activity is created, so callbacks
    // reach this instance.
    presenter = new ChooseNumberPresenter(userSession);
    presenter.setView(this);
    if (getArguments() != null) {
      if (getArguments().getString("cynSearch") != null && getArguments().getString("digits") != null) {
        search = new Gson().fromJson(getArguments().getString("cynSearch"), CYNSearch.class);
        digits = getArguments().getString("digits");
      }
    }
    // Without parsed search data, neither the list nor the store info is filled, and the screen
    // stays empty.
    if (search != null) {
      if (search.getData() != null) {
        showFoundNumbers();
        showStoreInfo();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Toolbar title, back button and visibility are applied on every resume, not only once.
    setToolbarTitle(getActivity().getResources().getString(R.string.choose_your_number));
    setBackButtonVisible(true);
    setToolbarVisible(true);
    setTitleVisible(true);
  }

  public void tvReserveClick() {
    // A null price means no complete entry has been selected yet, so no dialog opens.
    if (price == null) {
      return;
    }
    showReserveConfirmation();
  }

  public void tvStoreLocationTxtClick() {
    // Only flag 1 opens the link in an in-app browser. The browser is added over the container
    // with a back-stack entry, so Back returns to this list.
    if (search.getData().getCynInfo().isStorLinkShowInApp() == 1) {
      Bundle i = new Bundle();
      i.putString("url", search.getData().getCynInfo().getSotreLink());
      i.putString("title", getString(R.string.store_location));
      FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.container, InAppBrowserFragment.newInstance(i), "FragmentCommonInAppWebView");
      transaction.addToBackStack(null);
      transaction.commit();
    }

  }

  public void tvTermsAndConditionTxtClick() {
    // Same flow as the store link, using the terms link and title.
    if (search.getData().getCynInfo().getIstncLinkShowInApp() == 1) {
      Bundle i = new Bundle();
      i.putString("url", search.getData().getCynInfo().getTncLink());
      i.putString("title", getString(R.string.terms_and_condition));
      FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.container, InAppBrowserFragment.newInstance(i), "FragmentCommonInAppWebView");
      transaction.addToBackStack(null);
      transaction.commit();
    }

  }
}
