/*
 * Declares the operations a player controller exposes: binding to a TmVideoPlayerView, loading and
 * preparing media, pause and stop, playback-state queries, and title, image and logo setters. The
 * nested Defaults class holds static bridges that replace omitted setLogo and loadUrl arguments
 * according to a bit mask, then call the instance method.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mm.cws.telenor.app.common.TmVideoPlayerView;
import mm.cws.telenor.app.data.model.ImageUrl;

import org.jetbrains.annotations.Nullable;

public interface VideoPlayerControls {

    void bindControls(TmVideoPlayerView playerView, @Nullable FullscreenListener theme, @Nullable View.OnClickListener fullscreenListener);

    void setTitle(@Nullable String title);

    void setImage(@Nullable ImageUrl imageSrc);

    void stop();

    void prepare2(@Nullable String encodedLicenseUrl, @Nullable Long fakeLicense, @Nullable Function0<Unit> renderThumb);

    void pause();

    int getPlaybackState();

    void setOnEnded(Function0<Unit> setPaused);

    boolean isPlaying();

    boolean isLoading();

    void loadUrl(@org.jetbrains.annotations.Nullable String url, boolean autoPlay, @org.jetbrains.annotations.Nullable String videoId);

    void setLogo(@org.jetbrains.annotations.Nullable Integer resId, @org.jetbrains.annotations.Nullable Drawable drawable, @org.jetbrains.annotations.Nullable Bitmap bitmap, @org.jetbrains.annotations.Nullable String url);

    /**
     * Default-argument bridges; each set bit of {@code $mask} replaces that argument with its default.
     */
    public abstract static class Defaults {
        /**
         * Bits 1, 2, 4 and 8 select resId, drawable, bitmap and url, each defaulting to null; a
         * non-null $handler throws instead of calling through.
         */
        public static void setLogo(@org.jetbrains.annotations.NotNull
        VideoPlayerControls $this, @org.jetbrains.annotations.Nullable
        Integer resId, @org.jetbrains.annotations.Nullable
        Drawable drawable, @org.jetbrains.annotations.Nullable
        Bitmap bitmap, @org.jetbrains.annotations.Nullable
        String url, int $mask, java.lang.Object $handler) {
            if ($handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setLogo");
            }
            // For example, mask 5 calls setLogo(null, drawable, null, url).
            $this.setLogo(($mask & 1) != 0 ? null : resId, ($mask & 2) != 0 ? null : drawable,
                    ($mask & 4) != 0 ? null : bitmap, ($mask & 8) != 0 ? null : url);
        }

        public static void loadUrl(@org.jetbrains.annotations.NotNull
        VideoPlayerControls $this, @org.jetbrains.annotations.Nullable
        String url, boolean autoPlay, @org.jetbrains.annotations.Nullable
        String videoId, int $mask, java.lang.Object $handler) {
            // As in setLogo, a non-null $handler throws.
            if ($handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadUrl");
            }
            // Bit 1 is not tested, so url always passes through; bit 2 defaults autoPlay to false
            // and bit 4 defaults videoId to null, so mask 6 calls loadUrl(url, false, null).
            $this.loadUrl(url, ($mask & 2) != 0 ? false : autoPlay, ($mask & 4) != 0 ? null : videoId);
        }
    }
}
