/*
 * Wires the help screen's views into HelpFragment. Five LinearLayout rows are looked up, cast,
 * stored in target fields and given a click listener that passes the tapped view to
 * target.onClickAction; the remaining lines, text views and image view are only assigned. The five
 * clickable views are also kept in this binding's own fields so unbind() can detach their
 * listeners after clearing every target field. unbind() may run once; the nulled target makes a
 * second call throw.
 */
package mm.cws.telenor.app.mvp.view.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.atom.store.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  /**
   * Kept alongside target.llFAQ so unbind() can still reach the view after that target field is
   * nulled; the other four *View fields follow the same rule.
   */
  private View llFAQView;

  private View lltalkToTelOnMsgView;

  private View llChangeChracterView;

  private View llSimRegView;

  private View llPrivacyPolicyView;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    // Reused for each clickable row: findRequiredView fetches it once, castView checks its type
    // for the field, and that same instance receives the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.llFAQ, "field 'llFAQ' and method 'onClickAction'");
    target.llFAQ = Utils.castView(view, R.id.llFAQ, "field 'llFAQ'", LinearLayout.class);
    llFAQView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks. All five rows share one handler,
    // so onClickAction must tell the rows apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lltalkToTelOnMsg, "field 'lltalkToTelOnMsg' and method 'onClickAction'");
    target.lltalkToTelOnMsg = Utils.castView(view, R.id.lltalkToTelOnMsg, "field 'lltalkToTelOnMsg'", LinearLayout.class);
    lltalkToTelOnMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChangeChracter, "field 'llChangeChracter' and method 'onClickAction'");
    target.llChangeChracter = Utils.castView(view, R.id.llChangeChracter, "field 'llChangeChracter'", LinearLayout.class);
    llChangeChracterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSimReg, "field 'llSimReg' and method 'onClickAction'");
    target.llSimReg = Utils.castView(view, R.id.llSimReg, "field 'llSimReg'", LinearLayout.class);
    llSimRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    // lineSimReg, lineVersion and viewLinePrivacyPolicy are bound as plain View, so no type check
    // is made for them.
    target.lineSimReg = Utils.findRequiredView(source, R.id.lineSimReg, "field 'lineSimReg'");
    target.tvSimReg = Utils.findRequiredViewAsType(source, R.id.tvSimReg, "field 'tvSimReg'", TextView.class);
    target.llVersion = Utils.findRequiredViewAsType(source, R.id.llVersion, "field 'llVersion'", LinearLayout.class);
    target.lineVersion = Utils.findRequiredView(source, R.id.lineVersion, "field 'lineVersion'");
    target.tvVersionStatus = Utils.findRequiredViewAsType(source, R.id.tvVersionStatus, "field 'tvVersionStatus'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
    target.imgAppUpdate = Utils.findRequiredViewAsType(source, R.id.imgAppUpdate, "field 'imgAppUpdate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llPrivacyPolicy, "field 'llPrivacyPolicy' and method 'onClickAction'");
    target.llPrivacyPolicy = Utils.castView(view, R.id.llPrivacyPolicy, "field 'llPrivacyPolicy'", LinearLayout.class);
    llPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    target.viewLinePrivacyPolicy = Utils.findRequiredView(source, R.id.viewLinePrivacyPolicy, "field 'viewLinePrivacyPolicy'");
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    // The guard depends on target being nulled on the next line; without that step a second
    // unbind() would not fail and would clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFAQ = null;
    target.lltalkToTelOnMsg = null;
    target.llChangeChracter = null;
    target.llSimReg = null;
    target.lineSimReg = null;
    target.tvSimReg = null;
    target.llVersion = null;
    target.lineVersion = null;
    target.tvVersionStatus = null;
    target.tvAppVersion = null;
    target.imgAppUpdate = null;
    target.llPrivacyPolicy = null;
    target.viewLinePrivacyPolicy = null;

    // Listeners are removed through the retained views, not the target fields, because those
    // fields were already set to null above.
    llFAQView.setOnClickListener(null);
    llFAQView = null;
    lltalkToTelOnMsgView.setOnClickListener(null);
    lltalkToTelOnMsgView = null;
    llChangeChracterView.setOnClickListener(null);
    llChangeChracterView = null;
    llSimRegView.setOnClickListener(null);
    llSimRegView = null;
    llPrivacyPolicyView.setOnClickListener(null);
    llPrivacyPolicyView = null;
  }
}
