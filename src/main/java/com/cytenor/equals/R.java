package com.cytenor.equals;

public final class R {

    private R() {
    }

    public static final class color {

        private color() {
        }

        public static int activityBackground = 2131099675;

        public static int colorPrimary = 2131099740;

        public static int iconBackground = 2131099854;

        public static int splashscreen_background = 2131100771;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int app_beta = 2131230866;

        public static int avatar_dummy_george = 2131230921;

        public static int avatar_dummy_yvette = 2131230922;

        public static int blast = 2131230927;

        public static int chat_badge_supported = 2131230939;

        public static int default_cover_1 = 2131230962;

        public static int default_cover_2 = 2131230963;

        public static int default_cover_3 = 2131230964;

        public static int digital_vinyl_blur = 2131230971;

        public static int equals_render = 2131230973;

        public static int headphone_emoji = 2131231075;

        public static int home_card_cover = 2131231078;

        public static int ic_launcher_background = 2131231094;

        public static int invite_friends = 2131231113;

        public static int node_modules_reactnativeapplovinmax_src_nativead_img_blank_icon = 2131231252;

        public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131231253;

        public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131231254;

        public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131231255;

        public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131231256;

        public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131231257;

        public static int notification_icon = 2131231267;

        public static int plastic = 2131231276;

        public static int push_notification = 2131231279;

        public static int rating_avatar_one = 2131231280;

        public static int rating_avatar_three = 2131231281;

        public static int rating_avatar_two = 2131231282;

        public static int rn_edit_text_material = 2131231286;

        public static int spinner1 = 2131231296;

        public static int splashscreen_logo = 2131231297;

        public static int src_assets_gifs_spinner1 = 2131231298;

        public static int src_assets_images_app_beta = 2131231299;

        public static int src_assets_images_avatar_dummy_george = 2131231300;

        public static int src_assets_images_avatar_dummy_yvette = 2131231301;

        public static int src_assets_images_blast = 2131231302;

        public static int src_assets_images_chat_badge_supported = 2131231303;

        public static int src_assets_images_default_cover_1 = 2131231304;

        public static int src_assets_images_default_cover_2 = 2131231305;

        public static int src_assets_images_default_cover_3 = 2131231306;

        public static int src_assets_images_digital_vinyl_blur = 2131231307;

        public static int src_assets_images_dsp_dsp_invite_placeholder_1 = 2131231308;

        public static int src_assets_images_dsp_dsp_invite_placeholder_2 = 2131231309;

        public static int src_assets_images_dsp_dsp_invite_placeholder_3 = 2131231310;

        public static int src_assets_images_equals_render = 2131231311;

        public static int src_assets_images_headphone_emoji = 2131231312;

        public static int src_assets_images_home_card_cover = 2131231313;

        public static int src_assets_images_invite_friends = 2131231314;

        public static int src_assets_images_music_quiz_aespa = 2131231315;

        public static int src_assets_images_music_quiz_ariana_grande = 2131231316;

        public static int src_assets_images_music_quiz_bad_bunny = 2131231317;

        public static int src_assets_images_music_quiz_billie_ellish = 2131231318;

        public static int src_assets_images_music_quiz_blackpink = 2131231319;

        public static int src_assets_images_music_quiz_bruno_mars = 2131231320;

        public static int src_assets_images_music_quiz_bts = 2131231321;

        public static int src_assets_images_music_quiz_central_cee = 2131231322;

        public static int src_assets_images_music_quiz_charli_xcx = 2131231323;

        public static int src_assets_images_music_quiz_doja_cat = 2131231324;

        public static int src_assets_images_music_quiz_drake = 2131231325;

        public static int src_assets_images_music_quiz_lana_del_rey = 2131231326;

        public static int src_assets_images_music_quiz_metallica = 2131231327;

        public static int src_assets_images_music_quiz_new_personal_record = 2131231328;

        public static int src_assets_images_music_quiz_olivia_rodrigo = 2131231329;

        public static int src_assets_images_music_quiz_radiohead = 2131231330;

        public static int src_assets_images_music_quiz_rihanna = 2131231331;

        public static int src_assets_images_music_quiz_sabrina_carpenter = 2131231332;

        public static int src_assets_images_music_quiz_taylor_swift = 2131231333;

