/*
 * Wires LoyaltyHomeFragment's view fields and two click handlers to an inflated layout, then
 * undoes all of it in unbind. The constructor looks up each view from source. For the two
 * clickable views, it keeps the looked-up View in a field of this binding so unbind can later
 * detach their listeners. unbind may run only once per binding, because it clears target first and
 * throws if target is already null.
 */
package mm.cws.telenor.app.mvp.view.loyality;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import mm.com.atom.store.R;
import mm.cws.telenor.app.widgets.WrappingViewPager;
import w4.b_2;
import w4.c_2;

public class LoyaltyHomeFragment_ViewBinding implements Unbinder {
  private LoyaltyHomeFragment target;

  /**
   * Holds the benefits row so unbind can remove the click listener set on it.
   */
  private View rlBenifitsView;

  /**
   * Holds the subscribe button so unbind can remove its click listener.
   */
  private View btnStarSubooView;

  public LoyaltyHomeFragment_ViewBinding(final LoyaltyHomeFragment target, View source) {
    this.target = target;

    target.homeNestedScrollView = c_2.d(source, R.id.homeNestedScrollView, "field 'homeNestedScrollView'", NestedScrollView.class);
    // These use plain findViewById, which returns null when the id is absent from this layout, so
    // appStarStatusDetails and viewLineDetails can end up null.
    target.appStarStatusDetails = source.findViewById(R.id.appStarStatusDetails);
    target.imgStarNon = c_2.b(source, R.id.imgStarNon, "field 'imgStarNon'", ImageView.class);
    target.imgStarSilver = c_2.b(source, R.id.imgStarSilver, "field 'imgStarSilver'", ImageView.class);
    target.imgStarGold = c_2.b(source, R.id.imgStarGold, "field 'imgStarGold'", ImageView.class);
    target.imgStarPlatinum = c_2.b(source, R.id.imgStarPlatinum, "field 'imgStarPlatinum'", ImageView.class);
    target.tvStarStatus = c_2.b(source, R.id.tvStarStatus, "field 'tvStarStatus'", TextView.class);
    target.rvHotDeals = c_2.b(source, R.id.rvHotDeals, "field 'rvHotDeals'", RecyclerView.class);
    target.tvStarStatusMsg = c_2.b(source, R.id.tvStarStatusMsg, "field 'tvStarStatusMsg'", TextView.class);
    // One lookup serves both the click binding and the typed field, so the listener and the field
    // point at the same view.
    View view = c_2.c(source, R.id.rlBenifitsOfTelenorStar, "method 'rlBenifitsOfTelenorStarClick'");
    target.rlBenifitsOfTelenorStar = c_2.a(view, R.id.rlBenifitsOfTelenorStar, "field 'rlBenifitsOfTelenorStar'", RelativeLayout.class);
    rlBenifitsView = view;
    // The listener forwards clicks to target.rlBenifitsOfTelenorStarClick. It captures target, so
    // it keeps the fragment reachable until unbind removes it.
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.rlBenifitsOfTelenorStarClick();
      }
    });
    target.viewLineDetails = source.findViewById(R.id.viewLineDetails);
    target.topView = c_2.b(source, R.id.topView, "field 'topView'", LinearLayout.class);
    target.tabLayout = c_2.b(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = c_2.b(source, R.id.viewPager, "field 'viewPager'", WrappingViewPager.class);
    target.llCardsView = c_2.d(source, R.id.llCardsView, "field 'llCardsView'", FragmentContainerView.class);
    // The local view variable is reused here for the second clickable view.
    view = c_2.c(source, R.id.btnStarSuboo, "method 'btnStarSubooClick'");
    target.btnStarSuboo = c_2.a(view, R.id.btnStarSuboo, "field 'btnStarSuboo'", Button.class);
    btnStarSubooView = view;
    // Clicks here call target.btnStarSubooClick, with the same capture of target as the benefits
    // listener.
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.btnStarSubooClick();
      }
    });
    target.tvFavName = c_2.b(source, R.id.tvFavName, "field 'tvFavName'", TextView.class);
    target.tvHotDeals = c_2.b(source, R.id.tvHotDeals, "field 'tvHotDeals'", TextView.class);
    target.recyclerViewLoyaltyFav = c_2.b(source, R.id.recyclerViewLoyaltyFav, "field 'recyclerViewLoyaltyFav'", DiscreteScrollView.class);
    target.pageIndicatorViewFav = c_2.b(source, R.id.pageIndicatorViewFav, "field 'pageIndicatorViewFav'", PageIndicatorView.class);
    target.containerViewHotDeals = c_2.d(source, R.id.containerViewHotDeals, "field 'containerViewHotDeals'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoyaltyHomeFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the IllegalStateException above.
    this.target = null;

    target.homeNestedScrollView = null;
    target.appStarStatusDetails = null;
    target.imgStarNon = null;
    target.imgStarSilver = null;
    target.imgStarGold = null;
    target.imgStarPlatinum = null;
    target.tvStarStatus = null;
    target.rvHotDeals = null;
    target.tvStarStatusMsg = null;
    target.rlBenifitsOfTelenorStar = null;
    target.viewLineDetails = null;
    target.topView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.llCardsView = null;
    target.btnStarSuboo = null;
    target.tvFavName = null;
    target.tvHotDeals = null;
    target.recyclerViewLoyaltyFav = null;
    target.pageIndicatorViewFav = null;
    target.containerViewHotDeals = null;

    // Detaching the listeners drops the anonymous listeners' hold on the fragment; the stored
    // views are then released.
    rlBenifitsView.setOnClickListener(null);
    rlBenifitsView = null;
    btnStarSubooView.setOnClickListener(null);
    btnStarSubooView = null;
  }
}
