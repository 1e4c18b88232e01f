package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Manages an emoji input filter and transformation method on one TextView. The helper is picked
 * once, at construction.
 */
public final class TextViewEmojiHelper {

    private final EmojiHelper helper;

    /**
     * @param textView              view whose input filters and transformation method are managed
     * @param skipAvailabilityCheck when false, calls are only forwarded while emoji support is available
     */
    public TextViewEmojiHelper(@NonNull TextView textView, boolean skipAvailabilityCheck) {
        dp6.h(textView, "textView cannot be null");

        // With the check kept, every call first tests availability. With it skipped, calls act on
        // the view directly.
        if (!skipAvailabilityCheck) {
            helper = new DisabledEmojiHelper(textView);
        } else {
            helper = new EnabledEmojiHelper(textView);
        }
    }

    /**
     * Adds the emoji input filter to the given filters when enabled, removes it otherwise.
     *
     * @param filter input filters of the TextView
     */
    public InputFilter[] filter(@NonNull final InputFilter[] filter) {
        return helper.filter(filter);
    }

    /**
     * @return true if emoji support is enabled for this TextView.
     */
    public boolean isEnabled() {
        return helper.isEnabled();
    }

    /**
     * When {@code enabled} is true, re-wraps the current transformation method of the TextView.
     *
     * @param enabled whether to re-wrap the transformation method
     */
    public void setEnabled(boolean enabled) {
        helper.setEnabled(enabled);
    }

    /**
     * Stores the enabled state and updates the transformation method and input filters of the
     * TextView accordingly.
     *
     * @param isEnabled the new enabled state
     */
    public void updateEnabled(final boolean isEnabled) {
        helper.updateEnabled(isEnabled);
    }

    /**
     * Returns the given method wrapped for emoji support when enabled, unwrapped otherwise.
     * Password transformation methods are returned unchanged.
     *
     * @param transformationMethod the method to wrap or unwrap
     */
    @Nullable
    public TransformationMethod wrapTransformationMethod(
            @Nullable final TransformationMethod transformationMethod) {
        return helper.wrapTransformationMethod(transformationMethod);
    }

    /**
     * Base class of the helpers that do the actual work.
     */
    abstract static class EmojiHelper {
        abstract InputFilter[] filter(InputFilter[] filter);

        abstract public boolean isEnabled();

        abstract void setEnabled(boolean enabled);

        abstract void updateEnabled(boolean enabled);

