/*
 * Runs a screen for sending part of a data or voice allowance to another phone number; the "type"
 * argument read in onCreate picks which. The presenter gets this fragment as its view.
 * showSettings turns the loaded settings into wrapperModel, the amount limits, hint texts and
 * quick-amount chips. Text watchers, chips, history rows and the contact picker fill the number
 * and amount fields, and edits rerun updateSubmitState, which enables the button and shows the
 * receipt only for a valid number and an in-range amount. Submitting checks balance and limits and
 * then asks the presenter for the transfer; showTransferCreated opens the OTP screen and
 * showTransferResult shows the outcome.
 */
package mm.cws.telenor.app.mvp.view.home.suboo_share;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mm.cws.telenor.app.composeCommon.LowBalanceDialogFragment;
import mm.cws.telenor.app.composeCommon.LowBalancePopupType;
import mm.cws.telenor.app.data.model.StarDataSchema;
import mm.cws.telenor.app.mvp.model.ContactsList;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.balance_transfer.SubooShareWrapperModel;
import mm.cws.telenor.app.mvp.model.balance_transfer_history.BalanceTransferHistory;
import mm.cws.telenor.app.mvp.model.balance_trasnfer_settings.BalanceTrasnferSettings;
import mm.cws.telenor.app.mvp.model.balance_trasnfer_settings.BalanceTrasnferSettingsDataAttribute;
import mm.cws.telenor.app.mvp.model.balance_trasnfer_settings.TransferableConfig;
import mm.cws.telenor.app.mvp.model.balance_trasnfer_settings.TransferableItem;
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel;
import mm.cws.telenor.app.utils.cleverTap.TransferAnalytics;

import unnamed.AppLogger;
import unnamed.AndroidUtils;
import unnamed.SendMoneyBinding;
import unnamed.ColorIds;
import unnamed.StyleIds;
import unnamed.NullableBox;
import unnamed.StoreUtilsKt;
import unnamed.LayoutIds3;
import unnamed.MvpBaseFragment;
import unnamed.FacebookFirebaseTracker;
import unnamed.SharePageType;
import unnamed.ResourceIds;
import unnamed.StringResourceIds;
import unnamed.SubooShareHistoryAdapter;
import unnamed.TransferView;
import unnamed.AppBarBinder;
import unnamed.SubooSharePresenter;
import unnamed.DrawableResources;

/**
 * Implements TransferView, so the presenter created in onActivityCreated can hand its settings,
 * history and transfer results to the show methods below. Most of them first return if the
 * fragment no longer has a view.
 */
public class SubooShareFragment extends MvpBaseFragment implements TransferView {

    private final String TAG = "BalanceTransferFragment";
    /**
     * The view fields are copied from the binding in bindViews, which onViewCreated calls. They
     * stay null until then, so methods that touch them rely on the fragment lifecycle running
     * onViewCreated first.
     */
    EditText etNumber;
    EditText etAmount;
    LinearLayout layoutAmounts;
    Button btnTransfer;
    View layoutHistory;
    RecyclerView rvHistory;
    View layoutReceipt;

    TextView tvTransferType;

    View layoutPoints;
    TextView tvPoints;
    TextView tvAmount;
    TextView tvServiceCharge;
    TextView tvTotal;
    TextView tvAmountValidation;
    TextView tvTaxText;
    TextView tvAmountHint;

    private SendMoneyBinding binding;

    private SubooSharePresenter presenter;
    /**
     * Star level text from the shared view model. It stays empty until onStarStatusChanged
     * receives a non-null status, and while it is empty the receipt hides the points row.
     */
    private String starStatus = "";
    private StarStatusSharedViewModel starStatusViewModel;
    /**
     * Request code used by requestContactsPermission. onRequestPermissionsResult handles it as
     * case 3 and starts ContactsLoaderTask when the permission is granted.
     */
    private final int REQUEST_PHONE_BOOK_PERMISSION = 3;
    /**
     * Starting limits, used until showSettings replaces both with the values from wrapperModel.
     * The amount watcher, updateSubmitState and onSubmitClick all compare the typed digits against
     * them.
     */
    private Integer maxAmount = 10000;
    private Integer minAmount = 200;
    /**
     * Set from the "type" argument in onCreate. "data" and "voice", in any case, pick the
     * settings, hints and titles. An empty value stops settings from loading and blocks
     * submission.
     */
    private String transferType = "";
    /**
     * Created the first time showHistory has entries to show, then reused.
     */
    private SubooShareHistoryAdapter historyAdapter;
    private BalanceTransferHistory transferHistory;
    /**
     * Contacts from ContactsLoaderTask, passed to the history adapter. onPostExecute replaces the
     * whole list and sets it to null when the task returned null.
     */
    ArrayList contacts = new ArrayList<>();
    /**
     * Both zero values are passed unchanged as the last two arguments of
     * presenter.transferBalance.
     */
    private final int defaultIntValue = 0;
    private final double defaultDoubleValue = 0.0;
    /**
     * -1 means no "remainingAmount" argument was given. argRemainingAmount keeps the argument as
     * given, while bindSettings may convert remainingAmount into the voice item's unit.
     * onSubmitClick compares the amount against the converted value but tests the raw one for -1.
     */
    private Integer remainingAmount = -1;
    private Integer argRemainingAmount = -1;
    /**
     * Cached by getAccountType after the first successful parse of the "accountType" argument.
     */
    private Integer accountType;
    /**
     * Index of the last tapped quick-amount chip, or -1 if none. It is kept across rebuilds so
     * showQuickAmounts can highlight the same position again.
     */
    private int selectedIndex = -1;
    /**
     * Unit of the remaining amount, from the "unit" argument. bindSettings compares it with the
     * voice item's unit.
     */
    private String unit;
    private final TransferAnalytics analytics = TransferAnalytics.create();
    /**
     * Reports which page type was opened. The null check leaves tracking off if
     * TransferAnalytics.create returned null.
     */
    private void trackScreen(SharePageType type) {
        if (analytics != null) {
            analytics.trackTransferLanded(type);
        }
    }

