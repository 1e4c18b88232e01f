/*
 * Looks up the search-screen views in the inflated layout, stores them in the fields of a
 * ChooseNumberFragment, and sends taps on the search button to tvSearchClick; unbind undoes all of
 * it. Each lookup is required: Butter Knife's Utils throws when an id is missing from source, and
 * the description string names the field in that error. The constructor therefore needs the
 * fragment's layout already inflated. unbind works only once, because it clears target and throws
 * on a second call.
 */
package mm.cws.telenor.app.mvp.view.home.choose_number;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.atom.store.R;

public class ChooseNumberFragment_ViewBinding implements Unbinder {
  private ChooseNumberFragment target;

  /**
   * Keeps the search button itself so unbind can still detach its listener after target.tvSearch
   * has been nulled.
   */
  private View tvSearchView;

  public ChooseNumberFragment_ViewBinding(final ChooseNumberFragment target, View source) {
    this.target = target;

    View view;
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.llSearchView, "field 'llSearchView'", LinearLayout.class);
    target.etSearchDigit = Utils.findRequiredViewAsType(source, R.id.etSearchDigit, "field 'etSearchDigit'", EditText.class);
    // One lookup serves both the field and the click binding, so the error text names both in case
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'tvSearchClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two
    // searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSearchClick();
      }
    });
    target.tvTextReserveNumber = Utils.findRequiredViewAsType(source, R.id.tvTextReserveNumber, "field 'tvTextReserveNumber'", TextView.class);
    target.llReserveHistory = Utils.findRequiredViewAsType(source, R.id.llReserveHistory, "field 'llReserveHistory'", LinearLayout.class);
    target.recyclerViewReserveHistory = Utils.findRequiredViewAsType(source, R.id.recyclerViewReserveHistory, "field 'recyclerViewReserveHistory'", RecyclerView.class);
    target.tvReachedMaxed = Utils.findRequiredViewAsType(source, R.id.tvReachedMaxed, "field 'tvReachedMaxed'", TextView.class);
    target.tvSearchError = Utils.findRequiredViewAsType(source, R.id.tvSearchError, "field 'tvSearchError'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseNumberFragment target = this.target;
    // A second unbind, or one after the target is gone, fails fast here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchView = null;
    target.etSearchDigit = null;
    target.tvSearch = null;
    target.tvTextReserveNumber = null;
    target.llReserveHistory = null;
    target.recyclerViewReserveHistory = null;
    target.tvReachedMaxed = null;
    target.tvSearchError = null;

    // The listener is removed through the kept reference, because the fragment field pointing at
    // the same view is already null by this point.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
