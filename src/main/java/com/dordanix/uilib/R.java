package com.dordanix.uilib;

public final class R {
    public static final class anim {
        public static final int left_in = 2130968595;
        public static final int left_out = 2130968596;
        public static final int loading = 2130968597;
        public static final int progress_icon = 2130968598;
        public static final int right_in = 2130968602;
        public static final int right_out = 2130968603;
    }

    public static final class attr {
        public static final int swipeActionLeft = 2130772311;
        public static final int swipeActionRight = 2130772312;
        public static final int swipeAnimationTime = 2130772304;
        public static final int swipeBackView = 2130772309;
        public static final int swipeCloseAllItemsWhenMoveList = 2130772307;
        public static final int swipeDrawableChecked = 2130772313;
        public static final int swipeDrawableUnchecked = 2130772314;
        public static final int swipeFrontView = 2130772308;
        public static final int swipeMode = 2130772310;
        public static final int swipeOffsetLeft = 2130772305;
        public static final int swipeOffsetRight = 2130772306;
        public static final int swipeOpenOnLongPress = 2130772303;
    }

    public static final class color {
        public static final int LightSteelBlue = 2131558400;
        public static final int RoyalBlue = 2131558402;
        public static final int bg_wait = 2131558421;
        public static final int blue = 2131558425;
        public static final int brown = 2131558433;
        public static final int deepBrown = 2131558443;
        public static final int deepGreen = 2131558445;
        public static final int gold = 2131558478;
        public static final int gray = 2131558479;
        public static final int green = 2131558480;
        public static final int hightLightBlue = 2131558484;
        public static final int lable_left = 2131558487;
        public static final int lable_right = 2131558488;
        public static final int lightGray = 2131558489;
        public static final int little_font = 2131558497;
        public static final int main_bg = 2131558499;
        public static final int red = 2131558535;
        public static final int strokeColor = 2131558551;
        public static final int strokeCornerColor = 2131558552;
        public static final int themeColor = 2131558579;
        public static final int themeColorDark = 2131558580;
        public static final int themeColorLight = 2131558581;
        public static final int white = 2131558606;
        public static final int yellow = 2131558609;
        public static final int sperator = 2131558550;
        public static final int news_list_color = 2131558514;
        public static final int black = 2131558424;
        public static final int bottomTabNormalColor = 2131558426;
        public static final int color_new = 2131558440;
        public static final int bkcolor = 2131558423;
        public static final int bgCanvas = 2131558415;
        public static final int transparent = 2131558585;
    }

    public static final class dimen {
        public static final int marginMoreNew = 2131230888;
        public static final int buttonNormalTextSize = 2131230813;
        public static final int minRadius = 2131230900;
        public static final int titleBarHeight = 2131230951;
        public static final int list = 2131230874;
        public static final int list_below = 2131230875;
        public static final int list_top = 2131230876;
        public static final int marginMax = 2131230883;
        public static final int settingItemHeightNew = 2131230933;
        public static final int padding_top = 2131230921;
        public static final int smallButtonHeight480 = 2131230941;
        public static final int labelLeftWidth = 2131230871;
        public static final int bottomLeftRadius = 2131230811;
        public static final int smallButtonHeight320 = 2131230940;
        public static final int settingItemHeight = 2131230932;
        public static final int minRadiusSmall = 2131230901;
        public static final int paddingMax = 2131230908;
        public static final int expandableList_group = 2131230857;
        public static final int paddingMore = 2131230912;
        public static final int margin = 2131230881;
        public static final int smallButtonHeight240 = 2131230939;
        public static final int hugeButtonHeight480 = 2131230867;
        public static final int activity_horizontal_margin = 2131230748;
        public static final int marginLitter = 2131230882;
        public static final int smallButtonHeight = 2131230937;
        public static final int main_tab_font_size = 2131230880;
        public static final int hugeButtonHeight320 = 2131230866;
        public static final int smallTitleHeight = 2131230943;
        public static final int padding_right = 2131230919;
        public static final int hugeButtonHeight240 = 2131230865;
        public static final int nxwButtonHeight = 2131230906;
        public static final int expandableList_child = 2131230856;
        public static final int bottomRightRadius = 2131230812;
        public static final int main_font_size = 2131230878;
        public static final int strokeWidth = 2131230945;
        public static final int padding_bottom = 2131230916;
        public static final int bigButtonHeight = 2131230806;
        public static final int main_list_size = 2131230879;
        public static final int contentEditWidth = 2131230818;
        public static final int title = 2131230950;
        public static final int main_font_mid_size = 2131230877;
        public static final int bottomHeight320 = 2131230809;
        public static final int bottomHeight160 = 2131230807;
        public static final int margin_horizontal = 2131230892;
        public static final int buttonNormalTextSizeT = 2131230814;
        public static final int bottomHeight240 = 2131230808;
        public static final int hugeButtonHeight = 2131230863;
        public static final int smallButtonHeight160 = 2131230938;
        public static final int activity_vertical_margin = 2131230805;
        public static final int hugeButtonHeight160 = 2131230864;
        public static final int margin_vertical = 2131230897;
        public static final int topRightRadius = 2131230957;
        public static final int marginMore = 2131230886;
        public static final int topLeftRadius = 2131230955;
        public static final int padding_left = 2131230917;
        public static final int bottomHeight480 = 2131230810;
        public static final int margin_vertical_more = 2131230898;
        public static final int padding = 2131230907;
        public static final int margin_horizontal_more = 2131230893;
    }