    /**
     * Styles the chip at selectedIndex as chosen and resets all the others. Copying the chip text
     * (digits plus unit suffix) into etAmount fires the amount watcher, which keeps only the
     * digits, reformats the text and recomputes the submit state, so a tap acts like typing the
     * amount.
     */
    private void highlightChip(int selectedIndex, ArrayList chips) {
        for (int i = 0; i < chips.size(); i++) {
            if (i == selectedIndex) {
                etAmount.setText(((TextView) chips.get(i)).getText().toString().trim());
                ((TextView) chips.get(i)).setBackground(getActivity().getResources().getDrawable(DrawableResources.bg_chips_voice_data_selected));
                ((TextView) chips.get(i)).setTextColor(getActivity().getResources().getColor(ColorIds.colorWhite));
            } else {
                ((TextView) chips.get(i)).setBackground(getActivity().getResources().getDrawable(DrawableResources.bg_chips_voice_data_normal));
                ((TextView) chips.get(i)).setTextColor(getActivity().getResources().getColor(ColorIds.colorText_Black));
            }
        }
    }
    /**
     * Per-type limits, quick amounts, service charge, unit and texts from the last settings
     * response. It is null until bindSettings runs, and several methods return early or fall back
     * to defaults while it is null.
     */
    private SubooShareWrapperModel wrapperModel = null;
    /**
     * Builds a new wrapperModel for transferType. Data reads the flat data attributes and always
     * uses MB. Voice prefers the voice item that matches the account type, and falls back to the
     * flat voice attributes with unit Sec when none matches. Any other type leaves everything
     * except the data type unset.
     */
    private void bindSettings(BalanceTrasnferSettings settings) {

        wrapperModel = new SubooShareWrapperModel();
        wrapperModel.setDataType(transferType);

        // equalsIgnoreCase also lets "Data" or "DATA" select this branch.
        if (transferType.equalsIgnoreCase("data")) {
            wrapperModel.setRequestType("data_suboo_transfer");
            wrapperModel.setMaximumAmount(settings.getData().getAttribute().getDataSubooMaximumAmount());
            wrapperModel.setMinimumAmount(settings.getData().getAttribute().getDataSubooMinimumAmount());
            wrapperModel.setMaxNumberOfTransfer(settings.getData().getAttribute().getDataSubooMaxNoOfTransfer());
            wrapperModel.setServiceCharge(settings.getData().getAttribute().getDataSubooServiceCharge());
            wrapperModel.setQuickAmounts(settings.getData().getAttribute().getDataSubooQuickAmount());
            wrapperModel.setAmountValidationMessage(settings.getData().getAttribute().getDataSubooAmountValidationMessage());
            wrapperModel.setTaxText(settings.getData().getAttribute().getDataSubooTaxText());
            wrapperModel.setUnit("MB");
        } else if (transferType.equalsIgnoreCase("voice")) {

            wrapperModel.setRequestType("voice_suboo_transfer");
            // Null when the account type, the settings attribute, the transferable config or its
            // voice list is missing, or when no item matches the account type.
            TransferableItem transferableItem = findVoiceItem(settings);

            if (transferableItem != null && transferableItem.getSettings() != null && transferableItem.getSettings() != null) {

                // The unit the voice item's amounts are in. It becomes the label on the chips, in
                // the amount field and in messages.
                String transferItemUnit = transferableItem.getSettings().getUnit();

                // The remaining balance arrives in the unit given by the "unit" argument. It is
                // converted from the supplied value into the unit of the account's voice item, so it can be
                // compared with amounts entered in that unit. Only Mins and Sec are handled; other
                // pairs are logged and left as they are.
                if (transferItemUnit != null && !transferItemUnit.equalsIgnoreCase(unit)) {
                    // Example: unit "Sec" with 150 remaining and an item in "Mins" gives 150 / 60
                    // = 2, because integer division drops the 30 leftover seconds. Both branches
                    // start from argRemainingAmount, so calling bindSettings again does not
                    // convert twice. With no amount supplied, -1 becomes 0 or -60, but
                    // onSubmitClick skips the check in that case.
                    if (transferItemUnit.equalsIgnoreCase("Mins") && "Sec".equalsIgnoreCase(unit)) {
                        int converted = argRemainingAmount / 60;
                        remainingAmount = converted;

                    } else if (transferItemUnit.equalsIgnoreCase("Sec") && "Mins".equalsIgnoreCase(unit)) {
                        // Example: 3 Mins remaining against an item in "Sec" gives 3 * 60 = 180.
                        int converted = argRemainingAmount * 60;

                        remainingAmount = converted;
                    } else {
                        AppLogger.logTaggedText(
                                "Unexpected Unit",
                                "Unit: " + transferItemUnit + " | mUnit: " + unit
                        );
                    }
                }

                // Point data reaches the presenter only on this branch; the flat-attribute
                // fallback below sets none.
                presenter.setPricePoints(transferableItem.getPointAndException());
                wrapperModel.setUnit(transferItemUnit);

                wrapperModel.setMaximumAmount(transferableItem.getSettings().getVoiceSubooMaximumAmount());
                wrapperModel.setMinimumAmount(transferableItem.getSettings().getVoiceSubooMinimumAmount());
                wrapperModel.setMaxNumberOfTransfer(transferableItem.getSettings().getVoiceSubooMaxNoOfTransfer());
                wrapperModel.setServiceCharge(transferableItem.getSettings().getVoiceSubooServiceCharge());
                wrapperModel.setQuickAmounts(transferableItem.getSettings().getVoiceSubooQuickAmount());
                wrapperModel.setAmountValidationMessage(transferableItem.getSettings().getVoiceSubooAmountValidationMessage());
                wrapperModel.setTaxText(transferableItem.getSettings().getVoiceSubooTaxText());
            } else {
                // Fallback when no voice item matches: the flat voice attributes, with the unit
                // fixed to Sec and remainingAmount left unconverted.
                wrapperModel.setMaximumAmount(settings.getData().getAttribute().getVoiceSubooMaximumAmount());
                wrapperModel.setMinimumAmount(settings.getData().getAttribute().getVoiceSubooMinimumAmount());
                wrapperModel.setMaxNumberOfTransfer(settings.getData().getAttribute().getVoiceSubooMaxNoOfTransfer());
                wrapperModel.setServiceCharge(settings.getData().getAttribute().getVoiceSubooServiceCharge());
                wrapperModel.setQuickAmounts(settings.getData().getAttribute().getVoiceSubooQuickAmount());
                wrapperModel.setAmountValidationMessage(settings.getData().getAttribute().getVoiceSubooAmountValidationMessage());
                wrapperModel.setTaxText(settings.getData().getAttribute().getVoiceSubooTaxText());
                wrapperModel.setUnit("Sec");
            }

        }
    }


    /**
     * Enables the button only when all of these hold: the amount text is longer than two
     * characters, the number is longer than four characters and passes isValidNumber, and the
     * amount's digits lie within minAmount..maxAmount. The flag then decides. Example: with min
     * 200 and max 10000, "150 MB" gives 150 and disables; "500 MB" gives 500 and enables when the
     * flag is true. The length test counts the unit suffix too. isValidNumber also changes the
     * number field's length filter.
     */
    private void updateSubmitState(boolean shouldShowReceipt) {
        AppLogger.logTaggedText("shouldShowReceipt", shouldShowReceipt + "");
        if (etAmount.getText().toString().length() > 2 && etNumber.getText().toString().length() > 4) {

            if (isValidNumber(etNumber.getText().toString())) {
                // Only the digits are parsed, because the field holds formatted text with a unit
                // suffix.
                Long mDecimalAmount = Long.valueOf(etAmount.getText().toString().replaceAll("[^0-9]", ""));

                if (mDecimalAmount >= minAmount && mDecimalAmount <= maxAmount) {
                    if (shouldShowReceipt) {
                        enableSubmit();
                    } else {
                        disableSubmit();
                    }
                } else {
                    disableSubmit();
                }
            } else disableSubmit();
        } else {
            disableSubmit();
        }
    }

