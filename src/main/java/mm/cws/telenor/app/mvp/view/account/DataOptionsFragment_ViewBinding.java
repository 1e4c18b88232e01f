/*
 * Looks up the fragment's two lists and its change-plan view in the given source view when
 * constructed, and releases them in unbind().
 */
package mm.cws.telenor.app.mvp.view.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import w4.c_2;

/**
 * Binds the three fields onto the fragment. unbind() clears them and may run only once per binding.
 */
public class DataOptionsFragment_ViewBinding implements Unbinder {
  private DataOptionsFragment target;

  public DataOptionsFragment_ViewBinding(DataOptionsFragment target, View source) {
    this.target = target;

    target.recyclerViewDatOptions = c_2.d(source, R.id.recyclerViewDatOptions, "field 'recyclerViewDatOptions'", RecyclerView.class);
    target.recyclerViewTurboOptions = c_2.d(source, R.id.recyclerViewTurboOptions, "field 'recyclerViewTurboOptions'", RecyclerView.class);
    // The field appChangePlanForFree is paired with the id appChangePlanForFreeData, so renaming
    // either one must keep this pairing.
    target.appChangePlanForFree =  c_2.c(source, R.id.appChangePlanForFreeData, "field 'appChangePlanForFree'");
  }

  @Override
  public void unbind() {
    DataOptionsFragment target = this.target;
    // target is cleared before the fields are, so a second unbind() finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDatOptions = null;
    target.recyclerViewTurboOptions = null;
    target.appChangePlanForFree = null;
  }
}
