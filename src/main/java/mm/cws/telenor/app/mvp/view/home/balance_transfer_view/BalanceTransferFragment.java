/*
 * Runs the balance-transfer screen: it loads transfer settings and past transfers through a
 * presenter, lets the user enter a recipient number and an amount, checks both as they are typed,
 * and hands a valid request back to the presenter. onViewCreated binds the views.
 * onActivityCreated then creates the presenter, asks it for settings and attaches the text
 * watchers. The presenter answers through the view callbacks showTransferSettings,
 * showTransferHistory, onTransferCreated, showTransferResult and showError. The watchers, the
 * quick-amount chips and the history rows all feed updateSubmitButton. That method enables or
 * disables the transfer button and shows either the charge summary or the history list. Shared
 * fields carry state between these paths: formattedAmount, the min and max limits, the charge
 * values and the history.
 */
package mm.cws.telenor.app.mvp.view.home.balance_transfer_view;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import mm.cws.telenor.app.composeCommon.LowBalanceDialogFragment;
import mm.cws.telenor.app.composeCommon.LowBalancePopupType;
import mm.cws.telenor.app.data.model.StarDataSchema;
import mm.cws.telenor.app.mvp.model.ContactsList;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.balance_transfer_history.BalanceTransferHistory;
import mm.cws.telenor.app.mvp.model.balance_trasnfer_settings.BalanceTrasnferSettings;
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel;
import mm.cws.telenor.app.utils.cleverTap.TransferAnalytics;

import unnamed.AppLogger;
import unnamed.BalanceTransHistoryBinding;
import unnamed.BalanceTransferHistoryAdapter;
import unnamed.BalanceTransferPresenter;
import unnamed.BalanceTransferView;
import unnamed.AndroidUtils;
import unnamed.ColorIds;
import unnamed.FragmentBalanceTransferBinding;
import unnamed.LayoutIds3;
import unnamed.MvpBaseFragment;
import unnamed.FacebookFirebaseTracker;
import unnamed.SharePageType;
import unnamed.ResourceIds;
import unnamed.StringResourceIds;
import unnamed.AppBarBinder;
import unnamed.DrawableResources;
import unnamed.PointsSummaryBinding;
import unnamed.StyleIds;
import unnamed.StoreUtilsKt;

public class BalanceTransferFragment extends MvpBaseFragment implements BalanceTransferView {

   /**
    * Log tag used by the presenter callback's log lines.
    */
   private final String tag = "BalanceTransferFragment";
   /**
    * Passed with every presenter request made here, both settings fetches and transferBalance; its
    * goForward re-requests the settings.
    */
   MyTmSergeantCallBack sergeantCallback;
   private BalanceTransferPresenter transferPresenter;
   private FragmentBalanceTransferBinding binding;
   private BalanceTrasnferSettings transferSettings;
   private BalanceTransferHistory transferHistory;
   private BalanceTransferHistoryAdapter contactsAdapter;
   private StarStatusSharedViewModel starStatusViewModel;
   private String starStatus = "";
   /**
    * Matches case 3 in onRequestPermissionsResult, where a grant starts ContactsLoaderTask.
    */
   private final int permissionRequestCode=3;
   /**
    * Defaults used until showTransferSettings replaces them with the server limits; the watchers,
    * updateSubmitButton and onSubmitClick all check against these.
    */
   private Integer maxAmount = 10000, minAmount = 200;
   /**
    * Replaced wholesale by the list ContactsLoaderTask returns, which may be null if the fragment
    * had no activity.
    */
   ArrayList<ContactsList> contacts = new ArrayList<>();
   /**
    * Last amount and charge computed by updateChargeSummary; onSubmitClick sends them unchanged,
    * so they are only current if the summary was refreshed for the present amount.
    */
   private int chargeBaseAmount = 0;
   private double chargeTotal = 0.0;
   private final TransferAnalytics cleverTapHelper;
   /**
    * Index of the tapped quick-amount chip, or -1 for none; kept so chips rebuilt after a new
    * settings response can be highlighted again.
    */
   private int selectedChipIndex = -1;
   /**
    * Last formatted text written into the amount field, ending in " ks". The amount watcher
    * compares against it to skip its own write-back, and restores it when input goes over the
    * limit.
    */
   String formattedAmount="";

   /**
    * Builds the analytics helper and the presenter callback here. The callback's goForward uses
    * transferPresenter, which exists only once onActivityCreated has run.
    */
   public BalanceTransferFragment() {
      cleverTapHelper = TransferAnalytics.create();
      sergeantCallback=new MyTmSergeantCallBack() {
         @Override
         public void onMaintananceModeOn() {
            AppLogger.logTaggedText(tag, "onMaintananceModeOn");
         }

         @Override
         public void onMaintananceModeOff() {
            AppLogger.logTaggedText(tag, "onMaintananceModeOff");
         }

         @Override
         public void onRemoteFailed() {
            AppLogger.logTaggedText(tag, "onRemoteFailed");
         }

         @Override
         public void goForward() {
            AppLogger.logTaggedText(tag, "goForward");
            // Retries the settings fetch on the same presenter with this same callback.
            transferPresenter.fetchTransferSettings(sergeantCallback);
         }
      };

   }

