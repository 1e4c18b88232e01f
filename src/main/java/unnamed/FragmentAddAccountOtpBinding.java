/*
 * Gives the OTP entry screen's views as typed fields. bind wraps a root view, and the constructor
 * finds each child by id through ItemFnfPackBinding.require and casts it to its widget type. A
 * view of another widget type fails that cast with ClassCastException while binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_add_account_otp (AddAccountOtpFragment). */
public final class FragmentAddAccountOtpBinding implements ViewBinding {
    private final View rootView;
    public final TextView txtOtpSentTo;
    public final EditText otpDigit1;
    public final EditText otpDigit2;
    public final EditText otpDigit3;
    public final EditText otpDigit4;
    public final TextView txtDidntGetOtp;
    public final Button btnResend;

    /**
     * Looks the views up in declaration order, from the sent-to text through the four digit boxes
     * to the resend button. The root itself is kept as given, without a cast, and getRoot returns
     * it.
     */
    private FragmentAddAccountOtpBinding(View root) {
        this.rootView = root;
        this.txtOtpSentTo = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.txtOtpSentTo);
        this.otpDigit1 = (EditText) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.otpDigit1);
        this.otpDigit2 = (EditText) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.otpDigit2);
        this.otpDigit3 = (EditText) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.otpDigit3);
        this.otpDigit4 = (EditText) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.otpDigit4);
        this.txtDidntGetOtp = (TextView) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.txtDidntGetOtp);
        this.btnResend = (Button) unnamed.ItemFnfPackBinding.require(root, mm.com.atom.store.R.id.btnResend);
    }

    public static FragmentAddAccountOtpBinding bind(View view) {
        return new FragmentAddAccountOtpBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
