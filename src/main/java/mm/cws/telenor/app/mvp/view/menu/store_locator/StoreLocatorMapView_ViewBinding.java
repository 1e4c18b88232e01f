/*
 * Wires a StoreLocatorMapView to its inflated layout. The constructor finds four required views
 * and stores them in the target's fields. It then attaches click listeners that forward taps on
 * three other views to the target's handler methods. unbind reverses this: it clears the target's
 * fields and detaches the listeners. unbind can run only once, because it nulls target before
 * doing anything else.
 */
package mm.cws.telenor.app.mvp.view.menu.store_locator;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.maps.MapView;

import mm.com.atom.store.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class StoreLocatorMapView_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs and null afterwards; a null value is how a second unbind is detected.
   */
  private StoreLocatorMapView target;
  /**
   * The three clicked views are kept only so unbind can remove their listeners later.
   */
  private View viewSelectRegion;
  private View viewSelectArea;
  private View viewCurrentNearestStore;

  public StoreLocatorMapView_ViewBinding(StoreLocatorMapView target, View source) {
    this.target = target;

    target.recyclerView = ViewBindingUtils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mapView = ViewBindingUtils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvSelectRegion = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvSelectRegion, "field 'tvSelectRegion'", TextView.class);
    target.tvSelectArea = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvSelectArea, "field 'tvSelectArea'", TextView.class);
    View view;
    // The region tap is taken on the llSelectRegion container, not on the tvSelectRegion text view
    // bound above. The same split applies to the area pair below.
    view = ViewBindingUtils.findRequiredView(source, R.id.llSelectRegion, "method 'tvSelectRegionCLick'");
    this.viewSelectRegion = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSelectRegionCLick();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.llSelectArea, "method 'tvSelectAreaCLick'");
    this.viewSelectArea = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSelectAreaCLick();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.imgCurrentNerestStore, "method 'imgCurrentNerestStoreClick'");
    this.viewCurrentNearestStore = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.imgCurrentNerestStoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    StoreLocatorMapView t = this.target;
    // target is nulled on the next line, so a repeated call fails here and never touches fields
    // that are already cleared.
    if (t == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    t.recyclerView = null;
    t.mapView = null;
    t.tvSelectRegion = null;
    t.tvSelectArea = null;

    // Each listener is removed before its reference is dropped, so the view can no longer call
    // into the released target.
    this.viewSelectRegion.setOnClickListener(null);
    this.viewSelectRegion = null;
    this.viewSelectArea.setOnClickListener(null);
    this.viewSelectArea = null;
    this.viewCurrentNearestStore.setOnClickListener(null);
    this.viewCurrentNearestStore = null;
  }
}
