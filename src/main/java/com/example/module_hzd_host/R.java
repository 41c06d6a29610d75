package com.example.module_hzd_host;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int base_custom_dialog_bg = 2131230891;
        public static int base_custom_shape_cancel = 2131230893;
        public static int base_custom_shape_confirm = 2131230894;
        public static int base_item_empty_bg = 2131230895;
        public static int custom_dialog_round = 2131230969;
        public static int hp_ji_video_format_bg2 = 2131231072;
        public static int hp_ji_video_yuanjiao_3 = 2131231073;
        public static int hp_ji_video_yuanjiao_3_1 = 2131231074;
        public static int module_ic_coil_error = 2131231177;
        public static int module_ic_coil_placeholder = 2131231178;
        public static int module_zqc_ic_placeholder = 2131231182;

        private drawable() {
        }
    }

    public static final class id {
        public static int bannerContainer = 2131296358;
        public static int button = 2131296417;
        public static int classifyFragment_composeView = 2131296446;
        public static int customs_tb_title = 2131296490;
        public static int edit = 2131296545;
        public static int flContainer = 2131296581;
        public static int hp_video_export_bt = 2131296617;
        public static int hp_video_export_hint = 2131296618;
        public static int hp_video_rv = 2131296619;
        public static int hp_video_select_bt = 2131296620;
        public static int hp_video_ya_suo_rv = 2131296621;
        public static int hp_video_ya_suo_size = 2131296622;
        public static int image = 2131296630;
        public static int image2 = 2131296631;
        public static int imgItem = 2131296632;
        public static int imgWarp = 2131296633;
        public static int informationFlowContainer = 2131296644;
        public static int item_chunk_img = 2131296651;
        public static int item_chunk_ll = 2131296652;
        public static int item_chunk_title = 2131296653;
        public static int item_empty_img = 2131296654;
        public static int item_empty_text = 2131296655;
        public static int ivBack = 2131296658;
        public static int ivBg = 2131296659;
        public static int ivBg1 = 2131296660;
        public static int ivBg2 = 2131296661;
        public static int ivPic = 2131296685;
        public static int ivTab1 = 2131296697;
        public static int ivTab2 = 2131296698;
        public static int ivTab3 = 2131296699;
        public static int ivTab4 = 2131296700;
        public static int ivTab5 = 2131296701;
        public static int ivTab6 = 2131296702;
        public static int ivTopBg = 2131296703;
        public static int linearLayout = 2131296757;
        public static int main = 2131296789;
        public static int message = 2131296818;
        public static int navWarp = 2131296860;
        public static int negtive = 2131296871;
        public static int positive = 2131296949;
        public static int progressBar1 = 2131296960;
        public static int return_tb = 2131297016;
        public static int rvList = 2131297043;
        public static int saveBtn = 2131297053;
        public static int text_button = 2131297188;
        public static int text_save = 2131297193;
        public static int title = 2131297208;
        public static int tvTab1 = 2131297313;
        public static int tvTab2 = 2131297314;
        public static int tvTab3 = 2131297315;
        public static int tvTab4 = 2131297316;
        public static int tvTitle = 2131297321;
        public static int tvTitle2 = 2131297322;
        public static int tv_message = 2131297362;
        public static int vague_save = 2131297410;
        public static int wallpaperDetail_composeView = 2131297429;
        public static int webView = 2131297430;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_fw_long_puzzle = 2131492899;
        public static int activity_hp_video_img_to_gif = 2131492903;
        public static int activity_img_text = 2131492904;
        public static int activity_vague = 2131492914;
        public static int activity_wallpaper_detail = 2131492915;
        public static int activity_webview_network = 2131492916;
        public static int base_custom_dialog = 2131492929;
        public static int base_item_empty = 2131492931;
        public static int base_load_dialog = 2131492932;
        public static int fragment_all_classify = 2131493004;
        public static int fragment_soutu_homepage = 2131493012;
        public static int fragment_soutu_secondpage = 2131493013;
        public static int fragment_soutu_thirdpage = 2131493015;
        public static int fw_long_puzzle_item = 2131493021;
        public static int item_box_style1 = 2131493040;
        public static int item_hp_video_img_list = 2131493046;
        public static int item_hp_video_select_type_list = 2131493047;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int a_fl_1 = 2131689479;
        public static int a_fl_2 = 2131689480;
        public static int a_fl_3 = 2131689481;
        public static int a_gj_1 = 2131689498;
        public static int a_gj_10 = 2131689499;
        public static int a_gj_11 = 2131689500;
        public static int a_gj_12 = 2131689501;
        public static int a_gj_2 = 2131689502;
        public static int a_gj_3 = 2131689503;
        public static int a_gj_4 = 2131689504;
        public static int a_gj_5 = 2131689505;
        public static int a_gj_6 = 2131689506;
        public static int a_gj_7 = 2131689507;
        public static int a_gj_8 = 2131689508;
        public static int a_gj_9 = 2131689509;
        public static int a_sy_1 = 2131689589;
        public static int a_sy_2 = 2131689590;
        public static int a_sy_3 = 2131689591;
        public static int icon_sgd = 2131689695;
        public static int module_setting_back = 2131689915;
        public static int module_wallpaper_ic12 = 2131689917;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int ui_error = 2131820546;
        public static int ui_loading = 2131820547;
        public static int ui_null_content = 2131820548;

        private raw() {
        }
    }

    public static final class string {
        public static int lce_reload_text = 2131886169;

        private string() {
        }
    }

    public static final class style {
        public static int BaseCustomDialog = 2131951912;
        public static int BaseLoadProgressDialog = 2131951914;

        private style() {
        }
    }
}
