/*
 * Hosts the EPL dashboard as a Compose screen inside a fragment. The constructor wires a lazy
 * EplDashBoardViewModel whose store, extras and factory all come from one lazily resolved owner,
 * and that owner is this fragment. ComposeView renders EplDashboardScreen with a remembered nav
 * controller. It also registers a destination listener that shows the host toolbar on the "dash"
 * route and hides it on "search". Dismissing an API error returns to the dashboard destination,
 * and onViewCreated hides the progress bar and logs an analytics event.
 */
package mm.cws.telenor.app.cinema.epl.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import mm.com.atom.store.R;
import mm.cws.telenor.app.AtomDashboardHostActivity;
import mm.cws.telenor.app.AppApiViewModel;
import mm.cws.telenor.app.cinema.epl.viewmodel.EplDashBoardViewModel;
import mm.cws.telenor.app.data.model.ApiError;
import mm.cws.telenor.app.navigation.NavigationHelper;

import unnamed.Analytics;
import unnamed.BaseComposeFragment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import unnamed.EplDashboardScreenKt;
import unnamed.FragmentPointDetailsBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Reflection;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;

public final class EplDashboardFragment extends BaseComposeFragment {
    /**
     * Resolved on its first getValue rather than at construction, so the constructor never touches
     * the view model store.
     */
    private final Lazy viewModel;
    /**
     * Holds the last nav controller that got a destination listener. ComposeView compares against
     * it so that recompositions which remember the same controller do not stack duplicate
     * listeners.
     */
    private NavController listenedController;

    public EplDashboardFragment() {
        // In this chain FragmentProvider returns this fragment and the owner provider casts it to
        // ViewModelStoreOwner. LazyThreadSafetyMode.NONE then caches that owner without locking,
        // which assumes it is read from one thread.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        ViewModelStoreOwnerProvider viewModelStoreOwnerProvider = new ViewModelStoreOwnerProvider(fragmentProvider);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, viewModelStoreOwnerProvider);
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(ownerLazy);
        // A null extras provider means the extras always fall back to the owner's defaults.
        CreationExtrasProvider creationExtrasProvider = new CreationExtrasProvider(null, ownerLazy);
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this, ownerLazy);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(EplDashBoardViewModel.class),
                viewModelStoreProvider,
                creationExtrasProvider,
                viewModelFactoryProvider
        );
    }
    /**
     * Only the two named routes change the toolbar; any other route, including a null one, leaves
     * it as it was. The fragment argument is the same instance the listener captured as self.
     */
    private final void onDestinationChanged(EplDashboardFragment fragment,
                                            NavController controller,
                                            NavDestination destination,
                                            Bundle bundle) {

        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");

        String currentRoute = destination.getRoute();

        if (Intrinsics.areEqual(currentRoute, "dash")) {
            fragment.showToolbar();
        } else if (Intrinsics.areEqual(currentRoute,"search")) {
            fragment.hideToolbar();
        }
    }

    private final EplDashBoardViewModel getEplViewModel() {
        return (EplDashBoardViewModel) this.viewModel.getValue();
    }

    /**
     * Returns the same lazily created instance as getEplViewModel, typed as AppApiViewModel to
     * satisfy the base class override.
     */
    @Override
    public AppApiViewModel getViewModel() {
        return getEplViewModel();
    }

    @Override
    public void ComposeView(Composer composer,int $changed) {
        // The restart group opened here is closed by endRestartGroup below, and no return happens
        // in between.
        composer = composer.startRestartGroup(1518727410);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1518727410, $changed, -1, "mm.cws.telenor.app.cinema.epl.fragment.EplDashboardFragment.ComposeView (EplDashboardFragment.kt:65)");
        }

        // rememberNavController keeps the same controller across recompositions, so the identity
        // check below normally adds the listener only once.
        NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 8);
        // Back presses from the screen go to the fragment's navigateBack rather than to the inner
        // nav controller.
        Function0<Unit> onBackPress=new Function0<>(){
            @Override
            public Unit invoke() {
                navigateBack();
                return Unit.INSTANCE;
            }
        };


        EplDashboardScreenKt.EplDashboardScreen(
                navController,
                getEplViewModel(),
                onBackPress,
                composer,
                72,
                0
        );
        EplDashboardFragment self = this;
        if (listenedController != navController) {
            listenedController = navController;
            navController.addOnDestinationChangedListener((controller, destination, arguments) ->
                    self.onDestinationChanged(self,
                            controller,
                            destination,
                            arguments)
            );
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A non-null scope lets Compose restart this function on its own. The lambda calls
        // ComposeView again with $changed | 1, which marks the restart as forced.
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer integer) {
                    ComposeView(composer,RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }
    /**
     * The toolbar only changes when the host is an AtomDashboardHostActivity; any other activity
     * is left untouched. requireActivity throws if the fragment is not attached.
     */
    private void showToolbar() {
        androidx.fragment.app.FragmentActivity activity = this.requireActivity();
        if (activity instanceof AtomDashboardHostActivity) {
            ((AtomDashboardHostActivity) activity).setToolbarVisible(true);
        }
    }
    private void hideToolbar() {
        androidx.fragment.app.FragmentActivity activity = this.requireActivity();
        if (activity instanceof AtomDashboardHostActivity) {
            ((AtomDashboardHostActivity) activity).setToolbarVisible(false);
        }
    }
    @Override
    public AlertDialog showApiError(ApiError error, DialogInterface.OnClickListener listener) {
        // Whatever listener is passed in, the dialog's click action navigates to
        // dashboardFragment. Popping up to and including that destination keeps only one copy of
        // it on the back stack.
        return super.showApiError(error, (dialog, which) -> {
            NavigationHelper.navigate(
                    this,
                    R.id.dashboardFragment,
                    null,
                    new NavOptions.Builder().setPopUpTo(R.id.dashboardFragment, true, false)
                            .build(),
                    null
            );
        });
    }

    @Override
    public void onViewCreated(
            View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Hides the shared progress indicator once the view exists, then records the EPL_page
        // analytics event each time the view is created.
        FragmentPointDetailsBinding dataBinding = this.getBinding();
        dataBinding.pbProgress.setVisibility(View.GONE);
        Analytics.INSTANCE.trackEvent("EPL_page");
    }
}
