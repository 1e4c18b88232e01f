package unnamed;

import com.google.zxing.WriterException;

import java.util.Map;

public final class QrCodeWriter implements BarcodeEncoder {

    /**
     * Scales the QR code's module matrix into a BitMatrix at least as large as the requested
     * size, keeping the given margin and centring the code.
     *
     * @param code   QrCode object
     * @param width  Desired output width
     * @param height Desired output height
     * @param margin Desired empty space around the barcode
     * @return A padded BitMatrix object that should fit the desired output bounds
     */
    private static BitMatrix renderMatrix(QrCode code, int width, int height, int margin) {
        // Encoding must have produced a matrix, otherwise IllegalStateException is thrown.
        ByteMatrix inputMatrix = code.getMatrix();
        if (inputMatrix == null) {
            throw new IllegalStateException();
        }

        int inputWidth = inputMatrix.getWidth();
        int inputHeight = inputMatrix.getHeight();
        // The margin is added on both sides, so qrWidth is the module count plus twice the quiet
        // zone.
        int qrWidth = inputWidth + (margin << 1);
        int qrHeight = inputHeight + (margin << 1);
        // The output is never smaller than the code plus its margin. A requested size of 0 gives
        // exactly that size at scale 1.
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);

        // The scale is a whole number. For example, a 21-module code with margin 4 gives 29. At
        // width 100 the scale is 3, the code is 63 pixels wide, and the left padding is (100 - 63)
        // / 2 = 18.
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);

        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        BitMatrix outputMatrix = new BitMatrix(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (inputMatrix.get(inputX, inputY) == 1) {
                    outputMatrix.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }

        return outputMatrix;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) throws WriterException {

        // Empty contents are rejected. A null value throws NullPointerException here.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero is accepted here; only negative sizes are rejected.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException(
                    "Requested dimensions are too small: " + width + 'x' + height);
        }

        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = 4;

        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // Hint values are read through toString, so an enum or its name both work. An
                // unknown name makes valueOf throw.
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }

            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // A margin hint that is not a whole number throws NumberFormatException.
                quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
        }

        QrCode code = QrEncoder.encode(contents, errorCorrectionLevel, hints);
        return renderMatrix(code, width, height, quietZone);
    }
}
