/*
 * Table of integer ids named after app styles and themes, such as buttons, text faces, dialogs,
 * app themes and toolbar text. Every value lies between 2132082688 and 2132083951.
 */
package unnamed;

public abstract class StyleIds {
    /**
     * The fields are static but not final, so they are read at run time rather than inlined.
     * Assigning one changes the id every reader sees.
     */
    public static int AlertDialog = 2132082688;
    public static int AlertDialogTransparent = 2132082691;
    /**
     * Fields are listed by name in character order, uppercase before lowercase, so the ids rise
     * unevenly. E.g. AtomRegular is 2132082710 and the next entry, BaseButtonStyle, is 2132082994.
     */
    public static int AppBaseTheme = 2132082701;
    public static int AppTheme = 2132082702;
    public static int AppTheme_AppBarOverlay = 2132082703;
    public static int AppTheme_FullScreenDialog = 2132082704;
    public static int AppTheme_NoActionBar = 2132082705;
    public static int AppTheme_PopupOverlay = 2132082706;
    public static int AppTheme_Progress = 2132082707;
    public static int AppTheme_TabLayoutStyle = 2132082708;
    public static int AppTheme_ToolbarStyle = 2132082709;
    public static int AtomRegular = 2132082710;
    public static int BaseButtonStyle = 2132082994;
    public static int BottomNavTextAppr = 2132082996;
    public static int BottomNavTextApprSelected = 2132082997;
    public static int BottomNavTextApprYatha = 2132082998;
    public static int BtnBlueBorderFillTransparent = 2132082999;
    public static int BtnBlueBorderFillWhite = 2132083000;
    public static int BtnFlexiplan = 2132083001;
    public static int BtnGreyBorderFillBlue = 2132083002;
    public static int BtnGreyBorderFillBlueTransparent = 2132083003;
    public static int BtnGreyBorderFillWhite = 2132083004;
    public static int BtnMyFav = 2132083005;
    public static int BtnShop = 2132083006;
    public static int BtnSubmit = 2132083007;
    /**
     * Field order is by name, not by value: BtnSubmit50 (2132083011) is listed before the
     * BtnSubmit_ entries, whose ids 2132083008 to 2132083010 sit numerically between BtnSubmit and
     * BtnSubmit50.
     */
    public static int BtnSubmit50 = 2132083011;
    public static int BtnSubmitBold = 2132083012;
    public static int BtnSubmitDeepBlue = 2132083013;
    public static int BtnSubmitGrey = 2132083014;
    public static int BtnSubmitKyoThone = 2132083015;
    public static int BtnSubmitLogin = 2132083016;
    public static int BtnSubmitMultiAc = 2132083017;
    /**
     * BtnSubmit_DeepBlue (2132083008) and BtnSubmitDeepBlue (2132083013) differ only by the
     * underscore yet hold different ids. Choosing the wrong name compiles fine and silently
     * selects the other style.
     */
    public static int BtnSubmit_DeepBlue = 2132083008;
    public static int BtnSubmit_SocialBlue = 2132083009;
    public static int BtnSubmit_SocialBlue_Round5dp = 2132083010;
    public static int BtnUsageHistory = 2132083018;
    public static int BtnWhiteBorderFillTransparent = 2132083019;
    public static int BtnYourPackHistory = 2132083020;
    public static int Button_DeepBlue_round3dp = 2132083021;
    public static int DialogAnimationZoomIn = 2132083025;
    public static int DialogMap = 2132083026;
    public static int DialogTransparent = 2132083027;
    public static int EditText = 2132083029;
    public static int FullScreen = 2132083065;
    public static int MaterialButtonStyle = 2132083086;
    public static int MyButton = 2132083087;
    public static int MyButton2 = 2132083088;
    public static int MyTMBold = 2132083089;
    public static int MyTMBoldItalic = 2132083090;
    public static int MyTMBoldNumber = 2132083091;
    public static int MyTMDemiBold = 2132083092;
    public static int MyTMItalic = 2132083093;
    public static int MyTMLight = 2132083094;
    public static int MyTMLightItalic = 2132083095;
    public static int MyTMMedium = 2132083096;
    /**
     * The id 2132083097 between MyTMMedium and MyTMNormal has no field here, so these ids cannot
     * be rebuilt by counting from a neighbour.
     */
    public static int MyTMNormal = 2132083098;
    public static int MyTMNormalNumber = 2132083099;
    public static int MyTMNormalUnicodeOnly = 2132083100;
    public static int MyTMNormalZawzyOnly = 2132083101;
    public static int MyTuneDetailsButtonStyle = 2132083102;
    public static int MyTuneHomeSectionTitle = 2132083103;
    public static int NavDrawerTextStyle = 2132083104;
    public static int PinWidget_PinView = 2132083106;
    public static int RadioButton = 2132083121;
    public static int RoundedCorneredDialog = 2132083122;
    public static int SCBSwitch = 2132083140;
    public static int ShapeAppearance_MyTune_Card = 2132083184;
    public static int ShapeAppearance_MyTune_Card_Category = 2132083185;
    public static int TabTextAppearance = 2132083205;
    public static int Theme_App_Starting = 2132083331;
    public static int ToolBarTextAppearanceTextOverFlow = 2132083555;
    public static int UnityThemeSelector = 2132083556;
    public static int UnityThemeSelector_Translucent = 2132083557;
    /**
     * Lowercase names sort after all capitalized ones, so these two come last and hold the highest
     * ids.
     */
    public static int bt_golden_farm = 2132083942;
    public static int toolbarTitleTextAppearance = 2132083951;
}
