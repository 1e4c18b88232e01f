package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import mm.cws.telenor.app.AppApiViewModel;
import mm.cws.telenor.app.data.model.ApiError;

/**
 * A one-time-code step: the user types the code that the request (getRequestId) sent and confirms
 * it (verifyOtp) or asks for a new one (requestOtp). The view model's errors, such as a wrong code,
 * show as the server's message; finishScreen goes back to the screen that opened it.
 */
public abstract class BaseOtpFragment extends Fragment implements DialogHost {
    private final ConsentDialogPresenter popups = new ConsentDialogPresenter();

    protected abstract AppApiViewModel getViewModel();

    protected abstract int getRequestId();

    protected abstract String getSubscriptionSource();

    protected abstract void requestOtp();

    protected abstract void verifyOtp(String otp);

    /** The request the code confirms: the one this screen was opened with. */
    public int getSessionId() {
        return getRequestId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        popups.attach(this, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_otp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText otp = view.findViewById(R.id.etOtp);
        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> verifyOtp(otp.getText().toString()));
        view.findViewById(R.id.tvResend).setOnClickListener(v -> requestOtp());
        getViewModel().getErrors().observe(getViewLifecycleOwner(), error -> showApiError(error, null));
    }

    /** A new code was sent: the old one is cleared. */
    protected void onOtpRequested() {
        View view = getView();
        if (view != null) ((EditText) view.findViewById(R.id.etOtp)).setText("");
    }

    protected void finishScreen() {
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public AlertDialog showCommonPopup(CharSequence title, CharSequence message, boolean cancelable, CharSequence okBtn, DialogInterface.OnClickListener onOkBtnClick) {
        return popups.showCommonPopup(title, message, cancelable, okBtn, onOkBtnClick);
    }

    @Override
    public AlertDialog showCommonDialog(Integer titleRid, int messageRid, boolean cancelable, int okBtnRid, DialogInterface.OnClickListener onOkBtnClick) {
        return popups.showCommonDialog(titleRid, messageRid, cancelable, okBtnRid, onOkBtnClick);
    }

    @Override
    public AlertDialog showApiError(ApiError msg, DialogInterface.OnClickListener onPositive) {
        return popups.showApiError(msg, onPositive);
    }
}
