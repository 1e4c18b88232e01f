package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.NotFoundException;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public abstract class QrCodeDecoder {

    /**
     * Returns null for a null bitmap, when no QR code is found, or on any other exception, after
     * printing its stack trace.
     */
    public static ua7 decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            // One int per pixel, so a 1000x800 bitmap needs 800000 ints.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            j17 source = new j17(width, height, pixels);
            y60 bBitmap = new y60(new c04(source));
            gl5 reader = new gl5();
            Map<tn1, Object> hints = new EnumMap<>(tn1.class);
            // Only QR_CODE is given as a possible format.
            List<m20> types = Collections.singletonList(m20.QR_CODE);
            hints.put(tn1.POSSIBLE_FORMATS, types);
            reader.f(hints);
            ua7 result = reader.c(bBitmap);
            return result;
        } catch (NotFoundException e) {
            // no QR code found in the image
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