    public static final class drawable {
        public static final int text_search_selected = 2130838102;
        public static final int img_checkbox = 2130837834;
        public static final int bg_titlebar2 = 2130837637;
        public static final int shape_all_pressed = 2130838050;
        public static final int new_right_tip = 2130837954;
        public static final int sharp_highlight_blue_normal = 2130838073;
        public static final int round_bottom = 2130838020;
        public static final int sharp_highlight_green_pressed = 2130838077;
        public static final int shape_top_corner_no_bottom_line2 = 2130838061;
        public static final int text_search_default = 2130838100;
        public static final int logdetail_down = 2130837898;
        public static final int bg_listitem_normal = 2130837623;
        public static final int shape_no_corner_without_bottom_pressed = 2130838057;
        public static final int sharp_highlight_orange = 2130838078;
        public static final int bg_sharp_gray_rect_pressed = 2130837631;
        public static final int img = 2130837829;
        public static final int btn_nav_drag_down_normal = 2130837665;
        public static final int arrow_sml = 2130837603;
        public static final int alter_pressed = 2130837595;
        public static final int sharp_highlight_blue = 2130838072;
        public static final int btn_default_small_normal = 2130837653;
        public static final int bg_listitem = 2130837622;
        public static final int logdetail_toright = 2130837899;
        public static final int btn_check = 2130837646;
        public static final int xxfkphoto = 2130838175;
        public static final int add_cast_image_voice = 2130837590;
        public static final int btn_poi_search_normal = 2130837671;
        public static final int bg_location = 2130837625;
        public static final int add_photo = 2130837593;
        public static final int sharp_white_round = 2130838084;
        public static final int sharp_gray_round_normal = 2130838070;
        public static final int bg_canvas2 = 2130837613;
        public static final int round_all = 2130838016;
        public static final int sharp_highlight_green = 2130838075;
        public static final int sharp_highlight_blue_pressed = 2130838074;
        public static final int loading_small_3 = 2130837885;
        public static final int loading_small_2 = 2130837884;
        public static final int round_bottom2 = 2130838021;
        public static final int loading_small_1 = 2130837883;
        public static final int loading_small_7 = 2130837889;
        public static final int loading_small_0 = 2130837882;
        public static final int loading_small_6 = 2130837888;
        public static final int loading_small_5 = 2130837887;
        public static final int loading_small_4 = 2130837886;
        public static final int icon_app_default = 2130837793;
        public static final int color_black_toggle_white = 2130837728;
        public static final int drop_down_pressed = 2130837759;
        public static final int icon_jqnjt = 2130837807;
        public static final int shape_top_corner_no_bottom_line_pressed2 = 2130838063;
        public static final int dot_zoom = 2130837754;
        public static final int index_main_1 = 2130837863;
        public static final int shape_corner = 2130838054;
        public static final int bg_editor_button = 2130837619;
        public static final int sharp_highlight_red_normal = 2130838082;
        public static final int btn_nav_drag_down_pressed = 2130837666;
        public static final int shape_top_corner_no_bottom_line_pressed = 2130838062;
        public static final int btn_route_next = 2130837673;
        public static final int ic_action_search = 2130837778;
        public static final int shape_all = 2130838049;
        public static final int search_plate_global = 2130838030;
        public static final int sharp_gray_round = 2130838069;
        public static final int checkbox_checked = 2130837723;
        public static final int shape_top_corner_bottom_corner = 2130838059;
        public static final int shape_bottom_corner_no_top_line = 2130838051;
        public static final int shape_no_corner_without_bottom2 = 2130838056;
        public static final int sharp_gray_rect = 2130838067;
        public static final int bg_transparent = 2130837638;
        public static final int widget_head_bg = 2130838171;
        public static final int drop_down = 2130837757;
        public static final int round_bottom2_line = 2130838022;
        public static final int shape_bottom_corner_with_top_line = 2130838052;
        public static final int btn_check1 = 2130837647;
        public static final int listitem_divider = 2130837869;
        public static final int sharp_highlight_green_normal = 2130838076;
        public static final int default_photo = 2130837742;
        public static final int btn_search_bg_mic = 2130837679;
        public static final int round_top2 = 2130838027;
        public static final int btn_search_bg_sel = 2130837681;
        public static final int round_middle2 = 2130838025;
        public static final int checkbox_uncheck = 2130837724;
        public static final int round_bottom2_line_pressed = 2130838023;
        public static final int shape_no_corner_without_bottom_pressed2 = 2130838058;
        public static final int shape_bottom_corner_with_top_line_pressed = 2130838053;
        public static final int edit_search_bg = 2130837760;
        public static final int btn_default_small = 2130837652;
        public static final int text_search = 2130838099;
        public static final int sharp_highlight_orange_normal = 2130838079;
        public static final int sharp_gray_rect_normal = 2130838068;
        public static final int drop_down_normal = 2130837758;
        public static final int custom_info_bubble = 2130837736;
        public static final int round_top = 2130838026;
        public static final int shape_top_corner_no_bottom_line = 2130838060;
        public static final int btn_default_small_normal_disable = 2130837654;
        public static final int round_middle = 2130838024;
        public static final int btn_search_bg_empty = 2130837678;
        public static final int btn_search_bg_nor = 2130837680;
        public static final int shape_no_corner_without_bottom = 2130838055;
        public static final int img_checkbox_checked = 2130837835;
        public static final int btn_route_pre = 2130837674;
        public static final int delete = 2130837743;
        public static final int sharp_highlight_red_pressed = 2130838083;
        public static final int btn_search_bg = 2130837676;
        public static final int sharp_highlight_red = 2130838081;
        public static final int sharp_gray_round_pressed = 2130838071;
        public static final int xlistview_arrow = 2130838174;
        public static final int img_radiobox_checked = 2130837851;
        public static final int text_search_pressed = 2130838101;
        public static final int setting_back = 2130838045;
        public static final int color_gray_toggle_white = 2130837729;
        public static final int start = 2130838093;
        public static final int img_dash_line = 2130837838;
        public static final int topbg = 2130838114;
        public static final int topback = 2130838113;
        public static final int btn_default_small_pressed = 2130837655;
        public static final int bus = 2130837699;
        public static final int btn_nav_drag_down = 2130837664;
        public static final int car = 2130837713;
        public static final int sharp_highlight_orange_pressed = 2130838080;
        public static final int alter_onclick = 2130837594;
        public static final int btn_search_bg_clear = 2130837677;
        public static final int alter_unonclick = 2130837596;
        public static final int history_icon = 2130837777;
        public static final int tabhost_back = 2130838098;
        public static final int tip = 2130838103;
        public static final int end = 2130837761;
        public static final int img_radiobox = 2130837850;
        public static final int point = 2130837999;
        public static final int arrow_right = 2130837602;
        public static final int mode_walk_on = 2130837926;
        public static final int loading_7 = 2130837879;
        public static final int loading_6 = 2130837878;
        public static final int loading_8 = 2130837880;
        public static final int mode_transit_on = 2130837922;
        public static final int loading_1 = 2130837873;
        public static final int loading_3 = 2130837875;
        public static final int loading_2 = 2130837874;
        public static final int loading_5 = 2130837877;
        public static final int loading_4 = 2130837876;
        public static final int loading_9 = 2130837881;
        public static final int mode_driving = 2130837915;
        public static final int mode_walk = 2130837923;
        public static final int mode_driving_off = 2130837917;
        public static final int mode_transit = 2130837919;
        public static final int mode_walk_off = 2130837925;
        public static final int tip_one = 2130838104;
        public static final int next_disable = 2130837967;
        public static final int arrow_normal = 2130837598;
        public static final int prev_disable = 2130838003;
        public static final int next = 2130837966;
        public static final int arrow_pressed = 2130837601;
        public static final int bg_listitem_pressed = 2130837624;
        public static final int divider = 2130837752;
        public static final int ic_launcher = 2130837783;
        public static final int man = 2130837904;
        public static final int mode_driving_focused = 2130837916;
        public static final int mode_driving_on = 2130837918;
        public static final int mode_transit_focused = 2130837920;
        public static final int mode_transit_off = 2130837921;
        public static final int mode_walk_focused = 2130837924;
        public static final int prev = 2130838002;
        public static final int set_back_normal = 2130838043;
        public static final int set_back_pressed = 2130838044;
    }

