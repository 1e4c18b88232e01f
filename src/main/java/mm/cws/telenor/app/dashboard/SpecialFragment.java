/*
 * Screen fragment that shows a toolbar, a progress layout and a child card fragment fed from
 * SpecialViewModel. The constructor builds a lazy ViewModel whose store, extras and factory
 * providers share one owner lazy that yields this fragment, so the ViewModel is scoped to the
 * fragment. inflateBinding wires back navigation as soon as the binding exists. onViewCreated
 * records a page view, finds the child card fragment and observes the cards list against the view
 * lifecycle.
 */
package mm.cws.telenor.app.dashboard;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import java.util.List;

import mm.cws.telenor.app.AppApiViewModel;
import mm.cws.telenor.app.card.CardRedesignFragment;
import mm.cws.telenor.app.mvp.view.BaseActivity;

import mm.cws.telenor.app.utils.cleverTap.CleverTapTracker;
import unnamed.AnalyticsTracker;
import unnamed.CleverTapSpecialPageAnalytics;
import unnamed.HiltBindingFragment;
import unnamed.SpecialFragmentBinding;
import unnamed.SpecialViewModel;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyThreadSafetyMode;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public final class SpecialFragment extends HiltBindingFragment<SpecialFragmentBinding> {
   /**
    * createViewModelLazy resolves the ViewModel on the first getValue in getSpecialViewModel,
    * using the three providers passed in the constructor.
    */
   private final Lazy viewModelDelegate;

   public SpecialFragment() {
      SpecialFragmentSupplier fragmentSupplier = new SpecialFragmentSupplier(this);
      // LazyThreadSafetyMode.NONE does no locking, so the owner, and through it the ViewModel,
      // must first be read from a single thread.
      final Lazy ownerDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SpecialOwnerProvider(fragmentSupplier));
      // The extras producer is null, so SpecialCreationExtrasProvider always falls back to the
      // owner's defaults.
      this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SpecialViewModel.class), new SpecialViewModelStoreProvider(ownerDelegate), new SpecialCreationExtrasProvider(null, ownerDelegate), new SpecialViewModelFactoryProvider(this, ownerDelegate));
   }

   private final SpecialViewModel getSpecialViewModel() {
      return (SpecialViewModel)this.viewModelDelegate.getValue();
   }

   /**
    * Sets the toolbar's navigation click to navigateBack and returns the same binding, so
    * inflateBinding can wire and return it in one expression.
    */
   private final SpecialFragmentBinding setupToolbar(SpecialFragmentBinding binding) {
      binding.toolbar.setNavigationOnClickListener(view -> setupToolbar$lambda$1$lambda$0(this, view));
      return binding;
   }

   private static final void setupToolbar$lambda$1$lambda$0(SpecialFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.navigateBack();
   }

   @Override
   public AppApiViewModel getViewModel() {
      return this.getSpecialViewModel();
   }

   @Override
   public SpecialFragmentBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      SpecialFragmentBinding binding = SpecialFragmentBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return this.setupToolbar(binding);
   }

   /**
    * Returns the root of the progress layout for every id; the id argument is not read.
    */
   @Override
   public View findViewByRequestId(String id) {
      FrameLayout root = this.getBinding().layoutProgress.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Builds an AnalyticsTracker from the application and records a page view on every view
      // creation, including when the view is recreated.
      CleverTapTracker.Companion injector = CleverTapTracker.Companion;
      Application application = this.requireActivity().getApplication();
      Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
      AnalyticsTracker cardComponent = injector.initialize(application);
      (new CleverTapSpecialPageAnalytics(cardComponent)).track();
      // Looks up the card slot in the child fragment manager by the card view's id. If no
      // CardRedesignFragment is found, cardFragment is null and later lists only toggle
      // visibility.
      Fragment cardHost = this.getChildFragmentManager().findFragmentById(this.getBinding().card.getId());
      CardRedesignFragment cardFragment = cardHost instanceof CardRedesignFragment ? (CardRedesignFragment)cardHost : null;
      LiveData cards = this.getSpecialViewModel().getCards();
      LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();

      // Shows the card container only when a list arrives and hands it to the card fragment
      final class CardsObserver extends Lambda implements Function1 {
         /**
          * Runs for every cards value. The local class captures the cardFragment found at view
          * creation, so a card fragment added later is not seen.
          */
         public final void onCardsChanged(List list) {
            View card = SpecialFragment.access$getBindingOf(SpecialFragment.this).card;
            Intrinsics.checkNotNullExpressionValue(card, "card");
            // Only null hides the card; an empty list still shows it.
            card.setVisibility(list == null ? View.GONE : View.VISIBLE);
            CardRedesignFragment target = cardFragment;
            if (target != null) {
               target.updateCards(list);
            }
            // getActivity() is null when the fragment is detached, and hosts that are not a
            // BaseActivity are skipped too; in either case onContentLoaded is not called.
            FragmentActivity activity = SpecialFragment.this.getActivity();
            BaseActivity baseActivity;
            if (activity instanceof BaseActivity) {
               baseActivity = (BaseActivity) activity;
            } else {
               baseActivity = null;
            }
            if (baseActivity != null) {
               baseActivity.onContentLoaded();
            }
         }

         @Override
         public Object invoke(Object value) {
            onCardsChanged((List) value);
            return Unit.INSTANCE;
         }

         CardsObserver() {
            super(1);
         }
      }

      SpecialObserverAdapter observer = new SpecialObserverAdapter(new CardsObserver());
      // Observing with the view lifecycle owner starts delivery with this view, and LiveData
      // removes the observer when that view is destroyed.
      cards.observe(lifecycleOwner, observer);
   }

   /**
    * Static bridge that CardsObserver uses to read the binding through getBinding().
    */
   public static final SpecialFragmentBinding access$getBindingOf(SpecialFragment fragment) {
      return fragment.getBinding();
   }
}
