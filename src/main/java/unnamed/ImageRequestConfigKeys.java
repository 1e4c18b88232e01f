/*
 * Defines typed extras keys for image requests, plus helpers that read them from a request or
 * converter context or write them into a request builder. Each key is built once in the static
 * initializer, and readers go through ExtrasAccess and cast the stored value back to the expected
 * type. withMaxSize turns an int into resize options and stores them through withResizeOptions.
 * The two transform helpers register lambdas that load a drawable resource from the request's own
 * context when the builder invokes them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ImageRequestConfigKeys {

  private static final Extras.Key2 resizeOptionsKey;

  private static final Extras.Key2 boolTrueKey;

  private static final Extras.Key2 bitmapConfigKey;

  private static final Extras.Key2 colorSpaceKey;

  private static final Extras.Key2 lifecycleKey;

  private static final Extras.Key2 emptyListKey;

  private static final Extras.Key2 progressiveKey;

  private static final Extras.Key2 downsampleKey;

  private static final Extras.Key2 fallbackKey;

  static {
    // Each key is constructed with one value: an empty list, NONE resize options, the bitmap
    // defaults, Boolean flags or null.
    List list = CollectionsKt.emptyList();
    emptyListKey = new Extras.Key2(list);
    resizeOptionsKey = new Extras.Key2(ResizeStrategy.Options.NONE);
    bitmapConfigKey = new Extras.Key2(BitmapDefaults.defaultBitmapConfig());
    colorSpaceKey = new Extras.Key2(BitmapDefaults.defaultColorSpace());
    boolTrueKey = new Extras.Key2(Boolean.TRUE);
    // Created with null, not a value, so getLifecycle's cast may pass null through to callers.
    lifecycleKey = new Extras.Key2(null);
    progressiveKey = new Extras.Key2(Boolean.TRUE);
    downsampleKey = new Extras.Key2(Boolean.TRUE);
    fallbackKey = new Extras.Key2(Boolean.FALSE);
  }

  public static final ImageRequest.Builder withMaxSize(ImageRequest.Builder builder, int value) {
    // The int picks the options: for example 0 or -5 store ResizeStrategy.Options.NONE, while 512
    // stores a MaxSizeStrategy.Options built from 512.
    return withResizeOptions(builder, createResizeOptions(value));
  }

  public static final ImageRequest.Builder withTransform(ImageRequest.Builder builder, int resId) {
    // The lambda captures resId, and its body runs only when called with a request, so the
    // drawable is loaded from that request's context at that moment rather than now.
    return builder.transform(request -> createTransform(resId, request));
  }

  private static final ImageSource createTransform(int resId, ImageRequest request) {
    return DrawableLoader.toImageSource(ContextResources.getDrawable(request.getContext(), resId));
  }

  public static final boolean isProgressive(ImageRequest request) {
    // The cast result is unboxed on return, so a null stored value would throw
    // NullPointerException here; the same holds for every boolean reader below.
    return (Boolean) ExtrasAccess.fromRequest(request, progressiveKey);
  }

  public static final boolean isDownsample(ImageRequest request) {
    return (Boolean) ExtrasAccess.fromRequest(request, downsampleKey);
  }

  /**
   * The companion argument is never read; every call returns the same static key.
   */
  public static final Extras.Key2 getFallbackKey(Extras.Key2.Companion companion) {
    return fallbackKey;
  }

  public static final boolean isFallbackEnabled(ImageRequest request) {
    return (Boolean) ExtrasAccess.fromRequest(request, fallbackKey);
  }

  /**
   * Same key as the request overload, but read from a converter context through
   * ExtrasAccess.fromContext.
   */
  public static final boolean isFallbackEnabled(ConverterContext converterContext) {
    return (Boolean) ExtrasAccess.fromContext(converterContext, fallbackKey);
  }

  public static final Extras.Key2 getBitmapConfigKey(Extras.Key2.Companion companion) {
    return bitmapConfigKey;
  }

  public static final Bitmap.Config getBitmapConfig(ImageRequest request) {
    return (Bitmap.Config) ExtrasAccess.fromRequest(request, bitmapConfigKey);
  }

  public static final Bitmap.Config getBitmapConfig(ConverterContext converterContext) {
    return (Bitmap.Config) ExtrasAccess.fromContext(converterContext, bitmapConfigKey);
  }

  public static final ColorSpace getColorSpace(ConverterContext converterContext) {
    return (ColorSpace) ExtrasAccess.fromContext(converterContext, colorSpaceKey);
  }

  public static final androidx.lifecycle.j getLifecycle(ImageRequest request) {
    return (androidx.lifecycle.j) ExtrasAccess.fromRequest(request, lifecycleKey);
  }

  public static final boolean isBoolTrue(ConverterContext converterContext) {
    return (Boolean) ExtrasAccess.fromContext(converterContext, boolTrueKey);
  }

  public static final List getEmptyList(ImageRequest request) {
    return (List) ExtrasAccess.fromRequest(request, emptyListKey);
  }

  public static final ResizeStrategy.Options getResizeOptions(ImageRequest request) {
    return (ResizeStrategy.Options) ExtrasAccess.fromRequest(request, resizeOptionsKey);
  }

  private static final ResizeStrategy.Options createResizeOptions(int value) {
    if (value > 0) {
      // Any positive value, such as 1, takes this branch; the remaining constructor arguments are
      // passed exactly as written.
      return new MaxSizeStrategy.Options(value, false, 2, null);
    }
    return ResizeStrategy.Options.NONE;
  }

  public static final ImageRequest.Builder withTransformPostProcessor(ImageRequest.Builder builder, int resId) {
    // Works like withTransform, but registers the lambda as a post-processor, and resId is
    // resolved against the request's context only when the lambda runs.
    return builder.transformPostProcessor(request -> createTransformPostProcessor(resId, request));
  }

  private static final ImageSource createTransformPostProcessor(int resId, ImageRequest request) {
    return DrawableLoader.toImageSource(ContextResources.getDrawable(request.getContext(), resId));
  }

  public static final ImageRequest.Builder withResizeOptions(ImageRequest.Builder builder, ResizeStrategy.Options resizeOptions) {
    // Changes the builder's extras in place and returns the same builder instance, so this call
    // can sit inside a builder chain.
    builder.getExtras().set(resizeOptionsKey, resizeOptions);
    return builder;
  }
}