    public static final class id {
        public static final int BusinessdateText = 2131624561;
        public static final int priceText = 2131625087;
        public static final int menu_settings = 2131625373;
        public static final int autotextview_roadsearch_start = 2131625145;
        public static final int datetoText = 2131624704;
        public static final int arrow = 2131624674;
        public static final int toright = 2131624437;
        public static final int alterBt = 2131625198;
        public static final int xlistview_header_progressbar = 2131625342;
        public static final int dialog_view = 2131624682;
        public static final int none = 2131623971;
        public static final int xlistview_header_content = 2131625337;
        public static final int xlistview_footer_hint_textview = 2131625336;
        public static final int feeLinear = 2131624562;
        public static final int imgview = 2131624653;
        public static final int contents = 2131625229;
        public static final int xlistview_footer_content = 2131625334;
        public static final int edText = 2131624655;
        public static final int ssss_relativelayout = 2131624560;
        public static final int addview = 2131624550;
        public static final int map = 2131625152;
        public static final int xlistview_footer_progressbar = 2131625335;
        public static final int xlistview_header_text = 2131625338;
        public static final int BusinessdatetoText = 2131624703;
        public static final int xlistview_header_hint_textview = 2131625339;
        public static final int searchBarStub = 2131625164;
        public static final int rlRight = 2131625159;
        public static final int linBtns = 2131625160;
        public static final int imagebtn_roadsearch_search = 2131625151;
        public static final int iv_beiyong = 2131624645;
        public static final int speechLayout = 2131624554;
        public static final int danwei = 2131624565;
        public static final int LL = 2131624434;
        public static final int next_index = 2131625155;
        public static final int tv_setting = 2131624647;
        public static final int contentlin = 2131624652;
        public static final int tv_description_in_words = 2131625228;
        public static final int waitlayout = 2131625302;
        public static final int timediatologbt = 2131624705;
        public static final int pgAction = 2131625162;
        public static final int cb_tv_image_RelativeLayout = 2131624432;
        public static final int tab_item_tv = 2131624998;
        public static final int listView = 2131624246;
        public static final int tvContent = 2131624559;
        public static final int etlayout = 2131624551;
        public static final int imagebtn_roadsearch_startoption = 2131625143;
        public static final int btnClear = 2131624387;
        public static final int logdetailroright_relativelayout = 2131624702;
        public static final int timedialogbt = 2131624563;
        public static final int tv_img_list_text = 2131624569;
        public static final int setting_right_img = 2131624643;
        public static final int btnInput = 2131624547;
        public static final int tv_fou = 2131624649;
        public static final int btnAction = 2131625161;
        public static final int PhotoDisplayLayout = 2131624548;
        public static final int bottomLine = 2131624648;
        public static final int textView1 = 2131624303;
        public static final int dateText = 2131624564;
        public static final int tipTextView = 2131624683;
        public static final int title = 2131624044;
        public static final int listview = 2131624558;
        public static final int online_user_list_item_textview = 2131624948;
        public static final int LinearLayoutLayout_index_bottom = 2131625153;
        public static final int choice = 2131624028;
        public static final int pre_index = 2131625154;
        public static final int etRelativelayout = 2131624553;
        public static final int test_TV = 2131624556;
        public static final int btn_layout = 2131625147;
        public static final int tvDate = 2131624673;
        public static final int titleBarStub = 2131624662;
        public static final int reveal = 2131624030;
        public static final int tvright = 2131624436;
        public static final int rlTitleBar = 2131625201;
        public static final int right = 2131623995;
        public static final int setting_rela = 2131624642;
        public static final int imagebtn_roadsearch_tab_walk = 2131625150;
        public static final int RelativeLayout_roadsearch_top = 2131625142;
        public static final int tv_img_list_list = 2131625195;
        public static final int dismiss = 2131624029;
        public static final int tvLabel = 2131624546;
        public static final int ListView_nav_search_list_poi = 2131624949;
        public static final int both = 2131624027;
        public static final int tab_top = 2131624996;
        public static final int setting_right_text = 2131624644;
        public static final int imagebtn_roadsearch_goalsoption = 2131625144;
        public static final int editor_textview_third_relativelayout = 2131624566;
        public static final int editText1 = 2131624557;
        public static final int xlistview_header_arrow = 2131625341;
        public static final int setting_rela_all = 2131624641;
        public static final int xlistview_header_time = 2131625340;
        public static final int imagebtn_roadsearch_tab_driving = 2131625149;
        public static final int imgTv = 2131624654;
        public static final int autotextview_roadsearch_goals = 2131625146;
        public static final int imagebtn_roadsearch_tab_transit = 2131625148;
        public static final int setting_right_arrow = 2131624646;
        public static final int btnOption = 2131625204;
        public static final int xxfkPhotoLin = 2131624650;
        public static final int addlin = 2131624651;
        public static final int checkBox = 2131624676;
        public static final int tvTitle = 2131624446;
        public static final int tvDescription = 2131624677;
        public static final int Checkbox = 2131624435;
        public static final int progressBar = 2131624638;
        public static final int tvMiddle = 2131624568;
        public static final int btnOpt = 2131624549;
        public static final int linRoot = 2131624671;
        public static final int back = 2131625196;
        public static final int btnRight = 2131625163;
        public static final int rlWrapper = 2131624672;
        public static final int tvLable = 2131624433;
        public static final int tvRight = 2131624567;
        public static final int enclosure_list = 2131624570;
        public static final int home_line = 2131624997;
        public static final int etInput = 2131624552;
        public static final int left = 2131623994;
        public static final int tvName = 2131624675;
        public static final int btnBack = 2131625202;
        public static final int btnPhoneCall = 2131624679;
        public static final int btnMap = 2131624678;
        public static final int btnLeft = 2131625157;
        public static final int etButton = 2131624555;
        public static final int ivRadioButton = 2131624680;
        public static final int etSearch = 2131625158;
        public static final int titleTv = 2131625197;
        public static final int tv_img_list_img = 2131625194;
    }

