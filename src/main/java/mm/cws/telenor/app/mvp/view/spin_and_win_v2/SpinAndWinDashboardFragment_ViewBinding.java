/*
 * Binds SpinAndWinDashboardFragment to its inflated layout through ViewBindingUtils. The
 * constructor assigns fourteen view fields on the fragment and attaches three ClickListener
 * handlers. These forward to tvSpinNowClick, tvHistorySpinwinV2Click and tvtermsConSpinwinV2Click.
 * unbind nulls every field, detaches the three listeners and drops the target, and throws if it is
 * called a second time.
 */
package mm.cws.telenor.app.mvp.view.spin_and_win_v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.view.spin_and_win.LuckyWheelView;

import w4.ClickListener;
import w4.ViewBindingUtils;

public class SpinAndWinDashboardFragment_ViewBinding implements Unbinder {
  private SpinAndWinDashboardFragment target;

  /**
   * The three clickable views are held here so unbind can remove their listeners. For the history
   * and terms views these are the only references, since the fragment has no field for them.
   */
  private View viewSpinNow;

  private View viewHistory;

  private View viewTermsCon;

  public SpinAndWinDashboardFragment_ViewBinding(final SpinAndWinDashboardFragment target,
      View source) {
    this.target = target;

    View view;
    // The field names do not always match the ids: luckyWheel fills luckyWheelView, and llSPinView
    // fills rlSPinView. Both are looked up as the class given, so renaming an id or changing its
    // view type in the layout must be matched here.
    target.luckyWheelView = ViewBindingUtils.findRequiredViewAsType(source, R.id.luckyWheel, "field 'luckyWheelView'", LuckyWheelView.class);
    // tvSpinNow is needed twice, as a field and as a click target, so it is found once, cast to
    // TextView for the field and then given its listener.
    view = ViewBindingUtils.findRequiredView(source, R.id.tvSpinNow, "field 'tvSpinNow' and method 'tvSpinNowClick'");
    target.tvSpinNow = ViewBindingUtils.castView(view, R.id.tvSpinNow, "field 'tvSpinNow'", TextView.class);
    viewSpinNow = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSpinNowClick();
      }
    });
    target.rlMainBg = ViewBindingUtils.findRequiredViewAsType(source, R.id.rlMainBg, "field 'rlMainBg'", RelativeLayout.class);
    target.llCampaignEnded = ViewBindingUtils.findRequiredViewAsType(source, R.id.llCampaignEnded, "field 'llCampaignEnded'", LinearLayout.class);
    // The id is prefixed ll but the lookup expects a RelativeLayout, so the layout must declare
    // that view as a RelativeLayout.
    target.rlSPinView = ViewBindingUtils.findRequiredViewAsType(source, R.id.llSPinView, "field 'rlSPinView'", RelativeLayout.class);
    target.rlCenterView = ViewBindingUtils.findRequiredViewAsType(source, R.id.rlCenterView, "field 'rlCenterView'", RelativeLayout.class);
    target.llBottomButtons = ViewBindingUtils.findRequiredViewAsType(source, R.id.llBottomButtons, "field 'llBottomButtons'", LinearLayout.class);
    target.tvEndedText = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvEndedText, "field 'tvEndedText'", TextView.class);
    target.nsView = ViewBindingUtils.findRequiredViewAsType(source, R.id.nsView, "field 'nsView'", NestedScrollView.class);
    target.imgBgCentger = ViewBindingUtils.findRequiredViewAsType(source, R.id.imgBgCentger, "field 'imgBgCentger'", ImageView.class);
    target.imgWheelIndicator = ViewBindingUtils.findRequiredViewAsType(source, R.id.imgWheelIndicator, "field 'imgWheelIndicator'", ImageView.class);
    target.tvSpinBalance = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvSpinBalance, "field 'tvSpinBalance'", TextView.class);
    target.tvExpireDate = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvExpireDate, "field 'tvExpireDate'", TextView.class);
    target.imgToolbarCenter = ViewBindingUtils.findRequiredViewAsType(source, R.id.imgToolbarCenter, "field 'imgToolbarCenter'", ImageView.class);
    // The history and terms views are bound only for their clicks; no fragment field refers to
    // them.
    view = ViewBindingUtils.findRequiredView(source, R.id.tvHistorySpinwinV2, "method 'tvHistorySpinwinV2Click'");
    viewHistory = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHistorySpinwinV2Click();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.tvtermsConSpinwinV2, "method 'tvtermsConSpinwinV2Click'");
    viewTermsCon = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvtermsConSpinwinV2Click();
      }
    });
  }

  @Override
  public void unbind() {
    SpinAndWinDashboardFragment target = this.target;
    // The target reference is cleared first, so a second unbind fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.luckyWheelView = null;
    target.tvSpinNow = null;
    target.rlMainBg = null;
    target.llCampaignEnded = null;
    target.rlSPinView = null;
    target.rlCenterView = null;
    target.llBottomButtons = null;
    target.tvEndedText = null;
    target.nsView = null;
    target.imgBgCentger = null;
    target.imgWheelIndicator = null;
    target.tvSpinBalance = null;
    target.tvExpireDate = null;
    target.imgToolbarCenter = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment after unbind.
    viewSpinNow.setOnClickListener(null);
    viewSpinNow = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewTermsCon.setOnClickListener(null);
    viewTermsCon = null;
  }
}
