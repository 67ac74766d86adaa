package androidx.viewpager;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static int alpha = 2130968630;

        public static int font = 2130969232;

        public static int fontProviderAuthority = 2130969234;

        public static int fontProviderCerts = 2130969235;

        public static int fontProviderFetchStrategy = 2130969237;

        public static int fontProviderFetchTimeout = 2130969238;

        public static int fontProviderPackage = 2130969239;

        public static int fontProviderQuery = 2130969240;

        public static int fontStyle = 2130969242;

        public static int fontVariationSettings = 2130969243;

        public static int fontWeight = 2130969244;

        public static int ttcIndex = 2130970152;
    }

    public static final class color {

        private color() {
        }

        public static int notification_action_color_filter = 2131100722;

        public static int notification_icon_bg_color = 2131100723;

        public static int ripple_material_light = 2131100753;

        public static int secondary_text_default_material_light = 2131100762;
    }

    public static final class dimen {

        private dimen() {
        }

        public static int compat_button_inset_horizontal_material = 2131165281;

        public static int compat_button_inset_vertical_material = 2131165282;

        public static int compat_button_padding_horizontal_material = 2131165283;

        public static int compat_button_padding_vertical_material = 2131165284;

        public static int compat_control_corner_material = 2131165285;

        public static int compat_notification_large_icon_max_height = 2131165286;

        public static int compat_notification_large_icon_max_width = 2131165287;

        public static int notification_action_icon_size = 2131166242;

        public static int notification_action_text_size = 2131166243;

        public static int notification_big_circle_margin = 2131166244;

        public static int notification_content_margin_start = 2131166245;

        public static int notification_large_icon_height = 2131166246;

        public static int notification_large_icon_width = 2131166247;

        public static int notification_main_column_padding_top = 2131166248;

        public static int notification_media_narrow_margin = 2131166249;

        public static int notification_right_icon_size = 2131166250;

        public static int notification_right_side_padding_top = 2131166251;

        public static int notification_small_icon_background_padding = 2131166252;

        public static int notification_small_icon_size_as_large = 2131166253;

        public static int notification_subtext_size = 2131166254;

        public static int notification_top_pad = 2131166255;

        public static int notification_top_pad_large_text = 2131166256;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int notification_action_background = 2131231260;

        public static int notification_bg = 2131231261;

        public static int notification_bg_low = 2131231262;

        public static int notification_bg_low_normal = 2131231263;

        public static int notification_bg_low_pressed = 2131231264;

        public static int notification_bg_normal = 2131231265;

        public static int notification_bg_normal_pressed = 2131231266;

        public static int notification_icon_background = 2131231268;

        public static int notification_template_icon_bg = 2131231270;

        public static int notification_template_icon_low_bg = 2131231271;

        public static int notification_tile_bg = 2131231272;

        public static int notify_panel_notification_icon_bg = 2131231273;
    }

    public static final class id {

        private id() {
        }

        public static int action_container = 2131361868;

        public static int action_divider = 2131361870;

        public static int action_image = 2131361872;

        public static int action_text = 2131361879;

        public static int actions = 2131361880;

        public static int async = 2131361933;

        public static int blocking = 2131361961;

        public static int chronometer = 2131361993;

        public static int forever = 2131362173;

        public static int icon = 2131362204;

        public static int icon_group = 2131362205;

        public static int info = 2131362217;

        public static int italic = 2131362225;

        public static int line1 = 2131362238;

        public static int line3 = 2131362239;

        public static int normal = 2131362343;

        public static int notification_background = 2131362346;

        public static int notification_main_column = 2131362347;

        public static int notification_main_column_container = 2131362348;

        public static int right_icon = 2131362426;

        public static int right_side = 2131362427;

        public static int tag_transition_group = 2131362534;

        public static int tag_unhandled_key_event_manager = 2131362535;

        public static int tag_unhandled_key_listeners = 2131362536;

        public static int text = 2131362538;

        public static int text2 = 2131362540;

        public static int time = 2131362558;

        public static int title = 2131362559;
    }

    public static final class integer {

        private integer() {
        }

        public static int status_bar_notification_info_maxnum = 2131427404;
    }

    public static final class layout {

        private layout() {
        }

        public static int notification_action = 2131558568;

        public static int notification_action_tombstone = 2131558569;

        public static int notification_template_custom_big = 2131558576;

        public static int notification_template_icon_group = 2131558577;

        public static int notification_template_part_chronometer = 2131558581;

        public static int notification_template_part_time = 2131558582;
    }

    public static final class string {

        private string() {
        }

        public static int status_bar_notification_info_overflow = 2131952096;
    }

    public static final class style {

        private style() {
        }

        public static int TextAppearance_Compat_Notification = 2132017709;

        public static int TextAppearance_Compat_Notification_Info = 2132017710;

        public static int TextAppearance_Compat_Notification_Line2 = 2132017712;

        public static int TextAppearance_Compat_Notification_Time = 2132017715;

        public static int TextAppearance_Compat_Notification_Title = 2132017717;

        public static int Widget_Compat_NotificationActionContainer = 2132018139;

        public static int Widget_Compat_NotificationActionText = 2132018140;
    }

    public static final class styleable {

        private styleable() {
        }

        public static int[] ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968630, 2130969363};

        public static int ColorStateListItem_android_alpha = 1;

        public static int ColorStateListItem_android_color = 0;

        public static int ColorStateListItem_android_lStar = 2;

        public static int ColorStateListItem_lStar = 4;

        public static int ColorStateListItem_alpha = 3;

        public static int[] FontFamily = new int[]{2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241};

        public static int FontFamily_fontProviderAuthority = 0;

        public static int FontFamily_fontProviderCerts = 1;

        public static int FontFamily_fontProviderFallbackQuery = 2;

        public static int FontFamily_fontProviderFetchStrategy = 3;

        public static int FontFamily_fontProviderFetchTimeout = 4;

        public static int FontFamily_fontProviderPackage = 5;

        public static int FontFamily_fontProviderQuery = 6;

        public static int FontFamily_fontProviderSystemFontFamily = 7;

        public static int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969232, 2130969242, 2130969243, 2130969244, 2130970152};

        public static int FontFamilyFont_android_font = 0;

        public static int FontFamilyFont_android_fontVariationSettings = 4;

        public static int FontFamilyFont_android_fontWeight = 1;

        public static int FontFamilyFont_android_ttcIndex = 3;

        public static int FontFamilyFont_android_fontStyle = 2;

        public static int FontFamilyFont_ttcIndex = 9;

        public static int FontFamilyFont_font = 5;

        public static int FontFamilyFont_fontStyle = 6;

        public static int FontFamilyFont_fontVariationSettings = 7;

        public static int FontFamilyFont_fontWeight = 8;

        public static int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static int GradientColor_android_centerColor = 7;

        public static int GradientColor_android_centerX = 3;

        public static int GradientColor_android_centerY = 4;

        public static int GradientColor_android_endColor = 1;

        public static int GradientColor_android_gradientRadius = 5;

        public static int GradientColor_android_startColor = 0;

        public static int GradientColor_android_startX = 8;

        public static int GradientColor_android_startY = 9;

        public static int GradientColor_android_endX = 10;

        public static int GradientColor_android_endY = 11;

        public static int GradientColor_android_tileMode = 6;

        public static int GradientColor_android_type = 2;

        public static int[] GradientColorItem = new int[]{16843173, 16844052};

        public static int GradientColorItem_android_color = 0;

        public static int GradientColorItem_android_offset = 1;
    }
}
