/*
 * Data-binding class for a category tile that holds a click listener and a Category and copies
 * them into a card view and a label. Each setter records which input changed as a bit in
 * dirtyFlags and then requests a rebind. n() later takes those flags and clears them under the
 * object lock, and it updates only the views whose inputs changed. The constructor marks
 * everything dirty, so the first pass binds all views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mm.cws.telenor.app.api.model.responsemodel.mytune.Category;
import mm.cws.telenor.app.utils.MaskedCardView;

public class CategoryItemBinding extends sd4  {

    @Nullable
    private static final androidx.databinding.l.i sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids put the thumbnail and tunes views at indices 3 and 4 of the bindings array
        // that the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.ivThumb, 3);
        sViewsWithIds.put(ResourceIds.tvTunes, 4);
    }
    @NonNull
    private final FrameLayout rootLayout;

    // holds the sum of all the flags this binding needs
    private long dirtyFlags = -1;

    public CategoryItemBinding(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.l.F(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CategoryItemBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaskedCardView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.cardView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        T(root);
        C();
    }
    @Override
    public void C() {
        synchronized(this) {
                // This assigns rather than ORs, so a full rebind replaces any pending bits. That
                // is enough because 0x4 is part of both masks that n() tests.
                dirtyFlags = 0x4L;
        }
        L();
    }

    @Override
    protected boolean G(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setListener(@Nullable View.OnClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        d(3);
        super.L();
    }
    @Override
    public void setCategory(@Nullable Category category) {
        this.category = category;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        d(4);
        super.L();
    }

    @Override
    protected void n() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs while binding is
            // in progress then sets new bits for the next pass, and those bits are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String categoryLabel = null;
        java.lang.Integer categoryColor = null;
        android.view.View.OnClickListener listener = this.listener;
        mm.cws.telenor.app.api.model.responsemodel.mytune.Category category = this.category;
        int tempViewBgColor0 = 0;

        // Mask 0x6 means the category changed (0x2) or a full rebind is pending (0x4). With a null
        // category the color stays null before P converts it, and the label stays null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (category != null) {
                    categoryColor = category.getColor();
                    categoryLabel = category.getLabel();
                }
                tempViewBgColor0 = androidx.databinding.l.P(categoryColor);
        }
        // Mask 0x5 means the listener changed (0x1) or a full rebind is pending (0x4). For
        // example, after only setCategory the flags are 0x2, and 0x2 & 0x5 is 0, so the click
        // listener is not applied again.
        if ((dirtyFlags & 0x5L) != 0) {
            this.cardView.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.cardView.setCardBackgroundColor(tempViewBgColor0);
            TextBinding.bindText(this.labelView, categoryLabel);
        }
    }
    @Override
    public boolean z() {
        synchronized(this) {
            // Returns true while any change is still waiting for n().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
