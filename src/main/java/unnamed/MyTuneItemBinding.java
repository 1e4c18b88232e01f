/*
 * Binds a song and a selected flag to a song list card. setSelected sets dirty bit 1, setSong sets
 * bit 2, and invalidateAll sets bit 4. executeBindings clears the bits under the lock. When the
 * selected mask (5) matches, it passes the flag to the image binder's hideView for the action
 * button and showView for the secondary button. When the song mask (6) matches, it loads the song
 * image with a default drawable and sets the title and artist texts, using the ImageBinder from
 * AnalyticsTracker.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong;
import mm.cws.telenor.app.data.model.ImageUrl;

public class MyTuneItemBinding extends BaseMyTuneItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // No included layouts; the five mapped ids fill slots 6 to 10 of the eleven-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.cvThumb, 6);
        sViewsWithIds.put(ResourceIds.ivPlay, 7);
        sViewsWithIds.put(ResourceIds.barrierBuyDelete, 8);
        sViewsWithIds.put(ResourceIds.btDetail, 9);
        sViewsWithIds.put(ResourceIds.rb_selected, 10);
    }

    public MyTuneItemBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks, 5 and 6, so an invalidation refreshes the button states
            // and the song views together.
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSong(MyTuneSong song) {
        this.song = song;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean selected = this.selected;
        MyTuneSong song = this.song;
        long selectedDirty = 5L & dirtyFlags;
        boolean isSelected;
        if (selectedDirty != 0L) {
            // safeUnbox turns a null Boolean into false instead of throwing.
            isSelected = ViewDataBinding.safeUnbox(selected);
        } else {
            isSelected = false;
        }

        long songDirty = dirtyFlags & 6L;
        String songTitle;
        String artistName;
        ImageUrl image;
        // A changed but null song still reaches the views: title, artist and image go through as
        // null and replace the previous values.
        if (songDirty != 0L && song != null) {
            image = song.getImage();
            songTitle = song.getSongTitle();
            artistName = song.getArtistName();
        } else {
            songTitle = null;
            artistName = null;
            image = null;
        }

        // The isSelected default of false is never used here, since this step checks the same mask
        // that computed it.
        if (selectedDirty != 0L) {
            AnalyticsTracker.getImageBinder().hideView(btAction, isSelected);
            AnalyticsTracker.getImageBinder().showView(btSecondaryAction, isSelected);
        }

        if (songDirty != 0L) {
            ImageBinder imageBinder = AnalyticsTracker.getImageBinder();
            ImageView thumbView = ivThumb;
            // The default_img_songs drawable is resolved from the thumbnail's own context and
            // passed with the image; the remaining arguments are constants.
            imageBinder.loadImage(thumbView, image, ResourceUtil.getDrawable(thumbView.getContext(), DrawableResources.default_img_songs), null, false, false, null);
            TextBinding.setText(tvArtistName, artistName);
            TextBinding.setText(tvSongTitle, songTitle);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    private MyTuneItemBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameters; slot 0, a CardView, is the
        // root.
        super(bindingComponent, root, 0, (Barrier)bindings[8], (MaterialButton)bindings[3], (MaterialButton)bindings[2], (MaterialButton)bindings[9], (CardView)bindings[0], (CardView)bindings[6], (ImageButton)bindings[7], (ImageView)bindings[1], (RadioButton)bindings[10], (TextView)bindings[5], (TextView)bindings[4]);
        // -1 marks everything dirty until invalidateAll narrows the flags to bit 4.
        this.mDirtyFlags = -1L;
        // Checks that the binding component supplies an ImageBinder before any binding pass runs.
        this.ensureBindingComponentIsNotNull(ImageBinder.class);
        this.btAction.setTag((Object)null);
        this.btSecondaryAction.setTag((Object)null);
        this.rootCard.setTag((Object)null);
        this.ivThumb.setTag((Object)null);
        this.tvArtistName.setTag((Object)null);
        this.tvSongTitle.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
