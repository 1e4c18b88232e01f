/*
 * Backs a RecyclerView of image cards. setDesign copies a design's card list and type into the
 * adapter, onCreateViewHolder inflates a row whose image height comes from the width flags or the
 * type, and bindCard loads the card image and fills up to four button slots. An empty or null list
 * yields one blank placeholder row instead. Taps go to the CardListener: a card without buttons
 * reports its position, while a button reports itself with the card title added to its link as a
 * category. enableNarrowWidth or enableRatioWidth must be called before rows are created, because
 * heights are fixed at creation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;

import kotlin.Unit;

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign;
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesignData;
import mm.cws.telenor.app.mvp.model.home.cards.ShakeNwinButton;

public class ImageCardsAdapter extends RecyclerView.Adapter {

    /**
     * Receives user actions from bound rows; onCardShown fires when the image of a card without
     * buttons is tapped, not when a row appears.
     */
    public interface CardListener {
        void onCardShown(int pos);

        void onButtonClicked(int pos, ShakeNwinButton button);
    }

    /**
     * Common base, so onBindViewHolder and onViewRecycled can cast any holder this adapter
     * creates.
     */
    public static abstract class BaseCardHolder extends RecyclerView.ViewHolder {
        public BaseCardHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Wraps the blank TextView shown when there are no cards; bindCard leaves it untouched.
     */
    public static class PlaceholderHolder extends BaseCardHolder {

        public PlaceholderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Inner class, so each instance belongs to an adapter. It finds the card image and four button
     * slots once per inflated row. Slot n pairs a clickable LinearLayout with its ImageView, and
     * bindButton addresses the slots by a 1-based index.
     */
    public class CardHolder extends BaseCardHolder {

        RelativeLayout mainLayout;
        ImageView cardImage;

        LinearLayout buttonsLayout;

        LinearLayout buttonOne;
        ImageView imageOne;

        LinearLayout buttonTwo;
        ImageView imageTwo;

        LinearLayout buttonThree;
        ImageView imageThree;

        LinearLayout buttonFour;
        ImageView imageFour;

        public CardHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(ResourceIds.rlMain);
            cardImage = itemView.findViewById(ResourceIds.cardImg);
            buttonsLayout = itemView.findViewById(ResourceIds.llButtons);

            buttonOne = itemView.findViewById(ResourceIds.llButtonOne);
            imageOne = itemView.findViewById(ResourceIds.imgOne);


            buttonTwo = itemView.findViewById(ResourceIds.llButtonTwo);
            imageTwo = itemView.findViewById(ResourceIds.imgTwo);

            buttonThree = itemView.findViewById(ResourceIds.llButtonThree);
            imageThree = itemView.findViewById(ResourceIds.imgThree);

            buttonFour = itemView.findViewById(ResourceIds.llButtonFour);
            imageFour = itemView.findViewById(ResourceIds.imgFour);

        }
    }

    private int lastIndex = -1;

    /**
     * Set by the constructor and called from the click handlers.
     */
    protected CardListener listener = null;

    public ImageCardsAdapter(CardListener listener) {
        this.listener = listener;
    }

    /**
     * setDesign fills this list in place; click handlers read it again at click time, by the
     * position they were bound to.
     */
    ArrayList<GetCardsReDesignGetCardsReDesignData> cards = new ArrayList<>();
    private boolean noMargins = false;
    /**
     * When set, a row is 80% of the parent's width, its image is half that width tall, and the
     * card image gets rounded corners.
     */
    private boolean narrowWidth = false;
    /**
     * When set, a row keeps the parent's width with a 1008:460 image ratio, and the card image
     * gets rounded corners; narrowWidth wins if both flags are set.
     */
    private boolean ratioWidth = false;
    /**
     * Type taken from setDesign; "half_height" selects the short image height.
     */
    private String type;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        // Every holder from onCreateViewHolder is a BaseCardHolder, so this cast holds.
        bindCard((BaseCardHolder) viewholder, position);
    }

    @Override
    public int getItemCount() {
        // With no cards one row remains for the placeholder, so an empty list gives a count of 1
        // at position 0.
        if (cards != null && !cards.isEmpty()) {
            return cards.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The default type from super is 0 for real cards; -1 marks the placeholder and must match
        // the check in onCreateViewHolder.
        return cards != null && !cards.isEmpty() ? super.getItemViewType(position) : -1;
    }

    @Override
    public BaseCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        int height;

        // The placeholder is a blank TextView.
        if (viewType == -1) {
            TextView tvPlaceholder = new TextView(context);
            tvPlaceholder.setText("");
            tvPlaceholder.setGravity(Gravity.CENTER);
            tvPlaceholder.setTextColor(Color.parseColor("#374875"));
            height = parent.getHeight();
            int padTop = parent.getPaddingTop();
            int padBottom = parent.getPaddingBottom();
            // Full width and wrapped height; the text stays empty, so the row shows nothing.
            tvPlaceholder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new PlaceholderHolder(tvPlaceholder);
        } else {
            // Passing parent without attaching gives the view layout params, which the width and
            // height changes below rely on.
            View v = inflater.inflate(LayoutIds3.item_home_card_redesign, parent, false);

            if (noMargins) {
                removeMargins(v);
            }

            // The first matching rule sets the image height. Narrow: a parent 1000px wide gives an
            // 800px row and a 400px image. Ratio: 1080px gives 1080*460/1008 = 492px, and
            // multiplying first means integer division loses less. Otherwise the height is 80 or
            // 250 times the density scale, e.g. 240px or 750px at scale 3. A parent that has not
            // yet been measured reports width 0.
            if (narrowWidth) {
                int width = (int) (parent.getMeasuredWidth() * 0.8);
                height = width / 2;
                v.getLayoutParams().width = width;
            } else if (ratioWidth) {
                int width = parent.getMeasuredWidth();
                height = width * 460 / 1008;
            } else if (!TextUtils.isEmpty(type) && type.equals("half_height")) {
                height = Math.round(80 * AndroidUtils.getScreenDensityScale(context));
            } else {
                height = Math.round(250 * AndroidUtils.getScreenDensityScale(context));
            }

            CardHolder holder = new CardHolder(v);
            // Only the image height is set, once per holder; later flag or type changes reach only
            // holders created afterwards.
            holder.cardImage.getLayoutParams().height = height;

            return holder;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // clearHolder does the reset; every holder here is a BaseCardHolder.
        BaseCardHolder cardHolder = (BaseCardHolder) holder;
        clearHolder(cardHolder);
    }

    /**
     * Placeholder holders are skipped. For a card row the steps run in order: check the context,
     * load the image, clear old click listeners, then set up the buttons. The getShakeNwinButton
     * list takes precedence over getMultiButtons, and a card with neither hides the button bar and
     * makes the whole image tappable.
     */
    public void bindCard(BaseCardHolder holder, int position) {
        if (holder instanceof CardHolder) {
            CardHolder cardHolder = (CardHolder) holder;
            Context context = cardHolder.itemView.getContext();

            // Returns without touching the views when there is no context or its activity is
            // destroyed.
            if (context == null) {
                return;
            } else if (StoreUtilsKt.isActivityDestroyed(context)) {
                return;
            }

            // A card without a 3x image URL returns here, before the listeners are cleared, so the
            // row keeps whatever the reused holder last showed.
            if (cards == null || cards.get(position) == null
                    || TextUtils.isEmpty(cards.get(position).getImage().getImgUrl3x())) {
                return;
            }

            // The lambda receives the prepared request, and loadCardImage finishes it by adding
            // corners and loading it into cardImage.
            StoreUtilsKt.loadImageFromUrl(
                    cardHolder.cardImage,
                    cards.get(position).getImage().getImgUrl3x(),
                    false,
                    (requestBuilder) -> loadCardImage(context, cardHolder, requestBuilder));

            // Holders are reused across positions, so listeners left from an earlier card are
            // dropped before new ones are set.
            cardHolder.cardImage.setOnClickListener(null);
            cardHolder.buttonOne.setOnClickListener(null);
            cardHolder.buttonTwo.setOnClickListener(null);
            cardHolder.buttonThree.setOnClickListener(null);
            cardHolder.buttonFour.setOnClickListener(null);

            if (cards.get(position).getShakeNwinButton() != null
                    && !cards.get(position).getShakeNwinButton().isEmpty()) {

                // Hides the unused slots first; each bindButton call then shows its own slot and
                // hides the next, so slots 1 to size end up visible.
                hideExtraButtons(cardHolder, cards.get(position).getShakeNwinButton().size());

                cardHolder.buttonsLayout.setVisibility(View.VISIBLE);

                // Shake-n-win images use 64 passed through dpToPxInt, while multi buttons below
                // use 91 times the density scale.
                int height = DisplayUtil.INSTANCE.dpToPxInt(64);


                // Only indexes 1 to 4 have slots; entries past the fourth reach bindButton and
                // match no branch.
                for (int i = 0; i < cards.get(position).getShakeNwinButton().size(); i++) {
                    ShakeNwinButton button = cards.get(position).getShakeNwinButton().get(i);
                    bindButton(cardHolder, button, i + 1, height, position);
                }
            } else if (cards.get(position).getMultiButtons() != null &&
                    !cards.get(position).getMultiButtons().isEmpty()) {

                hideExtraButtons(cardHolder, cards.get(position).getMultiButtons().size());
                cardHolder.buttonsLayout.setVisibility(View.VISIBLE);

                int height = Math.round(91 * AndroidUtils.getScreenDensityScale(context));

                for (int i = 0; i < cards.get(position).getMultiButtons().size(); i++) {
                    ShakeNwinButton button = cards.get(position).getMultiButtons().get(i);
                    bindButton(cardHolder, button, i + 1, height, position);
                }
            } else {
                cardHolder.buttonsLayout.setVisibility(View.GONE);
                // Only cards without buttons report taps on the image itself.
                cardHolder.cardImage.setOnClickListener(view -> onCardShown(position, view));
            }
        }

    }

    /**
     * Size 1 hides slots 2 to 4, and size 2 hides slots 3 and 4. For 3 or more nothing changes
     * here, because bindButton hides the slot after each one it shows; with size 3, for example,
     * slot 4 ends up hidden.
     */
    private void hideExtraButtons(CardHolder cardHolder, int size) {
        if (size < 3) {
            if (size == 1) {
                cardHolder.buttonTwo.setVisibility(View.GONE);
                cardHolder.buttonThree.setVisibility(View.GONE);
                cardHolder.buttonFour.setVisibility(View.GONE);
            } else if (size == 2) {
                cardHolder.buttonThree.setVisibility(View.GONE);
                cardHolder.buttonFour.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each branch hides the next slot and shows its own, so binding in ascending order leaves
     * exactly the used slots visible. The image loads only while the context is alive and the
     * button has an image. A click listener is added only when the link is non-empty; otherwise
     * the slot stays without one after bindCard's reset.
     */
    private void bindButton(CardHolder holder, ShakeNwinButton button, int btnIndex, int height, int position) {

        Context context = holder.itemView.getContext();

        if (btnIndex == 1) {

            holder.buttonTwo.setVisibility(View.GONE);
            holder.buttonOne.setVisibility(View.VISIBLE);

            // Slot height depends on which button list is bound; requestLayout applies the changed
            // params.
            holder.imageOne.getLayoutParams().height = height;
            holder.imageOne.requestLayout();


            if (isContextAlive(context)) {
                if (button.getmButtonImage() != null) {
                    com.bumptech.glide.Glide.with(context)
                            .load(button.getmButtonImage().getImage3x())
                            .into(holder.imageOne);
                }
            }
            if (!TextUtils.isEmpty(button.getLink())) {
                holder.buttonOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The card title at the bound position, read at click time, becomes the
                        // category on the link handed to the listener.
                        ShakeNwinButton anmlBtn = appendCategory(
                                ImageCardsAdapter.this,
                                cards.get(position).getTitle(),
                                button
                        );
                        listener.onButtonClicked(position, anmlBtn);
                    }
                });
            }
        } else if (btnIndex == 2) {

            holder.buttonThree.setVisibility(View.GONE);
            holder.buttonTwo.setVisibility(View.VISIBLE);

            holder.imageTwo.getLayoutParams().height = height;
            holder.imageTwo.requestLayout();


            if (isContextAlive(context))
                if (button.getmButtonImage() != null) {
                    com.bumptech.glide.Glide.with(context)
                            .load(button.getmButtonImage().getImage3x())
                            .into(holder.imageTwo);
                }

            if (!TextUtils.isEmpty(button.getLink())) {
                holder.buttonTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShakeNwinButton anmlBtn = appendCategory(
                                ImageCardsAdapter.this,
                                cards.get(position).getTitle(),
                                button
                        );
                        listener.onButtonClicked(position, anmlBtn);
                    }
                });
            }
        } else if (btnIndex == 3) {

            holder.buttonFour.setVisibility(View.GONE);
            holder.buttonThree.setVisibility(View.VISIBLE);

            holder.imageThree.getLayoutParams().height = height;
            holder.imageThree.requestLayout();


            if (isContextAlive(context))
                if (button.getmButtonImage() != null) {
                    com.bumptech.glide.Glide.with(context)
                            .load(button.getmButtonImage().getImage3x())
                            .into(holder.imageThree);
                }

            if (!TextUtils.isEmpty(button.getLink())) {
                holder.buttonThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShakeNwinButton anmlBtn = appendCategory(
                                ImageCardsAdapter.this,
                                cards.get(position).getTitle(),
                                button
                        );
                        listener.onButtonClicked(position, anmlBtn);
                    }
                });
            }
        } else if (btnIndex == 4) {

            // Last slot, so there is no following slot to hide.
            holder.buttonFour.setVisibility(View.VISIBLE);

            holder.imageFour.getLayoutParams().height = height;
            holder.imageFour.requestLayout();


            if (isContextAlive(context))
                if (button.getmButtonImage() != null) {
                    com.bumptech.glide.Glide.with(context)
                            .load(button.getmButtonImage().getImage3x())
                            .into(holder.imageFour);
                }

            if (!TextUtils.isEmpty(button.getLink())) {
                holder.buttonFour.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShakeNwinButton anmlBtn = appendCategory(
                                ImageCardsAdapter.this,
                                cards.get(position).getTitle(),
                                button
                        );
                        listener.onButtonClicked(position, anmlBtn);
                    }
                });
            }
        }
    }

    /**
     * Null counts as dead, and an Activity counts as dead while it is finishing or destroyed. Any
     * other context, including a wrapper around an activity, counts as alive without further
     * checks.
     */
    private boolean isContextAlive(Context context) {

        if (context == null) {
            return false;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Ignores the tap once the view is gone or its activity is destroyed.
     */
    private void onCardShown(int position, View view) {
        if (view == null || StoreUtilsKt.isActivityDestroyed(view.getContext())) return;
        listener.onCardShown(position);
    }

    /**
     * Runs the base recycle step, then stops any animation left on the row before the row is
     * reused.
     */
    public void clearHolder(BaseCardHolder cardHolder) {
        super.onViewRecycled(cardHolder);
        cardHolder.itemView.clearAnimation();
    }

    /**
     * Zeroes all four margins only when the params support margins; any other params are left as
     * they are.
     */
    private void removeMargins(View v) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    ((ViewGroup.MarginLayoutParams) layoutParams);
            marginLayoutParams.setMargins(0, 0, 0, 0);
        }
    }

    /**
     * A null data list keeps the current cards, but the type is still replaced.
     * notifyDataSetChanged rebinds every row, yet the new type affects image height only in
     * holders created afterwards.
     */
    public void setDesign(GetCardsReDesignGetCardsReDesign design) {
        ArrayList<GetCardsReDesignGetCardsReDesignData> data = design.getData();

        if (data != null) {
            cards.clear();
            cards.addAll(data);
        }
        this.type = design.getType();

        notifyDataSetChanged();
    }

    /**
     * Affects holders created afterwards and later image loads, so call it before the list is laid
     * out.
     */
    public void enableRatioWidth() {
        this.ratioWidth = true;
    }

    /**
     * Affects holders created afterwards and later image loads, so call it before the list is laid
     * out.
     */
    public void enableNarrowWidth() {
        this.narrowWidth = true;
    }

    /**
     * Rounded 6dp corners are added only for narrow or ratio rows, and the load starts only if the
     * activity still exists.
     */
    private Unit loadCardImage(
        Context context,
        CardHolder cardHolder,
        RequestBuilder requestBuilder
    ) {
        if (narrowWidth || ratioWidth) {
            requestBuilder = (RequestBuilder) requestBuilder.transform(
                    new RoundedCorners(AndroidUtils.dpToPx(context, 6.0F)));
        }

        if (!StoreUtilsKt.isActivityDestroyed(context))
            requestBuilder.into(cardHolder.cardImage);

        return null;
    }

    /**
     * Appends category=<name> through Uri.Builder, which encodes it; a link whose query is a=1
     * with title Games becomes ...?a=1&category=Games. updateLink supplies the button that is
     * returned. Any exception is logged, and the original button is returned unchanged.
     */
    private ShakeNwinButton addCategoryToLink(String categoryName, ShakeNwinButton button) {
        try {
            Uri uri = Uri.parse(button.getLink());
            Uri.Builder newUrl = uri.buildUpon();
            newUrl.appendQueryParameter("category", categoryName);
            return button.updateLink(newUrl.toString());
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }

        return button;
    }

    /**
     * Forwards to addCategoryToLink on the given adapter; the click listeners call it with
     * ImageCardsAdapter.this.
     */
    static ShakeNwinButton appendCategory(
            ImageCardsAdapter cardsAdapter2,
            String categoryName,
            ShakeNwinButton button) {
        return cardsAdapter2.addCategoryToLink(categoryName, button);
    }
}
