/*
 * Binds a card layout's child views to typed fields. bind looks up four required children by id in
 * turn (remove button, thumbnail, name, number) and stops at the first one missing. The root view
 * is cast to CardView and serves as both rootView and cardView.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardItemBinding
    implements ViewBinding
{

    private CardItemBinding(CardView cardview, TextView textview, CardView cardview1, ImageView imageview, TextView textview1, TextView textview2)
    {
        rootView = cardview;
        buttonRemove = textview;
        cardView = cardview1;
        thumbnail = imageview;
        nameText = textview1;
        numberText = textview2;
    }

    public static CardItemBinding bind(View view)
    {
        int i = IdRes.buttonRemove;
        TextView textview = (TextView)ViewBindings.findChildViewById(view, i);
        if (textview != null)
        {
            CardView cardview = (CardView)view;
            i = IdRes.imageViewThumb;
            ImageView imageview = (ImageView)ViewBindings.findChildViewById(view, i);
            if (imageview != null)
            {
                i = IdRes.textViewName;
                TextView textview1 = (TextView)ViewBindings.findChildViewById(view, i);
                if (textview1 != null)
                {
                    i = IdRes.textViewNumber;
                    TextView textview2 = (TextView)ViewBindings.findChildViewById(view, i);
                    if (textview2 != null)
                        return new CardItemBinding(cardview, textview, cardview, imageview, textview1, textview2);
                }
            }
        }
        // Reached only when a lookup returned null, and i still holds the id of that failed
        // lookup, so the message names the missing child, e.g. textViewName when the name view is
        // absent.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public CardView getRoot()
    {
        return rootView;
    }

    public final TextView buttonRemove;
    public final CardView cardView;
    public final TextView nameText;
    public final TextView numberText;
    private final CardView rootView;
    public final ImageView thumbnail;
}
