/*
 * Holds the views of the caller_settings layout: a switch, two message texts, two lists, each with
 * its add button. inflate inflates without attaching, adds the root to the parent only on request,
 * then calls bind. bind walks the eight required children in a fixed order, and the first absent
 * one ends the walk with a NullPointerException naming it. The root is cast to LinearLayout, so
 * the layout's top element must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import mm.cws.telenor.app.mytune.customview.SwitchMyTune;

/** Binding for caller_settings (CallerSettingsFragment): the CRBT switch, the special callers and the caller groups. */
public final class CallerSettingsBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final SwitchMyTune switchCrbt;
  public final TextView tvCrbtMessage;
  public final TextView tvSongCount;
  public final RecyclerView rvSpecialCaller;
  public final MaterialButton btnAddSpecialCaller;
  public final TextView tvNoCallerGroup;
  public final RecyclerView rvCallerGroup;
  public final MaterialButton btnAddCallerGroup;

  private CallerSettingsBinding(LinearLayout rootView, SwitchMyTune switchCrbt, TextView tvCrbtMessage, TextView tvSongCount, RecyclerView rvSpecialCaller, MaterialButton btnAddSpecialCaller, TextView tvNoCallerGroup, RecyclerView rvCallerGroup, MaterialButton btnAddCallerGroup) {
    this.rootView = rootView;
    this.switchCrbt = switchCrbt;
    this.tvCrbtMessage = tvCrbtMessage;
    this.tvSongCount = tvSongCount;
    this.rvSpecialCaller = rvSpecialCaller;
    this.btnAddSpecialCaller = btnAddSpecialCaller;
    this.tvNoCallerGroup = tvNoCallerGroup;
    this.rvCallerGroup = rvCallerGroup;
    this.btnAddCallerGroup = btnAddCallerGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent may be null only if attachToParent is false, because addView is called on it
   * otherwise. Inflating with false and adding afterwards lets bind work on the same root.
   */
  public static CallerSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.caller_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block lets every failed check share one throw: break leaves the block, and the
   * line after it builds the error. A successful pass returns from inside the block, so the throw
   * runs only after a break.
   */
  public static CallerSettingsBinding bind(View rootView) {
    int id;
    missingId: {
      // id is overwritten before each search, so it always holds the view being looked for. For
      // example, if switchCrbt is found but tvCrbtMessage is not, the message names tvCrbtMessage,
      // and no view after it is checked.
      id = R.id.switchCrbt;
      SwitchMyTune switchCrbt = ViewBindings.findChildViewById(rootView, id);
      if (switchCrbt == null) {
        break missingId;
      }
      id = R.id.tvCrbtMessage;
      TextView tvCrbtMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCrbtMessage == null) {
        break missingId;
      }
      id = R.id.tvSongCount;
      TextView tvSongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSongCount == null) {
        break missingId;
      }
      id = R.id.rvSpecialCaller;
      RecyclerView rvSpecialCaller = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialCaller == null) {
        break missingId;
      }
      id = R.id.btnAddSpecialCaller;
      MaterialButton btnAddSpecialCaller = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSpecialCaller == null) {
        break missingId;
      }
      id = R.id.tvNoCallerGroup;
      TextView tvNoCallerGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCallerGroup == null) {
        break missingId;
      }
      id = R.id.rvCallerGroup;
      RecyclerView rvCallerGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvCallerGroup == null) {
        break missingId;
      }
      id = R.id.btnAddCallerGroup;
      MaterialButton btnAddCallerGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCallerGroup == null) {
        break missingId;
      }
      // Built only after all eight views are found. If the root is not a LinearLayout, the cast
      // throws ClassCastException instead of the missing-view error.
      return new CallerSettingsBinding((LinearLayout) rootView, switchCrbt, tvCrbtMessage, tvSongCount, rvSpecialCaller, btnAddSpecialCaller, tvNoCallerGroup, rvCallerGroup, btnAddCallerGroup);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
