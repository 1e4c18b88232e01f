package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base class to load fonts from files.
 */
abstract class FontProviderBase {
    // Interface to provide abstraction of FontInfo with adding generic value to properly score
    // the text style.
    private interface FontScorer {
        // Gets the weight of the target font.
        int getWeight(Object obj);

        // Returns if the target font is italic or not.
        boolean isItalic(Object obj);
    }

    private static Object findBestFont(Object[] candidates, int style, final FontScorer scorer) {
        boolean isItalic = (style & Typeface.ITALIC) != 0;
        int desiredWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        return findClosestMatch(candidates, desiredWeight, isItalic, scorer);
    }

    private static Object findClosestMatch(
            Object[] candidates, int desiredWeight, boolean isDesiredItalic, final FontScorer scorer) {
        int bestScore = Integer.MAX_VALUE;
        Object bestFont = null;
        for (Object candidate : candidates) {
            int score = Math.abs(scorer.getWeight(candidate) - desiredWeight) * 2;
            score += scorer.isItalic(candidate) == isDesiredItalic ? 0 : 1;
            if (bestFont == null || bestScore > score) {
                bestFont = candidate;
                bestScore = score;
            }
        }
        return bestFont;
    }

    private ConcurrentHashMap<Object, Typeface> cache = new ConcurrentHashMap<>();

    public abstract Typeface createFromFontFamily(
            Context context, FontResourceParser.FamilyEntry name, Resources resources, int style);

    public abstract Typeface createFromFontInfo(
            Context context, CancellationSignal cancellationSignal, FontContract.FontInfo[] fonts, int style);

    /**
     * Selects the best font from the given font list.
     */
    protected FontContract.FontInfo selectBestFontInfo(FontContract.FontInfo[] families, int style) {
        FontScorer scorer =
                new FontScorer() {
                    @Override
                    public boolean isItalic(Object obj) {
                        return ((FontContract.FontInfo) obj).isItalic();
                    }

                    @Override
                    public int getWeight(Object obj) {
                        return ((FontContract.FontInfo) obj).getWeight();
                    }
                };
        return (FontContract.FontInfo) findBestFont(families, style, scorer);
    }

    /**
     * Create a temporal file and load it with the given input stream, then create Typeface from it.
     */
    protected Typeface createFromStream(Context context, InputStream resource) {
        File tmpFile = FontFileUtil.createTempFile(context);
        if (tmpFile == null) {
            return null;
        }

        try {
            if (!FontFileUtil.writeStreamToFile(tmpFile, resource)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    /**
     * Create a temporal file and load it with the given resource ID, then create Typeface from it.
     */
    public Typeface createFromResources(
            Context context, Resources resources, int fontResourceId, String inputPath, int cookie) {
        File tmpFile = FontFileUtil.createTempFile(context);
        if (tmpFile == null) {
            return null;
        }

        try {
            if (!FontFileUtil.copyResourceToFile(tmpFile, resources, fontResourceId)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

}
