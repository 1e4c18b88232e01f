/*
 * Lets the user send a call-me-back request to a phone number that is typed in, picked from
 * contacts or tapped in a list of past requests. In onActivityCreated the presenter is built,
 * history is fetched, and the submit button starts disabled. A text watcher then enables the
 * button only while checkPhoneNumber accepts the input. Loaded history fills a RecyclerView, and
 * after that the phone book is read on a background task, behind the READ_CONTACTS runtime check
 * on Android M and later; the contacts are then handed to the same adapter. Submitting strips the
 * number to digits, normalizes its prefix, refuses the user's own number and sends it through the
 * presenter, whose outcome arrives at onCallMeBackRequested or showError.
 */
package mm.cws.telenor.app.mvp.view.menu.call_me_back;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.ContactsList;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.call_me_back.CallMeBackRequest;
import mm.cws.telenor.app.mvp.model.call_me_back.history.CallMeBackHistory;
import mm.cws.telenor.app.utils.cleverTap.CleverTapTracker;

import unnamed.AndroidUtils;
import unnamed.FacebookFirebaseTracker;
import unnamed.AppExtensionsKt;
import unnamed.AppLogger;
import unnamed.BalanceTransHistoryBinding;
import unnamed.MvpBaseFragment;
import unnamed.CallHistoryAdapter;
import unnamed.CallMeBackBinding;
import unnamed.CallMeBackPresenter;
import unnamed.CallMeBackView;
import unnamed.ColorIds;
import androidx.core.content.ContextCompat;
import unnamed.DelegatingAnalytics;
import unnamed.DrawableResources;
import unnamed.LayoutIds3;
import unnamed.PointsSummaryBinding;
import unnamed.ResourceIds;
import unnamed.StringResourceIds;
import unnamed.StyleIds;
import unnamed.ToolbarBinder;

public class CallMebackFragment extends MvpBaseFragment implements CallMeBackView {

    /**
     * Request code expected back in onActivityResult for a picked contact; it is the only code
     * handled there.
     */
    public static final int PICK_CONTACT = 1;
    /**
     * Used for the READ_CONTACTS request in checkContactsPermission, so its result arrives at case
     * 3 of onRequestPermissionsResult and starts ContactsLoader.
     */
    private final int permissionRequestCode = 3;
    private final String logTag = "CallMebackFragment";
    /**
     * Starts empty and is replaced wholesale by the list ContactsLoader returns.
     */
    ArrayList<ContactsList> contacts = new ArrayList<>();
    TextView descriptionView;
    EditText phoneInput;
    View historyLayout;
    RecyclerView historyList;
    View emptyView;
    Button submitButton;
    TextView titleView;
    TextView subtitleView;
    TextView totalView;
    private CallMeBackPresenter presenter;
    /**
     * Made the first time a non-empty history is shown and kept for later loads.
     */
    private CallHistoryAdapter historyAdapter;
    /**
     * Latest history result; the list click listener and ContactsLoader both read it later to fill
     * the input or merge contacts.
     */
    private CallMeBackHistory history;
    private DelegatingAnalytics tracker;

    /**
     * Shared by every presenter call in this class, including requestCallMeBack, so a goForward
     * after any of them fetches the history again; the other three signals are only logged.
     */
    MyTmSergeantCallBack callBack = new MyTmSergeantCallBack() {
        @Override
        public void goForward() {

            AppLogger.logTaggedText(logTag, "goForward");

            presenter.fetchCallMeBackHistory(callBack);
        }

        @Override
        public void onRemoteFailed() {

            AppLogger.logTaggedText(logTag, "onRemoteFailed");
        }

        @Override
        public void onMaintananceModeOn() {

            AppLogger.logTaggedText(logTag, "onMaintananceModeOn");
        }

        @Override
        public void onMaintananceModeOff() {

            AppLogger.logTaggedText(logTag, "onMaintananceModeOff");
        }
    };

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_call_me_back;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Wraps the CleverTap tracker; used to record whether a request succeeded or failed.
        tracker = new DelegatingAnalytics(CleverTapTracker.initialize(requireActivity().getApplication()));