    /**
     * Passed along with presenter calls. Only goForward acts, reloading settings for the current
     * type; the other hooks only log.
     */
    MyTmSergeantCallBack callback = new MyTmSergeantCallBack() {
        @Override
        public void onRemoteFailed() {
            AppLogger.logTaggedText(TAG, "onRemoteFailed");
        }

        @Override
        public void onMaintananceModeOn() {
            AppLogger.logTaggedText(TAG, "onMaintananceModeOn");
        }

        @Override
        public void onMaintananceModeOff() {
            AppLogger.logTaggedText(TAG, "onMaintananceModeOff");
        }

        @Override
        public void goForward() {
            AppLogger.logTaggedText(TAG, "goForward");
            if (!transferType.isEmpty()) {
                presenter.loadShareSettings(transferType, callback);
            }
        }
    };

    /**
     * Ignored when the session's click throttle rejects the tap; otherwise starts choosing a
     * contact.
     */
    private void onChooseContactClick(View view) {
        if (sessionManager != null && !sessionManager.isClickAllowed()) return;
        AppLogger.logTaggedText(TAG, "tvChooseContact Clicked");
        chooseContact();
    }

    /**
     * Enabling also fills and shows the receipt through updateReceiptView, so the receipt appears
     * together with the enabled button; disableSubmit hides it again.
     */
    private void enableSubmit() {
        btnTransfer.setClickable(true);
        btnTransfer.setEnabled(true);
        btnTransfer.setBackground(getActivity().getResources().getDrawable(DrawableResources.button_clicl_ripple_v21));
        btnTransfer.setTextColor(getActivity().getResources().getColor(ColorIds.colorWhite));
        updateReceiptView();
    }

    /**
     * Rebuilds the quick-amount chips from wrapperModel. It returns early before settings are
     * loaded and hides the row when the list is empty. removeAllViews clears the old chips, so
     * repeated settings responses do not duplicate them.
     */
    private void showQuickAmounts() {
        if (wrapperModel == null || wrapperModel.getDataType().isEmpty())
            return;
        if (wrapperModel.getQuickAmounts() == null || wrapperModel.getQuickAmounts().isEmpty()) {
            layoutAmounts.setVisibility(View.GONE);
            return;
        }

        ArrayList chips = new ArrayList<>();
        List<Integer> amounts = wrapperModel.getQuickAmounts();

        String unitSuffix = "";
// Get the unit safely, defaulting to empty string
        if (wrapperModel != null && wrapperModel.getUnit() != null) {
            unitSuffix = " " + wrapperModel.getUnit();
        }


        layoutAmounts.removeAllViews();
        if (amounts != null) {
            for (int i = 0; i < amounts.size(); i++) {
                final int position = i;
                View v = getLayoutInflater().inflate(LayoutIds3.textview_amount, null, false);
                TextView tvChip = v.findViewById(ResourceIds.tvChip);

                // Each chip's view id is its position, 0 to n-1.
                tvChip.setId(position);

                // Chip text is the formatted amount, a space and the unit, the same shape the
                // amount watcher writes.
                tvChip.setText(AndroidUtils.formatInteger(amounts.get(position)) + unitSuffix);

                chips.add(tvChip);

                // Every click handler shares the same chips list, so highlightChip can restyle all
                // siblings.
                tvChip.setOnClickListener(view -> onQuickAmountClick(position, chips, view));

                layoutAmounts.addView(v);
            }
        }

        // A previous selection comes back only if the new list still has that position.
        // highlightChip then also rewrites the amount text.
        if (selectedIndex != -1 && chips.size() > selectedIndex) {
            highlightChip(selectedIndex, chips);
        }

        // Recomputes the button state against the new limits, passing whether the current number
        // is valid.
        updateSubmitState(isValidNumber(etNumber.getText().toString()));

    }

    /**
     * Remembers the tapped position so a later rebuild keeps the highlight.
     */
    private void onQuickAmountClick(int position, ArrayList chips, View view) {
        selectedIndex = position;
        highlightChip(selectedIndex, chips);
    }

    /**
     * Hides the history block when the response is missing or empty. Otherwise it sets up the list
     * and fills the adapter, first without contacts. It shows history only while the number field
     * is empty, hiding the receipt, and then loads contacts. On Android 6.0 and later that goes
     * through the READ_CONTACTS check, whose grant path starts the same loader.
     */
    private void showHistory() {
        if (transferHistory == null || transferHistory.getData() == null || transferHistory.getData().getAttribute() == null || (transferHistory.getData().getAttribute().isEmpty()))
            layoutHistory.setVisibility(View.GONE);
        else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rvHistory.setLayoutManager(layoutManager);
            rvHistory.setNestedScrollingEnabled(false);
            rvHistory.setFocusable(false);
            if (historyAdapter == null) {
                historyAdapter = new SubooShareHistoryAdapter(getActivity(), this::onHistoryItemClick);
                rvHistory.setAdapter(historyAdapter);
            }
            // The adapter gets data only after settings have set the data type.
            if (wrapperModel != null && wrapperModel.getDataType() != null)
                historyAdapter.setData(transferHistory, null, wrapperModel.getDataType());

            if (TextUtils.isEmpty(binding.etUserNumber.getText())) {
                if (layoutHistory.getVisibility() != View.VISIBLE)
                    layoutHistory.setVisibility(View.VISIBLE);
                if (layoutReceipt.getVisibility() == View.VISIBLE)
                    layoutReceipt.setVisibility(View.GONE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestContactsPermission();
            } else {
                new ContactsLoaderTask().execute();
            }
        }
    }

