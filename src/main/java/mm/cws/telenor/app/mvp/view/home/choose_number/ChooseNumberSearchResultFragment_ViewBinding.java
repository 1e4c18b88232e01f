/*
 * Looks up the result screen's views, stores them in the fields of a
 * ChooseNumberSearchResultFragment, and sends taps on the reserve button, the store text and the
 * terms text to the matching click methods. Every lookup is required and throws if its id is
 * missing from source, so the layout must be inflated first. unbind clears the fields, detaches
 * the three listeners and may run only once.
 */
package mm.cws.telenor.app.mvp.view.home.choose_number;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.atom.store.R;

public class ChooseNumberSearchResultFragment_ViewBinding implements Unbinder {
  private ChooseNumberSearchResultFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * fragment fields have been nulled.
   */
  private View reserveView;
  private View storeLocationView;
  private View termsView;

  public ChooseNumberSearchResultFragment_ViewBinding(
      final ChooseNumberSearchResultFragment target, View source) {
    this.target = target;

    View view;
    target.tvSelectedNumber = Utils.findRequiredViewAsType(source, R.id.tvSelectedNumber, "field 'tvSelectedNumber'", TextView.class);
    target.tvSelectedNumberPrice = Utils.findRequiredViewAsType(source, R.id.tvSelectedNumberPrice, "field 'tvSelectedNumberPrice'", TextView.class);
    // One lookup supplies both the tvReserve field and its click binding, and the description
    // names both for the missing-id error.
    view = Utils.findRequiredView(source, R.id.tvReserve, "field 'tvReserve' and method 'tvReserveClick'");
    target.tvReserve = Utils.castView(view, R.id.tvReserve, "field 'tvReserve'", TextView.class);
    reserveView = view;
    // The debouncing listener ignores rapid repeat taps, which keeps the confirmation dialog from
    // opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvReserveClick();
      }
    });
    target.tvFoundNumberCount = Utils.findRequiredViewAsType(source, R.id.tvFoundNumberCount, "field 'tvFoundNumberCount'", TextView.class);
    target.tvReservationMsg = Utils.findRequiredViewAsType(source, R.id.tvReservationMsg, "field 'tvReservationMsg'", TextView.class);
    // The store text gets a click binding as well as any link spans; tvStoreLocationTxtClick acts
    // only when its link flag is 1.
    view = Utils.findRequiredView(source, R.id.tvStoreLocationTxt, "field 'tvStoreLocationTxt' and method 'tvStoreLocationTxtClick'");
    target.tvStoreLocationTxt = Utils.castView(view, R.id.tvStoreLocationTxt, "field 'tvStoreLocationTxt'", TextView.class);
    storeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvStoreLocationTxtClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTermsAndConditionTxt, "field 'tvTermsAndConditionTxt' and method 'tvTermsAndConditionTxtClick'");
    target.tvTermsAndConditionTxt = Utils.castView(view, R.id.tvTermsAndConditionTxt, "field 'tvTermsAndConditionTxt'", TextView.class);
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvTermsAndConditionTxtClick();
      }
    });
    target.llNumberFoundList = Utils.findRequiredViewAsType(source, R.id.llNumberFoundList, "field 'llNumberFoundList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseNumberSearchResultFragment target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedNumber = null;
    target.tvSelectedNumberPrice = null;
    target.tvReserve = null;
    target.tvFoundNumberCount = null;
    target.tvReservationMsg = null;
    target.tvStoreLocationTxt = null;
    target.tvTermsAndConditionTxt = null;
    target.llNumberFoundList = null;

    // Listeners are removed through the kept references, because the matching target fields are
    // already null.
    reserveView.setOnClickListener(null);
    reserveView = null;
    storeLocationView.setOnClickListener(null);
    storeLocationView = null;
    termsView.setOnClickListener(null);
    termsView = null;
  }
}
