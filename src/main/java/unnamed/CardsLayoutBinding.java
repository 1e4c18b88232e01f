/*
 * Binds a layout whose root is a RelativeLayout. bind looks up seven required child views by
 * resource id and throws a NullPointerException naming the first id it cannot find. The child with
 * id llAppbar is wrapped in its own HeaderBinding, and all eight values are kept in final fields.
 * getRoot returns the same root view that was passed to bind.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardsLayoutBinding implements ViewBinding {

    /**
     * Holds the root view given to bind, cast to RelativeLayout; getRoot returns exactly this
     * instance.
     */
    private final RelativeLayout rootLayout;
    public final CardView cardGame;
    public final CardView cardVoucher;
    /**
     * Holds the nested binding built from the llAppbar child, not the raw view, so header views
     * are reached through it.
     */
    public final HeaderBinding appBar;
    public final FragmentContainerView cardsContainer;
    public final RecyclerView gameRecycler;
    public final RecyclerView voucherRecycler;
    public final TextView termsText;

    private CardsLayoutBinding(
            RelativeLayout rootLayout,
            CardView cardGame,
            CardView cardVoucher,
            HeaderBinding appBar,
            FragmentContainerView cardsContainer,
            RecyclerView gameRecycler,
            RecyclerView voucherRecycler,
            TextView termsText) {
        this.rootLayout = rootLayout;
        this.cardGame = cardGame;
        this.cardVoucher = cardVoucher;
        this.appBar = appBar;
        this.cardsContainer = cardsContainer;
        this.gameRecycler = gameRecycler;
        this.voucherRecycler = voucherRecycler;
        this.termsText = termsText;
    }

    /**
     * Checks run in a fixed order: cardGame, cardVoucher, llAppbar, llCardsView, rvGame,
     * rvVoucher, tvTermsAndCondition. The first missing id stops the method. The shared id
     * variable is reassigned before each lookup, so the exception message names the id that
     * actually failed. A child found under the right id but of a different type fails its cast
     * with ClassCastException instead.
     */
    public static CardsLayoutBinding bind(View rootView) {
        int id = R.id.cardGame;
        CardView cardGameView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardGameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.cardVoucher;
        CardView cardVoucherView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardVoucherView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.llAppbar;
        View appBarView = ViewBindings.findChildViewById(rootView, id);
        if (appBarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The header is bound only after its view is known to exist; the returned binding is what
        // gets stored.
        HeaderBinding headerBinding = HeaderBinding.bind(appBarView);

        id = R.id.llCardsView;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rvGame;
        RecyclerView gameRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (gameRv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rvVoucher;
        RecyclerView voucherRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (voucherRv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvTermsAndCondition;
        TextView termsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (termsTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast only after every child lookup has passed, so a root that is not a
        // RelativeLayout fails here with ClassCastException.
        return new CardsLayoutBinding(
                (RelativeLayout) rootView,
                cardGameView,
                cardVoucherView,
                headerBinding,
                fragmentContainer,
                gameRv,
                voucherRv,
                termsTextView
        );
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
