package br.com.alvonia.easylayer;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int zxing_framing_rect_height = 2130904293;
        public static final int zxing_framing_rect_width = 2130904294;
        public static final int zxing_possible_result_points = 2130904295;
        public static final int zxing_preview_scaling_strategy = 2130904296;
        public static final int zxing_result_view = 2130904297;
        public static final int zxing_scanner_layout = 2130904298;
        public static final int zxing_use_texture_view = 2130904299;
        public static final int zxing_viewfinder_laser = 2130904300;
        public static final int zxing_viewfinder_laser_visibility = 2130904301;
        public static final int zxing_viewfinder_mask = 2130904302;

        private attr() {
        }
    }

    public static final class color {
        public static final int zxing_custom_possible_result_points = 2131034901;
        public static final int zxing_custom_result_view = 2131034902;
        public static final int zxing_custom_viewfinder_laser = 2131034903;
        public static final int zxing_custom_viewfinder_mask = 2131034904;
        public static final int zxing_possible_result_points = 2131034905;
        public static final int zxing_result_view = 2131034906;
        public static final int zxing_status_text = 2131034907;
        public static final int zxing_transparent = 2131034908;
        public static final int zxing_viewfinder_laser = 2131034909;
        public static final int zxing_viewfinder_mask = 2131034910;

        private color() {
        }
    }

    public static final class drawable {
        public static final int alvonia = 2131165356;
        public static final int alvonia3 = 2131165357;
        public static final int alvonia4 = 2131165358;
        public static final int alvonia5 = 2131165359;
        public static final int ic_flash_off = 2131165374;
        public static final int ic_flash_on = 2131165375;
        public static final int invoice = 2131165394;
        public static final int shape_btn = 2131165485;

        private drawable() {
        }
    }

    public static final class id {
        public static final int centerCrop = 2131296365;
        public static final int fitCenter = 2131296449;
        public static final int fitXY = 2131296453;
        public static final int switch_flashlight = 2131296699;
        public static final int zxing_back_button = 2131296770;
        public static final int zxing_barcode_scanner = 2131296771;
        public static final int zxing_barcode_surface = 2131296772;
        public static final int zxing_camera_closed = 2131296773;
        public static final int zxing_camera_error = 2131296774;
        public static final int zxing_decode = 2131296775;
        public static final int zxing_decode_failed = 2131296776;
        public static final int zxing_decode_succeeded = 2131296777;
        public static final int zxing_possible_result_points = 2131296778;
        public static final int zxing_preview_failed = 2131296779;
        public static final int zxing_prewiew_size_ready = 2131296780;
        public static final int zxing_status_view = 2131296781;
        public static final int zxing_viewfinder_view = 2131296782;

        private id() {
        }
    }

    public static final class layout {
        public static final int zxing_barcode_scanner_gtc = 2131492983;
        public static final int zxing_capture_gtc = 2131492985;

        private layout() {
        }
    }

    public static final class raw {
        public static final int zxing_beep_gtc = 2131755012;

        private raw() {
        }
    }

    public static final class string {
        public static final int define_zxingandroidembedded = 2131820664;
        public static final int library_zxingandroidembedded_author = 2131820724;
        public static final int library_zxingandroidembedded_authorWebsite = 2131820725;
        public static final int library_zxingandroidembedded_isOpenSource = 2131820726;
        public static final int library_zxingandroidembedded_libraryDescription = 2131820727;
        public static final int library_zxingandroidembedded_libraryName = 2131820728;
        public static final int library_zxingandroidembedded_libraryVersion = 2131820729;
        public static final int library_zxingandroidembedded_libraryWebsite = 2131820730;
        public static final int library_zxingandroidembedded_licenseId = 2131820731;
        public static final int library_zxingandroidembedded_repositoryLink = 2131820732;
        public static final int zxing_app_name = 2131821316;
        public static final int zxing_button_ok = 2131821317;
        public static final int zxing_msg_camera_framework_bug = 2131821318;
        public static final int zxing_msg_default_status = 2131821319;

        private string() {
        }
    }

    public static final class style {
        public static final int zxing_CaptureTheme = 2131887249;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] zxing_camera_preview = {attr.zxing_framing_rect_height, attr.zxing_framing_rect_width, attr.zxing_preview_scaling_strategy, attr.zxing_use_texture_view};
        public static final int zxing_camera_preview_zxing_framing_rect_height = 0;
        public static final int zxing_camera_preview_zxing_framing_rect_width = 1;
        public static final int zxing_camera_preview_zxing_preview_scaling_strategy = 2;
        public static final int zxing_camera_preview_zxing_use_texture_view = 3;
        public static final int[] zxing_finder = {attr.zxing_possible_result_points, attr.zxing_result_view, attr.zxing_viewfinder_laser, attr.zxing_viewfinder_laser_visibility, attr.zxing_viewfinder_mask};
        public static final int zxing_finder_zxing_possible_result_points = 0;
        public static final int zxing_finder_zxing_result_view = 1;
        public static final int zxing_finder_zxing_viewfinder_laser = 2;
        public static final int zxing_finder_zxing_viewfinder_laser_visibility = 3;
        public static final int zxing_finder_zxing_viewfinder_mask = 4;
        public static final int[] zxing_view = {attr.zxing_scanner_layout};
        public static final int zxing_view_zxing_scanner_layout = 0;

        private styleable() {
        }
    }
}