    /**
     * Resets the number field's length limit to 14 first, because isValidNumber shrinks the limit
     * to the current text length after a match. Without the reset, picking a 13-character history
     * number after typing a valid 11-character one would cut it to 11 characters. The cursor then
     * moves to the end.
     */
    private void onHistoryItemClick(int position) {
        etNumber.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(14)
        });
        etNumber.setText(transferHistory.getData().getAttribute().get(position).getTransfereeMsisdn());
        etNumber.setSelection(etNumber.getText().length());
    }

    /**
     * Reads every contact that has a phone number, using the first phone row and its photo, if
     * any. Rows are collected in a new list, and onPostExecute then replaces the contacts field
     * with it. It returns null if the fragment has lost its activity.
     */
    private class ContactsLoaderTask extends AsyncTask<Void, Void, ArrayList> {

        @Override
        protected ArrayList doInBackground(Void... voids) {

            // Returns null if the fragment has lost its activity; onPostExecute then stores null
            // in contacts.
            if (getActivity() == null || getActivity().getContentResolver() == null) {
                return null;
            }
            ArrayList result = new ArrayList<>();
            ContentResolver cr = getActivity().getContentResolver();
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                    null, null, null, null);
            // Walks every contact row. A null cursor or zero rows yields an empty list.
            if (cur != null && cur.getCount() > 0) {
                if (cur.moveToFirst())
                    do {
                        String id = cur.getString(
                                cur.getColumnIndex(ContactsContract.Contacts._ID));
                        // Only contacts flagged as having a phone number are queried further.
                        if (Integer.parseInt(cur.getString(cur.getColumnIndex(
                                ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                            // Phone rows for this contact id, sorted by display name. Only the
                            // first row is read, so a contact with several numbers gives one
                            // entry.
                            Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    new String[]{id}, "display_name ASC");
                            if (pCur != null && pCur.moveToNext()) {
                                String phone = pCur.getString(pCur.getColumnIndex(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER));
                                String name = pCur.getString(pCur.getColumnIndex(
                                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                                Bitmap photo = null;

                                // The photo is optional. A missing stream leaves photo null, and
                                // an IOException is logged without dropping the contact.
                                try {
                                    if (getActivity() != null && getActivity().getContentResolver() != null) {
                                        InputStream inputStream = ContactsContract.Contacts.openContactPhotoInputStream(getActivity().getContentResolver(), ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.valueOf(id)));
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

                                ContactsList contactsList = new ContactsList();
                                contactsList.setName(name);
                                contactsList.setNumber(phone);

                                if (photo != null) {
                                    contactsList.setPhoto(photo);
                                }

                                result.add(contactsList);
                            }
                            if (pCur != null) {
                                pCur.close();
                            }
                        }
                    } while (cur.moveToNext());
            }

            if (cur != null) {
                cur.close();
            }
            return result;
        }

        @Override
        protected void onPostExecute(ArrayList arrayList) {
            super.onPostExecute(arrayList);

            // The task may finish after the fragment lost its view; its result is dropped then.
            if (!isAdded() || getView() == null)
                return;

            contacts = arrayList;
            // Contacts are stored even without history, but the adapter is refreshed only when
            // there are history entries and the list is not empty.
            if (transferHistory == null || transferHistory.getData() == null || transferHistory.getData().getAttribute() == null || (transferHistory.getData().getAttribute().isEmpty()))
                return;
            if (contacts == null || contacts.isEmpty()) {
                AppLogger.logTaggedText("contactsLists", "empty");
            } else {
                if (historyAdapter != null)
                    historyAdapter.setData(transferHistory, contacts, transferType);
            }
        }
    }

    /**
     * Installs both field watchers. initFromArguments calls this after prefilling the number, so
     * the prefill does not run these checks.
     */
    private void setupTextWatchers() {
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button state follows every edit of the number. The flag is true only for
                // more than four characters that match the number pattern.
                updateSubmitState(s.length() > 4 && isValidNumber(s.toString()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher sets the field text itself. The re-entrant call sees text equal to
                // amountText and stops here, which prevents endless recursion.
                if (!s.toString().equals(amountText)) {
                    String cleanString = etAmount.getText().toString().replaceAll("[^0-9]", "");
                    if (!cleanString.equals("")) {
                        // Starts above the maximum, so a digit string too long for an int, which
                        // makes parseInt throw, counts as over the limit and is rejected.
                        int parsed = maxAmount+1;
                        try {
                            parsed = Integer.parseInt(cleanString);
                        } catch (NumberFormatException e) {
                            AppLogger.logThrowable(e);
                        }
                        // An accepted amount is reformatted with the unit, and the cursor goes
                        // just before the space and unit. Example: if formatLong returns "1,500"
                        // and the unit is MB, the text is "1,500 MB" (8 characters) and the cursor
                        // goes to 8 - 3 = 5, right after the digits.
                        if (parsed <= maxAmount) {
                            String formatted = AndroidUtils.formatLong(Long.parseLong(cleanString.trim())) + " " + (wrapperModel != null && wrapperModel.getUnit() != null ? wrapperModel.getUnit() : "");
                            amountText = formatted;
                            etAmount.setText(amountText);

                            int unitLength = (wrapperModel != null && wrapperModel.getUnit() != null ? wrapperModel.getUnit() : "MB").length() + 1;
                            int selAmount = amountText.length() - unitLength;
                            if (selAmount >= 0) {
                                etAmount.setSelection(selAmount);
                            }

                            // Passing true leaves the decision to the number and range checks
                            // inside updateSubmitState.
                            updateSubmitState(true);
                        } else {
                            // Over the maximum: the last accepted text is restored, which undoes
                            // the extra digit. When nothing has been accepted yet, the typed text
                            // stays as it is.
                            if (!amountText.equals("")) {
                                etAmount.setText(amountText);
                                etAmount.setSelection(etAmount.getText().length() - ((wrapperModel != null && wrapperModel.getUnit() != null ? wrapperModel.getUnit() : "MB").length() + 1));
                            }
                        }
                    } else {
                        // No digits left: amountText and the field are cleared. clear() re-enters
                        // the watcher with text equal to the now empty amountText, so nothing more
                        // runs.
                        amountText = "";
                        etAmount.getText().clear();
                        updateSubmitState(false);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Last formatted amount written by the amount watcher, digits plus unit. It guards the watcher
     * against re-entry, and updateReceiptView shows it and parses it.
     */
    String amountText = "";

    /**
     * Binds the layout, hooks up the contact and submit buttons, and copies the nested receipt and
     * history views into fields for the other methods.
     */
    private void bindViews(View view) {
        binding = SendMoneyBinding.bind(view);
        binding.tvChooseContact.setOnClickListener(this::onChooseContactClick);
        binding.btnTransferNow.setOnClickListener(this::onSubmitClick);
        etNumber = binding.etUserNumber;
        etAmount = binding.etAmount;
        layoutAmounts = binding.llAmountOptions;
        tvAmountHint = binding.tvAmountDes;
        btnTransfer = binding.btnTransferNow;
        tvTransferType = binding.homeBalanceReceipt.tvTransferType;
        layoutHistory = binding.balanceHistory.getRoot();
        rvHistory = binding.balanceHistory.recyclerView;
        layoutReceipt = binding.homeBalanceReceipt.getRoot();
        layoutPoints = binding.homeBalanceReceipt.layoutPoints;
        tvPoints = binding.homeBalanceReceipt.tvPoints;
        tvAmount = binding.homeBalanceReceipt.tvAmount;
        tvServiceCharge = binding.homeBalanceReceipt.tvServiceCharge;
        tvTotal = binding.homeBalanceReceipt.tvTotal;
        tvAmountValidation = binding.tvAmountValidationMsg;
        tvTaxText = binding.homeBalanceReceipt.tvTaxText;

        AppBarBinder.create(this, binding.llAppBar);
    }

    /**
     * The checks run in this order: click throttle, known type, main balance against the service
     * charge, both fields filled, remaining allowance, then the min/max range. Only when all pass
     * is the transfer requested. Example: a main balance of 50 with a service charge of 100.0
     * shows the low-balance dialog and stops.
     */
    private void onSubmitClick(View view) {
        if (sessionManager != null && !sessionManager.isClickAllowed()) return;
        if (transferType.isEmpty()) return;

        // Runs only when the settings gave a service charge.
        if (wrapperModel != null && wrapperModel.getServiceCharge() != null) {
            if (sessionManager.getHomeBalance() != null && sessionManager.getHomeBalance().getData().getAttribute().getMainBalance().getValue() != null
                    && sessionManager.getHomeBalance().getData().getAttribute().getMainBalance().getValue() < wrapperModel.getServiceCharge()) {
                // The low-balance dialog variant follows the transfer type, with a general variant
                // for any other type.
                LowBalancePopupType type;
                if ("data".equalsIgnoreCase(transferType)) {
                    type = LowBalancePopupType.DataTransfer;
                } else if ("voice".equalsIgnoreCase(transferType)) {
                    type = LowBalancePopupType.VoiceTransfer;
                } else {
                    type = LowBalancePopupType.SubooTransfer;
                }
                LowBalanceDialogFragment.show(getChildFragmentManager(), type);
                return;
            }
        }

        if (etNumber.getText().toString().equals("")) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(StringResourceIds.please_insert_number), Toast.LENGTH_SHORT).show();
            return;
        } else if (etAmount.getText().toString().equals("")) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(StringResourceIds.please_insert_amount), Toast.LENGTH_SHORT).show();
            return;
        }

        // The number keeps only its digits before normalizeNumber strips prefixes.
        String mNumber = etNumber.getText().toString().replaceAll("[^0-9]", "");
        // Turns the formatted amount back into digits; for example "1,500 MB" gives 1500.
        Integer mAmountLong = Integer.valueOf(etAmount.getText().toString().replaceAll("[^0-9]", ""));

        // The amount is compared with remainingAmount, which may have been converted in
        // bindSettings. The check is skipped when no remaining amount was supplied.
        if (remainingAmount != null && argRemainingAmount.intValue() != -1 && mAmountLong.intValue() > remainingAmount.intValue()) {
            LowBalancePopupType type;
            if ("data".equalsIgnoreCase(transferType)) {
                type = LowBalancePopupType.DataTransfer;
            } else if ("voice".equalsIgnoreCase(transferType)) {
                type = LowBalancePopupType.VoiceTransfer;
            } else {
                type = LowBalancePopupType.SubooTransfer;
            }
            LowBalanceDialogFragment.show(getChildFragmentManager(), type);
            return;
        }

        // An out-of-range amount shows both limits with the unit, defaulting to MB, instead of
        // being sent.
        if (mAmountLong >= minAmount && mAmountLong <= maxAmount) {
            // Numbers are sent without country or leading-zero prefix; see normalizeNumber.
            String number = normalizeNumber(mNumber);
            AppLogger.logTaggedText("number-amount", number + "-" + mAmountLong);
            presenter.transferBalance(getAccountType(), transferType, mAmountLong, number, callback, defaultIntValue, defaultDoubleValue);

        } else {
            String unitLabel = wrapperModel != null && wrapperModel.getUnit() != null ? wrapperModel.getUnit() : "MB";
            Toast.makeText(getActivity(), getActivity().getResources().getString(StringResourceIds.max_amount_is) + " " + maxAmount
                    + " " + unitLabel + ", " + getActivity().getResources().getString(StringResourceIds.min_amount_is) + " " + minAmount + " " + unitLabel
                    , Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_suboo_share;
    }

    /**
     * The observer is tied to the view lifecycle, so it stops when the view is destroyed. Each
     * update passes through onStarStatusChanged into starStatus.
     */
    private void observeStarStatus() {
        starStatusViewModel.getStarStatusLive().observe(getViewLifecycleOwner(), starStatus -> {
            onStarStatusChanged(starStatus);
        });
    }

    /**
     * Counterpart of enableSubmit: greys and disables the button, hides the receipt, and brings
     * back the history block when there is history to show.
     */
    private void disableSubmit() {
        btnTransfer.setClickable(false);
        btnTransfer.setEnabled(false);
        btnTransfer.setBackground(getActivity().getResources().getDrawable(DrawableResources.button_bg_grey));
        btnTransfer.setTextColor(getActivity().getResources().getColor(ColorIds.colorText_Grey));

        if (layoutReceipt.getVisibility() == View.VISIBLE)
            layoutReceipt.setVisibility(View.GONE);

        if (layoutHistory.getVisibility() != View.VISIBLE
                && transferHistory != null
                && transferHistory.getData() != null
                && transferHistory.getData().getAttribute() != null
                && !transferHistory.getData().getAttribute().isEmpty())
            layoutHistory.setVisibility(View.VISIBLE);
    }

    /**
     * Prefills the number from a non-empty "msisdn" argument and starts with the button disabled.
     * The watchers are installed after the prefill, so the prefilled number is not checked until
     * the next edit, or until a settings response with quick amounts recomputes the state.
     */
    private void initFromArguments() {

        if (getArguments() != null && getArguments().getString("msisdn") != null && !TextUtils.isEmpty(getArguments().getString("msisdn")))
            etNumber.setText(getArguments().getString("msisdn"));

        btnTransfer.setClickable(false);
        btnTransfer.setEnabled(false);
        btnTransfer.setBackground(getActivity().getResources().getDrawable(DrawableResources.button_bg_grey));

        setupTextWatchers();
    }

    /**
     * Accepts an optional "+95", "95", "0095", "0" or "00" prefix, then "97", a digit from 4 to 9
     * and seven more digits, after spaces are removed. Input under four characters is rejected
     * early. As a side effect it sets the field's length limit: 14 on a mismatch, and the field's
     * current length on a match, so no more digits can be typed. Example: "0", "97", a digit 4-9
     * and seven digits make 11 characters; that matches and caps the field at 11.
     */
    private boolean isValidNumber(String telNumStr) {
        if (!TextUtils.isEmpty(telNumStr)) {
            if (telNumStr.length() < 4) return false;
            telNumStr = telNumStr.trim().replaceAll(" ", "");
            String MPATTERN = "^((?:(\\+?|00)?95)|0|00)?97[4-9]\\d{7}$";
            if (!telNumStr.matches(MPATTERN)) {
                etNumber.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(14)
                });
                return false;
            }
            etNumber.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(etNumber.getText().length())
            });
            return true;
        }
        return false;
    }

    /**
     * Clears the cached home balance and sends a success event with the transferred amount and the
     * user id when present. It then shows the server's title and message, or a default text when
     * that part of the response is missing. A null title or message becomes an empty string.
     */
    private void handleTransferSuccess(BalanceTransfer response) {
        sessionManager.setHomeBalance(null);
        Bundle bundle = new Bundle();
        bundle.putString("status", "success");

        if (response.getData().getAttribute().getTransferAmount() != null)
            bundle.putInt("amount", response.getData().getAttribute().getTransferAmount());

        if (sessionManager != null && sessionManager.getStoredSequence() != null) {
            sessionManager.setHomeBalance(null);
            bundle.putInt("user_id", sessionManager.getStoredSequence());
        }
        FacebookFirebaseTracker.dispatchEvent(getAnalytics(), getScreenContext(), bundle, "Balance_Transfer");

        if (response.getData().getAttribute().getResponse() != null) {
            String dialogTitle = "";
            if (response.getData().getAttribute().getResponse().getTitle() != null) {
                dialogTitle = response.getData().getAttribute().getResponse().getTitle();
            }
            String dialogMsg = "";
            if (response.getData().getAttribute().getResponse().getMessage() != null) {
                dialogMsg = response.getData().getAttribute().getResponse().getMessage();
            }
            // shouldReload is true, so closing the dialog leaves the screen.
            showResultDialog(dialogTitle, dialogMsg, true);
        } else
            showResultDialog("Transfer Success", getActivity().getResources().getString(StringResourceIds.balance_transfer_success), true);
    }

    /**
     * Returns the first voice item whose account type equals this fragment's, or null when any
     * level of the settings is missing or nothing matches.
     */
    private TransferableItem findVoiceItem(BalanceTrasnferSettings response) {
        if (getAccountType() == null) return null;
        BalanceTrasnferSettingsDataAttribute attribute = response.getData().getAttribute();
        if (attribute == null) return null;
        TransferableConfig transferableConfig = attribute.getTransferableConfigNew();
        if (transferableConfig == null) return null;
        List<TransferableItem> voiceList = transferableConfig.getVoice();
        if (voiceList == null) return null;
        for (TransferableItem item : voiceList) {
            if (getAccountType().equals(item.getAccountType())) {
                return item;
            }
        }
        return null;
    }

    /**
     * The close icon and OK both dismiss the dialog and, when shouldReload is true, navigate back;
     * both respect the session click throttle. The dialog is cancelable, so a back press dismisses
     * it without calling goBack.
     */
    public void showResultDialog(String title, String description, boolean shouldReload) {
        final View v = getLayoutInflater().inflate(LayoutIds3.dialog_layout_balance_trans_res, null, false);

        ImageView imgDismissDialog = (ImageView) v.findViewById(ResourceIds.imgDismissDialog);
        TextView tvDescription = (TextView) v.findViewById(ResourceIds.tvDescription);
        final TextView tvTitle = (TextView) v.findViewById(ResourceIds.tvTitle);
        tvTitle.setText(title);
        tvDescription.setText(description);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTransparent)
                .setView(v)
                .setCancelable(true)
                .show();

        imgDismissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager != null && !sessionManager.isClickAllowed()) return;
                dialog.dismiss();
                if (shouldReload) {
                    goBack();
                }
            }
        });

        v.findViewById(ResourceIds.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager != null && !sessionManager.isClickAllowed()) return;
                dialog.dismiss();
                if (shouldReload) {
                    goBack();
                }
            }
        });
    }


    /**
     * Strips a leading "00", then a leading "0" or "+", then a leading "95". Empty input or fewer
     * than four characters returns null. Example: a 14-digit "0095..." string loses "00" (12
     * digits left), keeps its first "9", then loses "95", leaving 10 digits that start with "97".
     */
    private String normalizeNumber(String baseNumber) {
        if (!TextUtils.isEmpty(baseNumber) && baseNumber.length() >= 4) {
            AppLogger.logTaggedText("baseNumber1", baseNumber);
            if (baseNumber.substring(0, 2).equals("00")) {
                baseNumber = baseNumber.substring(2);
            }
            String mNumkberBaseFromat = baseNumber.substring(0, 1);
            if (mNumkberBaseFromat.equals("0") || mNumkberBaseFromat.equals("+")) {
                baseNumber = baseNumber.substring(1);
            }

            AppLogger.logTaggedText("baseNumber2", baseNumber);
            mNumkberBaseFromat = baseNumber.substring(0, 2);
            AppLogger.logTaggedText("mNumkberBaseFromat", mNumkberBaseFromat);
            if (mNumkberBaseFromat.equals("95")) {
                baseNumber = baseNumber.substring(2);
                AppLogger.logTaggedText("baseNumber3", baseNumber);
            }
            if (mNumkberBaseFromat.equals("97")) {
            }
        } else {
            return null;
        }
        return baseNumber;
    }

    /**
     * Shows the receipt in place of history: the formatted amount, the type label, the service
     * charge as both the charge and the total, and the star points for the amount. Whole charges
     * print without decimals, so 100.0 shows as "100 Ks"; others use two decimals, so 12.5 shows
     * as "12.50 Ks". It returns early before settings are loaded.
     */
    private void updateReceiptView() {

        if (transferType.isEmpty()) return;
        if (wrapperModel == null) {
            layoutReceipt.setVisibility(View.GONE);
            return;
        }
        // Common logic for displaying receipt view

        if (layoutHistory.getVisibility() == View.VISIBLE)
            layoutHistory.setVisibility(View.GONE);

        if (layoutReceipt.getVisibility() != View.VISIBLE)
            layoutReceipt.setVisibility(View.VISIBLE);

        tvAmount.setText(amountText);

        if (transferType.equalsIgnoreCase("data")) {
            tvTransferType.setText(StringResourceIds.transfer_data);
        } else if (transferType.equalsIgnoreCase("voice")) {
            tvTransferType.setText(StringResourceIds.transfer_voice);
        }

        Double serviceCharge = wrapperModel.getServiceCharge();
        Integer wholeServiceCharge = AndroidUtils.toIntegerIfWhole(serviceCharge);

        if (serviceCharge != null) {
            if (wholeServiceCharge != null) {
                tvTotal.setText(wholeServiceCharge + " Ks");
                tvServiceCharge.setText(wholeServiceCharge + " Ks");
            } else {
                String formatted = String.format(Locale.ENGLISH, "%.2f", serviceCharge);
                tvServiceCharge.setText(formatted + " Ks");
                tvTotal.setText(formatted + " Ks");
            }
        }

        try {
            // An empty amountText makes parseDouble throw; the exception is logged and the points
            // row keeps its previous state.
            double amount = Double.parseDouble(amountText.replaceAll("[^0-9]", ""));
            int point = presenter.calculatePoints(amount, transferType, starStatus);
            // While no star status has arrived, points are still computed but the row is hidden.
            boolean isPointExclude = TextUtils.isEmpty(starStatus);

            tvPoints.setText(StoreUtilsKt.getFormattedString(this, StringResourceIds.d_points, point));

            layoutPoints.setVisibility(isPointExclude ? View.GONE : View.VISIBLE);
        } catch (NumberFormatException e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Prefers the first quick amount with its unit, so 500 and MB give "500 MB". Without settings
     * it falls back to the type's hint string, and an unknown type gets an empty hint.
     * onViewCreated calls it before settings exist, and showSettings calls it again afterwards.
     */
    private String getAmountHint() {
        String hint = "";
        if (transferType == null) return "";
        if (wrapperModel != null && wrapperModel.getUnit() != null && wrapperModel.getQuickAmounts() != null && !wrapperModel.getQuickAmounts().isEmpty()) {
            hint = wrapperModel.getQuickAmounts().get(0) + " " + wrapperModel.getUnit();
        } else if (transferType.equalsIgnoreCase("data")) {
            hint = getString(StringResourceIds.suboo_transfer_hint);
        } else if (transferType.equalsIgnoreCase("voice")) {
            hint = getString(StringResourceIds.voice_transfer_hint);
        }
        return hint;
    }


    /**
     * Applies a settings response: rebuilds wrapperModel, then sets the hint, limits, validation
     * text, tax text and chips in that order, because each later step reads the new wrapperModel
     * or limits.
     */
    @Override
    public void showSettings(BalanceTrasnferSettings response) {

        if (!isAdded() || getView() == null)
            return;

        bindSettings(response);
        etAmount.setHint(getAmountHint());
        maxAmount = wrapperModel.getMaximumAmount();
        minAmount = wrapperModel.getMinimumAmount();
        // Default validation text for when the server sends none, built from the min and max
        // labels and the new limits.
        String defaultAmountSuffix = "*" + getActivity().getResources().getString(StringResourceIds.min_amount_is) + " " + minAmount + ", "
                + getActivity().getResources().getString(StringResourceIds.max_amount_is) + " " + maxAmount + " per day";

        if (!TextUtils.isEmpty(wrapperModel.getAmountValidationMessage()))
            tvAmountValidation.setText(wrapperModel.getAmountValidationMessage());
        else tvAmountValidation.setText(defaultAmountSuffix);

        if (!TextUtils.isEmpty(wrapperModel.getTaxText()))
            tvTaxText.setText(wrapperModel.getTaxText());
        else tvTaxText.setText(getString(StringResourceIds.including_tax));

        showQuickAmounts();
    }

    /**
     * Reads the account type as a string; getAccountType parses it.
     */
    private static String readAccountType(Bundle args) {
        return args.getString("accountType");
    }

    /**
     * Despite its name, this only sends the "type" argument and the success flag to analytics. It
     * changes no button state and does nothing without arguments.
     */
    @Override
    public void setSubmitEnabled(boolean success) {
        Bundle arguments = getArguments();
        if (arguments == null)
            return;
        String type = arguments.getString("type");
        if (analytics == null)
            return;
        analytics.trackTransferType(type, success);
    }

    /**
     * Keeps the response so disableSubmit and the contacts task can use it, then renders it.
     */
    @Override
    public void showHistory(BalanceTransferHistory response) {

        if (!isAdded() || getView() == null)
            return;

        transferHistory = response;
        showHistory();
    }

    /**
     * A response with a data attribute counts as success. Anything else sends a failure event with
     * the typed amount. The server's error title and message are shown only when both are
     * non-empty, otherwise a default text. shouldReload is false, so the user stays on the form to
     * retry.
     */
    @Override
    public void showTransferResult(BalanceTransfer response, int eventAmount, double eventCost) {
        if (!isAdded() || getView() == null)
            return;
        if (response != null && response.getData() != null && response.getData().getAttribute() != null) {
            handleTransferSuccess(response);
            return;
        }

        Bundle b = new Bundle();
        b.putString("status", "failed");
        b.putInt("amount", Integer.valueOf(etAmount.getText().toString().replaceAll("[^0-9]", "")));
        if (sessionManager != null && sessionManager.getStoredSequence() != null) {

            b.putInt("user_id", sessionManager.getStoredSequence());
        }
        FacebookFirebaseTracker.dispatchEvent(getAnalytics(), getScreenContext(), b, "Balance_Transfer");
        if (response == null || response.getErrors() == null || response.getErrors().getMessage() == null || response.getErrors().getMessage().getResponse() == null) {
            showResultDialog("Transfer Failed", getActivity().getResources().getString(StringResourceIds.balance_transfer_failed), false);
        } else if (TextUtils.isEmpty(response.getErrors().getMessage().getResponse().getTitle())
                || TextUtils.isEmpty(response.getErrors().getMessage().getResponse().getMessage())) {
            showResultDialog("Transfer Failed", getActivity().getResources().getString(StringResourceIds.balance_transfer_failed), false);
        } else {
            showResultDialog(response.getErrors().getMessage().getResponse().getTitle(),
                    response.getErrors().getMessage().getResponse().getMessage(), false);
        }
    }

    /**
     * Passes the created transfer to the OTP screen as Gson JSON, together with the event amount,
     * cost, type and the integer "accountType" argument. Navigation failures, such as the current
     * destination having no such action, are logged instead of crashing.
     */
    @Override
    public void showTransferCreated(BalanceTransfer response, int eventAmount, double eventCost) {
        if (!isAdded() || getView() == null)
            return;
        String type = getArguments() != null ? getArguments().getString("type", "") : "";
        Bundle b = new Bundle();
        String responseJson = new Gson().toJson(response);
        b.putString("balanceTransfer", responseJson);
        b.putInt("eventAmount", eventAmount);
        b.putFloat("eventCost", (float) eventCost);
        b.putString("type", type);

        if (getArguments() != null) {
            int accountType = getArguments().getInt("accountType");
            b.putInt("accountType", accountType);
        }

        try {
            NavHostFragment.findNavController(this).navigate(ResourceIds.action_subooShareFragment_to_subooShareOTPFragment, b);
        } catch (Exception e) {
            AppLogger.logTaggedWarning(TAG, "Navigation error: " + e.getMessage());
        }
        // The OTP screen view is logged under a name that depends on the transfer type.
        if ("data".equalsIgnoreCase(transferType)) {
            logScreenView("Data_Transfer_otp");
        } else if ("voice".equalsIgnoreCase(transferType)) {
            logScreenView("Voice_Transfer_otp");
        }
    }

    @Override
    public void showResendResult(BalanceTransfer response) {

    }

    /**
     * The message is ignored; a generic failure toast is shown.
     */
    @Override
    public void showError(String response) {
        if (!isAdded() || getView() == null)
            return;
        Toast.makeText(getActivity(), this.getString(StringResourceIds.str_failed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates the presenter and requests settings for a known type. It reads "remainingAmount" and
     * "unit", then prefills the form. The presenter exists from here on, which onResume relies on
     * when it calls reset.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = new Bundle();

        if (sessionManager != null && sessionManager.getStoredSequence() != null) {
            bundle.putInt("user_id", sessionManager.getStoredSequence());
        }

        presenter = new SubooSharePresenter(sessionManager);
        presenter.setView(this);
        if (!transferType.isEmpty())
            presenter.loadShareSettings(transferType, callback);

        if (getArguments() != null) {
            // A missing key gives -1, the marker onSubmitClick treats as no limit.
            remainingAmount = getArguments().getInt("remainingAmount", -1);
            argRemainingAmount = remainingAmount;
            unit = getArguments().getString("unit");
            AppLogger.logTaggedText("remainingAmount", remainingAmount.toString());
            AppLogger.logTaggedText("unit", unit);
        }
        initFromArguments();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1 with RESULT_OK and a non-null intent go further.
        if (resultCode == Activity.RESULT_CANCELED || requestCode != 1 || resultCode != Activity.RESULT_OK || data == null)
            return;

        if (!isAdded() || getView() == null)
            return;

        Uri contactUri = data.getData();
        // A null cursor or an empty result ends the handling; the cursor is closed if present.
        Cursor c = getActivity().getContentResolver().query(contactUri, null, null, null, null);
        if (c == null || !c.moveToFirst()) {
            if (c != null)
                c.close();
            return;
        }

        String id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
        // Only a flag of exactly 1 counts as having a phone.
        int hasPhone = Integer.valueOf(c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
        c.close();
        if (hasPhone == 1) {
            Cursor cur = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    "contact_id = " + id, null, null);
            if (cur != null && cur.moveToNext()) {
                String phone = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Non-digits, including "+" and spaces, are removed, so a "+95 ..." contact enters
                // as "95...", which isValidNumber still accepts.
                phone = phone.replaceAll("\\D+", "");
                phone = phone.replaceAll(" ", "");
                AppLogger.logTaggedText("PICK_CONTACT", phone);
                // Same length reset as for history picks, so a limit left by an earlier match does
                // not cut the picked number.
                etNumber.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(14)
                });
                etNumber.setText(phone);
                etNumber.setSelection(etNumber.getText().length());
                // Focus moves on to the amount as the next step.
                etAmount.requestFocus();
            }
            if (cur != null)
                cur.close();
        }
    }

    /**
     * A null status, or a null value inside it, keeps the last known star status.
     */
    private void onStarStatusChanged(StarDataSchema.StarStatus starStatus) {
        if (starStatus != null) {
            if (starStatus.getStarStatus() != null) {
                this.starStatus = starStatus.getStarStatus();
            }
        }
    }

    /**
     * Both permission branches request READ_CONTACTS with code 3; the rationale case differs only
     * in its log line. onRequestPermissionsResult handles the grant. If the permission is already
     * granted, contacts load at once.
     */
    public void requestContactsPermission() {
        AppLogger.logTaggedText("askForPhoneBookPermission", "called");
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CONTACTS)) {
                AppLogger.logTaggedText("askForPhoneBookPermission", "shouldShowRequestPermissionRationale");
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_PHONE_BOOK_PERMISSION);
            } else {
                AppLogger.logTaggedText("askForPhoneBookPermission", "requestPermissions");
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_PHONE_BOOK_PERMISSION);
            }
        } else {
            AppLogger.logTaggedText("askForPhoneBookPermission", "AsyncTaskGetContacts");
            new ContactsLoaderTask().execute();
        }
    }


    /**
     * The type is read here, before the views or the presenter exist, so each later lifecycle step
     * can branch on it. Without arguments it stays empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            transferType = getArguments().getString("type", "");
        }
    }

    /**
     * Hides the keyboard as the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        AndroidUtils.hideSoftKeyboard(getActivity());
        super.onDestroy();
    }

    /**
     * Code 2 opens the contact picker once granted; code 3 loads contacts for the history list. A
     * denial or an empty result shows a toast, and other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openContactPicker();
                } else {
                    Toast.makeText(getActivity(), getString(StringResourceIds.str_no_permission_for_contacts), Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new ContactsLoaderTask().execute();
                } else {
                    Toast.makeText(getActivity(), getString(StringResourceIds.str_no_permission_for_contacts), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * On each resume, sets the titles for the type, shows back, hides bottom navigation and the
     * toolbar menu, and resets the presenter.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (transferType.equalsIgnoreCase("data")) {
            if (binding != null)
                binding.llAppBar.titleText.setText(getString(StringResourceIds.suboo_transfer));
            setToolbarTitle(getActivity().getResources().getString(StringResourceIds.suboo_transfer));
        } else if (transferType.equalsIgnoreCase("voice")) {
            if (binding != null)
                binding.llAppBar.titleText.setText(getString(StringResourceIds.voice_transfer));
            setToolbarTitle(getActivity().getResources().getString(StringResourceIds.voice_transfer));
        }
        showBackButton(true);
        hideBottomNavigation(true);
        hideToolbarMenu(true);
        presenter.reset();
    }

    /**
     * Binds the views and joins the activity-scoped star status view model, so the status is
     * shared with other fragments of the same activity. It then sets up the amount field for the
     * type. getAmountHint falls back to the type's string here because settings are not loaded
     * yet. Only the data type turns on all-caps for the button.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);

        starStatusViewModel = new ViewModelProvider(requireActivity())
                .get(StarStatusSharedViewModel.class);

        observeStarStatus();

        if (!transferType.isEmpty()) {
            if (transferType.equalsIgnoreCase("data")) {
                etAmount.setHint(getAmountHint());
                etAmount.setFocusable(true);
                etAmount.setClickable(true);
                btnTransfer.setAllCaps(true);
                tvAmountHint.setText(StringResourceIds.enter_or_select_data_amount);
                logScreenView("Data_Transfer");
                trackScreen(SharePageType.Data);
            } else if (transferType.equalsIgnoreCase("voice")) {
                etAmount.setHint(getAmountHint());
                etAmount.setFocusable(true);
                etAmount.setClickable(true);
                tvAmountHint.setText(StringResourceIds.enter_or_select_voice_amount);
                logScreenView("Voice_Transfer");
                trackScreen(SharePageType.Voice);
            }

        }

    }

    /**
     * Parses the "accountType" string argument into an Integer and caches it. A null result is not
     * cached, so later calls try again; a non-numeric string makes Integer.parseInt throw
     * NumberFormatException.
     */
    public Integer getAccountType() {
        if (accountType == null) {
            accountType = (Integer) NullableBox.of(getArguments()).map(args -> readAccountType((Bundle) args)).getOrMap(type -> Integer.parseInt((String) type));
        }
        return accountType;
    }


}