        abstract TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod);
    }

    /**
     * Forwards calls to an {@link EnabledEmojiHelper} only while emoji support is available.
     */
    private static class DisabledEmojiHelper extends EmojiHelper {
        private final EnabledEmojiHelper helper;

        DisabledEmojiHelper(TextView textView) {
            helper = new EnabledEmojiHelper(textView);
        }

        /**
         * Tested on every call rather than once, so a change in the result applies from the next
         * call on.
         */
        private boolean isEmojiDisabled() {
            return !androidx.emoji2.text.e.k();
        }

        @Override
        InputFilter[] filter(InputFilter[] filter) {
            if (isEmojiDisabled()) return filter;
            return helper.filter(filter);
        }

        @Override
        public boolean isEnabled() {
            return helper.isEnabled();
        }

        @Override
        void setEnabled(boolean enabled) {
            if (isEmojiDisabled()) return;
            helper.setEnabled(enabled);
        }

        @Override
        void updateEnabled(boolean enabled) {
            // The state is kept so that later filter and wrap calls follow it once support is
            // available. The view is not touched now.
            if (isEmojiDisabled()) {
                // only record the state while emoji support is unavailable
                helper.setEnabledState(enabled);
            } else {
                helper.updateEnabled(enabled);
            }
        }

        @Override
        TransformationMethod wrapTransformationMethod(TransformationMethod original) {
            if (isEmojiDisabled()) return original;
            return helper.wrapTransformationMethod(original);
        }
    }

    /**
     * Adds or removes the emoji input filter and transformation method depending on the enabled state.
     */
    private static class EnabledEmojiHelper extends EmojiHelper {
        private final TextView textView;
        private final pd2 watcher;
        /**
         * Starts true, so a new helper adds the filter and wraps until told otherwise.
         */
        private boolean enabled;

        EnabledEmojiHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.watcher = new pd2(textView);
        }

        /**
         * Only this helper's own watcher instance counts as installed, so calling this twice adds
         * it once. When it is absent, returns a copy one longer with the watcher last. E.g. 2
         * filters give 3, with the watcher at index 2.
         */
        private InputFilter[] addEmojiFilter(final InputFilter[] original) {
            final int length = original.length;
            for (int i = 0; i < length; i++) {
                if (original[i] == watcher) {
                    // already installed, we're okay
                    return original;
                }
            }

            // not installed, extend
            InputFilter[] newArray = new InputFilter[original.length + 1];
            System.arraycopy(original, 0, newArray, 0, length);
            newArray[length] = watcher;
            return newArray;
        }

        /**
         * Matches by type, not identity, so any pd2 is found, including one installed by another
         * helper. Keys are array indexes.
         */
        private SparseArray findEmojiFilters(InputFilter[] original) {
            SparseArray emojiFilters = new SparseArray(1);
            for (int i = 0; i < original.length; i++) {
                InputFilter filter = original[i];
                if (filter instanceof pd2) {
                    emojiFilters.put(i, filter);
                }
            }
            return emojiFilters;
        }

        /**
         * Returns the same array when nothing matches. Otherwise returns a shorter copy in the
         * original order, e.g. [a, w, b] gives [a, b].
         */
        private InputFilter[] removeEmojiFilters(final InputFilter[] original) {
            SparseArray found = findEmojiFilters(original);

            if (found.size() == 0) return original;

            final int length = original.length;
            final InputFilter[] result = new InputFilter[original.length - found.size()];
            int j = 0;
            for (int i = 0; i < length; i++) {
                if (found.indexOfKey(i) >= 0) {
                    continue;
                }
                result[j++] = original[i];
            }
            return result;
        }

        /**
         * Anything that isn't a vd2, null included, comes back unchanged.
         */
        private TransformationMethod unwrapTransformationMethod(TransformationMethod original) {
            if (original instanceof vd2) {
                return ((vd2) original).a();
            } else {
                return original;
            }
        }

        private void applyFilters() {
            InputFilter[] inputFilters = textView.getFilters();
            InputFilter[] result = filter(inputFilters);
            textView.setFilters(result);
        }

        private TransformationMethod wrapInEmojiTransformation(
                final TransformationMethod original) {
            // An existing vd2 is not wrapped a second time, and password methods stay unwrapped.
            if (original instanceof vd2) {
                return original;
            } else if (original instanceof PasswordTransformationMethod) {
                return original;
            } else {
                return new vd2(original);
            }
        }

        @Override
        InputFilter[] filter(InputFilter[] filter) {
            if (!enabled) return removeEmojiFilters(filter);
            return addEmojiFilter(filter);
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        void setEnabled(boolean enabled) {
            // False is ignored and leaves the stored state as it was. True rewraps according to
            // the state already stored.
            if (enabled) {
                updateTransformationMethod();
            }
        }

        @Override
        void updateEnabled(boolean enabled) {
            // The state must be stored first because both following steps read it.
            this.enabled = enabled;
            updateTransformationMethod();
            applyFilters();
        }

        @Override
        TransformationMethod wrapTransformationMethod(TransformationMethod original) {
            if (enabled) return wrapInEmojiTransformation(original);
            else return unwrapTransformationMethod(original);
        }

        void setEnabledState(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * Starts from the view's current method, so an already wrapped method is left as it is.
         */
        void updateTransformationMethod() {
            TransformationMethod current = textView.getTransformationMethod();
            TransformationMethod transformationMethod = wrapTransformationMethod(current);
            textView.setTransformationMethod(transformationMethod);
        }
    }
}
