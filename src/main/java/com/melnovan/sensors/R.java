package com.melnovan.sensors;

/**
 * Sensors工具内部所需要的Layout和Id资源文件的引用类
 */
public final class R {

    /**
     * 内部资源的res引用文件
     */
    public final static class id {

        public final static int sensors_analytics_tag_view_activity = 2131297264;
        public final static int sensors_analytics_tag_view_id = 2131297267;
        public final static int sensors_analytics_tag_view_value = 2131297272;
        public final static int sensors_analytics_tag_view_webview_visual = 2131297274;
        public final static int sensors_analytics_tag_view_properties = 2131297270;
        public final static int sensors_analytics_tag_view_fragment_name = 2131297265;
        public final static int sensors_analytics_tag_view_fragment_name2 = 2131297266;
        public final static int sensors_analytics_tag_view_ignored = 2131297268;
        public final static int sensors_analytics_tag_view_webview = 2131297273;
        public final static int sensors_analytics_tag_view_tree_observer_listeners = 2131297271;
        public final static int sensors_analytics_tag_view_onclick_timestamp = 2131297269;
        public final static int sensors_analytics_debug_mode_cancel = 2131297256;
        public final static int sensors_analytics_debug_mode_only = 2131297258;
        public final static int sensors_analytics_debug_mode_title = 2131297259;
        public final static int sensors_analytics_debug_mode_message = 2131297257;
        public final static int sensors_analytics_debug_mode_track = 2131297260;
        public final static int et_project = 2131296524;
        public final static int et_info_id = 2131296512;
        public final static int btn_confirm = 2131296411;
        public final static int sensors_analytics_loading = 2131297261;
        public final static int sensorsdata_analytics_loading_image1 = 2131297276;
        public final static int sensorsdata_analytics_loading_image2 = 2131297277;
        public final static int sensorsdata_analytics_loading_image3 = 2131297278;
        public final static int sensorsdata_analytics_loading_image4 = 2131297279;
        public final static int sensors_analytics_rotate_layout = 2131297263;
        public final static int sensors_analytics_verification_code_title = 2131297275;
        public final static int sensors_analytics_pairing_code = 2131297262;

        private id() {}
    }

    public final static class layout {

        public final static int sensors_analytics_debug_mode_dialog_content = 2131493185;
        public final static int sensor_debug_dialog = 2131493184;
        public final static int sensors_analytics_dialog_loading = 2131493186;
        public final static int sensors_analytics_verification_code = 2131493187;

        private layout() {}
    }

}
