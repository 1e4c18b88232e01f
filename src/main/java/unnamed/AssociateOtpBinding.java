/*
 * Holds the views of the associate one-time-code screen: the app bar, the phone number text, the
 * code input and the resend timer and button. inflate creates the layout and the constructor looks
 * each view up once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The associate one-time-code screen (fragment_associate_otp): the views it binds. */
public final class AssociateOtpBinding implements ViewBinding {
    private final View rootView;
    public final AppBarBinding toolbarLayout;
    public final TextView phoneText;
    public final EditText otpInput;
    public final TextView resendTimerText;
    /**
     * The resend control is typed as a plain View, so any view type in the layout works for click
     * and visibility handling.
     */
    public final View resendButton;

    private AssociateOtpBinding(View rootView) {
        this.rootView = rootView;
        // A missing toolbar in the included bar throws from AppBarBinding.bind; the remaining
        // lookups are unchecked.
        this.toolbarLayout = AppBarBinding.bind(rootView.findViewById(R.id.toolbarLayout));
        this.phoneText = rootView.findViewById(R.id.phoneText);
        this.otpInput = rootView.findViewById(R.id.otpInput);
        this.resendTimerText = rootView.findViewById(R.id.resendTimerText);
        this.resendButton = rootView.findViewById(R.id.resendButton);
    }

    public static AssociateOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds3.fragment_associate_otp, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The lookups run after the optional attachment to the parent, on the inflated root.
        return new AssociateOtpBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
