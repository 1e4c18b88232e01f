/*
 * Connects RegisteredSimFragment to its inflated layout using ButterKnife helpers. The constructor
 * finds each required view by id, stores it in the fragment's fields and wires the view-more click
 * to onTvViewMoreClick. unbind undoes this exactly once, clearing the fields and removing the
 * listener.
 */
package mm.cws.telenor.app.mvp.view.account;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisteredSimFragment_ViewBinding implements Unbinder {
  private RegisteredSimFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View tvViewMoreView;

  public RegisteredSimFragment_ViewBinding(final RegisteredSimFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is absent or the
    // view has a different type.
    target.tvHeadingText = Utils.findRequiredViewAsType(source, R.id.tvHeadingText, "field 'tvHeadingText'", TextView.class);
    target.rvRegisteredSim = Utils.findRequiredViewAsType(source, R.id.rvRegisteredSim, "field 'rvRegisteredSim'", RecyclerView.class);
    target.tvMoreInformation = Utils.findRequiredViewAsType(source, R.id.tvMoreInformation, "field 'tvMoreInformation'", TextView.class);
    target.tvDetailsInformation = Utils.findRequiredViewAsType(source, R.id.tvDetailsInformation, "field 'tvDetailsInformation'", TextView.class);
    // The view is looked up once and used both for the typed field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tvViewMore, "field 'tvViewMore' and method 'onTvViewMoreClick'");
    target.tvViewMore = Utils.castView(view, R.id.tvViewMore, "field 'tvViewMore'", TextView.class);
    tvViewMoreView = view;
    // The debouncing listener ignores further clicks that come in quick succession after one is
    // handled, so a double tap does not open the browser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvViewMoreClick();
      }
    });
    target.containerViewEmpty = Utils.findRequiredViewAsType(source, R.id.containerViewEmpty, "field 'containerViewEmpty'", RelativeLayout.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisteredSimFragment target = this.target;
    // The first unbind clears target, so a second call stops here with an exception instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadingText = null;
    target.rvRegisteredSim = null;
    target.tvMoreInformation = null;
    target.tvDetailsInformation = null;
    target.tvViewMore = null;
    target.containerViewEmpty = null;
    target.tvEmptyView = null;

    tvViewMoreView.setOnClickListener(null);
    tvViewMoreView = null;
  }
}
