/*
 * Holds named int drawable IDs as static fields, with no methods or logic. Most are compile-time
 * constants. Eight are blank finals assigned in the static initializer, so their values are read
 * when the class initializes instead of being copied into the code that uses them, and they cannot
 * serve as switch case labels.
 */
package com.renmelix.texturevideoview;

public final class DrawableIds {
    /**
     * The first block mixes the prefixes bg_, bt_, ic_ and selector_ in alphabetical order by
     * name. Values rise with the names but skip numbers; for example, bt_camera_20dp is 2131165281
     * and the next entry, bt_fullscreen_33dp, is 2131165284.
     */
    public static final int bg_brightness_or_volume_frame = 2131165270;
    public static final int bg_cutout_gif_btn = 2131165274;
    public static final int bg_cutout_gif_btn_selected = 2131165275;
    public static final int bg_cutout_shortvideo_btn = 2131165276;
    public static final int bg_cutout_shortvideo_btn_selected = 2131165277;
    public static final int bg_middle_small_btns = 2131165278;
    public static final int bt_camera_20dp = 2131165281;
    public static final int bt_fullscreen_33dp = 2131165284;
    public static final int bt_gifcamera_21point5dp = 2131165285;
    /**
     * Declared without a value and assigned in the static block below. As a blank final it is not
     * a compile-time constant, so other code reads it at run time.
     */
    public static final int bt_lock_24dp;
    public static final int bt_minimize_24dp = 2131165287;
    public static final int bt_more_27dp = 2131165288;
    public static final int bt_navigate_before_38dp = 2131165289;
    /**
     * Same blank-final pattern as bt_lock_24dp; the value comes from the static block.
     */
    public static final int bt_pause_32dp;
    public static final int bt_play_32dp;
    public static final int bt_share_18dp = 2131165294;
    public static final int bt_share_25dp = 2131165295;
    public static final int bt_skip_next_36dp = 2131165296;
    public static final int bt_unlock_24dp;
    public static final int ic_camera_color_accent_20dp = 2131165327;
    public static final int ic_camera_white_20dp = 2131165328;
    public static final int ic_cancel_fullscreen_white_33dp = 2131165329;
    /**
     * The four ic_clip_ fields are blank finals, assigned in the static block like bt_lock_24dp.
     */
    public static final int ic_clip_backwards;
    public static final int ic_clip_backwards_dark;
    public static final int ic_clip_forward;
    public static final int ic_clip_forward_dark;
    public static final int ic_compat_navigate_before_white_38dp = 2131165338;
    public static final int ic_fullscreen_color_accent_33dp = 2131165350;
    public static final int ic_fullscreen_white_33dp = 2131165351;
    public static final int ic_gifcamera_color_accent_21point5dp = 2131165352;
    public static final int ic_gifcamera_white_21point5dp = 2131165353;
    public static final int ic_lock_color_accent_24dp = 2131165359;
    public static final int ic_lock_white_24dp = 2131165360;
    public static final int ic_minimize_color_accent_24dp = 2131165361;
    public static final int ic_minimize_white_24dp = 2131165362;
    public static final int ic_more_color_accent_27dp = 2131165363;
    public static final int ic_more_white_27dp = 2131165364;
    public static final int ic_navigate_before_color_accent_38dp = 2131165365;
    public static final int ic_navigate_before_white_38dp = 2131165366;
    public static final int ic_pause_color_accent_32dp = 2131165368;
    public static final int ic_pause_white_32dp = 2131165370;
    public static final int ic_play_color_accent_32dp = 2131165371;
    public static final int ic_play_white_32dp = 2131165373;
    public static final int ic_share_color_accent_18dp = 2131165378;
    public static final int ic_share_color_accent_25dp = 2131165379;
    public static final int ic_share_white_18dp = 2131165380;
    public static final int ic_share_white_25dp = 2131165381;
    public static final int ic_skip_next_color_accent_36dp = 2131165382;
    public static final int ic_skip_next_white_36dp = 2131165383;
    public static final int ic_unlock_color_accent_24dp = 2131165385;
    public static final int ic_unlock_white_24dp = 2131165386;
    public static final int selector_cutout_gif_btn = 2131165405;
    public static final int selector_cutout_shortvideo_btn = 2131165406;
    /**
     * From here the abc_ block steps by one, from 2131165184 for abc_ab_share_pack_mtrl_alpha to
     * 2131165267 for abc_vector_test. All of these are below every value in the first block.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165184;
    public static final int abc_action_bar_item_background_material = 2131165185;
    public static final int abc_btn_borderless_material = 2131165186;
    public static final int abc_btn_check_material = 2131165187;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165188;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165189;
    public static final int abc_btn_colored_material = 2131165190;
    public static final int abc_btn_default_mtrl_shape = 2131165191;
    public static final int abc_btn_radio_material = 2131165192;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165193;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165194;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165195;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165196;
    public static final int abc_cab_background_internal_bg = 2131165197;
    public static final int abc_cab_background_top_material = 2131165198;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165199;
    public static final int abc_control_background_material = 2131165200;
    public static final int abc_dialog_material_background = 2131165201;
    public static final int abc_edit_text_material = 2131165202;
    public static final int abc_ic_ab_back_material = 2131165203;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165204;
    public static final int abc_ic_clear_material = 2131165205;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165206;
    public static final int abc_ic_go_search_api_material = 2131165207;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165208;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165209;
    public static final int abc_ic_menu_overflow_material = 2131165210;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165211;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165212;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165213;
    public static final int abc_ic_search_api_material = 2131165214;
    public static final int abc_ic_star_black_16dp = 2131165215;
    public static final int abc_ic_star_black_36dp = 2131165216;
    public static final int abc_ic_star_black_48dp = 2131165217;
    public static final int abc_ic_star_half_black_16dp = 2131165218;
    public static final int abc_ic_star_half_black_36dp = 2131165219;
    public static final int abc_ic_star_half_black_48dp = 2131165220;
    public static final int abc_ic_voice_search_api_material = 2131165221;
    public static final int abc_item_background_holo_dark = 2131165222;
    public static final int abc_item_background_holo_light = 2131165223;
    public static final int abc_list_divider_material = 2131165224;
    public static final int abc_list_divider_mtrl_alpha = 2131165225;
    public static final int abc_list_focused_holo = 2131165226;
    public static final int abc_list_longpressed_holo = 2131165227;
    public static final int abc_list_pressed_holo_dark = 2131165228;
    public static final int abc_list_pressed_holo_light = 2131165229;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165230;
    public static final int abc_list_selector_background_transition_holo_light = 2131165231;
    public static final int abc_list_selector_disabled_holo_dark = 2131165232;
    public static final int abc_list_selector_disabled_holo_light = 2131165233;
    public static final int abc_list_selector_holo_dark = 2131165234;
    public static final int abc_list_selector_holo_light = 2131165235;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165236;
    public static final int abc_popup_background_mtrl_mult = 2131165237;
    public static final int abc_ratingbar_indicator_material = 2131165238;
    public static final int abc_ratingbar_material = 2131165239;
    public static final int abc_ratingbar_small_material = 2131165240;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165241;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165242;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165243;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165244;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165245;
    public static final int abc_seekbar_thumb_material = 2131165246;
    public static final int abc_seekbar_tick_mark_material = 2131165247;
    public static final int abc_seekbar_track_material = 2131165248;
    public static final int abc_spinner_mtrl_am_alpha = 2131165249;
    public static final int abc_spinner_textfield_background_material = 2131165250;
    public static final int abc_switch_thumb_material = 2131165251;
    public static final int abc_switch_track_mtrl_alpha = 2131165252;
    public static final int abc_tab_indicator_material = 2131165253;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165254;
    public static final int abc_text_cursor_material = 2131165255;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165256;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165257;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165258;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165259;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165260;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165261;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165262;
    public static final int abc_textfield_default_mtrl_alpha = 2131165263;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_material = 2131165266;
    public static final int abc_vector_test = 2131165267;
    /**
     * Values in this last block rise from 2131165392 to 2131165424. None of them repeats a value
     * from the other blocks or from the static initializer.
     */
    public static final int notification_action_background = 2131165392;
    public static final int notification_bg = 2131165393;
    public static final int notification_bg_low = 2131165394;
    public static final int notification_bg_low_normal = 2131165395;
    public static final int notification_bg_low_pressed = 2131165396;
    public static final int notification_bg_normal = 2131165397;
    public static final int notification_bg_normal_pressed = 2131165398;
    public static final int notification_icon_background = 2131165399;
    public static final int notification_template_icon_bg = 2131165400;
    public static final int notification_template_icon_low_bg = 2131165401;
    public static final int notification_tile_bg = 2131165402;
    public static final int notify_panel_notification_icon_bg = 2131165403;
    public static final int selector_switch_thumb = 2131165411;
    public static final int selector_switch_track = 2131165412;
    public static final int shadow_bottom = 2131165415;
    public static final int shadow_top = 2131165418;
    public static final int tooltip_frame_dark = 2131165423;
    public static final int tooltip_frame_light = 2131165424;

    static {
        // Each of the eight blank finals must be assigned exactly once here, or the class will not
        // compile. These values fill gaps in the first block's sequence; for example, 2131165286
        // lies between bt_gifcamera_21point5dp at 2131165285 and bt_minimize_24dp at 2131165287.
        bt_lock_24dp = 2131165286;
        bt_pause_32dp = 2131165290;
        bt_play_32dp = 2131165291;
        bt_unlock_24dp = 2131165297;
        // The four ic_clip_ values, 2131165332 to 2131165335, fall between
        // ic_cancel_fullscreen_white_33dp at 2131165329 and ic_compat_navigate_before_white_38dp
        // at 2131165338.
        ic_clip_backwards = 2131165332;
        ic_clip_backwards_dark = 2131165333;
        ic_clip_forward = 2131165334;
        ic_clip_forward_dark = 2131165335;
    }
}
