/*
 * Binds the views of an account-balance screen onto fields of an AllBalancesFragment and routes
 * clicks on four views to its handler methods. The constructor looks up each view by id under the
 * source root. The top-up button is dereferenced at once, so it must exist. The QR scan,
 * balance-history and buy-packs views come from findViewById, which returns null for an id missing
 * from the layout, so they are wired only when present. Views that carry listeners are also kept
 * in this object's fields so unbind can detach exactly those listeners. Call unbind once, after
 * construction; a second call throws.
 */
package mm.cws.telenor.app.mvp.view.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import w4.ClickListener;
import w4.ViewBindingUtils;

public class AllBalancesFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private AllBalancesFragment target;

  /**
   * Kept so unbind can remove the top-up listener; never null once the constructor returns,
   * because the constructor already called setOnClickListener on it.
   */
  private View btnTopUpView;

  /**
   * Stays null when the layout has no QR scan view, which is why unbind checks it before use.
   */
  private View imgQrScanView;

  /**
   * Same rule as imgQrScanView: null whenever the layout lacks this view.
   */
  private View tvViewBalanceHistoryView;

  private View tvBuyPacksView;

  /**
   * target is final because each anonymous listener captures it and calls its handler on click, so
   * the views keep the fragment reachable until unbind removes the listeners.
   */
  public AllBalancesFragment_ViewBinding(final AllBalancesFragment target, View source) {
    this.target = target;

    target.scrollView = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llAllBalancesMain = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.llAllBalancesMain, "field 'llAllBalancesMain'", LinearLayout.class);
    target.llBalanceView = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.llBalanceView, "field 'llBalanceView'", LinearLayout.class);
    target.tvBalanceText = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvBalanceText, "field 'tvBalanceText'", TextView.class);
    target.tvBalanceAmount = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvBalanceAmount, "field 'tvBalanceAmount'", TextView.class);
    target.tvCurrency = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvCurrency, "field 'tvCurrency'", TextView.class);
    // The button is fetched once as a plain View so the same reference can be cast into the
    // fragment field and also receive the click listener below.
    View tempView0 = ViewBindingUtils.findRequiredView(source, R.ViewIds.btnTopUp, "field 'btnTopUp'");
    target.btnTopUp = ViewBindingUtils.castView(tempView0, R.ViewIds.btnTopUp, "field 'btnTopUp'", Button.class);
    btnTopUpView = tempView0;
    tempView0.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTopUp();
      }
    });
    // findViewById yields null for an absent id, so appAllBalanceNoPacks and
    // viewDividerCreditLimit can be null after binding.
    target.appAllBalanceNoPacks = source.findViewById(R.ViewIds.appAllBalanceNoPacks);
    target.recyclerViewPackList = ViewBindingUtils.findOptionalViewAsType(source, R.ViewIds.recyclerViewPackList, "field 'recyclerViewPackList'", RecyclerView.class);
    target.llBalanceViewShareValue = ViewBindingUtils.findOptionalViewAsType(source, R.ViewIds.llBalanceViewShareValue, "field 'llBalanceViewShareValue'", LinearLayout.class);
    target.tvBalanceAmountShareValue = ViewBindingUtils.findOptionalViewAsType(source, R.ViewIds.tvBalanceAmountShareValue, "field 'tvBalanceAmountShareValue'", TextView.class);
    target.tvCurrencyShareValue = ViewBindingUtils.findOptionalViewAsType(source, R.ViewIds.tvCurrencyShareValue, "field 'tvCurrencyShareValue'", TextView.class);
    target.viewDividerCreditLimit = source.findViewById(R.ViewIds.viewDividerCreditLimit);
    // Each of the three views below is wired and remembered only if present; a layout without, for
    // example, the QR scan icon still binds, and unbind then skips that view.
    View imgQrScanP = source.findViewById(R.ViewIds.imgQrScan);
    if (imgQrScanP != null) {
      imgQrScanView = imgQrScanP;
      imgQrScanP.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View p0) {
          target.imgQrScan();
        }
      });
    }
    View tvViewBalanceHistoryP = source.findViewById(R.ViewIds.tvViewBalanceHistory);
    if (tvViewBalanceHistoryP != null) {
      tvViewBalanceHistoryView = tvViewBalanceHistoryP;
      tvViewBalanceHistoryP.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View p0) {
          target.tvViewBalanceHistory();
        }
      });
    }
    View tvBuyPacksP = source.findViewById(R.ViewIds.tvBuyPacks);
    if (tvBuyPacksP != null) {
      tvBuyPacksView = tvBuyPacksP;
      tvBuyPacksP.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View p0) {
          target.tvBuyPacks();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then nulled before anything else is cleared, so a second
    // call fails at the check instead of clearing twice.
    AllBalancesFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // After these assignments the fragment holds no references to the bound views.
    target.scrollView = null;
    target.llAllBalancesMain = null;
    target.llBalanceView = null;
    target.tvBalanceText = null;
    target.tvBalanceAmount = null;
    target.tvCurrency = null;
    target.btnTopUp = null;
    target.appAllBalanceNoPacks = null;
    target.recyclerViewPackList = null;
    target.llBalanceViewShareValue = null;
    target.tvBalanceAmountShareValue = null;
    target.tvCurrencyShareValue = null;
    target.viewDividerCreditLimit = null;
    // No null check is needed here, unlike the three views below. Construction already
    // dereferenced this view, so it is non-null whenever the constructor completed. Removing the
    // listener also drops the listener's captured reference to the fragment.
    btnTopUpView.setOnClickListener(null);
    btnTopUpView = null;
    if (imgQrScanView != null) {
      imgQrScanView.setOnClickListener(null);
      imgQrScanView = null;
    }
    if (tvViewBalanceHistoryView != null) {
      tvViewBalanceHistoryView.setOnClickListener(null);
      tvViewBalanceHistoryView = null;
    }
    if (tvBuyPacksView != null) {
      tvBuyPacksView.setOnClickListener(null);
      tvBuyPacksView = null;
    }
  }
}
