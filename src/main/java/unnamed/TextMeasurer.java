/*
 * Measures a text's width and its ascent-based height with its own TextPaint, and caches both
 * until marked dirty. A text appearance loads a font and applies draw state to the paint; font
 * errors or unresolved fonts mark the cache dirty and notify a weakly held callback. The cache
 * does not depend on the text: after one measurement, any string gets the stored values until
 * needsMeasure is set again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class TextMeasurer {

  @NonNull private final TextPaint textPaint;

  @NonNull
  private final FontRequestCallback fontCallback =
      new FontRequestCallback() {
        @Override
        public void onError(int exceptionResourceId) {
          needsMeasure = true;
          DrawableStateCallback callback = callbackRef.get();
          if (callback != null) {
            callback.onTextChanged();
          }
        }

        @Override
        public void onFontRetrieved(@NonNull Typeface typeface, boolean fontResolved) {
          // Returns early when fontResolved is true, so only the false case marks the sizes stale
          // and notifies the callback.
          if (fontResolved) {
            return;
          }

          needsMeasure = true;

          DrawableStateCallback callback = callbackRef.get();
          if (callback != null) {
            callback.onTextChanged();
          }
        }
      };

  @Nullable private TextAppearance textAppearance;

  private float textHeight;

  private float textWidth;

  /**
   * Weak, so this measurer does not keep the callback alive. It starts empty until the constructor
   * sets it.
   */
  @NonNull private WeakReference<DrawableStateCallback> callbackRef = new WeakReference<>(null);

  private boolean needsMeasure = true;

  public TextMeasurer(@NonNull DrawableStateCallback callback) {

    this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    setCallback(callback);
  }

  private float measureWidth(@Nullable CharSequence text) {
    return text == null ? 0 : textPaint.measureText(text, 0, text.length());
  }

  private float measureHeight(@Nullable String text) {
    // Uses the absolute ascent of the current font, whatever characters the text holds; a null
    // text gives 0.
    return text == null ? 0 : Math.abs(textPaint.getFontMetrics().ascent);
  }

  private void updateMeasurements(@Nullable String text) {
    textWidth = measureWidth(text);
    textHeight = measureHeight(text);
    // Both sizes are taken together, so one call to either getter refreshes both.
    needsMeasure = false;
  }

  @Nullable
  public TextAppearance getTextAppearance() {
    return textAppearance;
  }

  public float getHeight(@Nullable String fullText) {
    // Example: getWidth("ab") measures and clears the flag, and a later getWidth("abcdef") returns
    // the width of "ab".
    if (!needsMeasure) {
      return textHeight;
    }

    updateMeasurements(fullText);

    return textHeight;
  }

  @NonNull
  public TextPaint getTextPaint() {
    return textPaint;
  }

  public float getWidth(@Nullable String fullText) {
    if (!needsMeasure) {
      return textWidth;
    }

    updateMeasurements(fullText);

    return textWidth;
  }

  public void setCallback(@Nullable DrawableStateCallback callback) {
    callbackRef = new WeakReference<>(callback);
  }

  public void setTextAppearance(@Nullable TextAppearance textAppearance, @NonNull Context context) {
    // Only a different appearance instance triggers any work; setting the same one does nothing.
    if (this.textAppearance != textAppearance) {
      this.textAppearance = textAppearance;
      if (textAppearance != null) {
        textAppearance.fetchFont(context, textPaint, fontCallback);
        DrawableStateCallback callback = callbackRef.get();
        if (callback != null) {
          // The callback's current state is copied into the paint before applyDrawState, so the
          // draw state is applied against it.
          textPaint.drawableState = callback.getState();
        }
        textAppearance.applyDrawState(context, textPaint, fontCallback);
        needsMeasure = true;
      }

      // The callback is notified even when the appearance is cleared to null.
      DrawableStateCallback callback = callbackRef.get();
      if (callback != null) {
        callback.onTextChanged();
        callback.onStateChange(callback.getState());
      }
    }
  }

  /** @see #needsMeasure */
  public void setDirty(boolean dirty) {
    this.needsMeasure = dirty;
  }

  public void setDirtyFlag(boolean dirty) {
    this.needsMeasure = dirty;
  }

  public void updateDrawState(@NonNull Context context) {
    // Precondition: a text appearance must have been set, since it is used without a null check.
    textAppearance.applyDrawState(context, textPaint, fontCallback);
  }

  public interface DrawableStateCallback {
    int[] getState();

    boolean onStateChange(@NonNull int[] state);

    void onTextChanged();
  }
}
