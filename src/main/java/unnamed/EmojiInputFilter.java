/*
 * Input filter that runs text entering a TextView through EmojiCompat. filter reads the
 * EmojiCompat load state. When the state is 1, it processes the inserted range, unless the view's
 * whole current text object is being placed into an empty destination. When the state is 0 or 3,
 * it passes the text through and registers a lazily created WeakEmojiWatcher. When that watcher's
 * onInitialized runs, it reprocesses the view's text only if the view is still alive, still holds
 * this exact filter and is attached to a window, and then restores the selection.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final class EmojiInputFilter implements InputFilter {
    /**
     * Created on first need by getEmojiWatcher and reused afterwards, so every registration passes
     * the same callback object.
     */
    private EmojiCompat.InitCallback watcher;
    private final TextView textView;

    EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    private EmojiCompat.InitCallback getEmojiWatcher() {
        if (this.watcher == null) {
            this.watcher = new WeakEmojiWatcher(this.textView, this);
        }

        return this.watcher;
    }

    /**
     * Restores a selection from offsets that may be negative. If both are non-negative, a range is
     * set; otherwise a cursor goes to whichever one is non-negative, and nothing happens if both
     * are negative. For example, start -1 and end 4 put the cursor at 4.
     */
    static void setSelectionSafe(Spannable text, int start, int end) {
        if (end >= 0 && start >= 0) {
            Selection.setSelection(text, start, end);
        } else {
            if (start >= 0) {
                Selection.setSelection(text, start);
            } else if (end >= 0) {
                Selection.setSelection(text, end);
            }

        }
    }

    @Override
    public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned destination, int destinationStart, int destinationEnd) {
        // In the layout editor, input passes through unchanged and EmojiCompat is never called.
        if (this.textView.isInEditMode()) {
            return source;
        } else {
            int emojiMatch = EmojiCompat.get().getLoadState();
            if (emojiMatch != 0) {
                if (emojiMatch == 1) {
                    // Processing is skipped only when the destination is empty, the replaced range
                    // is 0..0 and the source is the view's own text object. In that case the
                    // source is returned as it is.
                    if (destinationEnd != 0 || destinationStart != 0 || destination.length() != 0 || source != this.textView.getText()) {
                        if (source != null) {
                            // Only the inserted range is processed, and cutting it out first lets
                            // process start at 0. For example, source "abc" with range 1..3
                            // becomes "bc".
                            if (sourceStart != 0 || sourceEnd != source.length()) {
                                source = source.subSequence(sourceStart, sourceEnd);
                            }

                            source = EmojiCompat.get().process(source, 0, source.length());
                        }
                    }

                    return source;
                }

                // Load states other than 0, 1 and 3 return the source without registering a
                // callback.
                if (emojiMatch != 3) {
                    return source;
                }
            }

            // Reached for states 0 and 3. The text passes through now and is reprocessed later in
            // the watcher's onInitialized.
            EmojiCompat.get().registerInitCallback(this.getEmojiWatcher());
            return source;
        }
    }

    /**
     * Holds the view and the filter through weak references, so a pending init callback does not
     * keep them reachable.
     */
    private static class WeakEmojiWatcher extends EmojiCompat.InitCallback {
        private final Reference textViewRef;
        private final Reference filterRef;

        WeakEmojiWatcher(TextView textView, EmojiInputFilter filter) {
            this.textViewRef = new WeakReference<>(textView);
            this.filterRef = new WeakReference<>(filter);
        }

        /**
         * Compares by identity: the filter counts only if this very instance is still in the
         * view's filter array. A null view, filter or array gives false.
         */
        private boolean hasFilter(TextView textView, InputFilter filter) {
            if (filter != null && textView != null) {
                InputFilter[] filters = textView.getFilters();
                if (filters == null) {
                    return false;
                } else {
                    for(int i = 0; i < filters.length; ++i) {
                        if (filters[i] == filter) {
                            return true;
                        }
                    }

                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            TextView textView = (TextView)this.textViewRef.get();
            InputFilter filter = (InputFilter)this.filterRef.get();
            // Stops if either reference was cleared or the filter was removed from the view.
            // hasFilter's null checks ensure textView is non-null below.
            if (this.hasFilter(textView, filter)) {
                if (textView.isAttachedToWindow()) {
                    CharSequence mText = textView.getText();
                    CharSequence text = EmojiCompat.get().process(mText);
                    // When process hands back the same object, setText and the selection work are
                    // skipped.
                    if (mText == text) {
                        return;
                    }

                    // The selection is read before setText and reapplied afterwards, and only when
                    // the processed text is Spannable.
                    int selectionStart = Selection.getSelectionStart(text);
                    int selectionEnd = Selection.getSelectionEnd(text);
                    textView.setText(text);
                    if (text instanceof Spannable) {
                        EmojiInputFilter.setSelectionSafe((Spannable)text, selectionStart, selectionEnd);
                    }

                }
            }
        }
    }
}