   /**
    * Builds one chip per configured quick amount, or hides the container when the list is null or
    * empty. Tapping a chip records its index and calls highlightChip, which writes the chip text
    * into the amount field and so runs the amount watcher. Needs transferSettings to be set, which
    * showTransferSettings guarantees before calling this.
    */
   private void setupQuickAmountChips() {
      if (transferSettings.getData().getAttribute().getQuickAmount() == null
              || transferSettings.getData().getAttribute().getQuickAmount().length == 0) {
         binding.layoutQuickAmount.setVisibility(View.GONE);
         return;
      }
      // Cleared first so a repeated settings response does not append a second row of chips.
      binding.layoutQuickAmount.removeAllViews();
      final ArrayList<TextView> chips = new ArrayList<>();
      for (int i = 0; i < transferSettings.getData().getAttribute().getQuickAmount().length; i++) {
         View chip = getLayoutInflater().inflate(LayoutIds3.textview_amount,null,false);
         TextView chipTxt = chip.findViewById(ResourceIds.tvChip);
         // The chip's view id is set to its position in the quick-amount array.
         chipTxt.setId(i);
         chipTxt.setText(AndroidUtils.formatInteger(transferSettings.getData().getAttribute().getQuickAmount()[i]));
         chips.add(chipTxt);
         final int chipIndex = i;
         chipTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               selectedChipIndex = chipIndex;
               highlightChip(chipIndex, chips);
            }
         });

         binding.layoutQuickAmount.addView(chip);
      }
      // Restores the earlier selection only if that index still exists in the new list;
      // highlighting also rewrites the amount field.
      if (selectedChipIndex != -1 && chips.size() > selectedChipIndex){
         highlightChip(selectedChipIndex, chips);
      }
      // Re-evaluates the button for the current number, since the chip setup may have changed the
      // amount.
      updateSubmitButton(isValidNumberInput(binding.etPhoneNumber.getText().toString()));
   }

   /**
    * Shows the recent-transfer list when the history has at least one entry, and hides it
    * otherwise. The adapter is created once and reused, so a later history response only swaps its
    * data. Each call then requests contact access, or loads contacts directly below API 23, so the
    * adapter can later receive the contacts.
    */
   private void setupTransferHistory() {
      BalanceTransHistoryBinding balanceTransHistBinding = binding.layoutHistory;
      if (transferHistory != null && transferHistory.getData() != null && transferHistory.getData().getAttribute() != null && !transferHistory.getData().getAttribute().isEmpty()) {

         LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
         balanceTransHistBinding.recyclerView.setLayoutManager(linearLayoutManager);
         balanceTransHistBinding.recyclerView.setNestedScrollingEnabled(false);
         balanceTransHistBinding.recyclerView.setFocusable(false);
         if (contactsAdapter == null) {
            contactsAdapter = new BalanceTransferHistoryAdapter(getActivity(), new BalanceTransferHistoryAdapter.OnItemClickListener() {
               @Override
               public void onItemClick(int position) {
                  // Widens the length filter back to 14 before setText, because isValidNumberInput
                  // may have locked it to the length of the previous number, which would cut off a
                  // longer one.
                  binding.etPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
                  binding.etPhoneNumber.setText(transferHistory.getData().getAttribute().get(position).getTransfereeMsisdn());
                  binding.etPhoneNumber.setSelection(binding.etPhoneNumber.getText().length());
                  // Compares only the digits of the stored amount with the limit, e.g. "5,000"
                  // gives 5000. Amounts above maxAmount leave the field unchanged and show a toast
                  // with the maximum.
                  if (Integer.parseInt(transferHistory.getData().getAttribute().get(position).getAmount().toString().replaceAll("[^0-9]", "")) <= maxAmount) {
                     binding.etAmount.setText(transferHistory.getData().getAttribute().get(position).getAmount().toString());
                  } else {
                     Toast.makeText(getActivity(), getActivity().getResources().getString(StringResourceIds.max_amount_is) + " " + maxAmount + " Ks", Toast.LENGTH_SHORT).show();
                  }
                  updateSubmitButton(isValidNumberInput(binding.etPhoneNumber.getText().toString()));

               }
            });
            balanceTransHistBinding.recyclerView.setAdapter(contactsAdapter);
         }
         // Contacts are passed as null here; ContactsLoaderTask supplies them later through
         // setData.
         contactsAdapter.setData(transferHistory, null);
         // With no number entered, the history list takes the place of the charge summary.
         if (TextUtils.isEmpty(binding.etPhoneNumber.getText())) {
            if (balanceTransHistBinding.getRoot().getVisibility() != View.VISIBLE) {
               balanceTransHistBinding.getRoot().setVisibility(View.VISIBLE);
            }
            if (binding.layoutSummary.getRoot().getVisibility() == View.VISIBLE) {
               binding.layoutSummary.getRoot().setVisibility(View.GONE);
            }
         }
         // READ_CONTACTS must be granted at runtime from API 23 (M); older versions read contacts
         // straight away.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestContactsPermission();
         } else {
            new ContactsLoaderTask().execute();
         }


      } else {
         balanceTransHistBinding.getRoot().setVisibility(View.GONE);
      }


   }

   @Override
   protected int getLayoutId() {
      return LayoutIds3.fragment_balance_tranasfer;
   }

   /**
    * Attaches the two watchers that drive the button state. They are attached after any prefilled
    * number is set, so that prefill does not trigger them.
    */
   private void attachTextWatchers() {
      binding.etPhoneNumber.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Needs more than four characters and a match of the number pattern;
            // updateSubmitButton then checks the amount as well.
            if (s.length() > 4 && isValidNumberInput(s.toString())) {
               updateSubmitButton(true);
            } else {
               updateSubmitButton(false);
            }

         }

         @Override
         public void afterTextChanged(Editable s) {

         }
      });

      binding.etAmount.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Skip the change caused by writing back the formatted amount
            if (!s.toString().equals(formattedAmount)) {
               // Reads the field again rather than s; both hold the same text here.
               String curTextWithOpertaor = binding.etAmount.getText().toString();
               // Keeps digits only, so a reformatted value such as "1,000 ks" parses back to 1000.
               String curText = curTextWithOpertaor.replaceAll("[^0-9]","");
               if (!curText.equals("")){
                  int amount = 0;
                  // Preset above the limit so a parse failure counts as too large. For example,
                  // eleven 9s overflow int, throw NumberFormatException, leave amount at maxAmount
                  // + 1 and take the rejecting branch.
                  amount = maxAmount + 1;
                  try{
                     amount = Integer.parseInt(curText.trim());
                  }catch (NumberFormatException e){
                     AppLogger.logThrowable(e);

                  }
                  // Accepted amount: the formatted text is stored in formattedAmount before
                  // setText. The nested onTextChanged that setText fires then equals
                  // formattedAmount and is skipped instead of recursing.
                  if (amount <= maxAmount){
                     String strLong = String.valueOf(curText);
                     long loong = Long.parseLong(strLong.trim());
                     String formatted = "";

                     formatted = AndroidUtils.formatLong(loong);
                     formatted += " ks";
                     formattedAmount = formatted;
                     binding.etAmount.setText(formattedAmount);
                     // Puts the cursor before the three-character " ks" suffix, so typing
                     // continues in the number.
                     binding.etAmount.setSelection(binding.etAmount.getText().length()-3);
                     updateSubmitButton(true);
                  }else{
                     // Over the limit: puts back the last accepted text, so the digit that pushed
                     // it over is dropped. If nothing was accepted yet, the typed text stays.
                     if (!formattedAmount.equals("")){
                        binding.etAmount.setText(formattedAmount);
                        binding.etAmount.setSelection(binding.etAmount.getText().length()-3);
                     }
                  }



               }else{
                  // No digits remain. formattedAmount is reset to "" first, so the empty text from
                  // clear() matches it and the nested callback is skipped.
                  formattedAmount="";
                  binding.etAmount.getText().clear();
                  updateSubmitButton(false);
               }
            }
         }

         @Override
         public void afterTextChanged(Editable s) {

         }
      });
   }



   /**
    * Returns true only for text whose spaces-free form matches the pattern: an optional prefix of
    * +95, 95, 0095, 0 or 00, then 97, a digit 4–9 and seven more digits. "09791234567" matches. As
    * a side effect it locks the field's maximum length to the current text when valid and resets
    * it to 14 otherwise, and updateSubmitButton calls it on every check.
    */
   private boolean isValidNumberInput(String number) {
      // Null, empty or shorter than four characters returns false without touching the filters.
      if (TextUtils.isEmpty(number) || number.length() < 4)
         return false;

      String phoneNumber = number.trim().replaceAll(" ", "");
      if (phoneNumber.matches("^((?:(\\+?|00)?95)|0|00)?97[4-9]\\d{7}$")) {
         // Lock the field length once a valid number is entered
         binding.etPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(binding.etPhoneNumber.getText().length())});
         return true;
      } else {
         binding.etPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
      }
      return false;
   }

   /**
    * Clears the cached home balance, logs a success event with the amount and user id when
    * present, and shows a dialog. The dialog uses the server's title and message when a response
    * object exists and a default text otherwise. Either way, closing it navigates back.
    */
   private void onTransferSuccess(BalanceTransfer balanceTransfer) {
      homeSessionManager.setHomeBalance(null);
      Bundle bundle = new Bundle();
      bundle.putString("status", "success");
      // The amount is added to the event only when the server returned one.
      if (balanceTransfer.getData().getAttribute().getTransferAmount() != null)
         bundle.putInt("amount", balanceTransfer.getData().getAttribute().getTransferAmount());

      if (homeSessionManager != null && homeSessionManager.getStoredSequence() != null) {
         homeSessionManager.setHomeBalance(null);
         bundle.putInt("user_id", homeSessionManager.getStoredSequence());
      }
      FacebookFirebaseTracker.dispatchEvent(getAnalyticsLogger(), getEventLogger(), bundle, "Balance_Transfer");

      if (balanceTransfer.getData().getAttribute().getResponse() != null) {
         String title = "";
         String msg = "";

         if (balanceTransfer.getData().getAttribute().getResponse().getTitle() != null)
            title = balanceTransfer.getData().getAttribute().getResponse().getTitle();
         if (balanceTransfer.getData().getAttribute().getResponse().getMessage() != null)
            msg = balanceTransfer.getData().getAttribute().getResponse().getMessage();

         showResultDialog(title, msg, true);
      } else
         showResultDialog("Transfer Success", getActivity().getResources().getString(StringResourceIds.balance_transfer_success), true);
   }

   // Strips the 00, + or 0 prefix and the 95 country code
   private String normalizeNumber(String number) {
      // Returns null for input under four characters. Example traces: "09791234567" loses the
      // leading 0 and then starts with "97", so "9791234567" is returned. "959791234567" loses its
      // leading "95" and gives the same result. Any other start comes back unchanged after the
      // prefix stripping.
      if (TextUtils.isEmpty(number) || number.length() < 4)
         return null;
      AppLogger.logTaggedText("baseNumber1", number);
      if ((number.substring(0, 2)).equals("00")) {
         number = number.substring(2);
      }
      String mNumKey = number.substring(0, 1);
      if ((mNumKey.equals("0")) || (mNumKey.equals("+"))) {
         number = number.substring(1);
      }
      AppLogger.logTaggedText("baseNumber2", number);
      String mNumberBaseFormat = number.substring(0, 2);
      AppLogger.logTaggedText("mNumkberBaseFromat", mNumberBaseFormat);

      if (mNumberBaseFormat.equals("95")) {
         number = number.substring(2);
         AppLogger.logTaggedText("baseNumber3", number);
         return number;
      } else if (mNumberBaseFormat.equals("97")) {
         return number;
      }
      return number;
   }

   /**
    * Prefills the number from the "msisdn" argument and starts with the button disabled and grey.
    * It attaches the watchers only after the prefill, so the prefilled text does not run them.
    */
   private void initViews() {

      if (getArguments() != null && getArguments().getString("msisdn") != null && !TextUtils.isEmpty(getArguments().getString("msisdn")))
         binding.etPhoneNumber.setText(getArguments().getString("msisdn"));


      binding.btnTransfer.setClickable(false);
      binding.btnTransfer.setEnabled(false);
      binding.btnTransfer.setBackground(getActivity().getResources().getDrawable(DrawableResources.button_bg_grey));

      attachTextWatchers();
   }


   /**
    * Computes and shows the charges for the current amount. Service charge = amount × percent /
    * 100, commercial tax = service charge × tax / 100, total = amount + both; amount 1000 at 2%
    * and 5% tax gives 20, 1 and 1021. The summary is filled only when settings hold both rates. It
    * replaces the history list and stores the amount and charge for onSubmitClick.
    */
   private void updateChargeSummary() {
      PointsSummaryBinding pointSummary = binding.layoutSummary;
      if (transferSettings == null || transferSettings.getData() == null || transferSettings.getData().getAttribute() == null) {
         pointSummary.getRoot().setVisibility(View.GONE);
         return;
      }

      if (transferSettings.getData().getAttribute().getTransactionChargeInPercent() != null) {
         AppLogger.logTaggedText("transactionChargeInPercent", "" + transferSettings.getData().getAttribute().getTransactionChargeInPercent());
         double paymentCharge = (transferSettings.getData().getAttribute().getTransactionChargeInPercent()) / 100.00;
         AppLogger.logTaggedText("transactionChargeInPercent-cal", paymentCharge + " ---- ");
         if (transferSettings.getData().getAttribute().getCommercialTax() != null) {
            double comTaxCharge = (transferSettings.getData().getAttribute().getCommercialTax()) / 100.00;
            AppLogger.logTaggedText("commercialTax-cal", comTaxCharge + " ---- ");
            View historyView = binding.layoutHistory.getRoot();
            if (historyView.getVisibility() == View.VISIBLE) {
               historyView.setVisibility(View.GONE);
            }
            View balanceTransferView = pointSummary.getRoot();
            if (balanceTransferView.getVisibility() != View.VISIBLE) {
               balanceTransferView.setVisibility(View.VISIBLE);
            }
            // The amount is taken from formattedAmount, not read from the field, so it depends on
            // the watcher having stored the current value.
            pointSummary.tvTransferBalance.setText(formattedAmount);
            int mainAmount = Integer.parseInt(pointSummary.tvTransferBalance.getText().toString().replaceAll("[^0-9]", ""));
            Double serviceCharge = mainAmount * paymentCharge;
            // Commercial tax is charged on the service charge
            Double comTax = comTaxCharge * serviceCharge;
            // Whole values print without decimals; others print with two decimals under
            // Locale.ENGLISH so the separator is a dot before any digit conversion.
            if (AndroidUtils.toIntegerIfWhole(serviceCharge) != null) {
               pointSummary.tvServiceCharge.setText(AndroidUtils.toIntegerIfWhole(serviceCharge) + " Ks");
            } else {
               String serviceChargeStr = String.format(Locale.ENGLISH, "%.2f", serviceCharge);
               // An empty language or "en" keeps the ASCII digits; any other language passes the
               // text through normalizeDigits.
               if (TextUtils.isEmpty(homeSessionManager.getLang()) || homeSessionManager.getLang().equalsIgnoreCase("en")) {
                  pointSummary.tvServiceCharge.setText(serviceChargeStr + " Ks");
               } else {
                  pointSummary.tvServiceCharge.setText(AndroidUtils.normalizeDigits(serviceChargeStr) + " Ks");
               }
            }

            if (AndroidUtils.toIntegerIfWhole(comTax) != null) {
               pointSummary.tvCommercialTax.setText(AndroidUtils.toIntegerIfWhole(comTax) + " Ks");
            } else {
               String comTaxStr = String.format(Locale.ENGLISH, "%.2f", comTax);
               if (TextUtils.isEmpty(homeSessionManager.getLang()) || homeSessionManager.getLang().equalsIgnoreCase("en")) {
                  pointSummary.tvCommercialTax.setText(comTaxStr + " Ks");
               } else {
                  pointSummary.tvCommercialTax.setText(AndroidUtils.normalizeDigits(comTaxStr) + " Ks");
               }
            }
            Double total = mainAmount + serviceCharge + comTax;

            // Saved for onSubmitClick, which forwards them to transferBalance.
            chargeBaseAmount = mainAmount;
            chargeTotal = serviceCharge + comTax;

            if (AndroidUtils.toIntegerIfWhole(total) != null) {
               pointSummary.tvTotal.setText(AndroidUtils.toIntegerIfWhole(total) + " Ks");
            } else {
               String finalAmountStr = String.format(Locale.ENGLISH, "%.2f", total);
               if (TextUtils.isEmpty(homeSessionManager.getLang()) || homeSessionManager.getLang().equalsIgnoreCase("en")) {
                  pointSummary.tvTotal.setText(finalAmountStr + " Ks");
               } else {
                  pointSummary.tvTotal.setText(AndroidUtils.normalizeDigits(finalAmountStr) + " Ks");
               }
            }
            try {
               // Star points depend on the base amount and the last star status received. The
               // points row is hidden when the result is zero or less.
               int points = transferPresenter.calculatePoints((double) mainAmount, starStatus);
               pointSummary.tvPoints.setText(StoreUtilsKt.getFormattedString(BalanceTransferFragment.this, StringResourceIds.d_points, points));
               pointSummary.layoutPoints.setVisibility(points > 0 ? View.VISIBLE : View.GONE);
            } catch (NumberFormatException e) {
               AppLogger.logThrowable(e);
            }
         }

      }
   }

   /**
    * Observing with the view lifecycle owner stops updates when the view is destroyed, while the
    * activity-scoped view model lives on.
    */
   private void observeStarStatus() {
      starStatusViewModel.getStarStatusLive().observe(getViewLifecycleOwner(), this::onStarStatusChanged);
   }

   /**
    * Greys out the button and swaps the charge summary back to the history list. The history list
    * is shown only when there is at least one past transfer.
    */
   private void disableSubmit() {
      binding.btnTransfer.setClickable(false);
      binding.btnTransfer.setEnabled(false);
      binding.btnTransfer.setBackground(getActivity().getResources().getDrawable(DrawableResources.button_bg_grey));
      binding.btnTransfer.setTextColor(getActivity().getResources().getColor(ColorIds.colorText_Grey));
      if (binding.layoutSummary.getRoot().getVisibility() == View.VISIBLE) {
         binding.layoutSummary.getRoot().setVisibility(View.GONE);
      }
      if (binding.layoutHistory.getRoot().getVisibility() != View.VISIBLE) {
         if (transferHistory != null) {
            if (transferHistory.getData() != null && transferHistory.getData().getAttribute() != null && !transferHistory.getData().getAttribute().isEmpty())
               binding.layoutHistory.getRoot().setVisibility(View.VISIBLE);
         }


      }
   }

   /**
    * Keeps the last non-null status string; until one arrives, points are calculated with the
    * empty default.
    */
   private void onStarStatusChanged(StarDataSchema.StarStatus starStatus) {
      if (starStatus != null) {
         if (starStatus.getStarStatus() != null) {
            this.starStatus = starStatus.getStarStatus();
         }

      }
   }

   /**
    * Writes the selected chip's text into the amount field, which runs the amount watcher and may
    * enable the button. It styles that chip as selected and every other chip as normal.
    */
   private void highlightChip(int position, ArrayList<TextView> chips) {
      for (int i = 0; i < chips.size(); i++) {
         if (i == position) {
            binding.etAmount.setText(chips.get(i).getText().toString().trim());
            chips.get(i).setBackground(getActivity().getResources().getDrawable(DrawableResources.bg_chips_voice_data_selected));
            chips.get(i).setTextColor(getActivity().getResources().getColor(ColorIds.colorWhite));
         } else {
            chips.get(i).setBackground(getActivity().getResources().getDrawable(DrawableResources.bg_chips_voice_data_normal));
            chips.get(i).setTextColor(getActivity().getResources().getColor(ColorIds.colorText_Black));
         }
      }
   }

   /**
    * Gate for the button. It stays disabled when the amount text is two characters or fewer, the
    * number is four or fewer or fails the pattern, or the amount is outside the min and max. The
    * flag decides only when all those checks pass. For example, "150 ks" with a minimum of 200
    * disables it whatever the flag says.
    */
   private void updateSubmitButton(boolean shouldShowReceipt) {
      AppLogger.logTaggedText("shouldShowReceipt", shouldShowReceipt + "");
      if (binding.etAmount.getText().toString().length() <= 2 || binding.etPhoneNumber.getText().toString().length() <= 4 || !isValidNumberInput(binding.etPhoneNumber.getText().toString())) {
         disableSubmit();
         return;
      }

      // Strips everything but digits before comparing with the limits.
      Long transferAmount = Long.valueOf(binding.etAmount.getText().toString().replaceAll("[^0-9]", ""));
      if (transferAmount < minAmount || transferAmount > maxAmount) {
         disableSubmit();
         return;
      }

      if (shouldShowReceipt) {
         enableSubmit();
      } else {
         disableSubmit();
      }
   }


   /**
    * Enabling also refreshes the charge summary, so the summary appears with an enabled button and
    * disableSubmit hides it again.
    */
   private void enableSubmit() {
      binding.btnTransfer.setClickable(true);
      binding.btnTransfer.setEnabled(true);
      binding.btnTransfer.setBackground(getActivity().getResources().getDrawable(DrawableResources.button_clicl_ripple_v21));
      binding.btnTransfer.setTextColor(getActivity().getResources().getColor(ColorIds.colorWhite));
      updateChargeSummary();
   }

   /**
    * Shows a generic failure toast and ignores the message; it does nothing once the fragment is
    * detached or has no view.
    */
   @Override
   public void showError(String msg) {
      if (!isAdded() || getView() == null)
         return;

      Toast.makeText(getActivity(), getString(StringResourceIds.str_failed), Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onOtpResent(BalanceTransfer balanceTransfer) {

   }

   /**
    * Treats a response with data and attributes as success. Anything else logs a failed event with
    * the amount from the field. The failure dialog uses the server's title and message only when
    * both are non-empty. Failure dialogs keep the user on this screen.
    */
   @Override
   public void showTransferResult(BalanceTransfer balanceTransfer, int transferAmount, double newBalance) {
      if (!isAdded() || getView() == null)
         return;
      if (balanceTransfer != null && balanceTransfer.getData() != null && balanceTransfer.getData().getAttribute() != null) {
         onTransferSuccess(balanceTransfer);
      } else {
         Bundle bundle = new Bundle();
         bundle.putString("status", "failed");
         bundle.putInt("amount", Integer.valueOf(binding.etAmount.getText().toString().replaceAll("[^0-9]", "")));
         if (homeSessionManager != null && homeSessionManager.getStoredSequence() != null)
            bundle.putInt("user_id", homeSessionManager.getStoredSequence());
         FacebookFirebaseTracker.dispatchEvent(getAnalyticsLogger(), getEventLogger(), bundle, "Balance_Transfer");
         if (balanceTransfer != null
                 && balanceTransfer.getErrors() != null
                 && balanceTransfer.getErrors().getMessage() != null
                 && balanceTransfer.getErrors().getMessage().getResponse() != null) {
            if (!TextUtils.isEmpty(balanceTransfer.getErrors().getMessage().getResponse().getTitle())
                    && !TextUtils.isEmpty(balanceTransfer.getErrors().getMessage().getResponse().getMessage())) {
               showResultDialog(balanceTransfer.getErrors().getMessage().getResponse().getTitle(), balanceTransfer.getErrors().getMessage().getResponse().getMessage(), false);
            } else {
               showResultDialog("Transfer Failed", getActivity().getResources().getString(StringResourceIds.balance_transfer_failed), false);
            }

         } else {
            showResultDialog("Transfer Failed", getActivity().getResources().getString(StringResourceIds.balance_transfer_failed), false);
         }
      }
   }

   /**
    * Loads contacts at once if READ_CONTACTS is granted. Otherwise both branches make the same
    * request with code 3, and the answer arrives in onRequestPermissionsResult.
    */
   public void requestContactsPermission() {
      AppLogger.logTaggedText("askForPhoneBookPermission", "called");
      if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

         if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CONTACTS)) {
            AppLogger.logTaggedText("askForPhoneBookPermission", "shouldShowRequestPermissionRationale");

            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},permissionRequestCode);

         } else {

            AppLogger.logTaggedText("askForPhoneBookPermission", "requestPermissions");

            requestPermissions(new String[]{Manifest
                    .permission.READ_CONTACTS}, permissionRequestCode);
         }
      } else {

         AppLogger.logTaggedText("askForPhoneBookPermission", "AsyncTaskGetContacts");

         new ContactsLoaderTask().execute();

      }
   }

   /**
    * Runs only when the session allows the click, or when there is no session. It checks for empty
    * fields, then compares the amount with the cached available balance and shows the low-balance
    * dialog when it is lower. An in-range amount is sent multiplied by 100, e.g. 1,000 becomes
    * 100000, with the normalized number and the stored charge values.
    */
   void onSubmitClick(View view) {
      if (homeSessionManager == null || homeSessionManager.isClickAllowed()) {
         if (binding.etPhoneNumber.getText().toString().equals("")){
            Toast.makeText(getActivity(), getActivity().getResources().getString(StringResourceIds.please_insert_number), Toast.LENGTH_SHORT).show();
            return;
         }
         if (binding.etAmount.getText().toString().equals("")){
            Toast.makeText(getActivity(), getActivity().getResources().getString(StringResourceIds.please_insert_amount), Toast.LENGTH_SHORT).show();
            return;
         }

         //received number without phone format
         String receivedNumber = binding.etPhoneNumber.getText().toString().replaceAll("[^0-9]","");

         // Digits only, so the " ks" suffix and any separators are dropped.
         Integer tranferAmountInMMK = Integer.valueOf(binding.etAmount.getText().toString().replaceAll("[^0-9]",""));
         // The balance check is skipped when no home balance is cached or it has no available
         // total.
         if (homeSessionManager.getHomeBalance() != null &&
                 homeSessionManager.getHomeBalance().getData().getAttribute().getMainBalance().getAvailableTotalBalance() != null &&
                 homeSessionManager.getHomeBalance().getData().getAttribute().getMainBalance().getAvailableTotalBalance().intValue() < tranferAmountInMMK) {
            LowBalanceDialogFragment.show(getChildFragmentManager(), LowBalancePopupType.BalanceTransfer);
            return;
         }
         if (tranferAmountInMMK >= minAmount && tranferAmountInMMK <= maxAmount){
            String number = normalizeNumber(receivedNumber);
            AppLogger.logTaggedText("number-amount", number+"-"+(tranferAmountInMMK*100));
            transferPresenter.transferBalance((tranferAmountInMMK*100),number, sergeantCallback,chargeBaseAmount,chargeTotal);
         }else{
            Toast.makeText(getActivity(),
                    getActivity().getResources().getString(StringResourceIds.max_amount_is)+" "+maxAmount+" Ks, "+
                            getActivity().getResources().getString(StringResourceIds.min_amount_is)+" "+minAmount+" Ks",
                    Toast.LENGTH_SHORT).show();
         }

      }
   }

   /**
    * Stores the settings and limits and shows the limit text. The server's validation message is
    * used when given; otherwise it is built from min and max. An invalid response keeps earlier
    * settings, and chips are rebuilt from whatever settings are stored.
    */
   @Override
   public void showTransferSettings(BalanceTrasnferSettings trasnferSettings) {
      if (!isAdded() || getView() == null)
         return;
      if (trasnferSettings != null && trasnferSettings.getData() != null && trasnferSettings.getData().getAttribute() != null) {

         transferSettings = trasnferSettings;
         maxAmount = trasnferSettings.getData().getAttribute().getMaximumAmount();
         minAmount = trasnferSettings.getData().getAttribute().getMinimumAmount();
         String madeInsideTransferAmount = "*" + getActivity().getResources().getString(StringResourceIds.min_amount_is) + " " + minAmount + " Ks, " + getActivity().getResources().getString(StringResourceIds.max_amount_is) + " " + maxAmount + " Ks";

         if (!TextUtils.isEmpty(trasnferSettings.getData().getAttribute().getAmountValidationMessage())) {
            binding.tvAmountLimit.setText(trasnferSettings.getData().getAttribute().getAmountValidationMessage());
         } else {
            binding.tvAmountLimit.setText(madeInsideTransferAmount);
         }
      }

      if (transferSettings != null) {
         setupQuickAmountChips();
      }
   }

   /**
    * Moves to the OTP screen, passing the transfer response as Gson JSON along with the amount and
    * the total before the transfer.
    */
   @Override
   public void onTransferCreated(BalanceTransfer balanceTransfer, int transferAmount, double totalBeforeTransfer) {
      if (!isAdded() || getView() == null)
         return;
      Bundle bundle = new Bundle();
      bundle.putString("balanceTransfer", new Gson().toJson(balanceTransfer));
      bundle.putInt("eventAmount", transferAmount);
      bundle.putFloat("eventCost", (float) totalBeforeTransfer);
      NavHostFragment.findNavController(this)
              .navigate(ResourceIds.balanceTransferOtpFragment, bundle);

   }


   /**
    * Ignored once detached; otherwise stores the history and rebuilds the list.
    */
   @Override
   public void showTransferHistory(BalanceTransferHistory transferHistory) {
      if (!isAdded() || getView() == null)
         return;
      this.transferHistory = transferHistory;

      setupTransferHistory();
   }

   /**
    * Runs after onViewCreated, so binding exists for initViews. It logs the view event, then
    * creates the presenter before fetching settings. The presenter must exist before goForward or
    * onResume use it.
    */
   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      Bundle bundle = new Bundle();
      if (homeSessionManager != null && homeSessionManager.getStoredSequence() != null)
         bundle.putInt("user_id", homeSessionManager.getStoredSequence());
      FacebookFirebaseTracker.dispatchEvent(getAnalyticsLogger(), getEventLogger(), bundle, "Balance_Transfer_View");
      transferPresenter = new BalanceTransferPresenter(homeSessionManager);
      transferPresenter.setView(this);
      transferPresenter.fetchTransferSettings(sergeantCallback);

      initViews();
   }


   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);

      if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
         if (data != null && data.getData() != null) {
            Uri uri = data.getData();
            if (!isAdded() || getView() == null)
               return;
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
               String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
               // HAS_PHONE_NUMBER is read as a string and must equal 1 for the phone lookup to
               // run.
               int hasPhoneNumber = Integer.valueOf(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
               if (hasPhoneNumber == 1) {
                  Cursor phoneCursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null
                          , ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);

                  if (phoneCursor != null && phoneCursor.moveToNext()) {


                     String number = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract
                             .CommonDataKinds.Phone.NUMBER));
                     // \D+ already removes every non-digit, spaces included, so the next
                     // replacement finds nothing left to change.
                     number = number.replaceAll("\\D+", "");
                     number = number.replaceAll(" ", "");
                     AppLogger.logTaggedText("PICK_CONTACT", number);

                     // Widened before setText for the same reason as in the history click: a
                     // filter locked to a shorter number would cut this one off.
                     binding.etPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
                     binding.etPhoneNumber.setText(number);
                     binding.etPhoneNumber.setSelection(binding.etPhoneNumber.getText().length());
                     binding.etAmount.requestFocus();
                  }
                  if (phoneCursor != null) {
                     phoneCursor.close();
                  }

               }

            }
            if (cursor != null) {
               cursor.close();
            }

         }
      }

   }

   @Override
   public void onDestroy() {
      // Hides the keyboard while the activity is still reachable, before the base teardown.
      AndroidUtils.hideSoftKeyboard(getActivity());
      super.onDestroy();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

      // Code 2 opens the contact picker and code 3 loads contacts; a denial of either shows the
      // same toast, and other codes are ignored.
      switch (requestCode) {
         case 2: {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               openContactPicker();
            } else {
               Toast.makeText(getActivity(), getString(StringResourceIds.str_no_permission_for_contacts), Toast.LENGTH_SHORT).show();
            }
            break;
         }


         case 3: {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               new ContactsLoaderTask().execute();
            } else {
               Toast.makeText(getActivity(), getString(StringResourceIds.str_no_permission_for_contacts), Toast.LENGTH_SHORT).show();
            }
            break;
         }
      }
   }

   @Override
   public void onResume() {
      // Sets up the toolbar, hides bottom navigation and resets the presenter's retry counts each
      // time the screen returns.
      super.onResume();
      setToolbarTitle(getActivity().getResources().getString(StringResourceIds.balance_transfer));
      showBackButton(true);
      showToolbar(true);
      hideBottomNavigation(true);
      transferPresenter.resetRetryCounts();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      if (cleverTapHelper != null) {
         cleverTapHelper.trackTransferLanded(SharePageType.Balance);
      }
      // Scoped to the activity, so the star status is shared with other fragments of that
      // activity.
      starStatusViewModel = new ViewModelProvider(requireActivity()).get(StarStatusSharedViewModel.class);
      observeStarStatus();
      // Binding is created here and must exist before onActivityCreated calls initViews.
      binding = FragmentBalanceTransferBinding.bind(view);

      binding.btnTransfer.setOnClickListener(this::onSubmitClick);
      binding.tvChooseContact.setOnClickListener(this::onChooseContactClick);
      AppBarBinder.create(this, binding.toolbar).setTitle(getString(StringResourceIds.balance_transfer));
   }

   /**
    * Loads the name, first number and photo of each contact that has a phone number. The results
    * are collected in a new list, which is returned and then stored in the contacts field.
    */
   private class ContactsLoaderTask extends AsyncTask<Void, Void, ArrayList<ContactsList>> {

      /**
       * Returns null when the fragment has no activity or resolver. Otherwise, for each contact
       * flagged with a phone number, it uses the first phone row's number and name. A photo is
       * added when one can be decoded; an IOException is logged and the contact is still added
       * without a photo.
       */
      @Override
      protected ArrayList<ContactsList> doInBackground(Void... params) {
         if (getActivity() == null || getActivity().getContentResolver() == null) {
            return null;
         }
         ContentResolver cr = getActivity().getContentResolver();
         ArrayList<ContactsList> loadedContacts = new ArrayList<>();
         Cursor phones = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
         if (phones != null && phones.getCount() > 0) {
            if (phones.moveToFirst()) {
               do {

                  String id = phones.getString(phones.getColumnIndex(ContactsContract.Contacts._ID));
                  int hasPhoneNumber = Integer.parseInt(phones.getString(phones.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
                  if (hasPhoneNumber > 0) {
                     Cursor phoneCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
                     if (phoneCursor != null && phoneCursor.moveToNext()) {
                        String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        String name = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        InputStream inputStream = null;
                        Bitmap photo = null;
                        try {

                           // Checked again per contact because the fragment can detach while the
                           // background loop runs.
                           if (getActivity() == null || getActivity().getContentResolver() == null) {
                              photo = null;
                           } else {
                              inputStream = ContactsContract.Contacts.openContactPhotoInputStream(getActivity().getContentResolver(),
                                      ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.valueOf(id)));


                              if (inputStream != null) {
                                 photo = BitmapFactory.decodeStream(inputStream);
                              }
                              if (inputStream != null) {
                                 inputStream.close();
                              }
                           }


                        } catch (IOException e) {
                           AppLogger.logThrowable(e);
                        }
                        ContactsList objContact = new ContactsList();
                        objContact.setName(name);
                        objContact.setNumber(phoneNumber);
                        if (photo != null) {
                           objContact.setPhoto(photo);
                        }
                        loadedContacts.add(objContact);
                     }
                     if (phoneCursor != null) {
                        phoneCursor.close();
                     }


                  }

               } while (phones.moveToNext());

            }

         }
         if (phones != null) {
            phones.close();
         }
         return loadedContacts;

      }

      /**
       * Does nothing once detached. It stores the result, even a null one, and passes it to the
       * adapter only when both the history and the contacts are non-empty and the adapter exists.
       */
      @Override
      protected void onPostExecute(ArrayList<ContactsList> contactsLists) {
         super.onPostExecute(contactsLists);
         if (!isAdded() || getView() == null)
            return;
         contacts = contactsLists;

         if (transferHistory != null && transferHistory.getData() != null && transferHistory.getData().getAttribute() != null && !transferHistory.getData().getAttribute().isEmpty()) {
            if (contacts != null && !contacts.isEmpty()) {
               if (contactsAdapter != null)
                  contactsAdapter.setData(transferHistory, contacts);

            }else{
               AppLogger.logTaggedText("contactsLists", "empty");
            }
         }


      }

   }

   /**
    * Shows the result in a transparent custom dialog. The dismiss icon and the OK button behave
    * the same way: both respect the session click check, close the dialog and navigate back when
    * finishOnDismiss is true. Cancelling with the back key closes the dialog without navigating.
    */
   public void showResultDialog(String title, String desc, boolean finishOnDismiss) {
      View view = getLayoutInflater().inflate(LayoutIds3.dialog_layout_balance_trans_res, null, false);

      ImageView imgDismiss = view.findViewById(ResourceIds.imgDismissDialog);
      TextView tvTitle = view.findViewById(ResourceIds.tvTitle);
      TextView tvDesc = view.findViewById(ResourceIds.tvDescription);
      tvTitle.setText(title);
      tvDesc.setText(desc);
      AlertDialog dialog = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTransparent)
              .setView(view).setCancelable(true)
              .show();
      imgDismiss.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {

            if (homeSessionManager != null && !homeSessionManager.isClickAllowed()) {
               return;
            }
            dialog.dismiss();
            if (finishOnDismiss) {
               navigateBack();
            }
         }
      });

      view.findViewById(ResourceIds.btnOK).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {

            if (homeSessionManager != null && !homeSessionManager.isClickAllowed()) {
               return;
            }
            dialog.dismiss();
            if (finishOnDismiss) {
               navigateBack();
            }
         }
      });
   }

   /**
    * Starts contact selection only when the session allows the click, or when there is no session.
    */
   void onChooseContactClick(View view) {
      if (homeSessionManager == null || (homeSessionManager != null && homeSessionManager.isClickAllowed())) {
         AppLogger.logTaggedText("BalanceTransferFragment", "tvChooseContact Clicked");
         chooseContact();
      }
   }

   /**
    * Forwards the flag as the confirm event for the balance page; does nothing when no analytics
    * helper was created.
    */
   @Override
   public void setTransferSucceeded(boolean enabled) {
      if (cleverTapHelper != null) {
         cleverTapHelper.trackTransferConfirm(SharePageType.Balance, enabled);
      }
   }
}
