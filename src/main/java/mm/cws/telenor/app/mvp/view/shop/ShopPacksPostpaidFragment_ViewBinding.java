/*
 * Connects ShopPacksPostpaidFragment to its inflated layout. The constructor looks up each
 * required view by id and casts it into the fragment's field. For the five chips it also installs
 * a DebouncingOnClickListener that forwards to onButtonClicked. It keeps its own references to
 * those clicked views so that unbind can remove their listeners later. unbind clears every field
 * the constructor set and works only once; a second call throws IllegalStateException.
 */
package mm.cws.telenor.app.mvp.view.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.atom.store.R;

public class ShopPacksPostpaidFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here marks the bindings as already
   * released.
   */
  private ShopPacksPostpaidFragment target;

  /**
   * These five fields are kept only so unbind can remove each view's listener. The tvPromo view is
   * held under the tvAll name.
   */
  private View tvAllView;

  private View tvDataView;

  private View tvVoiceView;

  private View tvSmsView;

  private View tvExclusiveView;

  public ShopPacksPostpaidFragment_ViewBinding(final ShopPacksPostpaidFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the message names the field
    // and method involved. castView then checks that the view is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.tvPromo, "field 'tvAll' and method 'onButtonClicked'");
    target.tvAll = Utils.castView(view, R.id.tvPromo, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // Each chip's listener passes the clicked view to onButtonClicked, which switches on that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvData, "field 'tvData' and method 'onButtonClicked'");
    target.tvData = Utils.castView(view, R.id.tvData, "field 'tvData'", TextView.class);
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVoice, "field 'tvVoice' and method 'onButtonClicked'");
    target.tvVoice = Utils.castView(view, R.id.tvVoice, "field 'tvVoice'", TextView.class);
    tvVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // The tvOther id fills the tvSms field. Renaming one side means keeping the other in step.
    view = Utils.findRequiredView(source, R.id.tvOther, "field 'tvSms' and method 'onButtonClicked'");
    target.tvSms = Utils.castView(view, R.id.tvOther, "field 'tvSms'", TextView.class);
    tvSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExclusive, "field 'tvExclusive' and method 'onButtonClicked'");
    target.tvExclusive = Utils.castView(view, R.id.tvExclusive, "field 'tvExclusive'", TextView.class);
    tvExclusiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // rvList and llPacksType get no listener, so no view reference is saved for them.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.llPacksType = Utils.findRequiredViewAsType(source, R.id.llPacksType, "field 'llPacksType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopPacksPostpaidFragment target = this.target;
    // Reading target into a local first lets the method clear the field and still null the
    // fragment's views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvData = null;
    target.tvVoice = null;
    target.tvSms = null;
    target.tvExclusive = null;
    target.rvList = null;
    target.llPacksType = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // anonymous listener classes.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    tvVoiceView.setOnClickListener(null);
    tvVoiceView = null;
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
    tvExclusiveView.setOnClickListener(null);
    tvExclusiveView = null;
  }
}