        CallMeBackBinding binding = CallMeBackBinding.bind(view);

        // The title, subtitle, description and total views all come from the summary layout, and
        // that layout's root serves as emptyView, which is hidden once history is shown.
        PointsSummaryBinding summary = binding.layoutSummary;
        totalView = summary.tvTotal;
        descriptionView = summary.tvCommercialTax;
        subtitleView = summary.tvServiceCharge;
        titleView = summary.tvTransferBalance;
        emptyView = summary.getRoot();

        BalanceTransHistoryBinding hist = binding.layoutHistory;
        historyList = hist.recyclerView;
        historyLayout = hist.getRoot();

        phoneInput = binding.etPhoneNumber;
        submitButton = binding.btnSubmit;

        binding.tvChooseContact.setOnClickListener(v -> onPickContactClicked(v));
        binding.btnSubmit.setOnClickListener(v -> sendCallRequest(v));

        ToolbarBinder binder = ToolbarBinder.create(this, binding.toolbarBinding);
        binder.setTitle(getString(StringResourceIds.call_me_back));

        AppExtensionsKt.interceptBackPress(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view event carries user_id only when the session has a stored sequence; otherwise
        // the bundle is sent without it.
        Bundle currentBundle = new Bundle();
        if (sessionManager != null && sessionManager.getStoredSequence() != null) {
            currentBundle.putInt("user_id", sessionManager.getStoredSequence());
        }
        FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getScreenContext(), currentBundle, "Call_Me_Back_View");

        presenter = new CallMeBackPresenter(sessionManager);
        presenter.setView(this);

