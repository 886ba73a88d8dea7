/*
 * Holds app-wide constants: runtime flags, server URLs, SharedPreferences key names, view, post
 * and layout type codes, navigation targets, font asset paths, image size and quality limits,
 * notification IDs, activity request codes, animation flags and server error codes. The five
 * fields at the top are mutable statics, so any code can change them while the app runs; every
 * other field is final. The codes in each group must stay distinct, because each one selects a
 * single case.
 */
package com.renvivex.manager;

import android.content.Intent;

public class Definition {

    /**
     * These four are not final, so code that reads them sees whatever value was last assigned at
     * run time.
     */
    public static boolean ADMIN_MODE = false;
    public static boolean SCREEN_SHOT = false;
    public static boolean DEBUG_MODE = false;
    public static int DATABASE_VERSION = 1;
    /**
     * Base URL of the app's server, read by RetrofitCreator and RetrofitSSLCreator when
     * RetrofitManager is first built.
     */
    public static String API_URL = "https://api-server.example/";

    // URL related keys
    public static final String COMMON_URL = "http://app-server.example/";
    /**
     * The same host, over plain HTTP and over HTTPS.
     */
    public static final String SSL_URL = "https://app-server.example/";

    // popup related keys
    public static final String POPUP_SETTING = "popup_setting";
    public static final String NOTICE_LATEST = "notice_latest";

    // shared preference keys
    public static final String LOG_IN_STATE = "login_state";
    /**
     * These names are the stored keys. Renaming a string leaves any value already saved under the
     * old name unreadable on installed devices.
     */
    public static final String USER_ID = "user_id";
    public static final String PASSWORD = "password";
    public static final String ACCESS_DATE = "access_date";
    public static final String NICKNAME = "nickname";
    public static final String PROFILE_URL = "profile_url";
    public static final String NOTICE_ALARM_FLAG = "notice_alarm_flag";
    public static final String UPDATE_MESSAGE = "update_message";
    public static final String UPDATE_VERSION = "update_version";
    public static final String UPDATE_URL = "update_url";
    public static final String APP_VERSION = "app_version";
    public static final String OPEN_NUM = "open_num";
    public static final String POST_TOTAL_NUM = "post_total_num";

    public static final String AD_VIEW_FLAG = "ad_view_flag";
    public static final String AD_VIEW_NUM = "ad_view_num";
    public static final String BANNER_VIEW_FLAG = "banner_view_flag";
    public static final String COIN_FUN = "coin_fun";
    public static final String COIN_POST = "coin_post";
    public static final String COIN_GET_STAR = "coin_get_star";
    public static final String STAR_FUN = "star_fun";
    public static final String STAR_POST = "star_post";
    public static final String SAVE_COUNT = "save_count";
    public static final String REVIEW_COUNT = "review_count";

    public static final String ALARM_COMMENT_ENABLE = "alarm_comment_enable";
    public static final String ALARM_SYSTEM_ENABLE = "alarm_system_enable";

    public static final String POSTVIEW_NUM = "postview_num";
    public static final String PHOTO_ENABLE = "photo_enable";
    public static final String H2M_REWARD_AGREEMENT = "h2m_reward_agreement";
    public static final String FONT_CHANGE = "font_changed";
    public static final String ACCESS_KEY = "access_key";

    // for firebase
    public static final String FCM_REGISTRATION = "fcm_registration";
    public static final String FCM_VALUE = "fcm_value";

    public static final String TUTORIAL_INTRO = "tutorial_intro";
    public static final String VIDEO_MULTIPLE = "video_multiple";
    public static final String MOVE_TO_URL_VALUE = "move_to_url";
    public static final String NOTIFICATION_CHANNEL = "notification_channel";
    /**
     * The stored key lockscreen_1 differs from the constant's name; keep the string as it is, or
     * values saved before will no longer be found.
     */
    public static final String LOCKSCREEN = "lockscreen_1";
    public static final String LOCKSCREEN_FLAG = "lock_flag";
    public static final String GUIDE_HOME = "guide_home";
    public static final String GUIDE_PROFILE = "guide_profile";
    public static final String LOCKSCREEN_FRONT = "lockscreen_front";
    public static final String LOCKSCREEN_GUIDE = "lockscreen_guide";
    /**
     * Mode codes 0 to 2 for the setting popup.
     */
    public static final int POPUP_SETTING_GET_PROCESS = 0;
    public static final int POPUP_SETTING_USER_STATS = 1;
    public static final int POPUP_SETTING_GET_PROC = 2;
    public static final String SHORTCUT_ICON = "shortcut_icon";

