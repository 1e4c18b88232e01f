package unnamed;

/**
 * Styleable attribute arrays and the offsets of their attributes.
 */
public abstract class ViewStyleables {
    /**
     * Attributes that can be used with a AtomCommonBorderButton.
     */
    public static int[] AtomCommonBorderButton;
    /**
     * <p>This symbol is the offset where the icon
     * attribute's value can be found in the {@link #AtomCommonBorderButton} array.
     */
    public static int AtomCommonBorderButton_icon;
    /**
     * <p>This symbol is the offset where the text
     * attribute's value can be found in the {@link #AtomCommonBorderButton} array.
     */
    public static int AtomCommonBorderButton_text = 1;
    /**
     * Attributes that can be used with a BikeRushToolbar.
     */
    public static int[] BikeRushToolbar;
    /**
     * <p>This symbol is the offset where the titleText
     * attribute's value can be found in the {@link #BikeRushToolbar} array.
     */
    public static int BikeRushToolbar_titleText;
    /**
     * Attributes that can be used with a FullscreenAttrs.
     */
    public static int[] FullscreenAttrs;
    /**
     * <p>This symbol is the offset where the fullscreenBackgroundColor
     * attribute's value can be found in the {@link #FullscreenAttrs} array.
     */
    public static int FullscreenAttrs_fullscreenBackgroundColor;
    /**
     * <p>This symbol is the offset where the fullscreenTextColor
     * attribute's value can be found in the {@link #FullscreenAttrs} array.
     */
    public static int FullscreenAttrs_fullscreenTextColor = 1;
    /**
     * Attributes that can be used with a Toggle.
     */
    public static int[] Toggle;
    /**
     * <p>This symbol is the offset where the android enabled
     * attribute's value can be found in the {@link #Toggle} array.
     */
    public static int Toggle_android_enabled;
    /**
     * <p>This symbol is the offset where the android textSize
     * attribute's value can be found in the {@link #Toggle} array.
     */
    public static int Toggle_android_textSize = 1;
    /**
     * <p>This symbol is the offset where the colorBorder
     * attribute's value can be found in the {@link #Toggle} array.
     */
    public static int Toggle_colorBorder = 2;
    /**
     * <p>This symbol is the offset where the colorDisabled
     * attribute's value can be found in the {@link #Toggle} array.
     */
    public static int Toggle_colorDisabled = 3;
    /**
     * <p>This symbol is the offset where the colorOff
     * attribute's value can be found in the {@link #Toggle} array.
     */
    public static int Toggle_colorOff = 4;
    /**
     * <p>This symbol is the offset where the colorOn
     * attribute's value can be found in the {@link #Toggle} array.
     */
    public static int Toggle_colorOn = 5;
    /**
     * <p>This symbol is the offset where the on
     * attribute's value can be found in the {@link #Toggle} array.
     */
    public static int Toggle_on = 6;
    /**
     * <p>This symbol is the offset where the textOff
     * attribute's value can be found in the {@link #Toggle} array.
     */
    public static int Toggle_textOff = 7;
    /**
     * <p>This symbol is the offset where the textOn
     * attribute's value can be found in the {@link #Toggle} array.
     */
    public static int Toggle_textOn = 8;
    /**
     * Attributes that can be used with a PinView.
     */
    public static int[] PinView;
    /**
     * <p>This symbol is the offset for android itemBackground
     * attribute's value can be found in the {@link #PinView} array.
     */
    public static int PinView_android_itemBackground;
    /**
     * <p>This symbol is the offset for android cursorVisible
     * attribute's value can be found in the {@link #PinView} array.
     */
    public static int PinView_android_cursorVisible = 1;
    /**
     * <p>This symbol is the offset where the cursorColor
     * attribute's value can be found in the {@link #PinView} array.
     */
    public static int PinView_cursorColor = 2;
    /**
     * <p>This symbol is the offset where the cursorWidth
     * attribute's value can be found in the {@link #PinView} array.
     */
    public static int PinView_cursorWidth = 3;
    /**
     * <p>This symbol is the offset where the hideLineWhenFilled
     * attribute's value can be found in the {@link #PinView} array.
     */
    public static int PinView_hideLineWhenFilled = 4;
    /**
     * <p>This symbol is the offset where the itemCount
     * attribute's value can be found in the {@link #PinView} array.
     */
    public static int PinView_itemCount = 5;
    /**
     * <p>This symbol is the offset where the itemHeight
     * attribute's value can be found in the {@link #PinView} array.
     */
    public static int PinView_itemHeight = 6;
    /**
     * <p>This symbol is the offset where the itemRadius
     * attribute's value can be found in the {@link #PinView} array.
     */
    public static int PinView_itemRadius = 7;
    /**
     * <p>This symbol is the offset where the itemSpacing
     * attribute's value can be found in the {@link #PinView} array.
     */
    public static int PinView_itemSpacing = 8;
    /**
     * <p>This symbol is the offset where the itemWidth
     * attribute's value can be found in the {@link #PinView} array.
     */
    public static int PinView_itemWidth = 9;
    /**
     * <p>This symbol is the offset where the lineColor
     * attribute's value can be found in the {@link #PinView} array.
     */
    public static int PinView_lineColor = 10;
    /**
     * <p>This symbol is the offset where the lineWidth
     * attribute's value can be found in the {@link #PinView} array.
     */
    public static int PinView_lineWidth = 11;
    /**
     * <p>This symbol is the offset where the textSize
     * attribute's value can be found in the {@link #PinView} array.
     */
    public static int PinView_textSize = 12;
    /**
     * <p>This symbol is the offset where the viewType
     * attribute's value can be found in the {@link #PinView} array.
     */
    public static int PinView_viewType = 13;
    /**
     * Attributes that can be used with a TmPlayerView.
     */
    public static int[] TmPlayerView;
    /**
     * <p>This symbol is the offset for enable_controller
     * attribute's value can be found in the {@link #TmPlayerView} array.
     */
    public static int TmPlayerView_enable_controller;
    /**
     * <p>This symbol is the offset for logo_position
     * attribute's value can be found in the {@link #TmPlayerView} array.
     */
    public static int TmPlayerView_logo_position = 1;
    /**
     * <p>This symbol is the offset for logo_src
     * attribute's value can be found in the {@link #TmPlayerView} array.
     */
    public static int TmPlayerView_logo_src = 2;
    /**
     * <p>This symbol is the offset for play_button_src
     * attribute's value can be found in the {@link #TmPlayerView} array.
     */
    public static int TmPlayerView_play_button_src = 3;
    /**
     * <p>This symbol is the offset for user_id
     * attribute's value can be found in the {@link #TmPlayerView} array.
     */
    public static int TmPlayerView_user_id = 4;
    /**
     * <p>This symbol is the offset for user_id_hide_delay
     * attribute's value can be found in the {@link #TmPlayerView} array.
     */
    public static int TmPlayerView_user_id_hide_delay = 5;
    /**
     * <p>This symbol is the offset for user_id_horizontal_position
     * attribute's value can be found in the {@link #TmPlayerView} array.
     */
    public static int TmPlayerView_user_id_horizontal_position = 6;
    /**
     * <p>This symbol is the offset for user_id_show_delay
     * attribute's value can be found in the {@link #TmPlayerView} array.
     */
    public static int TmPlayerView_user_id_show_delay = 7;
    /**
     * <p>This symbol is the offset for user_id_vertical_position
     * attribute's value can be found in the {@link #TmPlayerView} array.
     */
    public static int TmPlayerView_user_id_vertical_position = 8;

