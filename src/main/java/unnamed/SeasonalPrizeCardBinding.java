/*
 * Fills a prize card's views from three inputs: a grand flag, common data and a ticket count. Each
 * setter stores its value and ORs its own bit into dirtyFlags under the object's lock (isGrand 1,
 * commonData 2, ticketCount 4), while C resets the flags to 8. n takes and clears the flags under
 * the same lock, derives texts, visibilities and resource ids, and writes only the views whose
 * input bits are set. z reports whether any bit is still pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaSeasonalGradPrizeCommonData;

public class SeasonalPrizeCardBinding extends SeasonalPrizeCardBindingBase
{

    public SeasonalPrizeCardBinding(BindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, androidx.databinding.l.F(bindingComponent, root, 12, includes, viewIdMap));
    }

    /**
     * Overwrites rather than ORs, so pending bits become 8 alone; 8 is part of every mask n checks
     * (0xb, 0xa, 0xc and 9), so the next n updates every view group.
     */
    @Override
    public void C()
    {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        L();
    }

    @Override
    protected boolean G(int localFieldId, Object obj, int fieldId)
    {
        return false;
    }

    @Override
    public void setCommonData(TopiaSeasonalGradPrizeCommonData commonData)
    {
        this.commonData = commonData;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2L;
        }
        d(4);
        super.L();
    }

    @Override
    public void setTicketCount(Integer ticketCount)
    {
        this.ticketCount = ticketCount;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 4L;
        }
        d(9);
        super.L();
    }

    @Override
    public void setGrand(boolean isGrand)
    {
        this.isGrand = isGrand;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        d(10);
        super.L();
    }

    @Override
    protected void n()
    {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean isGrand = this.isGrand;
        TopiaSeasonalGradPrizeCommonData commonData = this.commonData;
        Integer ticketCount = this.ticketCount;
        // 0xb covers bits 1, 2 and 8, so this runs when isGrand, commonData or C changed.
        long grandOrDataDirty = dirtyFlags & 0xbL;
        if (grandOrDataDirty != 0L) {
            if (grandOrDataDirty != 0L) {
                // isGrand chooses which of two bit sets is added; the desc and infoText reads
                // further down depend on those bits.
                dirtyFlags |= isGrand ? 2623520L : 1311760L;
            }
            // Bits 0x100 and 0x200 pick the regular or grand title string used at the end.
            if ((dirtyFlags & 9L) != 0L) {
                if (isGrand) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        int hiddenVisibility = 8;
        int showDescription = 1;
        String noTicketText = null;
        long dataDirty = dirtyFlags & 0xaL;
        Integer totalTickets;
        int hasTotalTickets;
        int ticketGroupVisibility;
        // With null commonData or a null total, the ticket group gets visibility 8 and the count
        // text falls back to "0"; a total of 12 shows "12".
        if (dataDirty != 0L) {
            if (commonData != null) {
                totalTickets = commonData.getTotalTickets();
            } else {
                totalTickets = null;
            }
            int noTotalTickets;
            if (totalTickets == null) {
                noTotalTickets = 1;
            } else {
                noTotalTickets = 0;
            }
            if (totalTickets != null) {
                hasTotalTickets = 1;
            } else {
                hasTotalTickets = 0;
            }
            if (dataDirty != 0L) {
                dirtyFlags |= noTotalTickets != 0 ? 128L : 64L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (hasTotalTickets != 0) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            ticketGroupVisibility = noTotalTickets != 0 ? 8 : 0;
        } else {
            totalTickets = null;
            hasTotalTickets = 0;
            ticketGroupVisibility = 0;
        }
        // Zero when neither bit 4 nor 8 is set, and then the prize image isn't touched.
        int imageRes = (dirtyFlags & 0xcL) != 0L ? androidx.databinding.l.P(ticketCount) : 0;
        int titleRes = (0x100L & dirtyFlags) != 0L ? StringRes.topia_seasonal_tickets : 0;
        int grandTitleRes = (dirtyFlags & 0x200L) != 0L ? StringRes.grand_tickets : 0;
        String desc;
        String infoText;
        int noInfoText;
        int hasInfoText;
        if ((0x240430L & dirtyFlags) != 0L) {
            if ((0x10L & dirtyFlags) != 0L && commonData != null) {
                desc = commonData.getDesc();
            } else {
                desc = null;
            }
            if ((dirtyFlags & 0x240420L) != 0L) {
                if (commonData != null) {
                    infoText = commonData.getInfoText();
                } else {
                    infoText = null;
                }
                if ((dirtyFlags & 0x400L) != 0L && infoText == null) {
                    noInfoText = 1;
                } else {
                    noInfoText = 0;
                }
                if ((dirtyFlags & 0x200000L) != 0L && infoText != null) {
                    hasInfoText = 1;
                } else {
                    hasInfoText = 0;
                }
            } else {
                infoText = null;
                noInfoText = 0;
                hasInfoText = 0;
            }
        } else {
            desc = null;
            infoText = null;
            noInfoText = 0;
            hasInfoText = 0;
        }
        String totalTicketsText = (dirtyFlags & 0x8000L) != 0L && totalTickets != null ? totalTickets.toString() : null;
        long grandDirty = dirtyFlags & 0xbL;
        int infoVisibility;
        String descriptionText;
        // For a grand card the description view shows infoText and the info view is emptied and
        // hidden; otherwise the description view shows desc and the info view shows infoText,
        // hidden when that is null.
        if (grandDirty != 0L) {
            descriptionText = isGrand ? infoText : desc;
            if (isGrand) {
                noInfoText = 1;
            }
            if (isGrand) {
                infoText = "";
            }
            if (!isGrand) {
                hasInfoText = 0;
            }
            if (grandDirty != 0L) {
                dirtyFlags |= noInfoText != 0 ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                if (hasInfoText != 0) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            infoVisibility = noInfoText != 0 ? 8 : 0;
        } else {
            infoText = null;
            descriptionText = null;
            hasInfoText = 0;
            infoVisibility = 0;
        }
        // Without bit 1 or 8, titleRes stays 0 and the title isn't written.
        if ((dirtyFlags & 9L) != 0L) {
            if (isGrand) {
                titleRes = grandTitleRes;
            }
        } else {
            titleRes = 0;
        }
        String ticketCountText = (dirtyFlags & 0xaL) != 0L ? hasTotalTickets != 0 ? totalTicketsText : "0" : noTicketText;
        // The description views stay visible for a grand card with infoText; otherwise they show
        // only when commonData has a non-null desc, and get visibility 8 when not.
        int hasDesc = (dirtyFlags & 0x400000L) != 0L && (commonData != null ? commonData.getDesc() : desc) != null ? 1 : 0;
        long descriptionDirty = dirtyFlags & 0xbL;
        int descriptionVisibility;
        if (descriptionDirty != 0L) {
            if (hasInfoText == 0) {
                showDescription = hasDesc;
            }
            if (descriptionDirty != 0L) {
                dirtyFlags |= showDescription != 0 ? 131072L : 65536L;
            }
            descriptionVisibility = showDescription != 0 ? 0 : hiddenVisibility;
        } else {
            descriptionVisibility = 0;
        }
        // Each view group is written only when one of its input bits is set, so setTicketCount
        // alone (bit 4) updates just the prize image.
        if ((0xbL & dirtyFlags) != 0L) {
            descriptionGroup.setVisibility(descriptionVisibility);
            TextBinding.setText(infoTextView, infoText);
            infoTextView.setVisibility(infoVisibility);
            TextBinding.setText(descriptionTextView, descriptionText);
            descriptionTextView.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            ticketCountGroup.setVisibility(ticketGroupVisibility);
            TextBinding.setText(ticketCountTextView, ticketCountText);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            AnalyticsTracker.getInstance().setImageResource(prizeImage, imageRes);
        }
        if ((dirtyFlags & 9L) != 0L) {
            titleTextView.setText(titleRes);
        }
    }

    /**
     * True while any bit is pending, such as right after a setter and before n runs.
     */
    @Override
    public boolean z()
    {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Views come from fixed slots of aobj: slot 0 is the root layout and slots 8 to 11 match the
     * ids put in viewIdMap. Flags start at -1, every bit set, then C replaces them with 8, so the
     * first n writes all views.
     */
    private SeasonalPrizeCardBinding(BindingComponent bindingComponent, View view, Object aobj[])
    {
        super(bindingComponent, view, 0, (CardView)aobj[8], (View)aobj[7], (Guideline)aobj[10], (Guideline)aobj[11], (ConstraintLayout)aobj[1], (ImageView)aobj[4], (TextView)aobj[9], (TextView)aobj[2], (TextView)aobj[3], (TextView)aobj[5], (TextView)aobj[6]);
        dirtyFlags = -1L;
        l(ImageBinder.class);
        descriptionGroup.setTag(null);
        ticketCountGroup.setTag(null);
        prizeImage.setTag(null);
        rootLayout = (ConstraintLayout)aobj[0];
        rootLayout.setTag(null);
        ticketCountTextView.setTag(null);
        titleTextView.setTag(null);
        infoTextView.setTag(null);
        descriptionTextView.setTag(null);
        T(view);
        C();
    }
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private static final androidx.databinding.l.i includes = null;
    /**
     * Maps four view ids to the aobj slots 8 to 11 that the private constructor reads.
     */
    private static final SparseIntArray viewIdMap;
    static
    {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(IdRes.cv_ticket_card, 8);
        viewIdMap.put(IdRes.textView26, 9);
        viewIdMap.put(IdRes.guideline24, 10);
        viewIdMap.put(IdRes.guideline25, 11);
    }
}
