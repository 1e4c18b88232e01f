/*
 * Binds the benefits fragment's tvStarBenifits view from the inflated layout and clears it on
 * unbind. Because unbind sets target to null first, a second call finds null and throws.
 */
package mm.cws.telenor.app.mvp.view.loyality;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;
import w4.c_2;

public class LoyaltyBenifitsFragment_ViewBinding implements Unbinder {
  private LoyaltyBenifitsFragment target;

  public LoyaltyBenifitsFragment_ViewBinding(LoyaltyBenifitsFragment target, View source) {
    this.target = target;

    target.tvStarBenifits = c_2.d(source, R.id.tvStarBenifits, "field 'tvStarBenifits'", TextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyBenifitsFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field is what makes a repeated unbind fail fast.
    this.target = null;

    target.tvStarBenifits = null;
  }
}
