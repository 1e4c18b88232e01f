/*
 * Binds ShopPacksFragment's layout. Six pack-type labels each get a field plus a debounced
 * listener that passes the clicked view to one shared onButtonClicked handler, and five more views
 * are bound as plain fields. The six labels are kept here so unbind can detach their listeners
 * after nulling all eleven fields; a second unbind throws.
 */
package mm.cws.telenor.app.mvp.view.shop;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.atom.store.R;

public class ShopPacksFragment_ViewBinding implements Unbinder {
  private ShopPacksFragment target;

  /**
   * There is one keep field per clickable label, matching the six listeners set in the
   * constructor; unbind detaches them without null checks because every one comes from a required
   * lookup.
   */
  private View promoView;

  private View exclusiveView;

  private View dataView;

  private View otherView;

  private View voiceView;

  private View internationalView;

  public ShopPacksFragment_ViewBinding(final ShopPacksFragment target, View source) {
    this.target = target;

    View view;
    // Every label passes clickedView to the same handler, so the handler receives whichever of the
    // six labels was pressed; a tap on tvData, for example, arrives with the tvData view as its
    // argument.
    view = Utils.findRequiredView(source, R.id.tvPromo, "field 'tvPromo' and method 'onButtonClicked'");
    target.tvPromo = Utils.castView(view, R.id.tvPromo, "field 'tvPromo'", TextView.class);
    promoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExclusive, "field 'tvExclusive' and method 'onButtonClicked'");
    target.tvExclusive = Utils.castView(view, R.id.tvExclusive, "field 'tvExclusive'", TextView.class);
    exclusiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvData, "field 'tvData' and method 'onButtonClicked'");
    target.tvData = Utils.castView(view, R.id.tvData, "field 'tvData'", TextView.class);
    dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOther, "field 'tvOther' and method 'onButtonClicked'");
    target.tvOther = Utils.castView(view, R.id.tvOther, "field 'tvOther'", TextView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVoice, "field 'tvVoice' and method 'onButtonClicked'");
    target.tvVoice = Utils.castView(view, R.id.tvVoice, "field 'tvVoice'", TextView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInternational, "field 'tvInternational' and method 'onButtonClicked'");
    target.tvInternational = Utils.castView(view, R.id.tvInternational, "field 'tvInternational'", TextView.class);
    internationalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClicked(clickedView);
      }
    });
    // The remaining views get no listener, so unbind has nothing to detach for them.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.llPacksType = Utils.findRequiredViewAsType(source, R.id.llPacksType, "field 'llPacksType'", LinearLayout.class);
    target.shopProgressBar = Utils.findRequiredViewAsType(source, R.id.shopProgressBar, "field 'shopProgressBar'", ProgressBar.class);
    // appPacksEmpty is bound as a plain View with no type check, so any view type under this id is
    // accepted.
    target.appPacksEmpty = Utils.findRequiredView(source, R.id.appPacksEmpty, "field 'appPacksEmpty'");
    // llChils must be a HorizontalScrollView in the layout, or the typed lookup throws.
    target.llChils = Utils.findRequiredViewAsType(source, R.id.llChils, "field 'llChils'", HorizontalScrollView.class);
  }

  /**
   * Fields are nulled before listeners are detached; both steps run only on the first call, since
   * target is cleared right after it is read.
   */
  @Override
  public void unbind() {
    ShopPacksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromo = null;
    target.tvExclusive = null;
    target.tvData = null;
    target.tvOther = null;
    target.tvVoice = null;
    target.tvInternational = null;
    target.rvList = null;
    target.llPacksType = null;
    target.shopProgressBar = null;
    target.appPacksEmpty = null;
    target.llChils = null;

    // Removing each listener drops the anonymous handler, and with it the captured fragment, from
    // these views.
    promoView.setOnClickListener(null);
    promoView = null;
    exclusiveView.setOnClickListener(null);
    exclusiveView = null;
    dataView.setOnClickListener(null);
    dataView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    internationalView.setOnClickListener(null);
    internationalView = null;
  }
}
