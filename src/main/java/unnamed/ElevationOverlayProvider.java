package unnamed;

import android.content.Context;
import android.graphics.Color;

/**
 * Composites a translucent overlay, whose opacity grows with the elevation, onto the theme's
 * surface color.
 */
public class ElevationOverlayProvider {
  /** The alpha value for the accent overlay. */
  private static final int OVERLAY_ACCENT_ALPHA = (int) Math.round(255 * 0.02);

  /** Whether the {@code elevationOverlayEnabled} theme attribute is true. */
  private final boolean elevationOverlayEnabled;

  /** The {@code elevationOverlayColor} theme attribute value. */
  private final int overlayColor;

  /** The {@code elevationOverlayAccentColor} theme attribute value. */
  private final int accentColor;

  /** The {@code colorSurface} theme attribute value. */
  private final int surfaceColor;

  /** The screen density. */
  private final float displayDensity;

  /**
   * Instantiates an {@link ElevationOverlayProvider}.
   *
   * @param context a context instance to read the theme attributes from
   */
  public ElevationOverlayProvider(Context context) {
    // Theme values are read once. A theme change needs a new provider, because all fields are
    // final.
    this(
        r65.b(context, R.attr.elevationOverlayEnabled, false),
        e75.b(context, R.attr.elevationOverlayColor, 0),
        e75.b(context, R.attr.elevationOverlayAccentColor, 0),
        e75.b(context, R.attr.colorSurface, 0),
        context.getResources().getDisplayMetrics().density);
  }

  /**
   * Instantiates an {@link ElevationOverlayProvider} with the exact values of each constructor
   * argument.
   *
   * @param elevationOverlayEnabled the value of the {@code elevationOverlayEnabled} theme attribute
   * @param overlayColor the value of the {@code elevationOverlayColor} theme attribute
   * @param accentColor the value of the {@code elevationOverlayAccentColor} theme attribute
   * @param surfaceColor the value of the {@code colorSurface} theme attribute
   * @param displayDensity the screen density
   */
  public ElevationOverlayProvider(
      boolean elevationOverlayEnabled,
      int overlayColor,
      int accentColor,
      int surfaceColor,
      float displayDensity) {
    this.elevationOverlayEnabled = elevationOverlayEnabled;
    this.overlayColor = overlayColor;
    this.accentColor = accentColor;
    this.surfaceColor = surfaceColor;
    this.displayDensity = displayDensity;
  }

  private boolean isThemeSurfaceColor(int color) {
    return ry0.k(color, 255) == surfaceColor;
  }

  /**
   * Calculates the overlay alpha fraction to be used with the frame buffer alpha, as a fraction
   * between 0 and 1.
   */
  public float calculateOverlayAlphaFraction(float elevation) {
    // A non-positive density or elevation gives 0. This also avoids dividing by a zero density and
    // taking log1p of a negative value.
    if (displayDensity <= 0 || elevation <= 0) {
      return 0;
    }
    // y = 4.5 ln(x + 1) + 2
    float x = elevation / displayDensity;
    // Example: elevation 8 at density 2 gives x = 4, ln(5) * 4.5 + 2 ≈ 9.24, so the fraction is
    // about 0.092. The cap at 1 needs a very large x.
    return Math.min((((float) Math.log1p(x) * 4.5f + 2f) / 100f), 1f);
  }

  /**
   * Composites a translucent overlay to a {@code backgroundColor} based on the provided elevation.
   *
   * @param backgroundColor The color to composite the overlay color upon
   * @param elevation The features elevation in pixels
   * @return The composited color
   */
  public int compositeOverlay(int backgroundColor, float elevation) {
    float overlayAlphaFraction = calculateOverlayAlphaFraction(elevation);
    // The original alpha is read before backgroundColor is reassigned, so the return can pass it
    // back in.
    int backgroundAlpha = Color.alpha(backgroundColor);
    backgroundColor = ry0.k(backgroundColor, 255);

    int compositeOverlay = e75.k(backgroundColor, overlayColor, overlayAlphaFraction);
    // The accent is added only when the overlay is visible. Its alpha is round(255 * 0.02) = 5.
    if (overlayAlphaFraction > 0 && accentColor != Color.TRANSPARENT) {
      // If the overlay could change the content on the surface (alpha > 0), and given
      // accent color is not transparent, put an accent.
      compositeOverlay = e75.j(compositeOverlay, ry0.k(accentColor, OVERLAY_ACCENT_ALPHA));
    }
    // In case the background color had an alpha component, we add it back here.
    return ry0.k(compositeOverlay, backgroundAlpha);
  }

  /**
   * Composites the overlay only when the elevation overlay is enabled and the background is the
   * theme surface color; otherwise returns the background color unchanged.
   *
   * @see #compositeOverlay(int, float)
   * @see #isThemeElevationOverlayEnabled()
   */
  public int compositeOverlayIfNeeded(int backgroundColor, float elevation) {
    // The overlay is only composited when the theme enables it and the background matches the
    // theme surface color. Every other color is returned unchanged.
    return elevationOverlayEnabled && isThemeSurfaceColor(backgroundColor)
        ? compositeOverlay(backgroundColor, elevation)
        : backgroundColor;
  }

  /** True if the {@code elevationOverlayEnabled} theme attribute is true */
  public boolean isThemeElevationOverlayEnabled() {
    return elevationOverlayEnabled;
  }
}
