package com.jalreto.lib_koutu;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int use_type = 2130970111;

        private attr() {
        }
    }

    public static final class dimen {
        public static int xk_item_img_height = 2131166440;
        public static int xk_item_img_width = 2131166441;
        public static int xk_item_right_offset = 2131166442;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int shape_save_bg = 2131231376;

        private drawable() {
        }
    }

    public static final class id {
        public static int back = 2131296356;
        public static int bottom_bar = 2131296374;
        public static int btn_reselect = 2131296411;
        public static int divider = 2131296528;
        public static int edit_layout = 2131296546;
        public static int image = 2131296630;
        public static int iv_photo_handle = 2131296716;
        public static int iv_photo_handle_bg = 2131296717;
        public static int progressbar = 2131296964;
        public static int rl_photo_handle = 2131297028;
        public static int save_btn = 2131297054;
        public static int title = 2131297208;
        public static int titlebar = 2131297216;
        public static int tv_photo_handle = 2131297369;
        public static int tv_photo_handle_en = 2131297370;
        public static int use_height = 2131297402;
        public static int use_padding_top = 2131297403;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_photo_handle = 2131492907;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int a_koutu_ban_3 = 2131689546;
        public static int a_meihua_ban_1 = 2131689555;
        public static int a_meihua_ban_4 = 2131689558;
        public static int icon_back_black = 2131689653;
        public static int icon_koutu = 2131689679;
        public static int icon_photo_handle = 2131689690;
        public static int icon_qushuiyin = 2131689693;

        private mipmap() {
        }
    }

    public static final class string {
        public static int hello_blank_fragment = 2131886162;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951631;

        private style() {
        }
    }

    public static final class styleable {
        public static int StatusBarHeightView_use_type = 0;
        public static int[] StatusBarHeightView = new int[]{2130970111};
        private styleable() {
        }
    }
}
