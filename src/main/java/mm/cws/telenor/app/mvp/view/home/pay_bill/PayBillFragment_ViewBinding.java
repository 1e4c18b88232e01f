/*
 * Wires PayBillFragment to its layout by looking up each view field by id and casting it. The pay
 * now, pay bill and retry buttons get debounced click listeners that call the matching fragment
 * handlers. The three button views are kept so that unbind can detach their listeners after
 * nulling the fragment's fields, and unbind works once per binding.
 */
package mm.cws.telenor.app.mvp.view.home.pay_bill;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayBillFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private PayBillFragment target;

    /**
     * These are held only so unbind can remove the click listeners. btnPayBill and btnRetry have
     * no field in the fragment.
     */
    private View btnPayNowView;
    private View btnPayBillView;
    private View btnRetryView;

    public PayBillFragment_ViewBinding(final PayBillFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, and the
        // message names the field.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvAmountUnit = Utils.findRequiredViewAsType(source, R.id.tvAmountUnit, "field 'tvAmountUnit'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        target.llVoucherView = Utils.findRequiredViewAsType(source, R.id.llVoucherView, "field 'llVoucherView'", LinearLayout.class);
        target.llBalanceView = Utils.findRequiredViewAsType(source, R.id.llBalanceView, "field 'llBalanceView'", LinearLayout.class);
        target.llOutStandingBalanceView = Utils.findRequiredViewAsType(source, R.id.llOutStandingBalanceView, "field 'llOutStandingBalanceView'", RelativeLayout.class);
        target.tvOutstandingBalanceFor = Utils.findRequiredViewAsType(source, R.id.tvOutstandingBalanceFor, "field 'tvOutstandingBalanceFor'", TextView.class);
        target.tvAmountOutStanding = Utils.findRequiredViewAsType(source, R.id.tvAmountOutStanding, "field 'tvAmountOutStanding'", TextView.class);
        target.tvAmountUnitOutStanding = Utils.findRequiredViewAsType(source, R.id.tvAmountUnitOutStanding, "field 'tvAmountUnitOutStanding'", TextView.class);

        View tempView;

        // One lookup serves both the btnPayNow field and its click method, which is why the
        // description names both.
        tempView = Utils.findRequiredView(source, R.id.btnPayNow, "field 'btnPayNow' and method 'btnPayNowClick'");
        target.btnPayNow = Utils.castView(tempView, R.id.btnPayNow, "field 'btnPayNow'", Button.class);
        btnPayNowView = tempView;
        // The debounced listener drops clicks that arrive before the main thread has run again
        // after the previous click.
        tempView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnPayNowClick();
            }
        });

        target.llSimBarred = Utils.findRequiredViewAsType(source, R.id.llSimBarred, "field 'llSimBarred'", RelativeLayout.class);
        // Bound only for its click; the fragment keeps no field for this view.
        tempView = Utils.findRequiredView(source, R.id.btnPayBill, "method 'btnPayBillClick'");
        btnPayBillView = tempView;
        tempView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnPayBillClick();
            }
        });

        tempView = Utils.findRequiredView(source, R.id.btnRetry, "method 'btnRetryClick'");
        btnRetryView = tempView;
        tempView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnRetryClick();
            }
        });
    }

    @Override
    public void unbind() {
        PayBillFragment target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAmount = null;
        target.tvAmountUnit = null;
        target.etCode = null;
        target.llVoucherView = null;
        target.llBalanceView = null;
        target.llOutStandingBalanceView = null;
        target.tvOutstandingBalanceFor = null;
        target.tvAmountOutStanding = null;
        target.tvAmountUnitOutStanding = null;
        target.btnPayNow = null;
        target.llSimBarred = null;

        // Each anonymous listener holds the fragment as target, so without removing the listeners
        // the views would keep the fragment reachable.
        btnPayNowView.setOnClickListener(null);
        btnPayNowView = null;
        btnPayBillView.setOnClickListener(null);
        btnPayBillView = null;
        btnRetryView.setOnClickListener(null);
        btnRetryView = null;
    }
}
