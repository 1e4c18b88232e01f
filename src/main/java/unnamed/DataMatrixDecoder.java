package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

/**
 * <p>The main class which implements code decoding -- as opposed to locating and extracting
 * the code from an image.</p>
 */
public final class DataMatrixDecoder {

    /**
     * A single decoder over the Data Matrix field is reused for every block.
     */
    private final ReedSolomonDecoder rsDecoder;

    public DataMatrixDecoder() {
        this.rsDecoder = new ReedSolomonDecoder(GaloisField.DATA_MATRIX_FIELD);
    }

    /**
     * <p>Decodes a code represented as a {@link BitMatrix}. A 1 or "true" is taken
     * to mean a black module.</p>
     *
     * @param bits booleans representing white/black modules
     * @return text and bytes encoded within the code
     * @throws FormatException if the code cannot be decoded
     * @throws ChecksumException if error correction fails
     */
    public DecoderResult decode(BitMatrix bits, Map hints) {
        // The code is read as it stands first, and only if that fails is it read mirrored.
        try {
            // Construct a parser and read version, error-correction level
            BitMatrixParser parser = new BitMatrixParser(bits);
            // The first pass's failure is kept so it can be reported if the mirrored pass also
            // fails.
            FormatException fe = null;
            ChecksumException ce = null;
            try {

                return decodeBlocks(parser, hints);

            } catch (FormatException e) {
                fe = e;
            } catch (ChecksumException e) {
                ce = e;
            }

            try {

                // Retry with the bit matrix mirrored
                parser.remask();
                parser.setMirror(true);
                parser.readVersion();
                parser.readFormatInformation();
                parser.mirror();

                DecoderResult rr = decodeBlocks(parser, hints);
                // Marks the result as coming from the mirrored reading.
                MirroredMetadata metadata = new MirroredMetadata(true);
                rr.setMetadata(metadata);

                return rr;

            } catch (FormatException | ChecksumException e) {

                // Exactly one of the two is set. The mirrored pass's own exception is dropped in
                // favour of the first one.
                if (fe != null) {
                    throw fe;
                } else {
                    throw ce;
                }
            }
        } catch (Throwable throwable) {
            // Rethrows checked exceptions unwrapped although decode declares none.
            throw sneakyThrow(throwable);
        }

    }

    private DecoderResult decodeBlocks(BitMatrixParser parser, Map hints)
            throws FormatException, ChecksumException {

        Version version = parser.readVersion();

        ECLevel ecLevel = parser.readFormatInformation().getErrorCorrectionLevel();

        // Read codewords
        byte[] codewords = parser.getCodewords();
        // Separate into data blocks
        DataBlock[] dataBlocks = DataBlock.getDataBlocks(codewords, version, ecLevel);

        // Count total number of data bytes
        int totalBytes = 0;
        // Only data codewords are counted; the error-correction codewords of each block are left
        // out.
        for (DataBlock db : dataBlocks) {
            totalBytes += db.getNumDataCodewords();
        }
        byte[] resultBytes = new byte[totalBytes];

        // Error-correct and copy data blocks together into a stream of bytes
        int resultOffset = 0;
        for (DataBlock dataBlock : dataBlocks) {
            byte[] codewordBytes = dataBlock.getCodewords();
            int numDataCodewords = dataBlock.getNumDataCodewords();
            // Correction works in place, so it has to run before the data prefix is copied out.
            correctErrors(codewordBytes, numDataCodewords);
            for (int i = 0; i < numDataCodewords; i++) {
                // Data codewords come first in each block, and blocks are joined in the order
                // getDataBlocks returns them.
                resultBytes[resultOffset++] = codewordBytes[i];
            }
        }

        return DecodedBitStreamParser.decode(resultBytes,version,ecLevel,hints);
    }

    /**
     * <p>Given data and error-correction codewords received, possibly corrupted by errors, attempts to
     * correct the errors in-place using Reed-Solomon error correction.</p>
     *
     * @param codewordBytes data and error correction codewords
     * @param numDataCodewords number of codewords that are data bytes
     * @throws ChecksumException if error correction fails
     */
    private void correctErrors(byte[] codewordBytes, int numDataCodewords)
            throws ChecksumException {
        int numCodewords = codewordBytes.length;
        // First read into an array of ints
        int[] codewordsInts = new int[numCodewords];
        for (int i = 0; i < numCodewords; i++) {
            // Masking maps signed bytes to 0..255, so byte -1 becomes 255.
            codewordsInts[i] = codewordBytes[i] & 0xFF;
        }
        try {
            // The second argument is the count of error-correction codewords. For example, 26
            // codewords with 18 data gives 8.
            rsDecoder.decode(codewordsInts, codewordBytes.length - numDataCodewords);
        } catch (ReedSolomonException rse) {
            // Any Reed-Solomon failure surfaces as the shared ChecksumException instance.
            throw ChecksumException.getChecksumInstance();
        }
        // Copy back into array of bytes -- only need to worry about the bytes that were data
        // We don't care about errors in the error-correction codewords
        for (int i = 0; i < numDataCodewords; i++) {
            // Only data codewords are written back; corrections to error-correction codewords are
            // discarded.
            codewordBytes[i] = (byte) codewordsInts[i];
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
