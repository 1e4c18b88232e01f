/*
 * Shows call-me-back history entries in a RecyclerView: each row has the called number, its
 * creation time and, where a phone contact matches, the contact name. setData supplies the history
 * list and the contacts list together and rebinds every row. While history is null or empty, the
 * adapter reports one row of view type -1, which onCreateViewHolder turns into a blank centered
 * TextView. Non-empty history uses the default view type; those rows inflate the history layout
 * and bindHistoryItem fills them. Taps on a row's item layout reach the listener with the row's
 * adapter position.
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

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.ContactsList;
import mm.cws.telenor.app.mvp.model.call_me_back.history.CallMeBackHistoryDataAttribute;

public class CallHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Contacts used only for name lookup; null or empty means rows show no name.
     */
    ArrayList contactsLists;
    /**
     * History entries, cast to CallMeBackHistoryDataAttribute when bound; null until setData is
     * called, and getItemCount and getItemViewType treat that the same as empty.
     */
    private ArrayList historyItems;
    private LayoutInflater layoutInflater = null;
    private int selectedPosition = -1;
    /**
     * Set by the constructor and called from every history row's click handler.
     */
    protected OnItemClickListener listener = null;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holder for the empty-state row; nothing is bound to it, because bindHistoryItem acts only on
     * HistoryViewHolder.
     */
    public class HeaderViewHolder extends BaseViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    public class HistoryViewHolder extends BaseViewHolder {
        TextView amountView;
        TextView dateView;
        RelativeLayout itemLayout;
        ImageView itemImage;
        TextView nameView;
        TextView numberView;

        /**
         * Looks up the row's views once per holder so that rebinding reuses them, and attaches the
         * click handler to the item layout, not to the whole row.
         */
        public HistoryViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(ResourceIds.tvName);
            this.numberView = (TextView) view.findViewById(ResourceIds.tvNumber);
            this.amountView = (TextView) view.findViewById(ResourceIds.tvAmount);
            this.dateView = (TextView) view.findViewById(ResourceIds.tvDate);
            this.itemLayout = (RelativeLayout) view.findViewById(ResourceIds.rlItemHome);
            this.itemImage = (ImageView) view.findViewById(ResourceIds.imgItem);
            this.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View clickedView) {
                    // Reads the position at click time rather than bind time, so the reported
                    // index follows items that have moved since binding.
                    CallHistoryAdapter.this.listener.onItemClick(HistoryViewHolder.this.getAdapterPosition());
                }
            });
        }
    }

    /**
     * Builds the inflater from the given context; the adapter holds no data until setData is
     * called.
     */
    public CallHistoryAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.listener = onItemClickListener;
    }

    // Shows the contact name whose number matches the given one, ignoring a leading "0" or "+".
    private void bindContactName(String number, TextView textView) {
        // The number must not be empty, because substring(0, 1) throws on an empty string;
        // bindHistoryItem ensures this through its TextUtils.isEmpty check.
        String firstChar = number.substring(0, 1);
        if (firstChar.equals("0") || firstChar.equals("+")) {
            // Drops one leading 0 or + so that local and international forms can match by
            // substring. For example, 09123456789 becomes 9123456789, which is contained in a
            // contact stored as +95 9 123 456 789, whose digits are 959123456789.
            number = number.substring(1);
        }
        for (int i = 0; i < this.contactsLists.size(); i++) {
            // Removes spaces, dashes, plus signs and every other non-digit from the stored number
            // before comparing.
            String contactNumber = ((ContactsList) this.contactsLists.get(i)).getNumber().replaceAll("[^0-9]", "");
            if (StoreUtilsKt.isValidMmPhone(contactNumber)) {
                // The match is a substring test in either direction, so the first passing contact
                // in list order wins and later contacts are not checked.
                if (contactNumber.contains(number) || number.contains(contactNumber)) {
                    textView.setText(((ContactsList) this.contactsLists.get(i)).getName());
                    textView.setVisibility(View.VISIBLE);
                    return;
                }
                // A miss hides the view but the loop goes on, so the view ends visible only if
                // some later contact matches.
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        // Also stops any animation still running on the row when it leaves the window.
        clearItemAnimation((BaseViewHolder) viewHolder);
    }

    /**
     * Fills a history row from the entry at position; a null entry, or an empty number or date,
     * leaves the matching views as they were.
     */
    public void bindHistoryItem(BaseViewHolder baseViewHolder, int position) {
        if (baseViewHolder instanceof HistoryViewHolder) {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) baseViewHolder;
            if (this.historyItems.get(position) != null) {
                if (!TextUtils.isEmpty(((CallMeBackHistoryDataAttribute) this.historyItems.get(position)).getToMsisdn())) {
                    String toMsisdn = ((CallMeBackHistoryDataAttribute) this.historyItems.get(position)).getToMsisdn();
                    ArrayList arrayList = this.contactsLists;
                    // Without contacts, the name view is hidden and a log line is written.
                    if (arrayList != null && !arrayList.isEmpty()) {
                        bindContactName(toMsisdn, historyViewHolder.nameView);
                    } else {
                        AppLogger.logTaggedText("contactsLists", "empty");
                        historyViewHolder.nameView.setVisibility(View.GONE);
                    }
                    historyViewHolder.numberView.setText(((CallMeBackHistoryDataAttribute) this.historyItems.get(position)).getToMsisdn());
                }
                if (!TextUtils.isEmpty(((CallMeBackHistoryDataAttribute) this.historyItems.get(position)).getCreatedAt())) {
                    historyViewHolder.dateView.setText(((CallMeBackHistoryDataAttribute) this.historyItems.get(position)).getCreatedAt());
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Recreates the inflater from the stored context on every call.
        this.layoutInflater = LayoutInflater.from(this.context);
        // Type -1 comes from getItemViewType when history is null or empty; every other type gets
        // a history row.
        if (viewType != -1) {
            return new HistoryViewHolder(this.layoutInflater.inflate(LayoutIds3.item_history_call_me_back, viewGroup, false));
        }
        TextView textView = new TextView(this.context);
        textView.setText("");
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#374875"));
        viewGroup.getHeight();
        viewGroup.getPaddingTop();
        viewGroup.getPaddingBottom();
        // Full width and wrapped height for the placeholder text.
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new HeaderViewHolder(textView);
    }

    /**
     * Runs the base adapter's detach handling first, then clears any animation set on the row's
     * view.
     */
    public void clearItemAnimation(BaseViewHolder baseViewHolder) {
        super.onViewDetachedFromWindow(baseViewHolder);
        baseViewHolder.itemView.clearAnimation();
    }

    /**
     * Stores both lists and calls notifyDataSetChanged, so every visible row is rebuilt. Passing
     * null or empty history switches back to the single placeholder row. The log line records
     * whether contacts were supplied.
     */
    public void setData(ArrayList historyItems, ArrayList contactsLists) {
        if (contactsLists == null) {
            AppLogger.logTaggedText("setData", "Called null");
        } else {
            AppLogger.logTaggedText("setData", "Called not null");
        }
        this.historyItems = historyItems;
        this.contactsLists = contactsLists;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ArrayList arrayList = this.historyItems;
        if (arrayList == null || arrayList.isEmpty()) {
            // When there is no history, this returns 1 so the single empty-state row is shown.
            return 1;
        }
        // For example, 5 entries give 5 rows; no placeholder row is added alongside them.
        return this.historyItems.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        ArrayList arrayList = this.historyItems;
        // Returns -1 to pick the placeholder branch in onCreateViewHolder. Otherwise it returns the default type
        // from super.
        return (arrayList == null || arrayList.isEmpty()) ? -1 : super.getItemViewType(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast to BaseViewHolder holds because onCreateViewHolder only creates the two
        // BaseViewHolder subclasses.
        bindHistoryItem((BaseViewHolder) viewHolder, position);
    }

    /**
     * Common base that lets the detach and bind code handle both row kinds through one type.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }
    }
}
