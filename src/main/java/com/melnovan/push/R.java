package com.melnovan.push;

public final class R {

    public static final class color {
        public static final int emui_color_gray_1 = 2131099968;
        public static final int emui_color_gray_10 = 2131099969;
        public static final int emui_color_gray_7 = 2131099970;
        public static final int upsdk_blue_text_007dff = 2131100350;
        public static final int upsdk_category_button_select_pressed = 2131100351;
        public static final int upsdk_color_gray_1 = 2131100352;
        public static final int upsdk_color_gray_10 = 2131100353;
        public static final int upsdk_color_gray_7 = 2131100354;
        public static final int upsdk_white = 2131100355;

        private color() {
        }
    }

    public static final class dimen {
        public static final int upsdk_margin_l = 2131166984;
        public static final int upsdk_margin_m = 2131166985;
        public static final int upsdk_margin_xs = 2131166986;
        public static final int upsdk_master_body_2 = 2131166987;
        public static final int upsdk_master_subtitle = 2131166988;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int jpush_ic_action_cancle = 2131230913;
        public static final int jpush_ic_action_close = 2131230914;
        public static final int jpush_ic_action_close2 = 2131230915;
        public static final int jpush_ic_richpush_actionbar_back = 2131230916;
        public static final int jpush_ic_richpush_actionbar_divider = 2131230917;
        public static final int jpush_richpush_btn_selector = 2131230918;
        public static final int jpush_richpush_progressbar = 2131230919;
        public static final int stat_sys_third_app_notify = 2131231309;
        public static final int upsdk_btn_emphasis_normal_layer = 2131231337;
        public static final int upsdk_cancel_bg = 2131231338;
        public static final int upsdk_cancel_normal = 2131231339;
        public static final int upsdk_cancel_pressed_bg = 2131231340;
        public static final int upsdk_third_download_bg = 2131231341;
        public static final int upsdk_update_all_button = 2131231342;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action = 2131296322;
        public static final int actionbarLayoutId = 2131296341;
        public static final int allsize_textview = 2131296351;
        public static final int appsize_textview = 2131296358;
        public static final int banner_body = 2131296382;
        public static final int banner_content_root = 2131296383;
        public static final int banner_image = 2131296384;
        public static final int banner_image_only = 2131296385;
        public static final int banner_root = 2131296386;
        public static final int banner_text_container = 2131296387;
        public static final int banner_title = 2131296388;
        public static final int cancel_bg = 2131296419;
        public static final int cancel_imageview = 2131296420;
        public static final int content_layout = 2131296459;
        public static final int content_textview = 2131296460;
        public static final int divider = 2131296495;
        public static final int download_info_progress = 2131296497;
        public static final int enable_service_text = 2131296504;
        public static final int fullWebView = 2131296593;
        public static final int hms_message_text = 2131296607;
        public static final int hms_progress_bar = 2131296608;
        public static final int hms_progress_text = 2131296609;
        public static final int imgRichpushBtnBack = 2131296634;
        public static final int imgView = 2131296635;
        public static final int layout_version_1 = 2131296886;
        public static final int name_layout = 2131297032;
        public static final int name_textview = 2131297033;
        public static final int popLayoutId = 2131297085;
        public static final int pushPrograssBar = 2131297095;
        public static final int push_big_bigtext_defaultView = 2131297096;
        public static final int push_big_bigview_defaultView = 2131297097;
        public static final int push_big_defaultView = 2131297098;
        public static final int push_big_notification = 2131297099;
        public static final int push_big_notification_content = 2131297100;
        public static final int push_big_notification_date = 2131297101;
        public static final int push_big_notification_icon = 2131297102;
        public static final int push_big_notification_icon2 = 2131297103;
        public static final int push_big_notification_title = 2131297104;
        public static final int push_big_pic_default_Content = 2131297105;
        public static final int push_big_text_notification_area = 2131297106;
        public static final int push_notification_banner_img = 2131297107;
        public static final int push_notification_banner_layout = 2131297108;
        public static final int push_notification_big_icon = 2131297109;
        public static final int push_notification_content = 2131297110;
        public static final int push_notification_content_one_line = 2131297111;
        public static final int push_notification_date = 2131297112;
        public static final int push_notification_dot = 2131297113;
        public static final int push_notification_fb_content = 2131297114;
        public static final int push_notification_fb_content_no_like1 = 2131297115;
        public static final int push_notification_fb_content_no_like2 = 2131297116;
        public static final int push_notification_fb_content_no_like3 = 2131297117;
        public static final int push_notification_fb_content_no_like4 = 2131297118;
        public static final int push_notification_header_expand = 2131297119;
        public static final int push_notification_header_neg_fb = 2131297120;
        public static final int push_notification_layout_lefttop = 2131297121;
        public static final int push_notification_layout_time = 2131297122;
        public static final int push_notification_null = 2131297123;
        public static final int push_notification_small_icon = 2131297124;
        public static final int push_notification_style_1 = 2131297125;
        public static final int push_notification_style_1_big_icon = 2131297126;
        public static final int push_notification_style_1_content = 2131297127;
        public static final int push_notification_style_1_date = 2131297128;
        public static final int push_notification_style_1_title = 2131297129;
        public static final int push_notification_style_default = 2131297130;
        public static final int push_notification_sub_title = 2131297131;
        public static final int push_notification_title = 2131297132;
        public static final int push_pure_bigview_banner = 2131297133;
        public static final int push_pure_bigview_expanded = 2131297134;
        public static final int push_root_view = 2131297135;
        public static final int rlRichpushTitleBar = 2131297188;
        public static final int scroll_layout = 2131297239;
        public static final int size_layout = 2131297288;
        public static final int third_app_dl_progress_text = 2131297355;
        public static final int third_app_dl_progressbar = 2131297356;
        public static final int third_app_warn_text = 2131297357;
        public static final int tvRichpushTitle = 2131297391;
        public static final int v = 2131297878;
        public static final int v21 = 2131297879;
        public static final int version_layout = 2131297888;
        public static final int version_textview = 2131297889;
        public static final int wvPopwin = 2131297949;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131492896;
        public static final int hms_download_progress = 2131492987;
        public static final int jpush_inapp_banner = 2131493022;
        public static final int jpush_popwin_layout = 2131493023;
        public static final int jpush_webview_layout = 2131493024;
        public static final int push_expandable_big_image_notification = 2131493139;
        public static final int push_expandable_big_text_notification = 2131493140;
        public static final int push_notification = 2131493141;
        public static final int push_pure_pic_notification = 2131493142;
        public static final int upsdk_app_dl_progress_dialog = 2131493339;
        public static final int upsdk_ota_update_view = 2131493340;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755071;
        public static final int hms_abort = 2131755174;
        public static final int hms_abort_message = 2131755175;
        public static final int hms_base_google = 2131755176;
        public static final int hms_base_vmall = 2131755177;
        public static final int hms_bindfaildlg_message = 2131755178;
        public static final int hms_bindfaildlg_title = 2131755179;
        public static final int hms_cancel = 2131755180;
        public static final int hms_check_failure = 2131755181;
        public static final int hms_check_no_update = 2131755182;
        public static final int hms_checking = 2131755183;
        public static final int hms_confirm = 2131755184;
        public static final int hms_download_failure = 2131755185;
        public static final int hms_download_no_space = 2131755186;
        public static final int hms_download_retry = 2131755187;
        public static final int hms_downloading = 2131755188;
        public static final int hms_downloading_loading = 2131755189;
        public static final int hms_downloading_new = 2131755190;
        public static final int hms_gamebox_name = 2131755191;
        public static final int hms_install = 2131755192;
        public static final int hms_install_message = 2131755193;
        public static final int hms_push_channel = 2131755194;
        public static final int hms_push_google = 2131755195;
        public static final int hms_push_vmall = 2131755196;
        public static final int hms_retry = 2131755197;
        public static final int hms_update = 2131755198;
        public static final int hms_update_continue = 2131755199;
        public static final int hms_update_message = 2131755200;
        public static final int hms_update_message_new = 2131755201;
        public static final int hms_update_nettype = 2131755202;
        public static final int hms_update_title = 2131755203;
        public static final int jg_channel_name_p_default = 2131755244;
        public static final int jg_channel_name_p_high = 2131755245;
        public static final int jg_channel_name_p_low = 2131755246;
        public static final int jg_channel_name_p_min = 2131755247;
        public static final int push_cat_body = 2131755646;
        public static final int push_cat_head = 2131755647;
        public static final int system_default_channel = 2131756123;
        public static final int upsdk_app_dl_installing = 2131756155;
        public static final int upsdk_app_download_info_new = 2131756156;
        public static final int upsdk_app_size = 2131756157;
        public static final int upsdk_app_version = 2131756158;
        public static final int upsdk_cancel = 2131756159;
        public static final int upsdk_checking_update_prompt = 2131756160;
        public static final int upsdk_choice_update = 2131756161;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131756162;
        public static final int upsdk_detail = 2131756163;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131756164;
        public static final int upsdk_install = 2131756165;
        public static final int upsdk_no_available_network_prompt_toast = 2131756166;
        public static final int upsdk_ota_app_name = 2131756167;
        public static final int upsdk_ota_cancel = 2131756168;
        public static final int upsdk_ota_force_cancel_new = 2131756169;
        public static final int upsdk_ota_notify_updatebtn = 2131756170;
        public static final int upsdk_ota_title = 2131756171;
        public static final int upsdk_storage_utils = 2131756172;
        public static final int upsdk_store_url = 2131756173;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131756174;
        public static final int upsdk_third_app_dl_install_failed = 2131756175;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131756176;
        public static final int upsdk_update_check_no_new_version = 2131756177;
        public static final int upsdk_updating = 2131756178;

        private string() {
        }
    }

    public static final class style {
        public static final int MyDialogStyle = 2131820764;
        public static final int upsdkDlDialog = 2131821136;

        private style() {
        }
    }
}
