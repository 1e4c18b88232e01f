/*
 * Holds 24 integer IDs for raw resources, listed in name order. Each value is one more than the
 * one before, from 0x7f130002 to 0x7f130019.
 */
package unnamed;

/**
 * The fields are static but not final, so they are not compile-time constants. They cannot be used
 * as switch case labels, and every use reads the field's current value at run time.
 */
public abstract class RawResourceIds {
    /**
     * Names with a shared prefix sit together because of the name order; for example, the four
     * gif_shal_shake fields take 0x7f130002 to 0x7f130005.
     */
    public static int gif_shal_shake_data = 0x7f130002;
    public static int gif_shal_shake_default = 0x7f130003;
    public static int gif_shal_shake_flexiplan = 0x7f130004;
    public static int gif_shal_shake_voice = 0x7f130005;
    public static int golden_farm_background = 0x7f130006;
    public static int golden_farm_best_wishes = 0x7f130007;
    public static int golden_farm_congratulations = 0x7f130008;
    public static int ic_topia_level_flag_animated = 0x7f130009;
    public static int local_auth_progress = 0x7f13000a;
    public static int mobile_legend_shake = 0x7f13000b;
    public static int shake_and_win_start_sound = 0x7f13000c;
    public static int spin_and_win_spinning_sound = 0x7f13000d;
    public static int spin_and_win_winning_sound = 0x7f13000e;
    public static int splash = 0x7f13000f;
    public static int topia_congratulation = 0x7f130010;
    public static int topia_game_sound = 0x7f130011;
    public static int topia_level_1_onboarding = 0x7f130012;
    public static int topia_level_2_onboarding = 0x7f130013;
    public static int topia_level_3_onboarding = 0x7f130014;
    public static int topia_onboarding = 0x7f130015;
    public static int topia_play_button = 0x7f130016;
    public static int turbo_speed_sub_success = 0x7f130017;
    public static int united_game_sound = 0x7f130018;
    public static int win_sound = 0x7f130019;
}
