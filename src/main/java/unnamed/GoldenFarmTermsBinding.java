package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Data-binding class for the fragment_game_golden_farm_terms layout. The generated subclass
 * implements setTermsUrl.
 */
public abstract class GoldenFarmTermsBinding extends ViewDataBinding {
   @NonNull
   public final AppBarLayout appBar;
   @NonNull
   public final CoordinatorLayout coordinator;
   /**
    * Bindable, so changing it through setTermsUrl lets layout expressions re-evaluate. It may be
    * null.
    */
   @Bindable
   protected String mTermsUrl;
   @NonNull
   public final MaterialToolbar toolbar;
   @NonNull
   public final WebView webView;

   protected GoldenFarmTermsBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinator, MaterialToolbar toolbar, WebView webView) {
      super(bindingComponent, root, localFieldCount);
      this.appBar = appBar;
      this.coordinator = coordinator;
      this.toolbar = toolbar;
      this.webView = webView;
   }

   @NonNull
   public static GoldenFarmTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the process-wide default binding component from DataBindingUtil.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static GoldenFarmTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The cast holds only while this layout id maps to this binding type.
      return (GoldenFarmTermsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds3.fragment_game_golden_farm_terms, root, attachToRoot, component);
   }

   public abstract void setTermsUrl(@Nullable String termsUrl);
}
