/*
 * Shows bill-history records in a RecyclerView, one inflated row per entry, and reports download
 * taps to a listener the caller supplies. setItems swaps in the list and refreshes every row, and
 * getItemCount sizes the list from it. onCreateViewHolder builds the holders, and onBindViewHolder
 * passes each one to bindItem, which fills the row text from a BillHistoryDataAttribute and wires
 * its download button. The list is kept by reference, so changes made to it elsewhere show only
 * after the next notify call.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.bill.bill_history.BillHistoryDataAttribute;

public class BillHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose entries are cast to BillHistoryDataAttribute when bound. It stays null until
     * setItems runs, and getItemCount treats null as empty.
     */
    private ArrayList items;
    private Context context;

    private LayoutInflater inflater = null;
    private int selectedPosition = -1;

    /**
     * Set once in the constructor and called without a null check, so it must be non-null if any
     * row can be tapped.
     */
    protected OnBillDownloadListener listener = null;

    /**
     * Receives the year, month and invoice number of the tapped bill.
     */
    public interface OnBillDownloadListener {
        void onDownload(String year, String month, String invoiceNo);
    }

    /**
     * Looks up the five row views once, so bindItem does not search the view tree on every bind.
     */
    public class BillHistoryViewHolder extends BillHistoryBaseViewHolder {
        TextView dateText;
        TextView dueDateText;
        TextView amountText;
        TextView amountUnitText;
        Button downloadButton;

        public BillHistoryViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(ResourceIds.tvDate);
            dueDateText = (TextView) itemView.findViewById(ResourceIds.tvDueDate);
            amountText = (TextView) itemView.findViewById(ResourceIds.tvBillAmount);
            amountUnitText = (TextView) itemView.findViewById(ResourceIds.tvAmountUnit);
            downloadButton = (Button) itemView.findViewById(ResourceIds.btnDownloadBill);
        }
    }

    /**
     * bindItem skips this holder, so its TextView keeps the empty text set at creation.
     */
    public class EmptyViewHolder extends BillHistoryBaseViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Common parent type, so onBindViewHolder and onViewRecycled can cast any holder this adapter
     * creates.
     */
    public abstract class BillHistoryBaseViewHolder extends RecyclerView.ViewHolder {
        public BillHistoryBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public BillHistoryAdapter(Context context, OnBillDownloadListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Each text field is set on both branches, and blanked when data is missing, because a
     * recycled holder still carries the previous row's text.
     */
    public void bindItem(BillHistoryBaseViewHolder holder, int position) {
        // Non-bill holders and null entries are skipped and keep whatever they showed before.
        if (holder instanceof BillHistoryViewHolder && items.get(position) != null) {
            BillHistoryViewHolder billViewHolder = (BillHistoryViewHolder) holder;
            AppLogger.logTaggedText("Subscription", "onBindViewHolder");

            // A non-null entry of any other type throws ClassCastException here.
            final BillHistoryDataAttribute attribute = (BillHistoryDataAttribute) items.get(position);

            if (!TextUtils.isEmpty(attribute.getDate())) {
                billViewHolder.dateText.setText(attribute.getDate());
            } else {
                billViewHolder.dateText.setText("");
            }
            // The due-date line appears only when both the label and the date are present, as
            // "Label: date". If either is missing, the line is blanked.
            if (!TextUtils.isEmpty(attribute.getDueDateLabel()) && !TextUtils.isEmpty(attribute.getDueDate())) {
                billViewHolder.dueDateText.setText(attribute.getDueDateLabel() + ": " + attribute.getDueDate());
            } else {
                billViewHolder.dueDateText.setText("");
            }
            // A non-null result from AndroidUtils.toIntegerIfWhole is shown with formatInteger.
            // Otherwise the original amount goes through formatDecimal.
            if (attribute.getBillAmount() != null) {
                Integer amountInt = AndroidUtils.toIntegerIfWhole(attribute.getBillAmount());
                if (amountInt != null) {
                    billViewHolder.amountText.setText(AndroidUtils.formatInteger(amountInt));
                } else {
                    billViewHolder.amountText.setText(AndroidUtils.formatDecimal(attribute.getBillAmount()));
                }
            } else {
                billViewHolder.amountText.setText("");
            }
            if (!TextUtils.isEmpty(attribute.getBillAmountUnit())) {
                billViewHolder.amountUnitText.setText(attribute.getBillAmountUnit());
            } else {
                billViewHolder.amountUnitText.setText("");
            }

            // A new click listener is attached on every bind and replaces the one from the
            // holder's previous row. It captures this row's attribute.
            billViewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A tap does nothing unless the year, month and invoice number are all
                    // non-empty.
                    if (!TextUtils.isEmpty(attribute.getYear()) && !TextUtils.isEmpty(attribute.getMonth()) && !TextUtils.isEmpty(attribute.getInvoiceNo())) {
                        listener.onDownload(attribute.getYear(), attribute.getMonth(), attribute.getInvoiceNo());
                    }
                }
            });
        }
    }

    @Override
    public BillHistoryBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(context);

        switch (viewType) {
            // View type -1 builds a bare TextView holder.
            case -1:
                TextView textView = new TextView(context);
                textView.setText("");
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#374875"));
                parent.getHeight();
                parent.getPaddingTop();
                parent.getPaddingBottom();
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                return new EmptyViewHolder(textView);
            default:
                // attachToParent is false because RecyclerView adds the row itself. The parent
                // still supplies the layout params.
                View v = inflater.inflate(LayoutIds3.row_bill_history_item, parent, false);
                return new BillHistoryViewHolder(v);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleViewHolder((BillHistoryBaseViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BillHistoryBaseViewHolder) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView's base implementation returns 0 for every position, so onCreateViewHolder
        // takes its default branch and inflates a bill row.
        return super.getItemViewType(position);
    }

    /**
     * Runs the base recycling hook and stops any running animation, so the animation does not
     * carry over when the holder is reused.
     */
    public void recycleViewHolder(BillHistoryBaseViewHolder holder) {
        super.onViewRecycled(holder);
        holder.itemView.clearAnimation();
    }

    /**
     * Keeps the given list by reference and redraws every row. Passing null shows an empty list.
     */
    public void setItems(ArrayList itemsArray) {
        this.items = itemsArray;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Both null and empty give 0.
        if (items != null && !items.isEmpty()) {
            return items.size();
        }

        return 0;
    }


}
