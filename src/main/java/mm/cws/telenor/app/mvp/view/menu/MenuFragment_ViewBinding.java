/*
 * Looks up the menu fragment's views by resource id and attaches click handling to its
 * bottom-navigation controls. The constructor fills the fragment's view fields and routes each
 * bottom-navigation click to a fragment method. unbind reverses this: it nulls those fields and
 * detaches every listener that was attached. The two calls run in that order, and a second unbind
 * throws because the stored target is already null. The five bottom-navigation views are looked up
 * with plain findViewById and are skipped when missing, so a layout may omit any of them.
 */
package mm.cws.telenor.app.mvp.view.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import bindings.ClickListener;
import bindings.ViewBindingUtils;

public class MenuFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binder fills; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private MenuFragment target;

  /**
   * Each of these five fields keeps the bottom-navigation view that received a click listener. A
   * field stays null when the layout lacks that id, so unbind knows which listeners exist to
   * remove.
   */
  private View bottomNavMenuView;

  private View bottomNavHomeView;

  private View bottomNavShopView;

  private View bottomNavAccountView;

  private View bottomNavNewsView;

  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    // Each lookup takes a resource id and the expected widget class, and the quoted text names the
    // fragment member being bound.
    target.llMenuOutside = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.llMenuOutside, "field 'llMenuOutside'", LinearLayout.class);
    target.llBills = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.llBills, "field 'llBills'", LinearLayout.class);
    target.llStoreLocator = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.llStoreLocator, "field 'llStoreLocator'", LinearLayout.class);
    target.llUsageHistory = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.llUsageHistory, "field 'llUsageHistory'", LinearLayout.class);
    target.llCallMeBack = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.llCallMeBack, "field 'llCallMeBack'", LinearLayout.class);
    target.llHelp = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.llHelp, "field 'llHelp'", LinearLayout.class);
    target.llChangeAppLang = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.llAppLanguage, "field 'llChangeAppLang'", LinearLayout.class);
    target.tvChangeAppLanguage = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.tvChangeAppLanguage, "field 'tvChangeAppLanguage'", TextView.class);
    target.llLogout = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.llLogout, "field 'llLogout'", LinearLayout.class);
    target.llSuperNumber = ViewBindingUtils.findRequiredViewAsType(source, R.ViewIds.llSuperNumber, "field 'llSuperNumber'", LinearLayout.class);
    // Unlike the lookups above, this one goes through the optional helper, so this image may be
    // absent from the layout.
    target.imgBottomNavCircle = ViewBindingUtils.findOptionalViewAsType(source, R.ViewIds.imgBottomNavCircle, "field 'imgBottomNavCircle'", ImageView.class);
    View view;
    // Looked up directly, so a layout without this id yields null. The stored reference and click
    // listener are then only set inside the null check below.
    view = source.findViewById(R.ViewIds.imgBottomNavMenuCliek);
    target.imgBottomNavMenuCliek = ViewBindingUtils.castView(view, R.ViewIds.imgBottomNavMenuCliek, "field 'imgBottomNavMenuCliek'", ImageView.class);
    if (view != null) {
      bottomNavMenuView = view;
      // The listener captures the final target parameter rather than the binder's field. Clicks
      // therefore reach the fragment until unbind removes the listener.
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View clicked) {
          target.bottomNavGoToMenu();
        }
      });
    }
    // Home, shop, account and news follow the same pattern: a missing view gets no listener and
    // leaves its field null, without error.
    view = source.findViewById(R.ViewIds.llBottomNavHomeClick);
    if (view != null) {
      bottomNavHomeView = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View clicked) {
          target.bottomNavGoToHome();
        }
      });
    }
    view = source.findViewById(R.ViewIds.llBottomNavShopClick);
    if (view != null) {
      bottomNavShopView = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View clicked) {
          target.bottomNavGoToShop();
        }
      });
    }
    view = source.findViewById(R.ViewIds.llBottomNavAccountClick);
    if (view != null) {
      bottomNavAccountView = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View clicked) {
          target.bottomNavGoToAccount();
        }
      });
    }
    view = source.findViewById(R.ViewIds.llBottomNavNewsClick);
    if (view != null) {
      bottomNavNewsView = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View clicked) {
          target.bottomNavGoToNews();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared. A null field means unbind already ran, so a
    // second call throws IllegalStateException.
    MenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment with no references into the unbound view tree.
    target.llMenuOutside = null;
    target.llBills = null;
    target.llStoreLocator = null;
    target.llUsageHistory = null;
    target.llCallMeBack = null;
    target.llHelp = null;
    target.llChangeAppLang = null;
    target.tvChangeAppLanguage = null;
    target.llLogout = null;
    target.llSuperNumber = null;
    target.imgBottomNavCircle = null;
    target.imgBottomNavMenuCliek = null;

    // These null checks mirror the constructor: a view that was absent was never stored and has no
    // listener to remove.
    if (bottomNavMenuView != null) {
      bottomNavMenuView.setOnClickListener(null);
      bottomNavMenuView = null;
    }
    if (bottomNavHomeView != null) {
      bottomNavHomeView.setOnClickListener(null);
      bottomNavHomeView = null;
    }
    if (bottomNavShopView != null) {
      bottomNavShopView.setOnClickListener(null);
      bottomNavShopView = null;
    }
    if (bottomNavAccountView != null) {
      bottomNavAccountView.setOnClickListener(null);
      bottomNavAccountView = null;
    }
    if (bottomNavNewsView != null) {
      bottomNavNewsView.setOnClickListener(null);
      bottomNavNewsView = null;
    }
  }
}
