/*
 * Binds a summary row laid out in a LinearLayout: a title plus four slots, One to Four, each with
 * an image, a type text and a volume text. bind resolves all thirteen children by id and hands
 * them to the private constructor. The first id that cannot be found aborts with a
 * NullPointerException carrying that id's resource name, so a returned binding always has every
 * child field non-null.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SummaryItemBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot; bind casts the passed view to LinearLayout to fill it.
   */
  private final LinearLayout rootView;

  public final ImageView imgSummaryFour;

  public final ImageView imgSummaryOne;

  public final ImageView imgSummaryThree;

  public final ImageView imgSummaryTwo;

  public final TextView tvSummaryTitle;

  public final TextView tvSummaryTypeFour;

  public final TextView tvSummaryTypeOne;

  public final TextView tvSummaryTypeThree;

  public final TextView tvSummaryTypeTwo;

  public final TextView tvSummaryVolumeFour;

  public final TextView tvSummaryVolumeOne;

  public final TextView tvSummaryVolumeThree;

  public final TextView tvSummaryVolumeTwo;

  /**
   * Only bind calls this, after every lookup has succeeded; the arguments follow the alphabetical
   * order of the field names, so Four comes before One, Three and Two.
   */
  private SummaryItemBinding(LinearLayout rootView, ImageView imgSummaryFour,
      ImageView imgSummaryOne, ImageView imgSummaryThree,
      ImageView imgSummaryTwo, TextView tvSummaryTitle,
      TextView tvSummaryTypeFour, TextView tvSummaryTypeOne,
      TextView tvSummaryTypeThree, TextView tvSummaryTypeTwo,
      TextView tvSummaryVolumeFour, TextView tvSummaryVolumeOne,
      TextView tvSummaryVolumeThree, TextView tvSummaryVolumeTwo) {
    this.rootView = rootView;
    this.imgSummaryFour = imgSummaryFour;
    this.imgSummaryOne = imgSummaryOne;
    this.imgSummaryThree = imgSummaryThree;
    this.imgSummaryTwo = imgSummaryTwo;
    this.tvSummaryTitle = tvSummaryTitle;
    this.tvSummaryTypeFour = tvSummaryTypeFour;
    this.tvSummaryTypeOne = tvSummaryTypeOne;
    this.tvSummaryTypeThree = tvSummaryTypeThree;
    this.tvSummaryTypeTwo = tvSummaryTypeTwo;
    this.tvSummaryVolumeFour = tvSummaryVolumeFour;
    this.tvSummaryVolumeOne = tvSummaryVolumeOne;
    this.tvSummaryVolumeThree = tvSummaryVolumeThree;
    this.tvSummaryVolumeTwo = tvSummaryVolumeTwo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SummaryItemBinding bind(View rootView) {
    // Set before each lookup, so when the block is left early it names the view that was not
    // found.
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the error
    // path below.
    missingId: {
      // Lookups go in the same alphabetical order, so with several views missing the error reports
      // the first one in that order, such as imgSummaryFour before tvSummaryTitle.
      id = R.id.imgSummaryFour;
      ImageView imgSummaryFour = ViewBindings.findChildViewById(rootView, id);
      if (imgSummaryFour == null) {
        break missingId;
      }

      id = R.id.imgSummaryOne;
      ImageView imgSummaryOne = ViewBindings.findChildViewById(rootView, id);
      if (imgSummaryOne == null) {
        break missingId;
      }

      id = R.id.imgSummaryThree;
      ImageView imgSummaryThree = ViewBindings.findChildViewById(rootView, id);
      if (imgSummaryThree == null) {
        break missingId;
      }

      id = R.id.imgSummaryTwo;
      ImageView imgSummaryTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgSummaryTwo == null) {
        break missingId;
      }

      id = R.id.tvSummaryTitle;
      TextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tvSummaryTypeFour;
      TextView tvSummaryTypeFour = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTypeFour == null) {
        break missingId;
      }

      id = R.id.tvSummaryTypeOne;
      TextView tvSummaryTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTypeOne == null) {
        break missingId;
      }

      id = R.id.tvSummaryTypeThree;
      TextView tvSummaryTypeThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTypeThree == null) {
        break missingId;
      }

      id = R.id.tvSummaryTypeTwo;
      TextView tvSummaryTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTypeTwo == null) {
        break missingId;
      }

      id = R.id.tvSummaryVolumeFour;
      TextView tvSummaryVolumeFour = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryVolumeFour == null) {
        break missingId;
      }

      id = R.id.tvSummaryVolumeOne;
      TextView tvSummaryVolumeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryVolumeOne == null) {
        break missingId;
      }

      id = R.id.tvSummaryVolumeThree;
      TextView tvSummaryVolumeThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryVolumeThree == null) {
        break missingId;
      }

      id = R.id.tvSummaryVolumeTwo;
      TextView tvSummaryVolumeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryVolumeTwo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; a root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new SummaryItemBinding((LinearLayout) rootView, imgSummaryFour, imgSummaryOne,
          imgSummaryThree, imgSummaryTwo, tvSummaryTitle, tvSummaryTypeFour, tvSummaryTypeOne,
          tvSummaryTypeThree, tvSummaryTypeTwo, tvSummaryVolumeFour, tvSummaryVolumeOne,
          tvSummaryVolumeThree, tvSummaryVolumeTwo);
    }
    // Example: without tvSummaryVolumeTwo, the last lookup breaks with id still set to
    // R.id.tvSummaryVolumeTwo, and that id's resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
