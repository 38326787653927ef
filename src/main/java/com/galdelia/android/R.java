package com.galdelia.android;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int buttonSize = 2130968698;
        public static final int colorScheme = 2130968782;
        public static final int font = 2130968958;
        public static final int fontProviderAuthority = 2130968960;
        public static final int fontProviderCerts = 2130968961;
        public static final int fontProviderFetchStrategy = 2130968962;
        public static final int fontProviderFetchTimeout = 2130968963;
        public static final int fontProviderPackage = 2130968964;
        public static final int fontProviderQuery = 2130968965;
        public static final int fontStyle = 2130968967;
        public static final int fontWeight = 2130968969;
        public static final int imageAspectRatio = 2130969008;
        public static final int imageAspectRatioAdjust = 2130969009;
        public static final int scopeUris = 2130969301;
        public static final int circleCrop = 2130968742;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099720;
        public static final int common_google_signin_btn_text_dark_default = 2131099721;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099722;
        public static final int common_google_signin_btn_text_dark_focused = 2131099723;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099724;
        public static final int common_google_signin_btn_text_light = 2131099725;
        public static final int common_google_signin_btn_text_light_default = 2131099726;
        public static final int common_google_signin_btn_text_light_disabled = 2131099727;
        public static final int common_google_signin_btn_text_light_focused = 2131099728;
        public static final int common_google_signin_btn_text_light_pressed = 2131099729;
        public static final int common_google_signin_btn_tint = 2131099730;
        public static final int notification_action_color_filter = 2131099868;
        public static final int notification_icon_bg_color = 2131099869;
        public static final int notification_material_background_media_default_color = 2131099870;
        public static final int primary_text_default_material_dark = 2131099876;
        public static final int ripple_material_light = 2131099883;
        public static final int secondary_text_default_material_dark = 2131099884;
        public static final int secondary_text_default_material_light = 2131099885;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165963;
        public static final int compat_button_inset_vertical_material = 2131165964;
        public static final int compat_button_padding_horizontal_material = 2131165965;
        public static final int compat_button_padding_vertical_material = 2131165966;
        public static final int compat_control_corner_material = 2131165967;
        public static final int notification_action_icon_size = 2131166251;
        public static final int notification_action_text_size = 2131166252;
        public static final int notification_big_circle_margin = 2131166253;
        public static final int notification_content_margin_start = 2131166254;
        public static final int notification_large_icon_height = 2131166255;
        public static final int notification_large_icon_width = 2131166256;
        public static final int notification_main_column_padding_top = 2131166257;
        public static final int notification_media_narrow_margin = 2131166258;
        public static final int notification_right_icon_size = 2131166259;
        public static final int notification_right_side_padding_top = 2131166260;
        public static final int notification_small_icon_background_padding = 2131166261;
        public static final int notification_small_icon_size_as_large = 2131166262;
        public static final int notification_subtext_size = 2131166263;
        public static final int notification_top_pad = 2131166264;
        public static final int notification_top_pad_large_text = 2131166265;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230891;
        public static final int common_google_signin_btn_icon_dark = 2131230892;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230893;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230894;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230895;
        public static final int common_google_signin_btn_icon_disabled = 2131230896;
        public static final int common_google_signin_btn_icon_light = 2131230897;
        public static final int common_google_signin_btn_icon_light_focused = 2131230898;
        public static final int common_google_signin_btn_icon_light_normal = 2131230899;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230900;
        public static final int common_google_signin_btn_text_dark = 2131230901;
        public static final int common_google_signin_btn_text_dark_focused = 2131230902;
        public static final int common_google_signin_btn_text_dark_normal = 2131230903;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230904;
        public static final int common_google_signin_btn_text_disabled = 2131230905;
        public static final int common_google_signin_btn_text_light = 2131230906;
        public static final int common_google_signin_btn_text_light_focused = 2131230907;
        public static final int common_google_signin_btn_text_light_normal = 2131230908;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230909;
        public static final int googleg_disabled_color_18 = 2131230916;
        public static final int googleg_standard_color_18 = 2131230917;
        public static final int notification_action_background = 2131230997;
        public static final int notification_bg = 2131230998;
        public static final int notification_bg_low = 2131230999;
        public static final int notification_bg_low_normal = 2131231000;
        public static final int notification_bg_low_pressed = 2131231001;
        public static final int notification_bg_normal = 2131231002;
        public static final int notification_bg_normal_pressed = 2131231003;
        public static final int notification_icon_background = 2131231004;
        public static final int notification_template_icon_bg = 2131231005;
        public static final int notification_template_icon_low_bg = 2131231006;
        public static final int notification_tile_bg = 2131231007;
        public static final int notify_panel_notification_icon_bg = 2131231008;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131361847;
        public static final int action_container = 2131361855;
        public static final int action_divider = 2131361857;
        public static final int action_image = 2131361858;
        public static final int action_text = 2131361864;
        public static final int actions = 2131361865;
        public static final int adjust_height = 2131361877;
        public static final int adjust_width = 2131361878;
        public static final int async = 2131361890;
        public static final int auto = 2131361891;
        public static final int blocking = 2131361906;
        public static final int cancel_action = 2131361924;
        public static final int chronometer = 2131361939;
        public static final int dark = 2131361970;
        public static final int end_padder = 2131362005;
        public static final int forever = 2131362022;
        public static final int icon = 2131362042;
        public static final int icon_group = 2131362043;
        public static final int icon_only = 2131362044;
        public static final int info = 2131362053;
        public static final int italic = 2131362058;
        public static final int light = 2131362073;
        public static final int line1 = 2131362074;
        public static final int line3 = 2131362075;
        public static final int media_actions = 2131362102;
        public static final int none = 2131362145;
        public static final int normal = 2131362146;
        public static final int notification_background = 2131362147;
        public static final int notification_main_column = 2131362148;
        public static final int notification_main_column_container = 2131362149;
        public static final int right_icon = 2131362193;
        public static final int right_side = 2131362194;
        public static final int standard = 2131362245;
        public static final int status_bar_latest_event_content = 2131362252;
        public static final int text = 2131362275;
        public static final int text2 = 2131362276;
        public static final int time = 2131362299;
        public static final int title = 2131362300;
        public static final int wide = 2131362347;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131427332;
        public static final int google_play_services_version = 2131427336;
        public static final int status_bar_notification_info_maxnum = 2131427349;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558518;
        public static final int notification_action_tombstone = 2131558519;
        public static final int notification_media_action = 2131558520;
        public static final int notification_media_cancel_action = 2131558521;
        public static final int notification_template_big_media = 2131558522;
        public static final int notification_template_big_media_custom = 2131558523;
        public static final int notification_template_big_media_narrow = 2131558524;
        public static final int notification_template_big_media_narrow_custom = 2131558525;
        public static final int notification_template_custom_big = 2131558526;
        public static final int notification_template_icon_group = 2131558527;
        public static final int notification_template_lines_media = 2131558528;
        public static final int notification_template_media = 2131558529;
        public static final int notification_template_media_custom = 2131558530;
        public static final int notification_template_part_chronometer = 2131558531;
        public static final int notification_template_part_time = 2131558532;

        private layout() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131820617;
        public static final int common_google_play_services_enable_text = 2131820618;
        public static final int common_google_play_services_enable_title = 2131820619;
        public static final int common_google_play_services_install_button = 2131820620;
        public static final int common_google_play_services_install_text = 2131820621;
        public static final int common_google_play_services_install_title = 2131820622;
        public static final int common_google_play_services_notification_channel_name = 2131820623;
        public static final int common_google_play_services_notification_ticker = 2131820624;
        public static final int common_google_play_services_unknown_issue = 2131820625;
        public static final int common_google_play_services_unsupported_text = 2131820626;
        public static final int common_google_play_services_update_button = 2131820627;
        public static final int common_google_play_services_update_text = 2131820628;
        public static final int common_google_play_services_update_title = 2131820629;
        public static final int common_google_play_services_updating_text = 2131820630;
        public static final int common_google_play_services_wear_update_text = 2131820631;
        public static final int common_open_on_phone = 2131820632;
        public static final int common_signin_button_text = 2131820633;
        public static final int common_signin_button_text_long = 2131820634;
        public static final int status_bar_notification_info_overflow = 2131820789;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131886452;
        public static final int TextAppearance_Compat_Notification_Info = 2131886453;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131886454;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886455;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886456;
        public static final int TextAppearance_Compat_Notification_Media = 2131886457;
        public static final int TextAppearance_Compat_Notification_Time = 2131886458;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131886459;
        public static final int TextAppearance_Compat_Notification_Title = 2131886460;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131886461;
        public static final int Widget_Compat_NotificationActionContainer = 2131886696;
        public static final int Widget_Compat_NotificationActionText = 2131886697;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] FontFamily = {2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965,
                2130968966};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968958,
                2130968967, 2130968968, 2130968969, 2130969519};
        public static final int[] LoadingImageView = {2130968742, 2130969008, 2130969009};
        public static final int[] SignInButton = {2130968698, 2130968782, 2130969301};

        private styleable() {
        }
    }
}
