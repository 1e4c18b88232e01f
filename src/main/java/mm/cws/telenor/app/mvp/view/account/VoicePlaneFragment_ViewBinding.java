/*
 * Binds VoicePlaneFragment's plan list and free change-plan view from the layout by id with
 * ButterKnife helpers. unbind clears both fields once, and a second call throws.
 */
package mm.cws.telenor.app.mvp.view.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import butterknife.internal.Utils;

public class VoicePlaneFragment_ViewBinding implements Unbinder {
  private VoicePlaneFragment target;

  public VoicePlaneFragment_ViewBinding(VoicePlaneFragment target, View source) {
    this.target = target;

    target.recyclerViewVoicePlan = Utils.findRequiredViewAsType(source, R.id.recyclerViewVoicePlan, "field 'recyclerViewVoicePlan'", RecyclerView.class);
    // Found as a plain View with no type cast, since the fragment only changes its visibility.
    target.appChangePlanForFree = Utils.findRequiredView(source, R.id.appChangePlanForFree, "field 'appChangePlanForFree'");
  }

  @Override
  public void unbind() {
    VoicePlaneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewVoicePlan = null;
    target.appChangePlanForFree = null;
  }
}
