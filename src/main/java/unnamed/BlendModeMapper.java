/*
 * Translates between the integer blend-mode codes of BlendModeIds.Companion and Android's
 * BlendMode and PorterDuff.Mode. Codes are compared with BlendModeIds.areEqual in a fixed order,
 * and the first match wins. All three methods fall back to source-over, so an unknown code or an
 * unlisted mode never fails. toBlendMode and toCode cover the same 29 modes, while
 * toPorterDuffMode covers only 18 codes.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

public abstract class BlendModeMapper {

    /**
     * Tests the code against all 29 companion constants from Clear to Luminosity and returns the
     * matching BlendMode. A code matching none of them yields BlendMode.SRC_OVER, the same result
     * as the SrcOver code itself.
     */
    public static final BlendMode toBlendMode(int code) {
        BlendModeIds.Companion companion = BlendModeIds.Companion;
        // Matching stops at the first hit, so if two constants shared a value, the mode earlier in
        // this chain would win.
        return BlendModeIds.areEqual(code, companion.getClear()) ? BlendMode.CLEAR : (BlendModeIds.areEqual(code, companion.getSrc()) ? BlendMode.SRC : (BlendModeIds.areEqual(code, companion.getDst()) ? BlendMode.DST : (BlendModeIds.areEqual(code, companion.getSrcOver()) ? BlendMode.SRC_OVER : (BlendModeIds.areEqual(code, companion.getDstOver()) ? BlendMode.DST_OVER : (BlendModeIds.areEqual(code, companion.getSrcIn()) ? BlendMode.SRC_IN : (BlendModeIds.areEqual(code, companion.getDstIn()) ? BlendMode.DST_IN : (BlendModeIds.areEqual(code, companion.getSrcOut()) ? BlendMode.SRC_OUT : (BlendModeIds.areEqual(code, companion.getDstOut()) ? BlendMode.DST_OUT : (BlendModeIds.areEqual(code, companion.getSrcAtop()) ? BlendMode.SRC_ATOP : (BlendModeIds.areEqual(code, companion.getDstAtop()) ? BlendMode.DST_ATOP : (BlendModeIds.areEqual(code, companion.getXor()) ? BlendMode.XOR : (BlendModeIds.areEqual(code, companion.getPlus()) ? BlendMode.PLUS : (BlendModeIds.areEqual(code, companion.getModulate()) ? BlendMode.MODULATE : (BlendModeIds.areEqual(code, companion.getScreen()) ? BlendMode.SCREEN : (BlendModeIds.areEqual(code, companion.getOverlay()) ? BlendMode.OVERLAY : (BlendModeIds.areEqual(code, companion.getDarken()) ? BlendMode.DARKEN : (BlendModeIds.areEqual(code, companion.getLighten()) ? BlendMode.LIGHTEN : (BlendModeIds.areEqual(code, companion.getColorDodge()) ? BlendMode.COLOR_DODGE : (BlendModeIds.areEqual(code, companion.getColorBurn()) ? BlendMode.COLOR_BURN : (BlendModeIds.areEqual(code, companion.getHardlight()) ? BlendMode.HARD_LIGHT : (BlendModeIds.areEqual(code, companion.getSoftlight()) ? BlendMode.SOFT_LIGHT : (BlendModeIds.areEqual(code, companion.getDifference()) ? BlendMode.DIFFERENCE : (BlendModeIds.areEqual(code, companion.getExclusion()) ? BlendMode.EXCLUSION : (BlendModeIds.areEqual(code, companion.getMultiply()) ? BlendMode.MULTIPLY : (BlendModeIds.areEqual(code, companion.getHue()) ? BlendMode.HUE : (BlendModeIds.areEqual(code, companion.getSaturation()) ? BlendMode.SATURATION : (BlendModeIds.areEqual(code, companion.getColor()) ? BlendMode.COLOR : (BlendModeIds.areEqual(code, companion.getLuminosity()) ? BlendMode.LUMINOSITY : BlendMode.SRC_OVER))))))))))))))))))))))))))));
    }

    /**
     * Reverse of toBlendMode: each enum constant returns its companion code. A code that
     * toBlendMode let fall through to SRC_OVER comes back as getSrcOver(), not as the code first
     * given.
     */
    public static final int toCode(BlendMode blendMode) {
        int code;
        // A null blendMode makes the switch throw NullPointerException before any case is chosen.
        switch (blendMode) {
            case CLEAR -> {
                code = BlendModeIds.Companion.getClear();
            }
            case SRC -> {
                code = BlendModeIds.Companion.getSrc();
            }
            case DST -> {
                code = BlendModeIds.Companion.getDst();
            }
            // The default sits mid-switch but is taken only when no case matches. SRC_OVER is the
            // one constant here without its own case, so it lands here. The default also makes
            // code definitely assigned.
            default -> {
                code = BlendModeIds.Companion.getSrcOver();
            }
            case DST_OVER -> {
                code = BlendModeIds.Companion.getDstOver();
            }
            case SRC_IN -> {
                code = BlendModeIds.Companion.getSrcIn();
            }
            case DST_IN -> {
                code = BlendModeIds.Companion.getDstIn();
            }
            case SRC_OUT -> {
                code = BlendModeIds.Companion.getSrcOut();
            }
            case DST_OUT -> {
                code = BlendModeIds.Companion.getDstOut();
            }
            case SRC_ATOP -> {
                code = BlendModeIds.Companion.getSrcAtop();
            }
            case DST_ATOP -> {
                code = BlendModeIds.Companion.getDstAtop();
            }
            case XOR -> {
                code = BlendModeIds.Companion.getXor();
            }
            case PLUS -> {
                code = BlendModeIds.Companion.getPlus();
            }
            case MODULATE -> {
                code = BlendModeIds.Companion.getModulate();
            }
            case SCREEN -> {
                code = BlendModeIds.Companion.getScreen();
            }
            case OVERLAY -> {
                code = BlendModeIds.Companion.getOverlay();
            }
            case DARKEN -> {
                code = BlendModeIds.Companion.getDarken();
            }
            case LIGHTEN -> {
                code = BlendModeIds.Companion.getLighten();
            }
            case COLOR_DODGE -> {
                code = BlendModeIds.Companion.getColorDodge();
            }
            case COLOR_BURN -> {
                code = BlendModeIds.Companion.getColorBurn();
            }
            case HARD_LIGHT -> {
                code = BlendModeIds.Companion.getHardlight();
            }
            case SOFT_LIGHT -> {
                code = BlendModeIds.Companion.getSoftlight();
            }
            case DIFFERENCE -> {
                code = BlendModeIds.Companion.getDifference();
            }
            case EXCLUSION -> {
                code = BlendModeIds.Companion.getExclusion();
            }
            case MULTIPLY -> {
                code = BlendModeIds.Companion.getMultiply();
            }
            case HUE -> {
                code = BlendModeIds.Companion.getHue();
            }
            case SATURATION -> {
                code = BlendModeIds.Companion.getSaturation();
            }
            case COLOR -> {
                code = BlendModeIds.Companion.getColor();
            }
            case LUMINOSITY -> {
                code = BlendModeIds.Companion.getLuminosity();
            }
        }

        return code;
    }


    /**
     * Only 18 codes get their own PorterDuff.Mode, with Plus mapped to ADD and Modulate to
     * MULTIPLY. The Multiply code itself falls through to SRC_OVER, as do ColorDodge, ColorBurn,
     * Hardlight, Softlight, Difference, Exclusion, Hue, Saturation, Color and Luminosity.
     */
    public static final PorterDuff.Mode toPorterDuffMode(int code) {
        BlendModeIds.Companion companion = BlendModeIds.Companion;
        // Example: the Plus code gives ADD here but BlendMode.PLUS from toBlendMode. The Multiply
        // code gives SRC_OVER here but BlendMode.MULTIPLY there.
        return BlendModeIds.areEqual(code, companion.getClear()) ? PorterDuff.Mode.CLEAR : (BlendModeIds.areEqual(code, companion.getSrc()) ? PorterDuff.Mode.SRC : (BlendModeIds.areEqual(code, companion.getDst()) ? PorterDuff.Mode.DST : (BlendModeIds.areEqual(code, companion.getSrcOver()) ? PorterDuff.Mode.SRC_OVER : (BlendModeIds.areEqual(code, companion.getDstOver()) ? PorterDuff.Mode.DST_OVER : (BlendModeIds.areEqual(code, companion.getSrcIn()) ? PorterDuff.Mode.SRC_IN : (BlendModeIds.areEqual(code, companion.getDstIn()) ? PorterDuff.Mode.DST_IN : (BlendModeIds.areEqual(code, companion.getSrcOut()) ? PorterDuff.Mode.SRC_OUT : (BlendModeIds.areEqual(code, companion.getDstOut()) ? PorterDuff.Mode.DST_OUT : (BlendModeIds.areEqual(code, companion.getSrcAtop()) ? PorterDuff.Mode.SRC_ATOP : (BlendModeIds.areEqual(code, companion.getDstAtop()) ? PorterDuff.Mode.DST_ATOP : (BlendModeIds.areEqual(code, companion.getXor()) ? PorterDuff.Mode.XOR : (BlendModeIds.areEqual(code, companion.getPlus()) ? PorterDuff.Mode.ADD : (BlendModeIds.areEqual(code, companion.getScreen()) ? PorterDuff.Mode.SCREEN : (BlendModeIds.areEqual(code, companion.getOverlay()) ? PorterDuff.Mode.OVERLAY : (BlendModeIds.areEqual(code, companion.getDarken()) ? PorterDuff.Mode.DARKEN : (BlendModeIds.areEqual(code, companion.getLighten()) ? PorterDuff.Mode.LIGHTEN : (BlendModeIds.areEqual(code, companion.getModulate()) ? PorterDuff.Mode.MULTIPLY : PorterDuff.Mode.SRC_OVER)))))))))))))))));
    }
}
