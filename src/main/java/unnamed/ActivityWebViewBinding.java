/*
 * Binds one string, the terms URL, into a WebView. setTermsUrl stores it, sets a dirty bit under
 * the instance lock and requests a rebind. executeBindings later clears the bits and passes the
 * URL to ViewAdaptersKt.loadTransparentHtml. Bit 0x1 means the URL changed and bit 0x2 means a
 * full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public class ActivityWebViewBinding extends GoldenFarmTermsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    public ActivityWebViewBinding(BindingComponent component, View root) {
        // mapBindings fills a four-slot array: slots 0 and 1 are the coordinator and web view, and
        // slots 2 and 3 are the app bar and toolbar found through sViewsWithIds.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityWebViewBinding(BindingComponent component, View root, Object[] objs) {
        super(component, root, 0
                , (AppBarLayout) objs[2]
                , (CoordinatorLayout) objs[0]
                , (MaterialToolbar) objs[3]
                , (WebView) objs[1]
        );
        this.coordinator.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the full-rebind
                // bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTermsUrl(java.lang.String TermsUrl) {
        this.termsUrl = TermsUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String termsUrl = this.termsUrl;

        // Mask 0x3 covers both a URL change and a full rebind, so the first pass runs even before
        // setTermsUrl is called, passing null then.
        if ((dirtyFlags & 0x3L) != 0) {
                ViewAdaptersKt.loadTransparentHtml(this.webView, termsUrl);
        }
    }
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.app_bar_layout, 2);
        sViewsWithIds.put(ResourceIds.toolbar, 3);
    }
}