    static {
        // Each array is indexed by the offset constants above, so its entries must stay in the
        // order those constants give. AtomCommonBorderButton_icon has no initializer and so is 0,
        // which reads the first entry; AtomCommonBorderButton_text = 1 reads the second. Inserting
        // or removing an entry means renumbering every offset after it.
        AtomCommonBorderButton = new int[]{
                2130969199, 2130969810
        };
        // This array has one entry. BikeRushToolbar_titleText keeps its default of 0, the only
        // valid index here.
        BikeRushToolbar = new int[]{
                2130969920
        };
        // Two entries for offsets 0 and 1. The background color entry must stay before the text
        // color entry to match FullscreenAttrs_fullscreenBackgroundColor and
        // FullscreenAttrs_fullscreenTextColor.
        FullscreenAttrs = new int[]{
                2130969156, 2130969157
        };
        // Fourteen entries for offsets 0 through 13. The two android.R.attr entries sit at 0 and
        // 1, matching PinView_android_itemBackground and PinView_android_cursorVisible. The other
        // twelve follow in ascending numeric order, matching cursorColor = 2 up to viewType = 13.
        // A new attribute has to be placed where its value keeps that order, and every offset
        // after it moves up by one.
        PinView = new int[]{
                android.R.attr.itemBackground,
                android.R.attr.cursorVisible,
                2130968970,
                2130968972,
                2130969183,
                2130969233,
                2130969235,
                2130969246,
                2130969255,
                2130969264,
                2130969360,
                2130969363,
                2130969873,
                2130969993
        };
        // Nine entries for offsets 0 through 8, from enable_controller to
        // user_id_vertical_position. Any offset of 9 or more would run past the end.
        TmPlayerView = R.styleable.TmPlayerView;
        // Toggle is declared before PinView but filled last here. The order inside this static
        // block does not matter, because the whole block runs before any field of the class is
        // read from outside. Offsets 0 and 1 are the android.R.attr enabled and textSize entries.
        // colorBorder = 2 through textOn = 8 take the other seven, again in ascending order.
        Toggle = new int[]{
                android.R.attr.enabled, android.R.attr.textSize, 2130968852,
                2130968858, 2130968861, 2130968862, 2130969530, 2130969867,
                2130969868
        };
    }
}