    public static final class layout {

        public static final int listview_item_empty = 2130903219;

        public static final int listview_item_xzqh = 2130903221;

        public static final int check_tv_image = 2130903129;

        public static final int editor_edittexttwo_edittext2 = 2130903169;

        public static final int editor_edittexttwo_edittext = 2130903168;

        public static final int route = 2130903334;

        public static final int editor_textview_third = 2130903180;

        public static final int editor_edittexttwo_edittext4 = 2130903171;

        public static final int editor_textview_title = 2130903181;

        public static final int btn_check = 2130903122;

        public static final int editor_imgedit1 = 2130903173;

        public static final int waitpage = 2130903378;

        public static final int editor_button_photo_img = 2130903162;

        public static final int loading_page = 2130903223;

        public static final int listview_item = 2130903218;

        public static final int img_tv_img = 2130903206;

        public static final int editor_edittext_button_right = 2130903165;

        public static final int titlebar = 2130903358;

        public static final int activity_main = 2130903085;

        public static final int njt_tab_item = 2130903288;

        public static final int editor_test_activity = 2130903176;

        public static final int imgandtextview = 2130903207;

        public static final int editor_edittext = 2130903163;

        public static final int enclosure_layout = 2130903182;

        public static final int editor_imgedit = 2130903172;

