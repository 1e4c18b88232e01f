package unnamed;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.Consumer;

import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.NrcData;
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.OcrEnable;

/** The ID photos' OCR rules and the reading of a picked photo. */
public final class OcrImageUtils {
    private OcrImageUtils() {
    }

    /**
     * The form name the OCR check reads this side's image from ("imageFront" for step 1,
     * "imageRear" for step 2), or null when the ID type's OcrEnable entry does not ask for OCR of
     * that side (value other than 1, or no entry).
     */
    public static String ocrImageSideName(NrcData nrcData, Integer idTypeId, int photoStep) {
        if (idTypeId == null || nrcData == null || nrcData.getData() == null || nrcData.getData().getAttribute() == null
                || nrcData.getData().getAttribute().getOcrEnable() == null) {
            return null;
        }
        for (OcrEnable entry : nrcData.getData().getAttribute().getOcrEnable()) {
            if (entry != null && idTypeId.equals(entry.getId())) {
                Integer side = photoStep == 1 ? entry.getImageFront() : entry.getImageRear();
                return side != null && side == 1 ? (photoStep == 1 ? "imageFront" : "imageRear") : null;
            }
        }
        return null;
    }

    /** Reads the picked photo's bytes and hands them on; an unreadable photo hands nothing. */
    public static void readUriBytes(Fragment fragment, Uri uri, Consumer<byte[]> onBytes) {
        try (InputStream in = fragment.requireContext().getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            onBytes.accept(out.toByteArray());
        } catch (IOException | SecurityException e) {
            AppLogger.logThrowable(e);
        }
    }
}