        public static int src_assets_images_music_quiz_the_warning = 2131231334;

        public static int src_assets_images_music_quiz_the_weeknd = 2131231335;

        public static int src_assets_images_music_quiz_worldcup_bronze = 2131231336;

        public static int src_assets_images_music_quiz_worldcup_crystal = 2131231337;

        public static int src_assets_images_music_quiz_worldcup_gold = 2131231338;

        public static int src_assets_images_music_quiz_worldcup_jersey = 2131231339;

        public static int src_assets_images_music_quiz_worldcup_silver = 2131231340;

        public static int src_assets_images_plastic = 2131231341;

        public static int src_assets_images_push_notification = 2131231342;

        public static int src_assets_images_rating_avatar_one = 2131231343;

        public static int src_assets_images_rating_avatar_three = 2131231344;

        public static int src_assets_images_rating_avatar_two = 2131231345;

        public static int src_assets_images_turbo = 2131231346;

        public static int src_assets_images_unlock_experience_plus = 2131231347;

        public static int src_assets_images_unlock_experience_pro = 2131231348;

        public static int src_assets_images_vinyl_base = 2131231349;

        public static int src_assets_reload_logo = 2131231350;

        public static int three_rating_avatars = 2131231359;

        public static int turbo = 2131231362;

        public static int vinyl_base = 2131231363;
    }

    public static final class integer {

        private integer() {
        }

        public static int react_native_dev_server_port = 2131427402;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static int ic_launcher = 2131755008;

        public static int ic_launcher_foreground = 2131755009;

        public static int ic_launcher_round = 2131755010;

        public static int shortcut_one = 2131755011;

        public static int shortcut_one_foreground = 2131755012;

        public static int shortcut_two = 2131755013;

        public static int shortcut_two_foreground = 2131755014;
    }

    public static final class raw {

        private raw() {
        }

        public static int bulk_dm_bg = 2131886081;

        public static int keep = 2131886086;

        public static int landing = 2131886087;

        public static int muted = 2131886088;

        public static int rotating_equals = 2131886090;

        public static int scanner_error = 2131886091;

        public static int scanner_success = 2131886092;

        public static int src_assets_audios_musicquiz_correct_answer = 2131886093;

        public static int src_assets_audios_musicquiz_countdown = 2131886094;

        public static int src_assets_audios_musicquiz_game_end = 2131886095;

        public static int src_assets_audios_musicquiz_game_end_new_record = 2131886096;

        public static int src_assets_audios_musicquiz_wrong_answer = 2131886097;

        public static int src_assets_audios_muted = 2131886098;

        public static int src_assets_fonts_fairfavoritmonobook = 2131886099;

        public static int src_assets_icons_artistprofiletabhighlights = 2131886100;

        public static int src_assets_icons_artistprofiletabmusic = 2131886101;

        public static int src_assets_icons_artistprofiletabposts = 2131886102;

        public static int src_assets_icons_artistprofiletabreviews = 2131886103;

        public static int src_assets_icons_collectioncd = 2131886104;

        public static int src_assets_icons_equalsoutlined = 2131886105;

        public static int src_assets_icons_gridtab = 2131886106;

        public static int src_assets_icons_post = 2131886107;

        public static int src_assets_icons_reply = 2131886108;

        public static int src_assets_videos_landing_landing = 2131886109;

        public static int src_assets_videos_rotating_equals = 2131886110;
    }

    public static final class string {

        private string() {
        }

        public static int app_name = 2131951649;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951722;

        public static int com_google_firebase_crashlytics_version_control_info = 2131951723;

        public static int default_web_client_id = 2131951751;

        public static int expo_runtime_version = 2131951828;

        public static int expo_splash_screen_resize_mode = 2131951829;

        public static int expo_system_ui_user_interface_style = 2131951830;

        public static int gcm_defaultSenderId = 2131951845;

        public static int google_api_key = 2131951849;

        public static int google_app_id = 2131951850;

        public static int google_crash_reporting_api_key = 2131951851;

        public static int google_storage_bucket = 2131951852;

        public static int project_id = 2131952068;

        public static int react_native_dev_server_ip = 2131952072;
    }

    public static final class style {

        private style() {
        }

        public static int AppTheme = 2132017166;

        public static int Theme_App_SplashScreen = 2132017817;
    }
}