        // History is requested before initSubmitButton runs; the button and watcher set up there
        // do not depend on the response.
        presenter.fetchCallMeBackHistory(callBack);
        initSubmitButton();
    }

    private void showHistory() {

        // A null history, null data, null attribute or empty list hides the history section and
        // also skips the contacts load below.
        if (history == null) {

            historyLayout.setVisibility(View.GONE);
            return;
        }

        if (history.getData() == null || history.getData().getAttribute() == null ||
                history.getData().getAttribute().isEmpty()) {

            historyLayout.setVisibility(View.GONE);
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        historyList.setLayoutManager(layoutManager);
        historyList.setNestedScrollingEnabled(false);
        historyList.setFocusable(false);

        // The adapter and its click listener are created once and reused; later loads only call
        // setData.
        if(historyAdapter == null){

            historyAdapter = new CallHistoryAdapter(getActivity(), new CallHistoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {

                    // The length limit is reset to 14 before setText, because checkPhoneNumber may
                    // have pinned it to the length of an earlier number and the new text would be
                    // cut to fit.
                    phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
                    // The listener reads the history field at click time, so pos indexes the list
                    // most recently passed to setData.
                    phoneInput.setText(history.getData().getAttribute().get(pos).getToMsisdn());
                    phoneInput.setSelection(phoneInput.getText().length());

                    // Sets the button directly from checkPhoneNumber; the watcher fired by setText
                    // also applies its own length-above-four rule.
                    if (checkPhoneNumber(phoneInput.getText().toString())) {

                        setSubmitEnabled(true);
                    }else{

                        setSubmitEnabled(false);
                    }
                }
            });
            historyList.setAdapter(historyAdapter);
        }

        // Contacts are passed as null here; ContactsLoader calls setData again with them once they
        // are loaded.
        historyAdapter.setData(history.getData().getAttribute(), null);

        if (historyLayout.getVisibility() != View.VISIBLE) {

            historyLayout.setVisibility(View.VISIBLE);
        }

        if(emptyView.getVisibility() == View.VISIBLE){
            emptyView.setVisibility(View.GONE);
        }

        // From Android M, reading contacts needs a runtime grant, so the permission check decides
        // whether to load now or ask first; older versions load at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            checkContactsPermission();

        } else {

            ContactsLoader task = new ContactsLoader();
            task.execute();
        }
    }

    @Override
    public void onDestroy() {
        AndroidUtils.hideSoftKeyboard(getActivity());
        super.onDestroy();

    }

    @Override
    public void onCallMeBackHistoryLoaded(CallMeBackHistory callMeBachistory) {

        // Callbacks can arrive after the fragment has left or lost its view, so the history is
        // stored and shown only while both are present.
        if(isAdded() && getView() != null){

            this.history = callMeBachistory;
            showHistory();
        }
    }

    @Override
    public void onCallMeBackRequested(CallMeBackRequest data) {

        if(isAdded() && getView() != null){

            // The success dialog appears only when the response, its data and attribute exist and
            // both title and message are non-empty; otherwise nothing is shown.
            if (data != null && data.getData() != null && data.getData().getAttribute() != null) {
                if (!TextUtils.isEmpty(data.getData().getAttribute().getTitle()) && !TextUtils.isEmpty(data.getData().getAttribute().getMessage())) {
                    showResultDialog(data.getData().getAttribute().getTitle(), data.getData().getAttribute().getMessage(), true);
                }
            }
        }
    }

    public void showResultDialog(String title, String message, boolean isSuccess) {
        // Exceptions thrown while tracking are caught and dropped, so a tracking error still lets
        // the dialog appear.
        try {
            Bundle currentBundle = new Bundle();
            if (sessionManager != null && sessionManager.getStoredSequence() != null) {
                currentBundle.putInt("user_id", sessionManager.getStoredSequence());
            }
            currentBundle.putString("status", "success");
            FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getScreenContext(), currentBundle, "Send_Free_Sms");

            tracker.trackCallMeBack(true);

        } catch (Exception ex) {

        }

        // The dialog uses a result layout and finds the close image, title, description and OK
        // button by id inside it.
        View view = getLayoutInflater().inflate(LayoutIds3.dialog_layout_balance_trans_res, null, false);
        ImageView close = (ImageView) view.findViewById(ResourceIds.imgDismissDialog);
        TextView description = (TextView) view.findViewById(ResourceIds.tvDescription);
        TextView titleT = (TextView) view.findViewById(ResourceIds.tvTitle);
        titleT.setText(title);
        description.setText(message);

        // Whether the dialog is closed by either button or cancelled, onResultDialogDismissed runs
        // through the dismiss listener.
        final AlertDialog pinSecurityDialog = new AlertDialog.Builder(getActivity(), StyleIds.AlertDialogTransparent)
                .setView(view).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        onResultDialogDismissed();
                    }
                })
                .setCancelable(true)
                .show();

        close.setOnClickListener(v -> {

            // Both buttons respect isClickAllowed when a session exists, so a blocked click leaves
            // the dialog open.
            if(sessionManager != null){
                if (!sessionManager.isClickAllowed()) {
                    return;
                }
            }
            pinSecurityDialog.dismiss();
        });

        view.findViewById(ResourceIds.btnOK).setOnClickListener(v -> {
            if(sessionManager != null){

                if (!sessionManager.isClickAllowed()) {
                    return;
                }
            }

            pinSecurityDialog.dismiss();
        });
    }

    @Override
    public void showError(String message) {

        if(isAdded() && getView() != null){

            // Only the exact message "Failed" is tracked as a failed request; the toast always
            // shows the generic failure string, never the message.
            if (message.equals("Failed")) {
                tracker.trackCallMeBack(false);
            }
            Toast.makeText(getActivity(), getString(StringResourceIds.str_failed), Toast.LENGTH_SHORT).show();
        }
    }

    private void sendCallRequest(View v) {

        // A click refused by isClickAllowed does nothing at all, not even the empty-input toast.
        if(sessionManager != null){

            if (!sessionManager.isClickAllowed()) {
                return;
            }
        }

        if (phoneInput.getText().toString().equals("")) {

            Toast.makeText(getActivity(), getActivity().getResources().getString(StringResourceIds.please_insert_number)
                    , Toast.LENGTH_SHORT).show();
        } else {

            // Example: "+95 9 781 234 567" becomes "959781234567" once non-digits are dropped, and
            // normalizeNumber then removes the 95 prefix, giving "9781234567".
            String rawPhoneNumber = normalizeNumber(phoneInput.getText().toString().replaceAll("[^0-9]", ""));
            // The request is refused when the stored pref key contains the normalized number as a
            // substring; this is checked only if the key is non-empty.
            if (!TextUtils.isEmpty(sessionManager.getPrefKey()) && sessionManager.getPrefKey().contains(rawPhoneNumber)) {

                Toast.makeText(getActivity(), getString(StringResourceIds.str_cant_send_this_request_to_your_own_number), Toast.LENGTH_SHORT).show();
                return;
            }

            presenter.requestCallMeBack(rawPhoneNumber, callBack);
        }

    }

    /**
     * Checks whether the input is a Myanmar mobile number and limits the input length accordingly.
     *
     * @param phoneNumber
     */
    private boolean checkPhoneNumber(String phoneNumber) {
        // Input shorter than four characters is rejected before the regex runs.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 4) {
            return false;
        }

        String rawPhoneNumber = phoneNumber.trim().replaceAll(" ", "");
        // Accepts an optional prefix of 95, +95, 0095, 0 or 00, then 97, one digit from 4 to 9 and
        // exactly seven more digits; for example "09781234567" matches through the 0 prefix.
        String baseRegex = "^((?:(\\+?|00)?95)|0|00)?97[4-9]\\d{7}$";

        if (rawPhoneNumber.matches(baseRegex)) {

            // On a match, the filter pins the field to phoneInput's own current length, not the
            // argument's, so the matched number cannot grow; editing it into a non-matching value
            // restores the 14-character limit.
            phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(phoneInput.getText().length())});

        } else {

            phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});

            return false;
        }

        return true;
    }


    private String normalizeNumber(String phoneNumber) {
        // Returns null for input shorter than four characters; its one caller passes digits only.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 4) {
            return null;
        }

        AppLogger.logTaggedText("baseNumber1", phoneNumber);

        // Strips a leading 00, then a single leading 0 or +, then a leading 95; for example
        // "0095978..." loses 00 and then 95, while "09781234567" loses only its 0 and comes back
        // as "9781234567".
        String sub1 = phoneNumber.substring(0, 2);

        if (sub1.equals("00")) {
            phoneNumber = phoneNumber.substring(2);
        }

        String sub0 = phoneNumber.substring(0, 1);
        if (sub0.equals("0") || sub0.equals("+")) {
            phoneNumber = phoneNumber.substring(1);
        }

        AppLogger.logTaggedText("baseNumber2", phoneNumber);

        String mNumberBaseFormat = phoneNumber.substring(0, 2);
        AppLogger.logTaggedText("mNumkberBaseFromat", mNumberBaseFormat);

        if (mNumberBaseFormat.equals("95")) {

            String number = phoneNumber.substring(2);

            AppLogger.logTaggedText("baseNumber3", number);

            return number;
        }

        // A 97 prefix and any other prefix both return the number as it stands after the earlier
        // stripping.
        if (mNumberBaseFormat.equals("97")) {
            return phoneNumber;
        }

        return phoneNumber;
    }

    /**
     * Starts the button disabled with the grey background; the text colour is left as it is until
     * the first setSubmitEnabled call.
     */
    private void initSubmitButton() {

        submitButton.setClickable(false);
        submitButton.setEnabled(false);
        submitButton.setBackground(getActivity().getResources().getDrawable(DrawableResources.button_bg_grey));

        addNumberWatcher();


    }

    private void addNumberWatcher() {

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

                // The watcher enables the button only when the input is longer than four
                // characters and matches the regex; any other change disables it.
                if (sequence.length() > 4 && checkPhoneNumber(sequence.toString())) {

                    setSubmitEnabled(true);
                } else {

                    setSubmitEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void disableSubmitButton(){

        submitButton.setClickable(false);
        submitButton.setEnabled(false);
        submitButton.setBackground(getActivity().getResources().getDrawable(DrawableResources.button_bg_grey));
        submitButton.setTextColor(getActivity().getResources().getColor(ColorIds.colorText_Grey));

    }

    private void enableSubmitButton(){

        submitButton.setClickable(true);
        submitButton.setEnabled(true);
        submitButton.setBackground(getActivity().getResources().getDrawable(DrawableResources.button_clicl_ripple_v21));
        submitButton.setTextColor(getActivity().getResources().getColor(ColorIds.colorWhite));
    }

    /**
     * Switches clickability, enabled state, background and text colour together, so the button's
     * look and behaviour stay in step.
     */
    private void setSubmitEnabled(boolean b) {
        if (b) {

            enableSubmitButton();
        } else {

            disableSubmitButton();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        setToolbarTitle(getActivity().getResources().getString(StringResourceIds.call_me_back));
        setBackButtonVisible(true);
        setToolbarVisible(true);
        setTitleVisible(true);

        // Presenter attempt counters are reset on every resume, but history itself is fetched only
        // in onActivityCreated and on goForward.
        presenter.resetAttempts();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 2 is the picker's permission path, which opens the contact picker on a grant;
            // code 3 comes from checkContactsPermission and loads contacts. A denial in either
            // case shows the same toast.
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    openContactPicker();

                } else {

                    Toast.makeText(getActivity(), getString(StringResourceIds.str_no_permission_for_contacts), Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ContactsLoader task = new ContactsLoader();
                    task.execute();

                } else {

                    Toast.makeText(getActivity(), getString(StringResourceIds.str_no_permission_for_contacts), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    public void checkContactsPermission() {

        AppLogger.logTaggedText("askForPhoneBookPermission", "called");

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

            // Both branches make the same request; the rationale check only changes the log line.
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                AppLogger.logTaggedText("askForPhoneBookPermission", "shouldShowRequestPermissionRationale");

                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, permissionRequestCode);

            } else {

                AppLogger.logTaggedText("askForPhoneBookPermission", "requestPermissions");

                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, permissionRequestCode);

            }
        } else {

            // Permission is already granted, so contacts load at once without a prompt.
            AppLogger.logTaggedText("askForPhoneBookPermission", "AsyncTaskGetContacts");

            ContactsLoader task = new ContactsLoader();
            task.execute();
        }
    }

    private void onPickContactClicked(@SuppressWarnings("unused") View view) {

        // A blocked click returns before chooseContact runs.
        if(sessionManager != null){

            if (!sessionManager.isClickAllowed()) {
                return;
            }
        }

        AppLogger.logTaggedText("BalanceTransferFragment", "tvChooseContact Clicked");

        chooseContact();
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // A cancelled result returns early, so only non-cancelled results reach the request-code
        // switch.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        } else {

            switch (reqCode) {
                case (PICK_CONTACT):
                    if (resultCode == Activity.RESULT_OK && data != null) {

                        Cursor cursor = null;
                        Uri uri = data.getData();

                        // The picked contact's row supplies its _ID and HAS_PHONE_NUMBER; a null
                        // or empty cursor ends handling, and is closed first if it exists.
                        cursor = getActivity().getContentResolver().query(uri, null, null, null, null);

                        if (cursor == null || !cursor.moveToFirst()) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            return;
                        }

                        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        cursor.close();

                        // Only a HAS_PHONE_NUMBER of 1 leads to the phone lookup, which takes the
                        // first phone row for that contact id.
                        if (Integer.valueOf(hasPhone) == 1) {

                            Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                            if (phones != null && phones.moveToNext()) {
                                String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));


                                AppLogger.logTaggedText("PICK_CONTACT", phoneNumber.replaceAll("\\D+", "").replaceAll(" ", ""));

                                // The 14-character limit is restored before setText so an earlier
                                // pinned length does not cut the new digits; every non-digit is
                                // removed first, so "+95 9-78" becomes "95978".
                                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
                                phoneInput.setText(phoneNumber.replaceAll("\\D+", "").replaceAll(" ", ""));
                                phoneInput.setSelection(phoneInput.getText().length());
                            }
                            if (phones != null) {
                                phones.close();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onHistoryLoadFailed() {

        // Records a failed Send_Free_Sms event and nothing else; the screen is not changed, and
        // tracking errors are dropped.
        if(isAdded() && getView() != null){

            try {

                Bundle currentBundle = new Bundle();
                if (sessionManager != null && sessionManager.getStoredSequence() != null) {
                    currentBundle.putInt("user_id", sessionManager.getStoredSequence());
                }
                currentBundle.putString("status", "failed");
                FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getScreenContext(), currentBundle, "Send_Free_Sms");
            } catch (Exception ex) {

            }

        }
    }

    // Loads the phone book contacts that have a phone number.
    private class ContactsLoader extends AsyncTask<Void, Void, ArrayList<ContactsList>> {
        @Override
        protected ArrayList<ContactsList> doInBackground(Void... param) {

            // Returns null when the fragment has no activity or resolver, and onPostExecute treats
            // null as nothing to apply.
            if (getActivity() == null || getActivity().getContentResolver() == null) {
                return null;
            }

            ContentResolver contentResolver = getActivity().getContentResolver();
            // Runs on a background thread. Each contact with a phone number adds its first phone
            // row to a new list, which onPostExecute applies to the contacts field.
            ArrayList<ContactsList> loaded = new ArrayList<>();
            Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

            // A null or empty contacts cursor yields an empty list rather than null.
            if (cursor != null && cursor.getCount() > 0) {

                if (cursor.moveToFirst()) {

                    do {
                        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        // HAS_PHONE_NUMBER is parsed as an integer; any value above zero triggers
                        // the per-contact phone query, which passes the id as a selection
                        // argument.
                        if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                            Cursor cursorInfo = contentResolver.query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id},
                                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");

                            if (cursorInfo != null && cursorInfo.moveToNext()) {

                                String phoneNo = cursorInfo.getString(cursorInfo.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                String name = cursorInfo.getString(cursorInfo.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                                ContactsList ainfo = new ContactsList();
                                ainfo.setName(name);
                                ainfo.setNumber(phoneNo);
                                loaded.add(ainfo);
                            }
                            if (cursorInfo != null) {
                                cursorInfo.close();
                            }
                        }

                    } while (cursor.moveToNext());

                }

            }
            if (cursor != null) {
                cursor.close();
            }

            return loaded;
        }

        @Override
        protected void onPostExecute(ArrayList<ContactsList> contactList) {
            super.onPostExecute(contactList);
            // Runs after loading finishes; the guard drops the result if the fragment has left or
            // lost its view in the meantime.
            if(isAdded() && getView() != null){

                if (contactList == null) {
                    return;
                }
                // The field is replaced before the history check, so contacts are kept even when
                // there is no history to merge them into.
                contacts = contactList;
                if (history != null && history.getData() != null && history.getData().getAttribute() != null &&
                        !history.getData().getAttribute().isEmpty()) {

                    // The adapter receives contacts only when history is non-empty, the loaded
                    // list is non-empty and the adapter already exists from showHistory.
                    if (contacts != null && !contacts.isEmpty()) {

                        if (historyAdapter != null) {

                            historyAdapter.setData(history.getData().getAttribute(), contacts);
                        }

                    } else {

                        AppLogger.logTaggedText("contactsLists", "empty");
                    }

                }
            }
        }
    }

}