    /**
     * Row kind codes: content is 0, ad is 1.
     */
    public static final int CONTENTS_VIEW_TYPE = 0;
    public static final int AD_VIEW_TYPE = 1;

    /**
     * Post type codes are not in numeric order as declared: link is 2 and video is 3. Use the
     * names, not the order in which they are declared.
     */
    public static final int POST_TYPE_TEXT = 0;
    public static final int POST_TYPE_IMAGE = 1;
    public static final int POST_TYPE_VIDEO = 3;
    public static final int POST_TYPE_LINK = 2;

    public static final int SUBJECT_MAIN = 0;
    public static final int SUBJECT_SUB = 1;

    /**
     * Layout codes 0 to 2 and ad codes 3 to 5 do not overlap. Each ad code equals its layout code
     * plus 3, for example VIEWTYPE_GRID 1 and ADTYPE_GRID 4.
     */
    public static final int VIEWTYPE_LINEAR = 0;
    public static final int VIEWTYPE_GRID = 1;
    public static final int VIEWTYPE_LIST = 2;

    public static final int ADTYPE_LINEAR = 3;
    public static final int ADTYPE_GRID = 4;
    public static final int ADTYPE_LIST = 5;

    /**
     * Destination codes 0 to 6 for where a move or link leads.
     */
    public static final int MOVE_TO_URL = 0;
    public static final int MOVE_TO_MYPAGE = 1;
    public static final int MOVE_TO_POST = 2;
    public static final int MOVE_TO_FRIEND_INVITE = 3;
    public static final int MOVE_TO_RANKING = 4;
    public static final int MOVE_TO_REWARD = 5;
    public static final int MOVE_TO_MISSION = 6;

    /**
     * Asset-relative paths of the regular and bold font files.
     */
    public static final String FONT_NOTO_REGULAR = "fonts/NotoSans-Regular.otf";
    public static final String FONT_NOTO_BOLD = "fonts/NotoSans-Bold.otf";

    // related with add post
    public static final int POST_RESIZE = 1024;
    /**
     * Size and quality pairs: posts use 1024 with quality 80, and talk uses 600 with quality 70.
     */
    public static final int POST_QUALITY = 80;
    public static final int TALK_RESIZE = 600;
    public static final int TALK_QUALITY = 70;

    // about types of lists
    public static final int LISTTYPE_KEYWORD = 0;
    public static final int LISTTYPE_SCRAP = 1;

    // about notification handling
    public static final int NOTIFICATION_ID = 44431;
    /**
     * The two notification IDs differ, so posting one does not replace the other, since Android
     * replaces a notification posted with the same ID.
     */
    public static final int NOTIFICATION_SERVICE_ID = 44432;
    /**
     * SINGLE_TOP with CLEAR_TOP reuses an activity that is already in the task and closes the
     * activities above it, instead of stacking a new copy.
     */
    public static final int INTENT_FLAG = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;

    // about activity request codes
    public static final int REQ_EMULATOR_USAGE = 2060;

    /**
     * Request codes are matched when a started screen returns its result, so each code tells which
     * screen it was.
     */
    public static final int REQ_LOGIN_ACTIVITY = 1000;
    public static final int REQ_REGISTER_ACTIVITY = 1003;
    public static final int REQ_POPUP_LOGIN_ACTIVITY = 1005;
    public static final int REQ_RE_SIGNOUT_ACTIVITY = 1006;

