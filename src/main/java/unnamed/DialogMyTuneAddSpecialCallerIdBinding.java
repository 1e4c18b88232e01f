/*
 * View binding for the special caller dialog: a close image, song title, number field, two buttons
 * and a progress bar, plus a song and caller id that it stores and shows. inflate creates the
 * LinearLayout root. bind resolves each child or throws, naming the first missing id. Each setter
 * stores its value and copies it into the matching view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/** Binding for dialog_my_tune_add_special_caller_id (AddSpecialCallerIDFragment): the tune, the caller number, the contact picker and the add button. */
public final class DialogMyTuneAddSpecialCallerIdBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so the layout root must be
   * one.
   */
  private final LinearLayout rootView;
  public final ImageView imgClose;
  public final TextView tvSongTitle;
  public final EditText etUserNumber;
  public final MaterialButton btnSubmit;
  public final ProgressBar progressBar3;
  public final MaterialButton btnBuyNow;

  private DialogMyTuneAddSpecialCallerIdBinding(LinearLayout rootView, ImageView imgClose, TextView tvSongTitle, EditText etUserNumber, MaterialButton btnSubmit, ProgressBar progressBar3, MaterialButton btnBuyNow) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvSongTitle = tvSongTitle;
    this.etUserNumber = etUserNumber;
    this.btnSubmit = btnSubmit;
    this.progressBar3 = progressBar3;
    this.btnBuyNow = btnBuyNow;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogMyTuneAddSpecialCallerIdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_my_tune_add_special_caller_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMyTuneAddSpecialCallerIdBinding bind(View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block with id still set to the missing view's id,
    // which the exception after the block reports by resource name.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }
      id = R.id.tvSongTitle;
      TextView tvSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTitle == null) {
        break missingId;
      }
      id = R.id.etUserNumber;
      EditText etUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (etUserNumber == null) {
        break missingId;
      }
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }
      id = R.id.btnBuyNow;
      MaterialButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }
      // Reached only when all six lookups succeed.
      return new DialogMyTuneAddSpecialCallerIdBinding((LinearLayout) rootView, imgClose, tvSongTitle, etUserNumber, btnSubmit, progressBar3, btnBuyNow);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }

  /**
   * Held in memory only; both stay null until their setters run.
   */
  private mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong song;
  private String callerId;

  public mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong getSong() {
    return song;
  }

  /**
   * Returns the last value passed to setCallerId, not any text the user has since typed into the
   * number field.
   */
  public String getCallerId() {
    return callerId;
  }

  /** The tune set for the caller: its title is shown. */
  public void setSong(mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong song) {
    this.song = song;
    // A null song clears the title text instead of failing.
    tvSongTitle.setText(song == null ? null : song.getSongTitle());
  }

  /** The caller's number, from the contact picker: it fills the number field. */
  public void setCallerId(String callerId) {
    this.callerId = callerId;
    // TextView.setText treats null as empty, so a null id clears the field.
    etUserNumber.setText(callerId);
  }

}
