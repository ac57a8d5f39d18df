/*
 * Holds named int string IDs as static fields, with no logic. Eighteen are blank finals set in the
 * static initializer, and the rest are compile-time constants.
 */
package com.renmelix.texturevideoview;

public final class StringIds {
    /**
     * The first block lists names alphabetically, with values rising from 2131623936 to
     * 2131624126. _30Minutes sorts first, so its value is the lowest in the class.
     */
    public static final int _30Minutes = 2131623936;
    public static final int anHour = 2131623979;
    public static final int back = 2131623987;
    /**
     * Blank final whose value comes from the static block, so it is read at run time and cannot be
     * used as a switch case label.
     */
    public static final int brightness_followsSystem;
    public static final int brightness_progress;
    public static final int canTakeUpToXSecondsXSecondsSelected;
    public static final int captureVideoPhoto = 2131623994;
    public static final int capturedVideoPhoto = 2131623995;
    public static final int clickToShare = 2131623996;
    public static final int clipBackwards = 2131623997;
    public static final int clipForward = 2131623998;
    public static final int clipVideo = 2131623999;
    public static final int clippingFailed;
    public static final int cutoutGif = 2131624024;
    public static final int cutoutShortVideo = 2131624025;
    public static final int failedToLoadThisVideo;
    public static final int fastForward = 2131624033;
    public static final int fastRewind = 2131624034;
    public static final int fullscreen = 2131624037;
    public static final int gifClippingIsNotYetSupported;
    public static final int gifHasBeenSavedTo;
    public static final int loadTimeout = 2131624042;
    public static final int lock;
    public static final int minimize = 2131624046;
    public static final int more = 2131624047;
    public static final int pause;
    public static final int play;
    public static final int playlist = 2131624061;
    public static final int progress_duration;
    public static final int pureAudioPlayback = 2131624065;
    public static final int saveScreenshotFailed;
    public static final int seconds;
    public static final int share;
    public static final int shortVideoHasBeenSavedTo;
    public static final int singleVideoLoopPlayback = 2131624102;
    public static final int skipNext = 2131624104;
    public static final int stretchVideoToFitFullscreen = 2131624107;
    public static final int timedOff = 2131624109;
    public static final int unknownErrorOccurredWhenVideoIsPlaying;
    public static final int unlock;
    public static final int videoInThisFormatIsNotSupported = 2131624118;
    public static final int videoIsLoading = 2131624119;
    public static final int videoclipPlaybackProgress = 2131624122;
    public static final int volume_progress;
    public static final int whenThisEpisodeEnds = 2131624126;

    /**
     * The abc_ entries step by one from 2131623938 to 2131623976, which puts them between
     * _30Minutes and anHour. search_menu_title (2131624091) falls between saveScreenshotFailed and
     * seconds, and status_bar_notification_info_overflow (2131624106) between skipNext and
     * stretchVideoToFitFullscreen. No value repeats.
     */
    public static final int abc_action_bar_home_description = 2131623938;
    public static final int abc_action_bar_up_description = 2131623939;
    public static final int abc_action_menu_overflow_description = 2131623940;
    public static final int abc_action_mode_done = 2131623941;
    public static final int abc_activity_chooser_view_see_all = 2131623942;
    public static final int abc_activitychooserview_choose_application = 2131623943;
    public static final int abc_capital_off = 2131623944;
    public static final int abc_capital_on = 2131623945;
    public static final int abc_font_family_body_1_material = 2131623946;
    public static final int abc_font_family_body_2_material = 2131623947;
    public static final int abc_font_family_button_material = 2131623948;
    public static final int abc_font_family_caption_material = 2131623949;
    public static final int abc_font_family_display_1_material = 2131623950;
    public static final int abc_font_family_display_2_material = 2131623951;
    public static final int abc_font_family_display_3_material = 2131623952;
    public static final int abc_font_family_display_4_material = 2131623953;
    public static final int abc_font_family_headline_material = 2131623954;
    public static final int abc_font_family_menu_material = 2131623955;
    public static final int abc_font_family_subhead_material = 2131623956;
    public static final int abc_font_family_title_material = 2131623957;
    public static final int abc_menu_alt_shortcut_label = 2131623958;
    public static final int abc_menu_ctrl_shortcut_label = 2131623959;
    public static final int abc_menu_delete_shortcut_label = 2131623960;
    public static final int abc_menu_enter_shortcut_label = 2131623961;
    public static final int abc_menu_function_shortcut_label = 2131623962;
    public static final int abc_menu_meta_shortcut_label = 2131623963;
    public static final int abc_menu_shift_shortcut_label = 2131623964;
    public static final int abc_menu_space_shortcut_label = 2131623965;
    public static final int abc_menu_sym_shortcut_label = 2131623966;
    public static final int abc_prepend_shortcut_label = 2131623967;
    public static final int abc_search_hint = 2131623968;
    public static final int abc_searchview_description_clear = 2131623969;
    public static final int abc_searchview_description_query = 2131623970;
    public static final int abc_searchview_description_search = 2131623971;
    public static final int abc_searchview_description_submit = 2131623972;
    public static final int abc_searchview_description_voice = 2131623973;
    public static final int abc_shareactionprovider_share_with = 2131623974;
    public static final int abc_shareactionprovider_share_with_application = 2131623975;
    public static final int abc_toolbar_collapse_description = 2131623976;
    public static final int search_menu_title = 2131624091;
    public static final int status_bar_notification_info_overflow = 2131624106;

    static {
        // Assigns all eighteen blank finals declared above. The compiler requires each to be
        // assigned exactly once, so dropping a line here or assigning one twice stops the class
        // from compiling.
        brightness_followsSystem = 2131623988;
        brightness_progress = 2131623989;
        canTakeUpToXSecondsXSecondsSelected = 2131623990;
        clippingFailed = 2131624000;
        failedToLoadThisVideo = 2131624032;
        gifClippingIsNotYetSupported = 2131624038;
        gifHasBeenSavedTo = 2131624039;
        lock = 2131624044;
        pause = 2131624056;
        play = 2131624060;
        progress_duration = 2131624064;
        saveScreenshotFailed = 2131624087;
        seconds = 2131624092;
        share = 2131624100;
        shortVideoHasBeenSavedTo = 2131624101;
        unknownErrorOccurredWhenVideoIsPlaying = 2131624112;
        unlock = 2131624113;
        volume_progress = 2131624124;
    }
}
