package unnamed;

import java.util.Map;

/**
 * This object renders a Data Matrix code as a BitMatrix 2D array of greyscale values.
 */
public final class DataMatrixWriter implements Writer {

  /**
   * Rejects empty contents, any format other than DATA_MATRIX, and negative sizes before any
   * encoding work. A size of zero is accepted; renderMatrix then falls back to one pixel per
   * module.
   */
  @Override
  public BitMatrix encode(String contents,
                                    BarcodeFormat format,
                                    int width,
                                    int height,
                                    Map hints) {

    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }

    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + 'x' + height);
    }

    // Try to get force shape & min / max size
    SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    Dimension minSize = null;
    Dimension maxSize = null;

    if (hints != null) {
      // The cast is unchecked, so a DATA_MATRIX_SHAPE hint of another type throws
      // ClassCastException here.
      SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
        shape = requestedShape;
      }
      // The size hints are passed to Dimension.check and then to encoding and symbol lookup
      // below as the bounds.
      Dimension.check(hints.get(EncodeHintType.MIN_SIZE));
      Dimension.check(hints.get(EncodeHintType.MAX_SIZE));
      minSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
      maxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
    }
    //1. step: Data encodation
    String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);

    // The symbol is picked from the length of the encoded codewords, the shape hint and the size hints.
    SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);

    //2. step: ECC generation
    String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);

    //3. step: Module placement in Matrix
    DefaultPlacement placement =
      new DefaultPlacement(codewords, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
    placement.placeAllData();

    //4. step: low-level encoding
    return encodeMatrix(placement, symbolInfo, width, height);
  }


  /**
   * Encode the given symbol info to a bit matrix.
   *
   * @param input        The DataMatrix placement.
   * @param symbolInfo   The symbol info to encode.
   * @param width        The requested width in pixels.
   * @param height       The requested height in pixels.
   * @return The bit matrix for the input.
   */
  private static BitMatrix encodeMatrix(DefaultPlacement input,
                                                     SymbolInfo symbolInfo,
                                                     int width,
                                                     int height) {
    // These are data-region sizes without the finder and timing borders, while the ByteMatrix uses
    // the full symbol size. The loops add two rows per matrixHeight data rows and two columns per
    // matrixWidth data columns, so the full size must equal those totals.
    int symbolWidth = symbolInfo.getSymbolDataWidth();
    int symbolHeight = symbolInfo.getSymbolDataHeight();

    ByteMatrix matrix =
      new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());

    int matrixY = 0;

    for (int y = 0; y < symbolHeight; y++) {
      // Fill the top edge with alternate 0 / 1
      int matrixX;
      // Above each region comes a row that alternates from dark at the left edge.
      if ((y % symbolInfo.matrixHeight) == 0) {
        matrixX = 0;
        for (int x2 = 0; x2 < symbolInfo.getSymbolWidth(); x2++) {
          matrix.setBoolean(matrixX, matrixY, (x2 % 2) == 0);
          matrixX++;
        }
        matrixY++;
      }
      matrixX = 0;
      for (int x = 0; x < symbolWidth; x++) {
        // Fill the left edge with full 1
        if ((x % symbolInfo.matrixWidth) == 0) {
          matrix.setBoolean(matrixX, matrixY, true);
          matrixX++;
        }
        matrix.setBoolean(matrixX, matrixY, input.isDark(x, y));
        matrixX++;
        // Fill the right edge with alternate 0 / 1
        if ((x % symbolInfo.matrixWidth) == symbolInfo.matrixWidth - 1) {
          // The right column of each region is dark on even data rows and light on odd ones.
          matrix.setBoolean(matrixX, matrixY, (y % 2) == 0);
          matrixX++;
        }
      }
      matrixY++;
      // Fill the bottom edge with full 1
      if ((y % symbolInfo.matrixHeight) == symbolInfo.matrixHeight - 1) {
        matrixX = 0;
        for (int x2 = 0; x2 < symbolInfo.getSymbolWidth(); x2++) {
          matrix.setBoolean(matrixX, matrixY, true);
          matrixX++;
        }
        matrixY++;
      }
    }

    return renderMatrix(matrix, width, height);
  }

  /**
   * Scale the ByteMatrix up to the requested size, centered in the output.
   *
   * @param matrix The input matrix.
   * @param widthPixels The requested width in pixels.
   * @param heightPixels The requested height in pixels.
   * @return The output matrix.
   */
  private static BitMatrix renderMatrix(ByteMatrix matrix,
                                   int widthPixels,
                                   int heightPixels) {
    int matrixWidth = matrix.getWidth();
    int matrixHeight = matrix.getHeight();
    int outputWidth = Math.max(widthPixels, matrixWidth);
    int outputHeight = Math.max(heightPixels, matrixHeight);

    // Worked example: a 12x12 symbol at 100x50 gives min(8, 4) = 4, a 48x48 image, left padding
    // (100 - 48) / 2 = 26 and top padding 1.
    int magnification = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);

    int leftPadding = (outputWidth - (matrixWidth * magnification)) / 2;
    int topPadding = (outputHeight - (matrixHeight * magnification)) / 2;

    BitMatrix output;

    // Without room for the requested size, use one pixel per module and no padding
    if (heightPixels < matrixHeight || widthPixels < matrixWidth) {
      output = new BitMatrix(matrixWidth, matrixHeight);
      leftPadding = 0;
      topPadding = 0;
    } else {
      output = new BitMatrix(widthPixels, heightPixels);
    }

    output.clear();
    for (int inputY = 0, outputY = topPadding; inputY < matrixHeight; inputY++, outputY += magnification) {
      // Write the contents of this row of the bytematrix
      for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth; inputX++, outputX += magnification) {
        // Only modules equal to 1 are drawn, and the cleared output leaves every other pixel
        // light.
        if (matrix.get(inputX, inputY) == 1) {
          output.setRegion(outputX, outputY, magnification, magnification);
        }
      }
    }

    return output;
  }
}
