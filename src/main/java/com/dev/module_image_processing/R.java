package com.dev.module_image_processing;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int module_img_process_icon_fh = 2131231179;
        public static int module_img_process_icon_sliding = 2131231180;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int module_img_process_img_clh_qpmw = 2131689898;
        public static int module_img_process_img_clh_sxwzcc = 2131689899;
        public static int module_img_process_img_clh_syqc = 2131689900;
        public static int module_img_process_img_clq_qpmw = 2131689901;
        public static int module_img_process_img_clq_sxwzcc = 2131689902;
        public static int module_img_process_img_clq_syqc = 2131689903;
        public static int module_img_process_img_sbjg_psjc = 2131689904;
        public static int module_img_process_img_yt_psjc = 2131689905;

        private mipmap() {
        }
    }

    public static final class string {
        public static int back = 2131886111;
        public static int handwritten_erase = 2131886161;
        public static int home = 2131886164;
        public static int manipulation_detection = 2131886257;
        public static int moire_remove = 2131886292;
        public static int watermark_remove = 2131886665;

        private string() {
        }
    }
}
