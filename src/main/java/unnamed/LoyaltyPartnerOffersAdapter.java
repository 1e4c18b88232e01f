/*
 * Shows a partner's loyalty offers in a RecyclerView, one row per offer, or a single blank
 * centered text row when the offer list is null or empty. setOffers replaces the list together
 * with the partner title, image URL, membership flag and favourites, then forces a full rebind.
 * Binding fills each row from its offer and the shared partner data, greys out redeeming for
 * non-members, and sets the favourite icon from the favourites list. Redeem and favourite clicks
 * go to the OnOfferActionListener given at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouriteItem;
import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffersDataAttributePartnerOffers;

public class LoyaltyPartnerOffersAdapter extends RecyclerView.Adapter {

  /**
   * Null or empty switches the adapter into single empty-row mode through getItemCount and
   * getItemViewType.
   */
  ArrayList<LoyaltyOffersDataAttributePartnerOffers> offers;

  private Context context;

  private LayoutInflater inflater = null;

  private int lastPosition = -1;

  protected OnOfferActionListener listener = null;

  private String title;

  private String imageUrl;

  /**
   * Boxed flag that bindOfferViewHolder unboxes, so it must be non-null whenever offer rows are
   * bound.
   */
  private Boolean isMember;

  /**
   * Matched by offer id to pick each row's initial like icon; null or empty means no row starts
   * selected.
   */
  private List<MyFavouriteItem> favourites;

  public LoyaltyPartnerOffersAdapter(Context context, OnOfferActionListener listener) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    this.listener = listener;
  }

  /**
   * Static accessor used by the like click listener to reach this adapter's context.
   */
  static Context getContext(LoyaltyPartnerOffersAdapter adapter) {
    return adapter.context;
  }

  public void setOffers(ArrayList<LoyaltyOffersDataAttributePartnerOffers> offers, String title,
      String imageUrl, Boolean isMember, List<MyFavouriteItem> favourites) {
    this.offers = offers;
    this.title = title;
    this.imageUrl = imageUrl;
    this.isMember = isMember;
    this.favourites = favourites;
    // Rebinds every row, because title, image, membership and favourites apply to all rows, not
    // only to changed offers.
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    // -1 marks the empty state and is the value onCreateViewHolder checks before building the
    // blank text row.
    return (offers == null || offers.isEmpty()) ? -1 : super.getItemViewType(position);
  }

  @Override
  public int getItemCount() {
    // Reports one row when there are no offers, so the empty row still appears: null offers give
    // count 1, and position 0 gets type -1.
    return (offers == null || offers.isEmpty()) ? 1 : offers.size();
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    inflater = LayoutInflater.from(context);
    // The empty-state row is a plain TextView built in code, so no layout is inflated for it.
    if (viewType == -1) {
      TextView textView = new TextView(context);
      textView.setText("");
      textView.setGravity(Gravity.CENTER);
      textView.setTextColor(Color.parseColor("#374875"));

      int recyclerViewHeight = parent.getHeight();
      int paddingTop = parent.getPaddingTop();
      int paddingBottom = parent.getPaddingBottom();
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      textView.setLayoutParams(params);
      return new EmptyViewHolder(textView);
    }
    // Inflated without attaching, because RecyclerView attaches row views itself.
    View view = inflater.inflate(LayoutResources.item_loyalty_partner_offer, parent, false);
    return new OfferViewHolder(view);
  }

  @Override
  public void B(RecyclerView.ViewHolder holder) {
    clearViewHolder((BaseViewHolder) holder);
  }

  public void clearViewHolder(BaseViewHolder holder) {
    super.B(holder);
    // Stops any animation on the row view so a reused row does not keep playing one from its
    // previous binding.
    holder.itemView.clearAnimation();
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    bindOfferViewHolder((BaseViewHolder) holder, position);
  }

  /**
   * Resets the icon to not selected, then sets the selected icon on the first favourite whose
   * offer id matches. With no match, or with null or empty favourites, it stays not selected.
   */
  private void updateFavouriteIcon(int currentOfferId, ImageView likeImage) {
    likeImage.setImageResource(DrawableResources.icon_mark_choice_fav_not_selected);
    if (favourites != null && !favourites.isEmpty()) {
      for (int i = 0; i < favourites.size(); i++) {
        if (favourites.get(i).getOffer_id() == currentOfferId) {
          likeImage.setImageResource(DrawableResources.icon_mark_choice_fav_selected);
          return;
        }
      }
    }
  }

  public void bindOfferViewHolder(final BaseViewHolder holder, final int position) {
    // Empty-state holders fail this check and are left as created.
    if (holder instanceof OfferViewHolder) {
      final OfferViewHolder offerHolder = (OfferViewHolder) holder;

      if (offers.get(position) != null) {
        // The amount is written first and replaced when a unit exists; for example amount 500 with
        // unit "MB" shows "500 MB", and without a unit shows "500".
        if (offers.get(position).getAmount() != null) {
          offerHolder.offerValue.setText(offers.get(position).getAmount().toString());
          if (!TextUtils.isEmpty(offers.get(position).getAmountUnit())) {
            offerHolder.offerValue.setText(offers.get(position).getAmount().toString() + " " + offers.get(position).getAmountUnit());
          }
        }

        // Title and details overwrite the row's text only when non-empty; otherwise the view keeps
        // whatever text it had.
        if (!TextUtils.isEmpty(title)) {
          offerHolder.partnerName.setText(title);
        }

        if (!TextUtils.isEmpty(offers.get(position).getDetails())) {
          offerHolder.offerDetail.setText(offers.get(position).getDetails());
        }
        // Unboxing isMember throws NullPointerException if it is null. Non-members get a disabled,
        // non-clickable grey redeem button and the not-member text.
        if (!isMember) {
          offerHolder.eligibleMessage.setText(StringResourceIds.star_member_will_get);
          offerHolder.redeemButton.setEnabled(false);
          offerHolder.redeemButton.setClickable(false);
          offerHolder.redeemButton.setBackground(context.getResources().getDrawable(DrawableResources.button_bg_grey));
          offerHolder.notMemberText.setVisibility(View.VISIBLE);

        }
        if (!TextUtils.isEmpty(imageUrl)) {
          Glide.with(context).load(imageUrl).into(offerHolder.partnerImage);
        }
        // The listener captures this bind's position, so a click reports the offer at that index
        // in the list held at click time.
        offerHolder.redeemButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            listener.onOfferClicked(offers.get(position));
          }
        });

        // Sets the starting icon from favourites before the toggle is wired.
        updateFavouriteIcon(offers.get(position).getId(), offerHolder.likeImage);
        offerHolder.likeImage.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            AppLogger.logTaggedText("imgLike", "Clicked");
            // Reads the current state by comparing the shown drawable's constant state with the
            // selected icon's, so the toggle follows what is displayed rather than the favourites
            // list.
            if (offerHolder.likeImage.getDrawable().getConstantState() == getContext(LoyaltyPartnerOffersAdapter.this).getResources().getDrawable(DrawableResources.icon_mark_choice_fav_selected).getConstantState()) {
              offerHolder.likeImage.setImageResource(DrawableResources.icon_mark_choice_fav_not_selected);
              // Flips the icon first, then reports the new state: false when unselecting, true
              // below when selecting.
              listener.onFavouriteChanged(false, position, offers.get(position));
            } else {
              offerHolder.likeImage.setImageResource(DrawableResources.icon_mark_choice_fav_selected);
              listener.onFavouriteChanged(true, position, offers.get(position));

            }
          }
        });

      }


    }
  }

  /**
   * Common base for both row kinds, so binding and recycling can cast any holder to one type.
   */
  public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
      super(view);
    }
  }

  /**
   * Receives redeem clicks and favourite toggles, each with the offer at the clicked row's bound
   * position.
   */
  public interface OnOfferActionListener {
    void onOfferClicked(LoyaltyOffersDataAttributePartnerOffers offerItem);

    void onFavouriteChanged(boolean isAdded, int position, LoyaltyOffersDataAttributePartnerOffers offerItem);
  }

  public class EmptyViewHolder extends BaseViewHolder {

    public EmptyViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Holds the row's subviews, looked up once by id when the holder is created, so binding does no
   * lookups.
   */
  public class OfferViewHolder extends BaseViewHolder {

    ImageView partnerImage;

    ImageView likeImage;

    TextView partnerName;

    TextView offerValue;

    TextView notMemberText;

    TextView offerDetail;

    TextView eligibleMessage;

    Button redeemButton;

    public OfferViewHolder(View itemView) {
      super(itemView);
      partnerImage = itemView.findViewById(ResourceIds.imgPartner);
      likeImage = itemView.findViewById(ResourceIds.imgLike);
      partnerName = itemView.findViewById(ResourceIds.tvOfferPartner);
      offerValue = itemView.findViewById(ResourceIds.offerValue);
      notMemberText = itemView.findViewById(ResourceIds.tvNotStarMember);
      offerDetail = itemView.findViewById(ResourceIds.offerDetail);
      eligibleMessage = itemView.findViewById(ResourceIds.tvEligibleMessage);
      redeemButton = itemView.findViewById(ResourceIds.btnRedeemOffer);
    }
  }
}
