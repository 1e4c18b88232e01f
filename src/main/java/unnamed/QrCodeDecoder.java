/*
 * Reads a bitmap's pixels into ZXing and tries to decode only QR codes from them, returning the
 * result or null when the bitmap is null, no code is found or decoding throws.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public abstract class QrCodeDecoder {

    public static Result decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            // Holds width times height ARGB pixels, so a 100 by 50 bitmap needs 5000 entries; the
            // stride passed to getPixels equals the width, giving packed rows.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap bBitmap = new BinaryBitmap(new HybridBinarizer(source));
            MultiFormatReader reader = new MultiFormatReader();
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            List<BarcodeFormat> types = Collections.singletonList(BarcodeFormat.QR_CODE);
            // Restricting POSSIBLE_FORMATS to QR_CODE keeps MultiFormatReader from trying other
            // barcode formats.
            hints.put(DecodeHintType.POSSIBLE_FORMATS, types);
            reader.setHints(hints);
            return reader.decodeWithState(bBitmap);
        } catch (NotFoundException e) {
            // no QR code found in the image
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
