/*
 * RecyclerView adapter for a balance transfer history list. setData stores the history, an untyped
 * list of contacts and a label, and then refreshes the whole list. When the history has attribute
 * entries, each entry becomes one row. Otherwise a single blank row of view type -1 is shown.
 * Bound rows show the amount with its unit, the transferee number, a name matched from the
 * contacts or a default string, and the date. A tap on a row reports its adapter position to the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.ContactsList;
import mm.cws.telenor.app.mvp.model.balance_transfer_history.BalanceTransferHistory;
import mm.cws.telenor.app.mvp.model.balance_transfer_history.BalanceTransferHistoryDataAttribute;

public class SubooShareHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater = null;
    /**
     * This differs from the 0 that super.getItemViewType returns for every data row, so the two
     * row kinds never collide.
     */
    private final int emptyViewType = -1;
    private BalanceTransferHistory history;
    /**
     * A raw list whose entries are cast to ContactsList when names are matched.
     */
    ArrayList contacts;
    private final Context context;

    /**
     * Receives the adapter position of the tapped row.
     */
    protected OnItemClickListener listener = null;
    private String sourceLabel = "";


    public SubooShareHistoryAdapter(Context context,
                                          OnItemClickListener listner) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        listener = listner;

    }

    /**
     * contacts may be null, in which case every row shows the default user string instead of a
     * contact name.
     */
    public void setData(BalanceTransferHistory history, ArrayList contacts,
                        String sourceLabel) {

        if (contacts == null) {
            AppLogger.logTaggedText("setData", "Called null");
        } else {
            AppLogger.logTaggedText("setData", "Called not null");
        }
        this.history = history;
        this.contacts = contacts;
        this.sourceLabel = sourceLabel;
        // A full refresh is needed because the row count can switch between the data size and the
        // single blank row.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // history.getData() is assumed non-null once history is set. Returns 1, for the blank row,
        // when there are no attributes. getItemViewType uses the same test to pick the blank row.
        if (history != null && history.getData().getAttribute() != null && !history
                .getData().getAttribute().isEmpty()) {
            return history.getData().getAttribute().size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (history != null && history.getData().getAttribute() != null && !history
                .getData().getAttribute().isEmpty()) {
            return super.getItemViewType(position);
        }
        return emptyViewType;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is fetched again from the stored context on each call.
        inflater = LayoutInflater.from(context);
        if (viewType == emptyViewType) {
            TextView tvEmpty = new TextView(context);
            tvEmpty.setText("");
            tvEmpty.setGravity(Gravity.CENTER);
            tvEmpty.setTextColor(Color.parseColor("#374875"));
            int h = parent.getHeight();
            int py = parent.getPaddingTop() + parent.getPaddingBottom();
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tvEmpty.setLayoutParams(param);
            // The blank row is a TextView built in code with empty text, matching the parent's
            // width.
            return new EmptyViewHolder(tvEmpty);
        }
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        final View viewBalanceTransferHistoryItem = inflater.inflate(
                LayoutIds3.item_history_balance_transfer,
                parent, false);
        return new ItemViewHolder(viewBalanceTransferHistoryItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                         int position) {
        // Every holder here comes from onCreateViewHolder, so the cast holds.
        bindBalanceTransferItem(((BaseViewHolder) holder), position);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Stops any animation set on the row's view when the row is detached.
        clearViewHolderAnimation((BaseViewHolder) holder);
    }


    public void clearViewHolderAnimation(BaseViewHolder viewHolder) {
        // Calls through super, so the overridden onViewDetachedFromWindow is not entered again.
        super.onViewDetachedFromWindow(viewHolder);
        viewHolder.itemView.clearAnimation();
    }

    public void bindBalanceTransferItem(BaseViewHolder holder, int position) {
        // Blank rows are EmptyViewHolder instances and are left untouched. Data rows index the
        // attribute list by position, which only works while that list has entries.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            BalanceTransferHistoryDataAttribute balanceTransferInfo = history
                    .getData().getAttribute().get(position);
            if (balanceTransferInfo != null) {

                // When the amount is null, the amount text is not set and stays as it was. When
                // the unit is non-empty, it is appended after one space.
                if (balanceTransferInfo.getAmount() != null) {
                    String unit = "";
                    if (!TextUtils.isEmpty(balanceTransferInfo.getUnit())) {
                        unit = " " + balanceTransferInfo.getUnit();
                    }
                    itemViewHolder.amountView.setText(AndroidUtils.formatInteger(balanceTransferInfo.getAmount()) + unit);
                }

                if (!TextUtils.isEmpty(balanceTransferInfo.getTransfereeMsisdn())) {
                    String phoneNumber = balanceTransferInfo.getTransfereeMsisdn();
                    // A name is looked up only when contacts has entries; otherwise the row shows
                    // the default user string.
                    if (contacts != null && !contacts.isEmpty()) {
                        bindContactName(phoneNumber, itemViewHolder.nameView,
                                itemViewHolder.photoView);
                    } else {
                        AppLogger.logTaggedText("contactsLists","empty");
                        itemViewHolder.nameView.setText(context.getText(StringResourceIds.telenor_user));
                    }
                    itemViewHolder.numberView.setText(balanceTransferInfo
                            .getTransfereeMsisdn());
                }

                if (!TextUtils.isEmpty(balanceTransferInfo.getDate())) {
                    itemViewHolder.dateView.setText(balanceTransferInfo.getDate());
                }
            }
        }
    }


    private void bindContactName(String phoneNumber, TextView textView, ImageView imageView) {
        String formattedNumber = phoneNumber;
        // Drops one leading 0 or + so that local and international forms can match by substring.
        // For example, 0912345678 becomes 912345678. The caller has already checked that the
        // number is non-empty, so substring(0, 1) is within range.
        String firstChar = phoneNumber.substring(0, 1);
        if (firstChar.equals("0") || firstChar.equals("+")) {
            formattedNumber = phoneNumber.substring(1);
        }
        // Cancels any pending image load into this recycled view and resets it to the default logo
        // before searching.
        com.bumptech.glide.Glide.with(context).clear(imageView);
        imageView.setImageResource(DrawableResources.circular_tm_logo);
        // Each contact that does not match resets the label to the default string. The loop stops
        // at the first valid contact whose digits contain the number or are contained in it, so
        // the label ends as that contact's name or the default.
        for (int i = 0; i < contacts.size(); i++) {
            String contactNumber = ((ContactsList) contacts.get(i)).getNumber();
            // Keeps only digits, so spaces, dashes and + are removed before comparing.
            contactNumber = contactNumber.replaceAll("[^0-9]", "");
            if (StoreUtilsKt.isValidMmPhone(contactNumber)) {
                // Matches by substring in both directions. For example, stored digits 0912345678
                // contain 912345678, so that contact matches.
                if (contactNumber.contains(formattedNumber) || formattedNumber.contains(contactNumber)) {
                    textView.setText(((ContactsList) contacts.get(i)).getName());
                    textView.setVisibility(View.VISIBLE);
                    // Without a photo, the row shows the layout's default logo, not an earlier photo.
                    if (((ContactsList) contacts.get(i)).getPhoto() != null) {
                        com.bumptech.glide.Glide.with(context).load(((ContactsList) contacts.get(i)).getPhoto()).apply(RequestOptions.circleCropTransform()).into(imageView);
                    }
                    break;
                } else {
                    textView.setText(context.getText(StringResourceIds.telenor_user));
                }
            } else {
                textView.setText(context.getText(StringResourceIds.telenor_user));
            }
        }
    }

    /**
     * Callback for row taps. Its argument is the row's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Common holder type, so onBindViewHolder and onViewDetachedFromWindow can cast any holder
     * this adapter creates.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class ItemViewHolder extends BaseViewHolder {
        TextView nameView;
        TextView numberView;
        TextView amountView;
        TextView dateView;
        RelativeLayout itemLayout;
        ImageView photoView;

        /**
         * Looks up the row's views once per holder. The click listener goes on the row layout, not
         * on the whole item view.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(ResourceIds.tvName);
            numberView = (TextView) itemView.findViewById(ResourceIds.tvNumber);
            amountView = (TextView) itemView.findViewById(ResourceIds.tvAmount);
            dateView = (TextView) itemView.findViewById(ResourceIds.tvDate);
            this.itemLayout = (RelativeLayout) itemView.findViewById(ResourceIds.rlItemHome);
            this.photoView = (ImageView) itemView.findViewById(ResourceIds.imgItem);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a row is
                    // being removed, and that value is passed on unchanged.
                    listener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Holder for the single blank row. Binding does nothing with it.
     */
    public class EmptyViewHolder extends BaseViewHolder {
        public EmptyViewHolder(@NonNull View empty) {
            super(empty);
        }
    }
}