        public static final int editor_spinner = 2130903175;

        public static final int njt_tab_host = 2130903287;

        public static final int img_text = 2130903205;

        public static final int xlistview_header = 2130903383;

        public static final int search_bar = 2130903336;

        public static final int editor_textview = 2130903177;

        public static final int price_form = 2130903320;

        public static final int layout_template_listview = 2130903213;

        public static final int editor_edittext_withbutton = 2130903166;

        public static final int editor_button = 2130903161;

        public static final int listview_item_poi = 2130903220;

        public static final int logdetaltoright = 2130903233;

        public static final int editor_edittext_button_left = 2130903164;

        public static final int title = 2130903355;

        public static final int xlistview_footer = 2130903382;

        public static final int tv_text_excel = 2130903364;

        public static final int editor_textview_edit_img = 2130903179;

        public static final int editor_edittexttwo = 2130903167;

        public static final int editor_edittexttwo_edittext3 = 2130903170;

        public static final int editor_textview_edit = 2130903178;

        public static final int textimglistview = 2130903354;

        public static final int search_bar_sample_activity = 2130903337;

        public static final int logdetaidatel = 2130903232;

        public static final int editor_mutliline_edittext = 2130903174;

        public static final int nav_item = 2130903273;

        public static final int navsearch_list_poi = 2130903274;

    }

