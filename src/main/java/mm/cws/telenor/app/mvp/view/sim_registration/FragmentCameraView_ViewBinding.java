/*
 * Butter Knife binding for FragmentCameraView: the constructor looks up each bound view in the
 * source view and assigns it to the fragment's fields, failing if a view is missing or of the
 * wrong type. It routes clicks on rlLowerViewCamera to rlLowerViewCameraClick through a debouncing
 * listener. unbind nulls those fields and removes the listener, and it throws if called a second
 * time.
 */
package mm.cws.telenor.app.mvp.view.sim_registration;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentCameraView_ViewBinding implements Unbinder {
  private FragmentCameraView target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View viewLowerViewCamera;

  public FragmentCameraView_ViewBinding(final FragmentCameraView target, View source) {
    this.target = target;

    View view;
    target.imgClickImage = Utils.findRequiredViewAsType(source, R.id.imgClickImage, "field 'imgClickImage'", ImageView.class);
    target.imgTakenPhoto = Utils.findRequiredViewAsType(source, R.id.imgTakenPhoto, "field 'imgTakenPhoto'", ImageView.class);
    target.tvCameraMsg = Utils.findRequiredViewAsType(source, R.id.tvCameraMsg, "field 'tvCameraMsg'", TextView.class);
    target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.cPreview, "field 'cameraPreview'", LinearLayout.class);
    target.llTouchPanel = Utils.findRequiredViewAsType(source, R.id.llTouchPanel, "field 'llTouchPanel'", LinearLayout.class);
    // The lookup and the type cast are separate steps because the same view serves both as a field
    // and as a click target.
    view = Utils.findRequiredView(source, R.id.rlLowerViewCamera, "field 'rlLowerViewCamera' and method 'rlLowerViewCameraClick'");
    target.rlLowerViewCamera = Utils.castView(view, R.id.rlLowerViewCamera, "field 'rlLowerViewCamera'", RelativeLayout.class);
    viewLowerViewCamera = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlLowerViewCameraClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentCameraView target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClickImage = null;
    target.imgTakenPhoto = null;
    target.tvCameraMsg = null;
    target.cameraPreview = null;
    target.llTouchPanel = null;
    target.rlLowerViewCamera = null;

    viewLowerViewCamera.setOnClickListener(null);
    viewLowerViewCamera = null;
  }
}
