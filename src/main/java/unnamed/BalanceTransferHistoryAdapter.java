/*
 * Shows a balance transfer history in a RecyclerView, one row per history attribute, or a single
 * placeholder row when there is no data. setData supplies the history and a contact list and
 * refreshes the view. Each bind fills in the amount, number and date, and resolves the
 * transferee's display name and photo by matching the number against the contacts. Row clicks are
 * passed to an OnItemClickListener by adapter position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.ContactsList;
import mm.cws.telenor.app.mvp.model.balance_transfer_history.BalanceTransferHistory;

public class BalanceTransferHistoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater = null;
    private int selectedPosition = -1;
    protected OnItemClickListener listener = null;
    private BalanceTransferHistory balanceTransferHistory;
    /**
     * Can be null or empty. In that case bindBalanceTransfer skips matching and shows the
     * telenor_user text instead.
     */
    ArrayList<ContactsList> contactsLists;

    public BalanceTransferHistoryAdapter(Context context,
                                         OnItemClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * The caller must pass a non-empty number, because substring(0, 1) needs at least one
     * character, and bindBalanceTransfer ensures this with TextUtils.isEmpty. The loop stops at
     * the first valid contact that matches.
     */
    private void setContactName(String transfereeMsisdn, TextView nameView, ImageView photoView){
        String TransFereeNumberStartNumber = transfereeMsisdn.substring(0, 1);
        // Dropping one leading "0" or "+" lets numbers in different formats match by containment.
        // For example, "0123" becomes "123".
        if(TransFereeNumberStartNumber.equals("0") || TransFereeNumberStartNumber.equals("+"))
            transfereeMsisdn = transfereeMsisdn.substring(1);
        for (int i = 0; i < contactsLists.size(); i++) {
            String contactListNumber = contactsLists.get(i).getNumber().replaceAll("[^0-9]", "");
            if (StoreUtilsKt.isValidMmPhone(contactListNumber)){
                // Containment is checked in both directions. A transferee "123" matches a contact
                // stored as "95123", and the reverse also matches.
                if (contactListNumber.contains(transfereeMsisdn) || transfereeMsisdn.contains(contactListNumber)){
                    nameView.setText(contactsLists.get(i).getName());
                    nameView.setVisibility(View.VISIBLE);
                    // Without a photo, the image view keeps the default that the caller set.
                    if (contactsLists.get(i).getPhoto() != null){
                        Glide.with(context).load(contactsLists.get(i).getPhoto()).apply(RequestOptions.circleCropTransform()).into(photoView);
                    }
                    break;
                }else{
                    // Each non-matching contact resets the name to the fallback text, and a later
                    // match overwrites it. If nothing matches, the name keeps the fallback and the
                    // photo keeps the default set by the caller.
                    nameView.setText(context.getText(StringResourceIds.telenor_user));
                }
            }else
                nameView.setText(context.getText(StringResourceIds.telenor_user));
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Routes recycling through recycleItem, which also clears any running animation on the
        // row.
        recycleItem((BaseViewHolder) holder);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class HeaderViewHolder extends BaseViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Call when bind view to perform UI
     *
     */
    public void bindBalanceTransfer(BaseViewHolder viewHolder, int position) {
        // The placeholder HeaderViewHolder is ignored, so the empty-list row is never filled.
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder1 = (ItemViewHolder) viewHolder;

            // Each field is set only when it is present. Because holders are reused, a row with a
            // missing amount or date can still show text from an earlier binding.
            if (balanceTransferHistory.getData().getAttribute().get(position) != null) {
                if (balanceTransferHistory.getData().getAttribute().get(position).getAmount() != null) {
                    viewHolder1.amountView.setText(AndroidUtils.formatInteger(balanceTransferHistory.getData().getAttribute().get(position).getAmount()) + " Ks");
                }
                if (!TextUtils.isEmpty(balanceTransferHistory.getData().getAttribute().get(position).getTransfereeMsisdn())) {

                    String transfereeMsisdn = balanceTransferHistory.getData().getAttribute().get(position).getTransfereeMsisdn();
                    // Cancels any Glide load still targeting this reused view and restores the
                    // layout's own drawable, so one row's contact photo cannot appear on another
                    // row.
                    Glide.with(context).clear(viewHolder1.photoView);
                    viewHolder1.photoView.setImageDrawable(viewHolder1.defaultPhoto);
                    if(contactsLists != null && !contactsLists.isEmpty()) {
                        setContactName(transfereeMsisdn, viewHolder1.nameView, viewHolder1.photoView);
                    }else {
                       AppLogger.logTaggedText("contactsLists", "empty");
                        viewHolder1.nameView.setText(context.getText(StringResourceIds.telenor_user));
                    }

                    viewHolder1.numberView.setText(balanceTransferHistory.getData().getAttribute().get(position).getTransfereeMsisdn());
                }

                if (!TextUtils.isEmpty(balanceTransferHistory.getData().getAttribute().get(position).getDate())) {
                    viewHolder1.dateView.setText(balanceTransferHistory.getData().getAttribute().get(position).getDate());
                }
            }

        }
    }

    /**
     * Call when create view holder
     *
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        inflater = LayoutInflater.from(context);
        // A view type of -1 comes from getItemViewType when there is no history data. It yields a
        // blank centred TextView as the single placeholder row.
        if (viewType == -1) {
            TextView view = new TextView(context);
            view.setText("");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.parseColor("#374875"));
            int height = parent.getHeight();
            int top = parent.getPaddingTop();
            int bottom = parent.getPaddingBottom();
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            return new HeaderViewHolder(view);
        } else {
            View v = inflater.inflate(LayoutIds3.item_history_balance_transfer, parent, false);

            return new ItemViewHolder(v);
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
         * Captured from the inflated layout once, at creation, so bindBalanceTransfer can restore
         * the default image each time the holder is reused.
         */
        Drawable defaultPhoto;
        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(ResourceIds.tvName);
            numberView = (TextView) itemView.findViewById(ResourceIds.tvNumber);
            amountView = (TextView) itemView.findViewById(ResourceIds.tvAmount);
            dateView = (TextView) itemView.findViewById(ResourceIds.tvDate);
            itemLayout = (RelativeLayout) itemView.findViewById(ResourceIds.rlItemHome);
            photoView = (ImageView) itemView.findViewById(ResourceIds.imgItem);
            defaultPhoto = photoView.getDrawable();
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than at bind time, so it follows any
                    // changes the adapter has made since the row was bound.
                    int position = getAdapterPosition();
                    listener.onItemClick(position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Reports one item when there is no history, which pairs with the -1 view type so that
        // exactly one placeholder row is shown.
        if (balanceTransferHistory == null || balanceTransferHistory.getData().getAttribute() == null || balanceTransferHistory.getData().getAttribute().isEmpty()) {
            return 1;
        }else{
            return balanceTransferHistory.getData().getAttribute().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (balanceTransferHistory == null || balanceTransferHistory.getData().getAttribute() == null || balanceTransferHistory.getData().getAttribute().isEmpty()) {
            return -1;
        }else{
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBalanceTransfer((BaseViewHolder) holder, position);
    }

    /**
     * Recycle the viewholder when reuse
     *
     */
    public void recycleItem(BaseViewHolder holder) {
        // Performs the base recycling behaviour, since onViewRecycled itself delegates here
        // instead of calling super.
        super.onViewRecycled(holder);
        holder.itemView.clearAnimation();

    }

    /**
     * Replaces both sources at once and rebinds every row. The contact list is stored as passed,
     * without copying.
     */
    public void setData(BalanceTransferHistory balanceTransferHistory, ArrayList contactsLists) {
        if(contactsLists == null) {
            AppLogger.logTaggedText("setData", "Called null");
        }else{
            AppLogger.logTaggedText("setData", "Called not null");
        }
        this.balanceTransferHistory = balanceTransferHistory;
        this.contactsLists = contactsLists;
        notifyDataSetChanged();
    }

}