    public static final class string {
        public static final int title_activity_main = 2131165290;
        public static final int map_not_ready = 2131165242;
        public static final int menu_settings = 2131165244;
        public static final int hello_world = 2131165236;
        public static final int backTxt = 2131165228;
        public static final int app_name = 2131165226;
        public static final int appName = 2131165225;
        public static final int xlistview_footer_hint_nulldata = 2131165304;
        public static final int xlistview_header_last_time = 2131165310;
        public static final int xlistview_footer_hint_ready = 2131165306;
        public static final int xlistview_header_hint_normal = 2131165308;
        public static final int xlistview_footer_hint_normal = 2131165303;
        public static final int xlistview_header_hint_loading = 2131165307;
        public static final int xlistview_header_hint_ready = 2131165309;
        public static final int xlistview_footer_hint_nullmoredata = 2131165305;
    }

    public static final class style {
        public static final int bigButtonGreen = 2131296644;
        public static final int labelLeft2 = 2131296661;
        public static final int bigButtonRed = 2131296648;
        public static final int bigButtonBlue = 2131296642;
        public static final int settingItemWithRoundBtm2 = 2131296683;
        public static final int settingItemWithRoundMiddle2 = 2131296685;
        public static final int smallGrayBtn = 2131296690;
        public static final int loading_small = 2131296668;
        public static final int settingItemWithRoundTop2 = 2131296687;
        public static final int loading_middle = 2131296666;
        public static final int labelLeftLarge = 2131296662;
        public static final int normalTxt = 2131296671;
        public static final int inputWidgetRight = 0x7f090191;
        public static final int smallTxt = 2131296692;
        public static final int contentCorner = 2131296652;
        public static final int titleBar = 2131296698;
        public static final int bigTxt = 2131296651;
        public static final int bigButtonOrange = 2131296647;
        public static final int settingItem = 2131296680;
        public static final int labelMiddle = 2131296663;
        public static final int labelRight = 2131296664;
        public static final int loading_dialog = 0x7f090199;
        public static final int pageTitleText = 2131296673;
        public static final int labelLeft = 0x7f090194;
        public static final int appTheme = 2131296640;
        public static final int smallRectGrayBtn = 2131296691;
        public static final int settingItemNew = 2131296681;
        public static final int settingItemWithRoundMiddle = 2131296684;
        public static final int settingItemWithRoundBtm = 2131296682;
        public static final int settingItemWithRoundTop = 2131296686;
    }

    public static final class menu {
        public static final int activity_main = 2131689472;
    }

    public static final class styleable {
        public static final int SwipeListView_swipeAnimationTime = 1;
        public static final int SwipeListView_swipeOpenOnLongPress = 0;
        public static final int SwipeListView_swipeOffsetRight = 3;
        public static final int SwipeListView_swipeDrawableUnchecked = 11;
        public static final int SwipeListView_swipeMode = 7;
        public static final int SwipeListView_swipeActionLeft = 8;
        public static final int SwipeListView_swipeActionRight = 9;
        public static final int SwipeListView_swipeDrawableChecked = 10;
        public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
        public static final int SwipeListView_swipeFrontView = 5;
        public static final int SwipeListView_swipeBackView = 6;
        public static final int SwipeListView_swipeOffsetLeft = 2;
        public static final int[] SwipeListView = { 2130772303, 2130772304, 2130772305, 2130772306,
                2130772307, 2130772308, 2130772309, 2130772310, 2130772311, 2130772312, 2130772313,
                2130772314 };
    }
}