    public static final int REQ_POST_ACTIVITY = 1010;
    public static final int REQ_ADD_POST_ACTIVITY = 1011;
    public static final int REQ_EDIT_POST_ACTIVITY = 1012;
    public static final int REQ_COMMENT_ACTIVITY = 1013;
    public static final int REQ_PHOTOVIEW_ACTIVITY = 1014;
    public static final int REQ_CHANGE_NICKNAME_ACTIVITY = 1015;
    public static final int REQ_SETTING_ACTIVITY = 1016;
    public static final int REQ_SIDE_MENU = 1017;
    public static final int REQ_TAG_SIDE_MENU = 1018;
    public static final int REQ_TAG_ACTIVITY = 1019;
    public static final int REQ_EDITOR_TEXT = 1020;
    public static final int REQ_EDITOR_GIF = 1021;
    public static final int REQ_EDITOR_LINK = 1022;
    public static final int REQ_POPUP_SIDE = 1023;
    public static final int REQ_PROFILE_ACTIVITY = 1023;


    /**
     * Popup codes are not declared in numeric order: 1061 and 1062 come after 1063 and 1064. Check
     * the whole block for a free value before adding one.
     */
    public static final int REQ_IMAGE_PICKER = 1049;
    public static final int REQ_POPUP_SELECTION = 1050;
    public static final int REQ_POPUP_NOTICE = 1051;
    public static final int REQ_POPUP_IMAGE_CHANGE = 1052;
    public static final int REQ_POPUP_UPDATE = 1053;
    public static final int REQ_POPUP_REVIEW = 1054;
    public static final int REQ_POPUP_PROFILE_SETTING = 1055;
    public static final int REQ_POPUP_HOUSEAD = 1056;
    public static final int REQ_POPUP_DELETE_POST = 1063;
    public static final int REQ_POPUP_COMMENT_MENU = 1064;
    public static final int REQ_POPUP_MENU_MANAGER = 1062;
    public static final int REQ_POPUP_MENU = 1061;
    public static final int REQ_POPUP_PURCHASE_PRODUCT = 1065;
    public static final int REQ_POPUP_GIFTBOX = 1066;
    public static final int REQ_POPUP_IMAGE_SEND = 1067;
    public static final int REQ_POPUP_SELECTION_OVERLAY = 1068;

    public static final int REQ_UPDATE_FROM_GAMEON = 1070;
    public static final int REQ_FOLLOWING_ACTIVITY = 1071;
    public static final int REQ_FOLLOWING_POST_ACTIVITY = 1072;

    /**
     * The guide and quality popups sit apart from the other popup codes, at 1998 and 1999.
     */
    public static final int REQ_POPUP_GUIDE = 1998;
    public static final int REQ_POPUP_QUALITY = 1999;

    /**
     * The 5000 block covers the H2M ad steps, from the ad itself to the agreement.
     */
    public static final int REQ_H2M_AD = 5000;
    public static final int REQ_H2M_AD_CONFIRM = 5001;
    public static final int REQ_H2M_AD_INSTALL = 5002;
    public static final int REQ_H2M_AD_AGREEMENT = 5003;

    /**
     * Shop purchase codes step by 10, from 3010 to 3040.
     */
    public static final int REQ_SHOP_PURCHASE_CASH = 3010;
    public static final int REQ_SHOP_PURCHASE_PRODUCT = 3020;
    public static final int REQ_SHOP_PURCHASE_BONUS = 3030;
    public static final int REQ_SHOP_PURCHASE_RECASH = 3040;

    // about animation
    public static final int ANI_FLAG_NOANIM = 0;
    public static final int ANI_FLAG_FADEIN = 1;
    public static final int ANI_FLAG_SIDE_ENTER = 2;
    public static final int ANI_FLAG_SIDE_ENTER_LEFT = 3;

    /**
     * Error codes: 0 means success, 1000 and 1001 mean a missing or an invalid parameter, and 9900
     * means a general failure.
     */
    public static final int ERR_SUCCESS = 0;
    public static final int ERR_MISSING_PARAMETER = 1000;
    public static final int ERR_INVALID_PARAMETER = 1001;
    public static final int ERR_FAILED = 9900;
}
