package unnamed;

public abstract class ComposeFactoryKt {

    /**
     * Creates a bitmap image with the given size, config, alpha flag and color space.
     *
     * @param width    width of the image
     * @param height   height of the image
     * @param config   pixel config of the image
     * @param hasAlpha whether the pixels contain alpha
     */
    public static final BitmapImage create(
            int width,
            int height,
            int config,
            boolean hasAlpha,
            ColorSpaceModel colorSpaceName
    ) {
        return ColorConverter.createBitmapImage(width, height, config, hasAlpha, colorSpaceName);
    }

    // Bits of mask select the arguments that fall back to their defaults.
    public static BitmapImage createDefault(
            int width,
            int height,
            int config,
            boolean hasAlpha,
            ColorSpaceModel colorSpaceName,
            int mask,
            Object obj
    ) {
        // Bit 4 resets config, bit 8 sets hasAlpha to true and bit 16 picks the default color
        // space; width and height are always used as passed. For example, mask 12 replaces config
        // and hasAlpha but keeps colorSpaceName.
        if ((mask & 4) != 0) {
            config = BitmapConfig.Companion.getDefault();
        }
        if ((mask & 8) != 0) {
            hasAlpha = true;
        }
        if ((mask & 16) != 0) {
            colorSpaceName = ColorSpaceCatalog.INSTANCE.defaultColorSpace();
        }
        return create(width, height, config, hasAlpha, colorSpaceName);
    }
}
