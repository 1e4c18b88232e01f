/*
 * Fills the profile fragment's text, image and layout fields in the constructor and attaches click
 * handlers to the SIM ownership button and to the view with id btnTopUp. It keeps both views so
 * unbind() can detach their handlers after clearing the fields.
 */
package mm.cws.telenor.app.mvp.view.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import w4.b_2;
import w4.c_2;

/**
 * Binds the profile fields and two click handlers. unbind() undoes both and may run only once.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View changeSimOwnershipView;

  private View connectFacebookView;

  /**
   * target is final so the two anonymous listeners can call its click methods.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    target.tvUserName = c_2.d(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserPhoneNumber = c_2.d(source, R.id.tvUserPhoneNumber, "field 'tvUserPhoneNumber'", TextView.class);
    target.tvUpgradeMsg = c_2.d(source, R.id.tvUpgradeMsg, "field 'tvUpgradeMsg'", TextView.class);
    target.imgProfilePic = c_2.d(source, R.id.imgProfilePic, "field 'imgProfilePic'", ImageView.class);
    View view;
    // The ownership button is looked up once as a plain View. That same view is then passed to
    // c_2.a with Button.class for the field and kept for unbind().
    view = c_2.c(source, R.id.btnChangeSimOwnership, "field 'btnChangeSimOwnership' and method 'btnChangeSimOwnershipClick'");
    target.btnChangeSimOwnership = c_2.a(view, R.id.btnChangeSimOwnership, "field 'btnChangeSimOwnership'", Button.class);
    changeSimOwnershipView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.btnChangeSimOwnershipClick();
      }});
    target.rlUpgrade = c_2.d(source, R.id.rlUpgrade, "field 'rlUpgrade'", LinearLayout.class);
    // The connect handler sits on the view with id btnTopUp and has no field in the fragment. Only
    // connectFacebookView keeps a reference to it.
    view = c_2.c(source, R.id.btnTopUp, "method 'btnConnectWithFacebookClick'");
    connectFacebookView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.btnConnectWithFacebookClick();
      }});
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserPhoneNumber = null;
    target.tvUpgradeMsg = null;
    target.imgProfilePic = null;
    target.btnChangeSimOwnership = null;
    target.rlUpgrade = null;

    // Both views are assigned unconditionally in the constructor, so their listeners are removed
    // without a null check. Removing them also drops the listeners' reference to target.
    changeSimOwnershipView.setOnClickListener(null);
    changeSimOwnershipView = null;
    connectFacebookView.setOnClickListener(null);
    connectFacebookView = null;
  }
}
