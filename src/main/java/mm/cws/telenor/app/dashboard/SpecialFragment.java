package mm.cws.telenor.app.dashboard;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.r;

import java.util.List;

import mm.cws.telenor.app.BaseViewModel;
import mm.cws.telenor.app.card.CardRedesignFragment;
import mm.cws.telenor.app.mvp.view.BaseActivity;

import unnamed.BaseFragment;
import unnamed.CardComponent;
import unnamed.CardInjector;
import unnamed.CardPresenter;
import unnamed.FragmentSpecialBinding;
import unnamed.SpecialViewModel;
import unnamed.e74;
import unnamed.ee8;
import unnamed.ib4;
import unnamed.ic4;
import unnamed.j13;
import unnamed.k44;
import unnamed.sh6;
import unnamed.uw3;
import unnamed.v84;
import unnamed.w23;

/**
 * Screen with a toolbar and a child card fragment. SpecialViewModel is scoped to this fragment the
 * same way DashboardFragment scopes its own view model.
 */
public final class SpecialFragment extends BaseFragment<FragmentSpecialBinding> {
   private final e74 viewModelDelegate;

   public SpecialFragment() {
      SpecialFragmentSupplier fragmentSupplier = new SpecialFragmentSupplier(this);
      final e74 ownerDelegate = v84.b(ib4.NONE, new SpecialOwnerProvider(fragmentSupplier));
      this.viewModelDelegate = j13.b(this, sh6.b(SpecialViewModel.class), new SpecialViewModelStoreProvider(ownerDelegate), new SpecialCreationExtrasProvider(null, ownerDelegate), new SpecialViewModelFactoryProvider(this, ownerDelegate));
   }

   private final SpecialViewModel getSpecialViewModel() {
      return (SpecialViewModel)this.viewModelDelegate.getValue();
   }

   /**
    * Called from inflateBinding, so the navigation listener is installed on every newly inflated
    * view. It returns the same binding so the caller can chain.
    */
   private final FragmentSpecialBinding setupToolbar(FragmentSpecialBinding binding) {
      binding.toolbar.setNavigationOnClickListener(view -> setupToolbar$lambda$1$lambda$0(this, view));
      return binding;
   }

   private static final void setupToolbar$lambda$1$lambda$0(SpecialFragment fragment, View it) {
      uw3.h(fragment, "this$0");
      fragment.navigateBack();
   }

   @Override
   public BaseViewModel getViewModel() {
      return this.getSpecialViewModel();
   }

   @Override
   public FragmentSpecialBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
      uw3.h(inflater, "inflater");
      FragmentSpecialBinding binding = FragmentSpecialBinding.inflate(inflater, container, false);
      uw3.g(binding, "inflate(...)");
      return this.setupToolbar(binding);
   }

   @Override
   public View findContentView(String id) {
      FrameLayout root = ((FragmentSpecialBinding)this.getBinding()).content.getRoot();
      uw3.g(root, "getRoot(...)");
      return root;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      uw3.h(view, "view");
      super.onViewCreated(view, savedInstanceState);
      CardInjector.Companion injector = CardInjector.Companion;
      Application application = this.requireActivity().getApplication();
      uw3.g(application, "getApplication(...)");
      // The component comes from the application. A fresh CardPresenter is started with it on
      // every onViewCreated, and no reference to it is kept.
      CardComponent cardComponent = injector.getComponent(application);
      (new CardPresenter(cardComponent)).start();
      // The card fragment is looked up once per view. If the card container holds no
      // CardRedesignFragment, lists still toggle visibility but are not delivered.
      Fragment cardHost = this.getChildFragmentManager().findFragmentById(((FragmentSpecialBinding)this.getBinding()).card.getId());
      CardRedesignFragment cardFragment = cardHost instanceof CardRedesignFragment ? (CardRedesignFragment)cardHost : null;
      r cards = this.getSpecialViewModel().getCards();
      ic4 lifecycleOwner = this.getViewLifecycleOwner();

      // Shows the card container only when a list arrives and hands it to the card fragment
      final class CardsObserver extends k44 implements w23 {
         public final void onCardsChanged(List list) {
            View card = SpecialFragment.access$getBindingOf(SpecialFragment.this).card;
            uw3.g(card, "card");
            // Only null hides the card (8 is View.GONE); an empty list still shows it.
            card.setVisibility(list == null ? 8 : 0);
            CardRedesignFragment target = cardFragment;
            if (target != null) {
               target.setCards(list);
            }
            // getActivity may be null or not a BaseActivity, and then onContentLoaded is skipped.
            // Otherwise it runs on every emission, not only the first.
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
            return ee8.a;
         }

         CardsObserver() {
            super(1);
         }
      }

      SpecialObserverAdapter observer = new SpecialObserverAdapter(new CardsObserver());
      cards.i(lifecycleOwner, observer);
   }

   /**
    * Static bridge so the local CardsObserver class can read the binding.
    */
   public static final FragmentSpecialBinding access$getBindingOf(SpecialFragment fragment) {
      return (FragmentSpecialBinding)fragment.getBinding();
   }
}
