/*
 * Binds FragmentSimRegistration to its inflated layout. The constructor looks up four TextViews in
 * the source view, assigns them to the fragment's fields, and wires the two register buttons to
 * debounced listeners that call the fragment's click methods. unbind reverses this exactly once:
 * it nulls the fragment's fields and removes both listeners.
 */
package mm.cws.telenor.app.mvp.view.sim_registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentSimRegistration_ViewBinding implements Unbinder {
  private FragmentSimRegistration target;

  /**
   * The clickable views are also kept here, so unbind can still detach their listeners after the
   * fragment's own fields have been cleared.
   */
  private View viewRegisterWithNRICCard;

  private View viewRegisterWithPassportDriving;

  public FragmentSimRegistration_ViewBinding(final FragmentSimRegistration target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or has
    // another type, so a layout change fails here at bind time rather than later with a null
    // field.
    target.tvSimRegMsg = Utils.findRequiredViewAsType(source, R.id.tvSimRegMsg, "field 'tvSimRegMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRegisterWithNRICCard, "field 'tvRegisterWithNRICCard' and method 'tvRegisterWithNRICCardClick'");
    target.tvRegisterWithNRICCard = Utils.castView(view, R.id.tvRegisterWithNRICCard, "field 'tvRegisterWithNRICCard'", TextView.class);
    viewRegisterWithNRICCard = view;
    // Butter Knife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handed on, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRegisterWithNRICCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegisterWithPassportDriving, "field 'tvRegisterWithPassportDriving' and method 'tvRegisterWithPassportDrivingClick'");
    target.tvRegisterWithPassportDriving = Utils.castView(view, R.id.tvRegisterWithPassportDriving, "field 'tvRegisterWithPassportDriving'", TextView.class);
    viewRegisterWithPassportDriving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRegisterWithPassportDrivingClick();
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentSimRegistration target = this.target;
    // A second unbind throws instead of silently doing nothing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so a later unbind hits the check above.
    this.target = null;

    target.tvSimRegMsg = null;
    target.tvRegisterWithNRICCard = null;
    target.tvRegisterWithPassportDriving = null;
    target.tvMsg = null;

    viewRegisterWithNRICCard.setOnClickListener(null);
    viewRegisterWithNRICCard = null;
    viewRegisterWithPassportDriving.setOnClickListener(null);
    viewRegisterWithPassportDriving = null;
  }
}
