/*
 * Strategies that decide how far to scale a decoded image relative to a requested size.
 * computeScale returns a multiplier for the source dimensions, and chooseRounding tells the caller
 * whether to favour memory or quality when applying it. AT_MOST and AT_LEAST work in powers of two
 * from integer ratios, while FIT, CENTER_OUTSIDE and CENTER_INSIDE use exact float ratios. KEY
 * lets a load pick a strategy and falls back to CENTER_OUTSIDE.
 */
package unnamed;

import com.bumptech.glide.load.Option;

public abstract class DownsampleStrategy {
   public static final DownsampleStrategy AT_LEAST = new DownsampleStrategy.AtLeastStrategy();
   public static final DownsampleStrategy AT_MOST = new DownsampleStrategy.AtMostStrategy();
   public static final DownsampleStrategy FIT = new DownsampleStrategy.FitCenterStrategy();
   public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy.CenterInsideStrategy();
   public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy.CenterOutsideStrategy();
   public static final DownsampleStrategy ORIGINAL = new DownsampleStrategy.OriginalStrategy();
   public static final DownsampleStrategy DEFAULT = CENTER_OUTSIDE;
   /**
    * Option.memory makes this a Glide option that does not affect disk cache keys.
    */
   public static final Option<DownsampleStrategy> KEY = Option.memory(
      "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DEFAULT
   );
   static final boolean FORCE_QUALITY;

   static {
      // Being true, this sends FitCenterStrategy down its exact float path and makes it choose
      // QUALITY, which CenterInsideStrategy inherits through FIT.
      FORCE_QUALITY = true;
   }

   public abstract float computeScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

   public abstract Rounding chooseRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

   private static class AtMostStrategy extends DownsampleStrategy {
      AtMostStrategy() {
      }

      @Override
      public Rounding chooseRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
         return Rounding.MEMORY;
      }

      @Override
      public float computeScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
         // Takes the larger of the two source-to-requested ratios and rounds it up, e.g. 1000x800
         // into 300x300 gives max(2.67, 3.33) = 3.33, ceiled to 4.
         int widthPercentage = (int)Math.ceil(Math.max((float)sourceHeight / requestedHeight, (float)sourceWidth / requestedWidth));
         int maxIntegerFactor = Math.max(1, Integer.highestOneBit(widthPercentage));
         // A ratio that is not a power of two has its highest power of two doubled, so the result
         // is never larger than requested: 4 gives 1/4, and 3 gives 2 doubled to 4, also 1/4.
         return 1.0F / (maxIntegerFactor << (maxIntegerFactor < widthPercentage ? 1 : 0));
      }
   }

   private static class FitCenterStrategy extends DownsampleStrategy {
      FitCenterStrategy() {
      }

      @Override
      public Rounding chooseRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
         return DownsampleStrategy.FORCE_QUALITY ? Rounding.QUALITY : Rounding.MEMORY;
      }

      @Override
      public float computeScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
         if (DownsampleStrategy.FORCE_QUALITY) {
            float widthPercentage = (float)requestedWidth / sourceWidth;
            float heightPercentage = (float)requestedHeight / sourceHeight;
            // The smaller ratio makes the whole image fit: 1000x800 into 300x300 gives min(0.3,
            // 0.375) = 0.3, i.e. 300x240.
            return Math.min(widthPercentage, heightPercentage);
         } else {
            int widthPercentage = sourceHeight / requestedHeight;
            int maxIntegerFactor = sourceWidth / requestedWidth;
            return Math.max(widthPercentage, maxIntegerFactor) == 0 ? 1.0F : 1.0F / Integer.highestOneBit(Math.max(widthPercentage, maxIntegerFactor));
         }
      }
   }

   private static class AtLeastStrategy extends DownsampleStrategy {
      AtLeastStrategy() {
      }

      @Override
      public Rounding chooseRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
         return Rounding.QUALITY;
      }

      @Override
      public float computeScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
         // Integer division keeps both scaled sides at least the requested size: 1000x800 into
         // 300x300 gives min(2, 3) = 2, so 1/2 and 500x400. A factor of 0 means the source is
         // already smaller and it stays at 1. A requested size of 0 throws ArithmeticException.
         int integerFactor = Math.min(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
         return integerFactor == 0 ? 1.0F : 1.0F / Integer.highestOneBit(integerFactor);
      }
   }

   private static class CenterOutsideStrategy extends DownsampleStrategy {
      CenterOutsideStrategy() {
      }

      @Override
      public Rounding chooseRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
         return Rounding.QUALITY;
      }

      @Override
      public float computeScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
         float widthPercentage = (float)requestedWidth / sourceWidth;
         float heightPercentage = (float)requestedHeight / sourceHeight;
         // The larger ratio makes the image cover the target: 1000x800 into 300x300 gives 0.375,
         // i.e. 375x300.
         return Math.max(widthPercentage, heightPercentage);
      }
   }

   private static class CenterInsideStrategy extends DownsampleStrategy {
      CenterInsideStrategy() {
      }

      @Override
      public Rounding chooseRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
         float actualScaleFactor = this.computeScale(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
         // At exactly 1.0 no scaling happens, so QUALITY is picked; otherwise FIT's rounding
         // applies.
         return (double)actualScaleFactor == (double)1.0F ? Rounding.QUALITY : FIT.chooseRounding(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
      }

      @Override
      public float computeScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
         float scaleFactor = FIT.computeScale(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
         // Capping at 1 means this strategy only shrinks: a 100x100 source into 300x300 has a FIT
         // scale of 3 but stays at 1.
         return Math.min(1.0F, scaleFactor);
      }
   }

   private static class OriginalStrategy extends DownsampleStrategy {
      OriginalStrategy() {
      }

      @Override
      public Rounding chooseRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
         return Rounding.QUALITY;
      }

      @Override
      public float computeScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
         return 1.0F;
      }
   }

   public static enum Rounding {
      MEMORY,
      QUALITY;
   }
}
