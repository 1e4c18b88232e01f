/*
 * Wires the views of the plan details fragment to its fields when constructed and detaches them in
 * unbind(). The four appAccount section views and the switch-to-postpaid button are fetched with
 * findViewById, which returns null when the id is absent from source. A click on that button is
 * forwarded to btnSwitchToPostpaidClick. unbind() nulls every field and removes the listener if
 * one was set.
 */
package mm.cws.telenor.app.mvp.view.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import w4.b_2;
import w4.c_2;

public class PlanDetailsFragment_ViewBinding implements Unbinder {
  private PlanDetailsFragment target;

  /**
   * Kept only so unbind() can remove the click listener later. It stays null when the button is
   * missing.
   */
  private View switchToPostpaidView;

  /**
   * target is final so the click listener built below can call back into it.
   */
  public PlanDetailsFragment_ViewBinding(final PlanDetailsFragment target, View source) {
    this.target = target;

    target.planDetailsTitle = c_2.d(source, R.id.planDetailsTitle, "field 'planDetailsTitle'", TextView.class);
    target.llPlanDetailsItem = c_2.d(source, R.id.llPlanDetailsItem, "field 'llPlanDetailsItem'", LinearLayout.class);
    // findViewById leaves this field null when the layout has no appAccountMonthly view. The same
    // holds for appAccountSwitchingToPostpaid, appAccountTermsAndCondition and
    // appAccountPayAsYouGo below.
    target.appAccountMonthly = source.findViewById(R.id.appAccountMonthly);
    target.tvMonthlyPlanDetailsTitle = c_2.b(source, R.id.tvMonthlyPlanDetailsTitle, "field 'tvMonthlyPlanDetailsTitle'", TextView.class);
    target.llMonthlyPlanDetailsItem = c_2.b(source, R.id.llMonthlyPlanDetailsItem, "field 'llMonthlyPlanDetailsItem'", LinearLayout.class);
    target.appAccountSwitchingToPostpaid = source.findViewById(R.id.appAccountSwitchingToPostpaid);
    target.tvSwitchingToPostpaidTitle = c_2.b(source, R.id.tvSwitchingToPostpaidTitle, "field 'tvSwitchingToPostpaidTitle'", TextView.class);
    target.llSwitchingToPostpaidItem = c_2.b(source, R.id.llSwitchingToPostpaidItem, "field 'llSwitchingToPostpaidItem'", LinearLayout.class);
    target.appAccountTermsAndCondition = source.findViewById(R.id.appAccountTermsAndCondition);
    target.tvTermsAndConditionTitle = c_2.b(source, R.id.tvTermsAndConditionTitle, "field 'tvTermsAndConditionTitle'", TextView.class);
    target.llTermsAndConditionItem = c_2.b(source, R.id.llTermsAndConditionItem, "field 'llTermsAndConditionItem'", LinearLayout.class);
    target.appAccountPayAsYouGo = source.findViewById(R.id.appAccountPayAsYouGo);
    target.tvPayAsYouGoTitle = c_2.b(source, R.id.tvPayAsYouGoTitle, "field 'tvPayAsYouGoTitle'", TextView.class);
    target.llPayAsYouGoItem = c_2.b(source, R.id.llPayAsYouGoItem, "field 'llPayAsYouGoItem'", LinearLayout.class);
    target.llSwitchPostpaid = c_2.b(source, R.id.llSwitchPostpaid, "field 'llSwitchPostpaid'", LinearLayout.class);
    View view;
    // Without this view no click handler exists, so btnSwitchToPostpaidClick can never run for
    // this binding.
    view = source.findViewById(R.id.btnSwitchToPostpaid);
    if (view != null) {
      switchToPostpaidView = view;
      view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
            target.btnSwitchToPostpaidClick();
      }});
    }
  }

  @Override
  public void unbind() {
    PlanDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, including the ones that may already be
    // null.
    target.planDetailsTitle = null;
    target.llPlanDetailsItem = null;
    target.appAccountMonthly = null;
    target.tvMonthlyPlanDetailsTitle = null;
    target.llMonthlyPlanDetailsItem = null;
    target.appAccountSwitchingToPostpaid = null;
    target.tvSwitchingToPostpaidTitle = null;
    target.llSwitchingToPostpaidItem = null;
    target.appAccountTermsAndCondition = null;
    target.tvTermsAndConditionTitle = null;
    target.llTermsAndConditionItem = null;
    target.appAccountPayAsYouGo = null;
    target.tvPayAsYouGoTitle = null;
    target.llPayAsYouGoItem = null;
    target.llSwitchPostpaid = null;

    // The null check matches the optional lookup in the constructor. Removing the listener also
    // drops the listener's reference to target.
    if (switchToPostpaidView != null) {
      switchToPostpaidView.setOnClickListener(null);
      switchToPostpaidView = null;
    }
  }
}
