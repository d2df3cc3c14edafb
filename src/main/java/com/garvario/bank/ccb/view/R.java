package com.garvario.bank.ccb.view;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        /**  When set on a ViewFlow, the sidebuffer will then allow to see the adjacent views on each side, with the width specified 
         */
        public static final int sidebuffer = 0x7f010000;
        /**  Color of the filled circle that represents the current page. 
          @attr ref com.garvario.bank.ccb.view.R.styleable#CircleFlowIndicator_activeColor
        */
        public static final int activeColor = 0x7f010001;
        /**  Color of the circles that represent the other pages. 
          @attr ref com.garvario.bank.ccb.view.R.styleable#CircleFlowIndicator_inactiveColor
        */
        public static final int inactiveColor = 0x7f010002;
        /**  Radius of the circles. 
          @attr ref com.garvario.bank.ccb.view.R.styleable#CircleFlowIndicator_radius
        */
        public static final int radius = 0x7f010003;
        /**  Set true for centered circles. 
          @attr ref com.garvario.bank.ccb.view.R.styleable#CircleFlowIndicator_centered
        */
        public static final int centered = 0x7f010004;
        /**  Set true to display indicator only while active/scrolling. 
          @attr ref com.garvario.bank.ccb.view.R.styleable#CircleFlowIndicator_fadeOut
        */
        public static final int fadeOut = 0x7f010005;
        /**  Style of the inactive circles. 
          @attr ref com.garvario.bank.ccb.view.R.styleable#CircleFlowIndicator_inactiveType
        */
        public static final int inactiveType = 0x7f010006;
        /**  Style of the active circle. 
          @attr ref com.garvario.bank.ccb.view.R.styleable#CircleFlowIndicator_activeType
        */
        public static final int activeType = 0x7f010007;
        /**  Spacing between the circles. 
          @attr ref com.garvario.bank.ccb.view.R.styleable#CircleFlowIndicator_circleSeparation
        */
        public static final int circleSeparation = 0x7f010008;
        /**  Radius of the active circle. 
          @attr ref com.garvario.bank.ccb.view.R.styleable#CircleFlowIndicator_activeRadius
        */
        public static final int activeRadius = 0x7f010009;
        /**  A drawable to use as the background of the Refreshable View 
          @attr ref com.garvario.bank.ccb.view.R.styleable#PullToRefresh_ptrRefreshableViewBackground
        */
        public static final int ptrRefreshableViewBackground = 0x7f01000a;
        /**  A drawable to use as the background of the Header and Footer Loading Views 
          @attr ref com.garvario.bank.ccb.view.R.styleable#PullToRefresh_ptrHeaderBackground
        */
        public static final int ptrHeaderBackground = 0x7f01000b;
        /**  Text Color of the Header and Footer Loading Views 
          @attr ref com.garvario.bank.ccb.view.R.styleable#PullToRefresh_ptrHeaderTextColor
        */
        public static final int ptrHeaderTextColor = 0x7f01000c;
        /**  Text Color of the Header and Footer Loading Views Sub Header 
          @attr ref com.garvario.bank.ccb.view.R.styleable#PullToRefresh_ptrHeaderSubTextColor
        */
        public static final int ptrHeaderSubTextColor = 0x7f01000d;
        /**  Mode of Pull-to-Refresh that should be used 
          @attr ref com.garvario.bank.ccb.view.R.styleable#PullToRefresh_ptrMode
        */
        public static final int ptrMode = 0x7f01000e;
        /**  Whether the user can see the Indicator when pulling 
          @attr ref com.garvario.bank.ccb.view.R.styleable#PullToRefresh_ptrShowIndicator
        */
        public static final int ptrShowIndicator = 0x7f01000f;
        /**  A drawable to use as the drawable in the header/footer loading views. 
          @attr ref com.garvario.bank.ccb.view.R.styleable#PullToRefresh_ptrDrawable
        */
        public static final int ptrDrawable = 0x7f010010;
        /**  A drawable to use for the Start State of the Pull on the Header and Footer Loading Views 
          @attr ref com.garvario.bank.ccb.view.R.styleable#PullToRefresh_ptrDrawableStart
        */
        public static final int ptrDrawableStart = 0x7f010011;
        /**  A drawable to use for the End State of the Pull on the Header and Footer Loading Views 
          @attr ref com.garvario.bank.ccb.view.R.styleable#PullToRefresh_ptrDrawableEnd
        */
        public static final int ptrDrawableEnd = 0x7f010012;
        /**  Whether Android's built-in Over Scroll should be utilised for the Pull-to-Refresh view. 
          @attr ref com.garvario.bank.ccb.view.R.styleable#PullToRefresh_ptrOverScroll
        */
        public static final int ptrOverScroll = 0x7f010013;
        /**  Base text color, typeface, size, and style for Header and Footer Loading Views Header 
          @attr ref com.garvario.bank.ccb.view.R.styleable#PullToRefresh_ptrHeaderTextAppearance
        */
        public static final int ptrHeaderTextAppearance = 0x7f010014;
        /**  Base text color, typeface, size, and style for Header and Footer Loading Views Sub Header 
          @attr ref com.garvario.bank.ccb.view.R.styleable#PullToRefresh_ptrSubHeaderTextAppearance
        */
        public static final int ptrSubHeaderTextAppearance = 0x7f010015;
        /**  Style of Animation should be used displayed when pulling. 
          @attr ref com.garvario.bank.ccb.view.R.styleable#PullToRefresh_ptrAnimationStyle
        */
        public static final int ptrAnimationStyle = 0x7f010016;
        /**  Whether the user can continue to pull when refreshing (or refreshed) 
          @attr ref com.garvario.bank.ccb.view.R.styleable#PullToRefresh_ptrScrollingWhileRefreshingEnabled
        */
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010017;
        /**  Whether PullToRefreshListView has its extras enabled. 
          @attr ref com.garvario.bank.ccb.view.R.styleable#PullToRefresh_ptrListViewExtrasEnabled
        */
        public static final int ptrListViewExtrasEnabled = 0x7f010018;
        /**  Whether the Drawable should be continuously rotated as you pull. 
          @attr ref com.garvario.bank.ccb.view.R.styleable#PullToRefresh_ptrRotateDrawableWhilePulling
        */
        public static final int ptrRotateDrawableWhilePulling = 0x7f010019;
    }
    public static final class dimen {
        public static final int button_text_size = 0x7f080000;
        public static final int expand_tab_item_height = 0x7f080001;
        public static final int expand_tab_eara_height = 0x7f080002;
        /** 顶部栏高度
	 */
        public static final int head_bar_height = 0x7f080003;
        public static final int list_height = 0x7f080004;
        public static final int indicator_right_padding = 0x7f080005;
        /**  Indicator subview rounded corner radius 
         */
        public static final int indicator_corner_radius = 0x7f080006;
        /**  Indicator subview internal padding 
         */
        public static final int indicator_internal_padding = 0x7f080007;
        public static final int header_footer_left_right_padding = 0x7f080008;
        public static final int header_footer_top_bottom_padding = 0x7f080009;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f0a0000;
        public static final int AppTheme = 0x7f0a0001;
        public static final int dialog_router = 0x7f0a0002;
        public static final int ButtonWhite = 0x7f0a0003;
        public static final int myStyle = 0x7f0a0004;
        /**  WhiteSmallText 
         */
        public static final int myStyle_WhiteSmallText = 0x7f0a0005;
        /**  WhiteNormalText 
         */
        public static final int myStyle_WhiteNormalText = 0x7f0a0006;
        /**  WhiteBigText 
         */
        public static final int myStyle_WhiteBigText = 0x7f0a0007;
        /**  WhiteHugeText 
         */
        public static final int myStyle_WhiteHugeText = 0x7f0a0008;
        /**  WhiteContentTitleText 
         */
        public static final int myStyle_WhiteContentTitleText = 0x7f0a0009;
        /**  WhiteSuperHugeText 
         */
        public static final int myStyle_WhiteSuperHugeText = 0x7f0a000a;
        /**  BlackSmallText 
         */
        public static final int myStyle_BlackSmallText = 0x7f0a000b;
        /**  BlackNormalText 
         */
        public static final int myStyle_BlackNormalText = 0x7f0a000c;
        public static final int myStyle_BlackBigText = 0x7f0a000d;
        public static final int myStyle_BlackHugeText = 0x7f0a000e;
        public static final int myStyle_BlackSuperHugeText = 0x7f0a000f;
        public static final int myStyle_BlackContentTitleText = 0x7f0a0010;
        public static final int myStyle_GrayTinyText = 0x7f0a0011;
        public static final int myStyle_GraySmallText = 0x7f0a0012;
        /**  GrayNormalText 
         */
        public static final int myStyle_GrayNormalText = 0x7f0a0013;
        public static final int myStyle_GrayBigText = 0x7f0a0014;
        public static final int myStyle_GrayHugeText = 0x7f0a0015;
        public static final int myStyle_GraySuperHugeText = 0x7f0a0016;
        public static final int myStyle_GrayContentTitleText = 0x7f0a0017;
        public static final int myStyle_DeepGraySmallText = 0x7f0a0018;
        /**  DeepGrayNormalText 
         */
        public static final int myStyle_DeepGrayNormalText = 0x7f0a0019;
        public static final int myStyle_DeepGrayBigText = 0x7f0a001a;
        public static final int myStyle_DeepGrayHugeText = 0x7f0a001b;
        public static final int myStyle_DeepGraySuperHugeText = 0x7f0a001c;
        public static final int myStyle_DeepGrayContentTitleText = 0x7f0a001d;
        public static final int myStyle_OrangeSmallText = 0x7f0a001e;
        public static final int myStyle_OrangeNormalText = 0x7f0a001f;
        public static final int myStyle_OrangeBigText = 0x7f0a0020;
        public static final int myStyle_OrangeHugeText = 0x7f0a0021;
        public static final int myStyle_OrangeContentTitleText = 0x7f0a0022;
        public static final int myStyle_OrangeSuperHugeText = 0x7f0a0023;
        /**  BlueSmallText 
         */
        public static final int myStyle_BlueSmallText = 0x7f0a0024;
        /**  BlueNormalText 
         */
        public static final int myStyle_BlueNormalText = 0x7f0a0025;
        public static final int myStyle_BlueBigText = 0x7f0a0026;
        public static final int myStyle_BlueHugeText = 0x7f0a0027;
        public static final int myStyle_BlueContentTitleText = 0x7f0a0028;
        public static final int myStyle_RedSmallText = 0x7f0a0029;
        /**  RedNormalText 
         */
        public static final int myStyle_RedNormalText = 0x7f0a002a;
        public static final int myStyle_RedBigText = 0x7f0a002b;
        public static final int myStyle_RedHugeText = 0x7f0a002c;
        public static final int myStyle_RedContentTitleText = 0x7f0a002d;
        public static final int myStyle_GreenSmallText = 0x7f0a002e;
        public static final int myStyle_GreenNormalText = 0x7f0a002f;
        public static final int myStyle_GreenBigText = 0x7f0a0030;
        public static final int myStyle_GreenHugeText = 0x7f0a0031;
        public static final int myStyle_GreenContentTitleText = 0x7f0a0032;
        /**  CustomDayText Custom Day Text 
         */
        public static final int myStyle_CustomDayText = 0x7f0a0033;
        /**  UsercenterBigText 
         */
        public static final int myStyle_UsercenterBigText = 0x7f0a0034;
        public static final int myStyle_TTSBigText = 0x7f0a0035;
        public static final int myStyle_PanelHandleText = 0x7f0a0036;
        public static final int myStyle_WhiteShadowHugeText = 0x7f0a0037;
        public static final int myStyle_WhiteShadowBigText = 0x7f0a0038;
        /**  WhiteShadowNormalText 
         */
        public static final int myStyle_WhiteShadowNormalText = 0x7f0a0039;
        public static final int PopupWindowAnimation = 0x7f0a003a;
        public static final int dialog_normal = 0x7f0a003b;
        public static final int dialog_common = 0x7f0a003c;
        public static final int MMFontTitleInList = 0x7f0a003d;
        public static final int MMListItem = 0x7f0a003e;
        public static final int MMFriendListItem = 0x7f0a003f;
        public static final int MMListCatalog = 0x7f0a0040;
    }
    public static final class id {
        public static final int stroke = 0x7f060000;
        public static final int fill = 0x7f060001;
        public static final int disabled = 0x7f060002;
        public static final int pullFromStart = 0x7f060003;
        public static final int pullFromEnd = 0x7f060004;
        public static final int both = 0x7f060005;
        public static final int manualOnly = 0x7f060006;
        public static final int rotate = 0x7f060007;
        public static final int flip = 0x7f060008;
        public static final int animDrawable = 0x7f060009;
        public static final int gridview = 0x7f06000a;
        public static final int webview = 0x7f06000b;
        public static final int scrollview = 0x7f06000c;
        public static final int viewpager = 0x7f06000d;
        public static final int btnSubmit = 0x7f06000e;
        public static final int listview = 0x7f06000f;
        public static final int txtName = 0x7f060010;
        public static final int txtTime = 0x7f060011;
        public static final int iv_code = 0x7f060012;
        public static final int tv_neirong = 0x7f060013;
        public static final int couponsListView = 0x7f060014;
        public static final int detailLayout = 0x7f060015;
        public static final int imgMainPic = 0x7f060016;
        public static final int txtShopName = 0x7f060017;
        public static final int imgAttend = 0x7f060018;
        public static final int txtAttentCount = 0x7f060019;
        public static final int ll_telphone = 0x7f06001a;
        public static final int txtPhone = 0x7f06001b;
        public static final int act_details_address_txt_addr_title = 0x7f06001c;
        public static final int txtAddress = 0x7f06001d;
        public static final int addressIV = 0x7f06001e;
        public static final int txtIntro = 0x7f06001f;
        public static final int couponLayout = 0x7f060020;
        public static final int couponListView = 0x7f060021;
        public static final int otherLayout = 0x7f060022;
        public static final int et_longnum = 0x7f060023;
        public static final int tv_tishi = 0x7f060024;
        public static final int et_phone = 0x7f060025;
        public static final int tv_xuanze = 0x7f060026;
        public static final int lv_list = 0x7f060027;
        public static final int bt_event = 0x7f060028;
        public static final int tv_num = 0x7f060029;
        public static final int bt_myevent = 0x7f06002a;
        public static final int listMeiShi = 0x7f06002b;
        public static final int bt_code = 0x7f06002c;
        public static final int et_ecode = 0x7f06002d;
        public static final int bt_next = 0x7f06002e;
        public static final int login_edt_username = 0x7f06002f;
        public static final int login_edt_passwd = 0x7f060030;
        public static final int login_btn_logreg = 0x7f060031;
        public static final int login_btn_reg = 0x7f060032;
        public static final int login_btn_fgtpwd = 0x7f060033;
        public static final int btn = 0x7f060034;
        public static final int expandtab_view = 0x7f060035;
        public static final int listShop = 0x7f060036;
        public static final int messge_listvivew = 0x7f060037;
        public static final int myActLayout = 0x7f060038;
        public static final int viewpagerLayout = 0x7f060039;
        public static final int title_bar = 0x7f06003a;
        public static final int bmapView = 0x7f06003b;
        public static final int tv_old_psw = 0x7f06003c;
        public static final int et_old_psw = 0x7f06003d;
        public static final int et_new_psw = 0x7f06003e;
        public static final int et_new_twopsw = 0x7f06003f;
        public static final int bt_confirm = 0x7f060040;
        public static final int headLayout = 0x7f060041;
        public static final int persional_info_ava_idex = 0x7f060042;
        public static final int imgAvatar = 0x7f060043;
        public static final int nickLayout = 0x7f060044;
        public static final int persional_info_nick_idex = 0x7f060045;
        public static final int txtNickName = 0x7f060046;
        public static final int telLayout = 0x7f060047;
        public static final int persional_info_tel_idex = 0x7f060048;
        public static final int txtTel = 0x7f060049;
        public static final int modpwdLayout = 0x7f06004a;
        public static final int editRelativeLayout = 0x7f06004b;
        public static final int btn_camera_gallery = 0x7f06004c;
        public static final int btn_phone_gallery = 0x7f06004d;
        public static final int btn_cancel = 0x7f06004e;
        public static final int filter_edit = 0x7f06004f;
        public static final int country_lvcountry = 0x7f060050;
        public static final int dialog = 0x7f060051;
        public static final int sidrbar = 0x7f060052;
        public static final int listStore = 0x7f060053;
        public static final int storeTV = 0x7f060054;
        public static final int view_left = 0x7f060055;
        public static final int view_right = 0x7f060056;
        public static final int imgItem = 0x7f060057;
        public static final int txtTitle = 0x7f060058;
        public static final int txtColorDec = 0x7f060059;
        public static final int txtDistance = 0x7f06005a;
        public static final int txtDec = 0x7f06005b;
        public static final int edtShare = 0x7f06005c;
        public static final int btnShare = 0x7f06005d;
        public static final int edtPush = 0x7f06005e;
        public static final int edtLocation = 0x7f06005f;
        public static final int fl_huodong = 0x7f060060;
        public static final int bt_huodong = 0x7f060061;
        public static final int ll_xiala = 0x7f060062;
        public static final int tv_title = 0x7f060063;
        public static final int lv_listwing = 0x7f060064;
        public static final int et_xiyong = 0x7f060065;
        public static final int bt_inquiry = 0x7f060066;
        public static final int iv_event = 0x7f060067;
        public static final int tv_mot = 0x7f060068;
        public static final int tv_start = 0x7f060069;
        public static final int tv_end = 0x7f06006a;
        public static final int iv_zhongjiang = 0x7f06006b;
        public static final int contact_list_view = 0x7f06006c;
        public static final int slidingview = 0x7f06006d;
        public static final int fast_scroller = 0x7f06006e;
        public static final int fast_position = 0x7f06006f;
        public static final int cipher_forgetET = 0x7f060070;
        public static final int submit_fgtpwdBT = 0x7f060071;
        public static final int llItem = 0x7f060072;
        public static final int imgBg = 0x7f060073;
        public static final int alpha = 0x7f060074;
        public static final int title = 0x7f060075;
        public static final int content_icon = 0x7f060076;
        public static final int content = 0x7f060077;
        public static final int isUsed = 0x7f060078;
        public static final int txtCode = 0x7f060079;
        public static final int province_current_city = 0x7f06007a;
        public static final int custom_toast_title = 0x7f06007b;
        public static final int custom_toast_content = 0x7f06007c;
        public static final int act_details_coupons_img_ticket = 0x7f06007d;
        public static final int txtContent = 0x7f06007e;
        public static final int txtValue = 0x7f06007f;
        public static final int btnFreeGet = 0x7f060080;
        public static final int rl_dialog_loading = 0x7f060081;
        public static final int iv_loading = 0x7f060082;
        public static final int tv_message = 0x7f060083;
        public static final int iv_cancle = 0x7f060084;
        public static final int bigTable = 0x7f060085;
        public static final int txtWeChat = 0x7f060086;
        public static final int txtWeChatMoments = 0x7f060087;
        public static final int txtQQ = 0x7f060088;
        public static final int txtQZone = 0x7f060089;
        public static final int tv_event = 0x7f06008a;
        public static final int imgIndex = 0x7f06008b;
        public static final int act_page_ptrlistview = 0x7f06008c;
        public static final int act_page_ptrlv_item_img_bg = 0x7f06008d;
        public static final int act_page_ptrlv_item_txt_title = 0x7f06008e;
        public static final int act_page_ptrlv_item_txt_time = 0x7f06008f;
        public static final int act_page_ptrlv_item_txt_distance = 0x7f060090;
        public static final int framelayout = 0x7f060091;
        public static final int viewflow = 0x7f060092;
        public static final int viewflowindic = 0x7f060093;
        public static final int entry = 0x7f060094;
        public static final int GridView1 = 0x7f060095;
        public static final int avaLayout = 0x7f060096;
        public static final int me_fragment_ava_bg = 0x7f060097;
        public static final int messageLayout = 0x7f060098;
        public static final int me_fragment_message_num = 0x7f060099;
        public static final int imgMessgeMsg = 0x7f06009a;
        public static final int txtMsgNum = 0x7f06009b;
        public static final int couponsLayout = 0x7f06009c;
        public static final int me_fragment_coupons_num = 0x7f06009d;
        public static final int couponsRL = 0x7f06009e;
        public static final int imgCouponMsg = 0x7f06009f;
        public static final int txtCouponNum = 0x7f0600a0;
        public static final int me_fragment_act_idex = 0x7f0600a1;
        public static final int shareLayout = 0x7f0600a2;
        public static final int favoriteLayout = 0x7f0600a3;
        public static final int rl_event = 0x7f0600a4;
        public static final int me_fragment_update_img_idex = 0x7f0600a5;
        public static final int tv_zhongjiang = 0x7f0600a6;
        public static final int updateLayout = 0x7f0600a7;
        public static final int iv_upda = 0x7f0600a8;
        public static final int aboutLayout = 0x7f0600a9;
        public static final int btnExit = 0x7f0600aa;
        public static final int tv_name = 0x7f0600ab;
        public static final int image = 0x7f0600ac;
        public static final int text = 0x7f0600ad;
        public static final int iv_hujiang = 0x7f0600ae;
        public static final int txt_title = 0x7f0600af;
        public static final int imgBack = 0x7f0600b0;
        public static final int imgShare = 0x7f0600b1;
        public static final int btnLoc = 0x7f0600b2;
        public static final int btnSearch = 0x7f0600b3;
        public static final int imgLoc = 0x7f0600b4;
        public static final int edtSearch = 0x7f0600b5;
        public static final int shareIV = 0x7f0600b6;
        public static final int imgView = 0x7f0600b7;
        public static final int lm_view_more = 0x7f0600b8;
        public static final int lm_loading = 0x7f0600b9;
        public static final int contactitem_layout = 0x7f0600ba;
        public static final int name = 0x7f0600bb;
        public static final int layout_header = 0x7f0600bc;
        public static final int header = 0x7f0600bd;
        public static final int tab_text = 0x7f0600be;
        public static final int iv_dragon = 0x7f0600bf;
        public static final int iv_hot = 0x7f0600c0;
        public static final int message_list_item_tips = 0x7f0600c1;
        public static final int timeTV = 0x7f0600c2;
        public static final int txtContext = 0x7f0600c3;
        public static final int imgOpen = 0x7f0600c4;
        public static final int txtDesc = 0x7f0600c5;
        public static final int imgStatus = 0x7f0600c6;
        public static final int back_AtoZ = 0x7f0600c7;
        public static final int province_search = 0x7f0600c8;
        public static final int city_list = 0x7f0600c9;
        public static final int cityLetterListView = 0x7f0600ca;
        public static final int fl_inner = 0x7f0600cb;
        public static final int pull_to_refresh_image = 0x7f0600cc;
        public static final int pull_to_refresh_progress = 0x7f0600cd;
        public static final int pull_to_refresh_text = 0x7f0600ce;
        public static final int pull_to_refresh_sub_text = 0x7f0600cf;
        public static final int pull_to_refresh_header = 0x7f0600d0;
        public static final int pull_to_refresh_updated_at = 0x7f0600d1;
        public static final int txtItem = 0x7f0600d2;
        public static final int smallTable = 0x7f0600d3;
        public static final int layoutMeishi = 0x7f0600d4;
        public static final int layoutGouwu = 0x7f0600d5;
        public static final int layoutYule = 0x7f0600d6;
        public static final int layoutShenghuo = 0x7f0600d7;
        public static final int layoutJiudian = 0x7f0600d8;
        public static final int layoutQiche = 0x7f0600d9;
        public static final int layoutRengou = 0x7f0600da;
        public static final int layoutLongka = 0x7f0600db;
        public static final int catalog = 0x7f0600dc;
        public static final int rlLoadingContainer = 0x7f0600dd;
        public static final int progress_loading = 0x7f0600de;
        public static final int llNetworkFailed = 0x7f0600df;
        public static final int btnRetry = 0x7f0600e0;
        public static final int listView = 0x7f0600e1;
        public static final int listView2 = 0x7f0600e2;
        public static final int wode = 0x7f0600e3;
        public static final int login = 0x7f0600e4;
    }
    public static final class layout {
        public static final int activity_about = 0x7f030000;
        public static final int activity_actdetail = 0x7f030001;
        public static final int activity_city = 0x7f030002;
        public static final int activity_conpon_detail = 0x7f030003;
        public static final int activity_coupons = 0x7f030004;
        public static final int activity_details = 0x7f030005;
        public static final int activity_event_huodong = 0x7f030006;
        public static final int activity_event_xq = 0x7f030007;
        public static final int activity_favorite = 0x7f030008;
        public static final int activity_forgotpassword = 0x7f030009;
        public static final int activity_login = 0x7f03000a;
        public static final int activity_main = 0x7f03000b;
        public static final int activity_main_shai = 0x7f03000c;
        public static final int activity_meishi = 0x7f03000d;
        public static final int activity_message = 0x7f03000e;
        public static final int activity_my_event = 0x7f03000f;
        public static final int activity_myact = 0x7f030010;
        public static final int activity_mygridview = 0x7f030011;
        public static final int activity_overlay = 0x7f030012;
        public static final int activity_passwordreset = 0x7f030013;
        public static final int activity_personal_info = 0x7f030014;
        public static final int activity_search = 0x7f030015;
        public static final int activity_sortlistview = 0x7f030016;
        public static final int activity_store = 0x7f030017;
        public static final int activity_store_item_layout = 0x7f030018;
        public static final int activity_test = 0x7f030019;
        public static final int activity_tracel = 0x7f03001a;
        public static final int activity_webview = 0x7f03001b;
        public static final int activity_winningquery = 0x7f03001c;
        public static final int activtiy_myevent = 0x7f03001d;
        public static final int activty_huodong_result = 0x7f03001e;
        public static final int acvt_address_listview_layout = 0x7f03001f;
        public static final int acvt_forget_cipher = 0x7f030020;
        public static final int big_entry_layout = 0x7f030021;
        public static final int choose_item = 0x7f030022;
        public static final int city_item = 0x7f030023;
        public static final int coupons_item_layout = 0x7f030024;
        public static final int current_city = 0x7f030025;
        public static final int custom_toast = 0x7f030026;
        public static final int detail_coupon_item = 0x7f030027;
        public static final int dialog_loading = 0x7f030028;
        public static final int dialog_show = 0x7f030029;
        public static final int eventslist_item = 0x7f03002a;
        public static final int favorite_item_layout = 0x7f03002b;
        public static final int fragment_act_page = 0x7f03002c;
        public static final int fragment_act_page_ptrlv_item = 0x7f03002d;
        public static final int fragment_blank = 0x7f03002e;
        public static final int fragment_homepage = 0x7f03002f;
        public static final int fragment_mepage = 0x7f030030;
        public static final int fragment_nearpage = 0x7f030031;
        public static final int gift_item_layout = 0x7f030032;
        public static final int gridview_item = 0x7f030033;
        public static final int head_fragment_act = 0x7f030034;
        public static final int head_fragment_act_detail = 0x7f030035;
        public static final int head_fragment_home = 0x7f030036;
        public static final int head_fragment_near = 0x7f030037;
        public static final int head_search = 0x7f030038;
        public static final int head_title_back = 0x7f030039;
        public static final int image_item = 0x7f03003a;
        public static final int item_click_load = 0x7f03003b;
        public static final int item_failed = 0x7f03003c;
        public static final int item_loading = 0x7f03003d;
        public static final int legou = 0x7f03003e;
        public static final int list_item = 0x7f03003f;
        public static final int listview_item_header = 0x7f030040;
        public static final int main_tab_item = 0x7f030041;
        public static final int meishi_item_layout = 0x7f030042;
        public static final int messgae_list_item = 0x7f030043;
        public static final int myact_item_layout = 0x7f030044;
        public static final int overlay = 0x7f030045;
        public static final int province_list = 0x7f030046;
        public static final int ptr_header_horizontal = 0x7f030047;
        public static final int ptr_header_vertical = 0x7f030048;
        public static final int pull_to_load_more_header = 0x7f030049;
        public static final int small_entry_layout = 0x7f03004a;
        public static final int small_table_layout = 0x7f03004b;
        public static final int sortlistview_item = 0x7f03004c;
        public static final int state_loading_container = 0x7f03004d;
        public static final int state_network_failed_container = 0x7f03004e;
        public static final int tmp_activity_personal_info_bottom = 0x7f03004f;
        public static final int toggle_button = 0x7f030050;
        public static final int view_distance = 0x7f030051;
        public static final int view_region = 0x7f030052;
        public static final int wode = 0x7f030053;
        public static final int youhui_activity = 0x7f030054;
    }
    public static final class drawable {
        public static final int about_bg = 0x7f020000;
        public static final int activity_act_detail_btn_submit = 0x7f020001;
        public static final int activity_coupons_unused = 0x7f020002;
        public static final int activity_coupons_used = 0x7f020003;
        public static final int activity_details_address_img = 0x7f020004;
        public static final int activity_details_coupons_bg = 0x7f020005;
        public static final int activity_details_coupons_free_bg = 0x7f020006;
        public static final int activity_details_coupons_ticket = 0x7f020007;
        public static final int activity_details_coupons_top = 0x7f020008;
        public static final int activity_details_img = 0x7f020009;
        public static final int activity_details_item_bg = 0x7f02000a;
        public static final int activity_details_name_bg = 0x7f02000b;
        public static final int activity_details_name_img_heart = 0x7f02000c;
        public static final int activity_details_name_img_heart_gray = 0x7f02000d;
        public static final int activity_details_name_img_split = 0x7f02000e;
        public static final int activity_details_others_bg = 0x7f02000f;
        public static final int activity_event_bg = 0x7f020010;
        public static final int activity_event_bt = 0x7f020011;
        public static final int activity_event_ed = 0x7f020012;
        public static final int activity_event_xq = 0x7f020013;
        public static final int activity_hudong_shuxian = 0x7f020014;
        public static final int activity_huodong_bt = 0x7f020015;
        public static final int activity_item_bg = 0x7f020016;
        public static final int activity_item_img = 0x7f020017;
        public static final int activity_login_btn = 0x7f020018;
        public static final int activity_login_edit_bg = 0x7f020019;
        public static final int activity_login_passwd = 0x7f02001a;
        public static final int activity_login_reg = 0x7f02001b;
        public static final int activity_login_username = 0x7f02001c;
        public static final int activity_my_event = 0x7f02001d;
        public static final int activity_myact_ing = 0x7f02001e;
        public static final int activity_myact_loterry = 0x7f02001f;
        public static final int activity_myact_no_open = 0x7f020020;
        public static final int activity_myact_open = 0x7f020021;
        public static final int activity_myact_over = 0x7f020022;
        public static final int activity_myevent_jieshu = 0x7f020023;
        public static final int activity_myevent_jinxingzhong = 0x7f020024;
        public static final int activity_myevent_kuang = 0x7f020025;
        public static final int activity_myevent_weizhongjiang = 0x7f020026;
        public static final int activity_myevent_zhongjiang = 0x7f020027;
        public static final int activity_tracel_bg = 0x7f020028;
        public static final int activity_tracel_citytour = 0x7f020029;
        public static final int activity_tracel_citytour_bt = 0x7f02002a;
        public static final int activity_tracel_citytour_xian = 0x7f02002b;
        public static final int activity_tracel_ctrip = 0x7f02002c;
        public static final int activity_tracel_ctrip_bt = 0x7f02002d;
        public static final int activity_tracel_ctrip_xian = 0x7f02002e;
        public static final int activity_winning_bt = 0x7f02002f;
        public static final int activity_winning_btn = 0x7f020030;
        public static final int activity_winning_kuang = 0x7f020031;
        public static final int avatar_default = 0x7f020032;
        public static final int back = 0x7f020033;
        public static final int banner = 0x7f020034;
        public static final int bg_about = 0x7f020035;
        public static final int bg_bt_code = 0x7f020036;
        public static final int bg_cipher_input = 0x7f020037;
        public static final int bg_password = 0x7f020038;
        public static final int bg_pasw_bt = 0x7f020039;
        public static final int bg_search = 0x7f02003a;
        public static final int bg_share = 0x7f02003b;
        public static final int bg_sort_icon_click = 0x7f02003c;
        public static final int bg_tracel = 0x7f02003d;
        public static final int big1 = 0x7f02003e;
        public static final int big2 = 0x7f02003f;
        public static final int big3 = 0x7f020040;
        public static final int big4 = 0x7f020041;
        public static final int big_left = 0x7f020042;
        public static final int bigbutton = 0x7f020043;
        public static final int btn_cipher = 0x7f020044;
        public static final int btn_store_call_selector = 0x7f020045;
        public static final int btn_store_cancel_selector = 0x7f020046;
        public static final int button_white_bg_selector = 0x7f020047;
        public static final int button_white_disabled = 0x7f020048;
        public static final int button_white_normal = 0x7f020049;
        public static final int button_white_pressed = 0x7f02004a;
        public static final int choose_eara_item_selector = 0x7f02004b;
        public static final int choose_item_right = 0x7f02004c;
        public static final int choose_item_selected = 0x7f02004d;
        public static final int choose_plate_item_selector = 0x7f02004e;
        public static final int choosearea_bg = 0x7f02004f;
        public static final int choosebar_bottom = 0x7f020050;
        public static final int choosebar_down = 0x7f020051;
        public static final int choosebar_line = 0x7f020052;
        public static final int choosebar_press_down = 0x7f020053;
        public static final int choosebar_press_up = 0x7f020054;
        public static final int delete_btn_selector = 0x7f020055;
        public static final int delete_icon_clicked = 0x7f020056;
        public static final int delete_icon_normal = 0x7f020057;
        public static final int dialog_bg = 0x7f020058;
        public static final int dialog_loading_bg = 0x7f020059;
        public static final int emotionstore_progresscancelbtn = 0x7f02005a;
        public static final int expand_tab_selector = 0x7f02005b;
        public static final int fengexian = 0x7f02005c;
        public static final int fengexian2 = 0x7f02005d;
        public static final int fragemt_act_head_img = 0x7f02005e;
        public static final int fragment_me_bg = 0x7f02005f;
        public static final int fragment_me_big_ava = 0x7f020060;
        public static final int fragment_me_exit = 0x7f020061;
        public static final int fragment_me_item_bg = 0x7f020062;
        public static final int fragment_me_litter_ava = 0x7f020063;
        public static final int fragment_me_lottery = 0x7f020064;
        public static final int fragment_me_message = 0x7f020065;
        public static final int fragment_me_msg = 0x7f020066;
        public static final int fragment_near_loc = 0x7f020067;
        public static final int fujin_selected = 0x7f020068;
        public static final int fujin_unselected = 0x7f020069;
        public static final int gouwu = 0x7f02006a;
        public static final int homepage_selected = 0x7f02006b;
        public static final int homepage_unselected = 0x7f02006c;
        public static final int huodong_selected = 0x7f02006d;
        public static final int huodong_unselected = 0x7f02006e;
        public static final int ic_launcher = 0x7f02006f;
        public static final int icon = 0x7f020070;
        public static final int icon_marka = 0x7f020071;
        public static final int img_default = 0x7f020072;
        public static final int item_background = 0x7f020073;
        public static final int jiudian = 0x7f020074;
        public static final int list_dragon = 0x7f020075;
        public static final int list_hot = 0x7f020076;
        public static final int list_item_bg = 0x7f020077;
        public static final int list_item_selector = 0x7f020078;
        public static final int loading = 0x7f020079;
        public static final int loading_1 = 0x7f02007a;
        public static final int loading_2 = 0x7f02007b;
        public static final int loading_3 = 0x7f02007c;
        public static final int loading_4 = 0x7f02007d;
        public static final int loading_5 = 0x7f02007e;
        public static final int location = 0x7f02007f;
        public static final int logo_qq = 0x7f020080;
        public static final int logo_qzone = 0x7f020081;
        public static final int logo_wechat = 0x7f020082;
        public static final int logo_wechatmoments = 0x7f020083;
        public static final int longcard = 0x7f020084;
        public static final int longcard_arrow = 0x7f020085;
        public static final int longcard_default = 0x7f020086;
        public static final int longcard_list_item_bg = 0x7f020087;
        public static final int longcard_share = 0x7f020088;
        public static final int longcard_toast_bg = 0x7f020089;
        public static final int meishi = 0x7f02008a;
        public static final int mm_listitem = 0x7f02008b;
        public static final int my_huodong_bg = 0x7f02008c;
        public static final int network_failed = 0x7f02008d;
        public static final int popup = 0x7f02008e;
        public static final int province_atoz_bg = 0x7f02008f;
        public static final int province_listitem_simple = 0x7f020090;
        public static final int province_text_bg_trans = 0x7f020091;
        public static final int prvince_search_bg = 0x7f020092;
        public static final int prvince_search_icon = 0x7f020093;
        public static final int ptr_default_flip = 0x7f020094;
        public static final int ptr_default_rotate = 0x7f020095;
        public static final int ptr_indicator_arrow = 0x7f020096;
        public static final int ptr_indicator_bg_bottom = 0x7f020097;
        public static final int ptr_indicator_bg_top = 0x7f020098;
        public static final int qiche = 0x7f020099;
        public static final int rengou = 0x7f02009a;
        public static final int search_bar_edit_normal = 0x7f02009b;
        public static final int search_bar_edit_pressed = 0x7f02009c;
        public static final int search_bar_edit_selector = 0x7f02009d;
        public static final int search_bar_icon_normal = 0x7f02009e;
        public static final int selector_quickbar_bg = 0x7f02009f;
        public static final int shenghuo = 0x7f0200a0;
        public static final int show_head_toast_bg = 0x7f0200a1;
        public static final int sidebar_background = 0x7f0200a2;
        public static final int splash = 0x7f0200a3;
        public static final int store_call = 0x7f0200a4;
        public static final int store_call_down = 0x7f0200a5;
        public static final int store_cancel = 0x7f0200a6;
        public static final int store_cancel_down = 0x7f0200a7;
        public static final int storecall = 0x7f0200a8;
        public static final int tab_icon_fujin = 0x7f0200a9;
        public static final int tab_icon_homepage = 0x7f0200aa;
        public static final int tab_icon_huodong = 0x7f0200ab;
        public static final int tab_icon_wode = 0x7f0200ac;
        public static final int title_fragment_home_edt_loc = 0x7f0200ad;
        public static final int title_fragment_home_search = 0x7f0200ae;
        public static final int tmp_act_item_01 = 0x7f0200af;
        public static final int tmp_act_item_02 = 0x7f0200b0;
        public static final int tmp_act_item_03 = 0x7f0200b1;
        public static final int tmp_activity_actdetail_img01 = 0x7f0200b2;
        public static final int tmp_activity_actdetail_img02 = 0x7f0200b3;
        public static final int travel = 0x7f0200b4;
        public static final int v5_0_1_flipper_head_back = 0x7f0200b5;
        public static final int v5_0_1_flipper_head_black_background = 0x7f0200b6;
        public static final int v5_0_1_flipper_head_blue_background = 0x7f0200b7;
        public static final int v5_0_1_flipper_head_camera = 0x7f0200b8;
        public static final int v5_0_1_flipper_head_checkin = 0x7f0200b9;
        public static final int v5_0_1_flipper_head_flip = 0x7f0200ba;
        public static final int v5_0_1_flipper_head_menu = 0x7f0200bb;
        public static final int v5_0_1_flipper_head_separator = 0x7f0200bc;
        public static final int v5_0_1_flipper_head_title_wrapper_background = 0x7f0200bd;
        public static final int v5_0_1_flipper_head_title_wrapper_pressed = 0x7f0200be;
        public static final int v5_0_1_friend_search_bg = 0x7f0200bf;
        public static final int v5_0_1_friend_search_icon = 0x7f0200c0;
        public static final int v5_0_1_guide_black_default = 0x7f0200c1;
        public static final int v5_0_1_guide_black_press = 0x7f0200c2;
        public static final int v5_0_1_guide_button_black_background = 0x7f0200c3;
        public static final int v5_0_1_search_clear_icon = 0x7f0200c4;
        public static final int v5_0_1_search_clear_icon_bg = 0x7f0200c5;
        public static final int v5_0_1_search_clear_icon_pressed = 0x7f0200c6;
        public static final int wode_selected = 0x7f0200c7;
        public static final int wode_unselected = 0x7f0200c8;
        public static final int yule = 0x7f0200c9;
    }
    public static final class array {
        public static final int date = 0x7f050000;
    }
    public static final class anim {
        public static final int my_dialog_loading = 0x7f040000;
        public static final int pophidden_anim = 0x7f040001;
        public static final int popshow_anim = 0x7f040002;
        public static final int ptr_slide_in_from_bottom = 0x7f040003;
        public static final int ptr_slide_in_from_top = 0x7f040004;
        public static final int ptr_slide_out_to_bottom = 0x7f040005;
        public static final int ptr_slide_out_to_top = 0x7f040006;
        public static final int push_left_in = 0x7f040007;
        public static final int push_left_out = 0x7f040008;
        public static final int push_right_in = 0x7f040009;
        public static final int push_right_out = 0x7f04000a;
        public static final int store_animation = 0x7f04000b;
        public static final int store_animation_back = 0x7f04000c;
    }
    public static final class color {
        public static final int white = 0x7f070000;
        public static final int blue = 0x7f070001;
        public static final int gray = 0x7f070002;
        public static final int rgray = 0x7f070003;
        public static final int sgray = 0x7f070004;
        public static final int popup_main_background = 0x7f070005;
        public static final int black = 0x7f070006;
        public static final int choose_eara_item_press_color = 0x7f070007;
        public static final int no_color = 0x7f070008;
        public static final int item_background = 0x7f070009;
        public static final int title_background = 0x7f07000a;
        public static final int content_background = 0x7f07000b;
        public static final int content_color = 0x7f07000c;
        public static final int selector_background = 0x7f07000d;
        public static final int transparent = 0x7f07000e;
        public static final int e_dark_gray = 0x7f07000f;
        public static final int red = 0x7f070010;
        public static final int button_white_txt_color_selector = 0x7f070011;
        public static final int tab_title_color = 0x7f070012;
    }
    public static final class string {
        public static final int pull_to_refresh_pull_label = 0x7f090000;
        public static final int pull_to_refresh_release_label = 0x7f090001;
        public static final int pull_to_refresh_refreshing_label = 0x7f090002;
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f090003;
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f090004;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f090005;
        public static final int app_name = 0x7f090006;
        public static final int hello_world = 0x7f090007;
        public static final int sure = 0x7f090008;
        public static final int cancel = 0x7f090009;
        public static final int sumbit = 0x7f09000a;
        public static final int delete = 0x7f09000b;
        public static final int action_success = 0x7f09000c;
        public static final int complete = 0x7f09000d;
        public static final int next = 0x7f09000e;
        public static final int retry = 0x7f09000f;
        public static final int send = 0x7f090010;
        public static final int login = 0x7f090011;
        public static final int register = 0x7f090012;
        public static final int logout = 0x7f090013;
        public static final int notice_title = 0x7f090014;
        public static final int please_input = 0x7f090015;
        public static final int change = 0x7f090016;
        public static final int confirm_change = 0x7f090017;
        public static final int email = 0x7f090018;
        public static final int password = 0x7f090019;
        public static final int net_network_error = 0x7f09001a;
        public static final int network_failed = 0x7f09001b;
        public static final int net_loading = 0x7f09001c;
        public static final int state_view_more = 0x7f09001d;
        public static final int state_loading_failed = 0x7f09001e;
        public static final int state_loading = 0x7f09001f;
        public static final int home_page = 0x7f090020;
        public static final int fujin = 0x7f090021;
        public static final int huodong = 0x7f090022;
        public static final int wode = 0x7f090023;
        public static final int search_hint = 0x7f090024;
        public static final int default_local = 0x7f090025;
        public static final int empty = 0x7f090026;
        public static final int exit = 0x7f090027;
        public static final int lottery = 0x7f090028;
        public static final int coupons_details = 0x7f090029;
        public static final int store_list = 0x7f09002a;
        public static final int message = 0x7f09002b;
        public static final int coupons = 0x7f09002c;
        public static final int no_data = 0x7f09002d;
        public static final int login_username_hint = 0x7f09002e;
        public static final int login_passwd_hint = 0x7f09002f;
        public static final int login_forget_passwd = 0x7f090030;
        public static final int act_detail = 0x7f090031;
        public static final int act_submit = 0x7f090032;
        public static final int act_submit_success = 0x7f090033;
        public static final int act_submit_success_guide = 0x7f090034;
        public static final int me_campus_act = 0x7f090035;
        public static final int me_concern = 0x7f090036;
        public static final int me_event = 0x7f090037;
        public static final int me_share_friend = 0x7f090038;
        public static final int me_version_update = 0x7f090039;
        public static final int me_about_us = 0x7f09003a;
        public static final int my_act = 0x7f09003b;
        public static final int personal_info = 0x7f09003c;
        public static final int personal_info_head = 0x7f09003d;
        public static final int personal_info_nick = 0x7f09003e;
        public static final int personal_info_tel = 0x7f09003f;
        public static final int personal_info_modify_passwd = 0x7f090040;
        public static final int coupons_used = 0x7f090041;
        public static final int coupons_unused = 0x7f090042;
        public static final int app_logout = 0x7f090043;
        public static final int bg_next = 0x7f090044;
        public static final int about = 0x7f090045;
        public static final int cityname = 0x7f090046;
        public static final int province_input = 0x7f090047;
        public static final int version = 0x7f090048;
        public static final int xuanze_huodong = 0x7f090049;
    }
    public static final class styleable {
        public static final int CircleFlowIndicator_activeColor = 0;
        public static final int CircleFlowIndicator_activeRadius = 8;
        public static final int CircleFlowIndicator_activeType = 6;
        public static final int CircleFlowIndicator_centered = 3;
        public static final int CircleFlowIndicator_circleSeparation = 7;
        public static final int CircleFlowIndicator_fadeOut = 4;
        public static final int CircleFlowIndicator_inactiveColor = 1;
        public static final int CircleFlowIndicator_inactiveType = 5;
        public static final int CircleFlowIndicator_radius = 2;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        public static final int ViewFlow_sidebuffer = 0;
        public static final int[] CircleFlowIndicator = {0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
                0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009};
        public static final int[] PullToRefresh = {0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
                0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
                0x7f010017, 0x7f010018, 0x7f010019};
        public static final int[] ViewFlow = {0x7f010000};
    }
}
