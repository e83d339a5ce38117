/*
 * Defines string constants used as lookup keys: one public static final field per key, with no
 * methods and no state beyond the literals. Each value is a compile-time literal, so it is never
 * null and is copied into any class that reads it. Most literals are upper snake case and a few
 * are lower case. Two of them end in an underscore, so they serve as the start of a longer key
 * rather than a whole one. Keys are compared by their exact text, so the literal, not the field
 * name, decides which entry a caller reaches.
 */
package com.android.mltcode.paycertificationapi;

import org.jetbrains.annotations.NotNull;

/**
 * The class is final and is read only through its static fields. Renaming a field changes nothing
 * at run time, but editing a literal turns it into a different key.
 */
public final class PrefKeys {

  /**
   * Shares the text WATCHFACE_LIST with watchfaceListV2 and watchfaceListBanner. Whole strings are
   * matched, so these are three separate keys, and changing one literal never redirects the
   * others.
   */
  @NotNull
    public static final String watchfaceList = "WATCHFACE_LIST";

  @NotNull
    public static final String locationWhere = "LOCATION_WHERE";

  @NotNull
    public static final String uploadedLogTime = "UPLOADED_LOG_TIME";

  /**
   * Starts with the same lower-case text as notificationPrefix. Appending "call" to that prefix
   * therefore gives exactly this key, so the two must be kept consistent if either changes.
   */
  @NotNull
    public static final String notificationCall = "notification_call";

  /**
   * One of the lower-case literals, along with bindDeviceList, privacyAgree, phoneSportShowData
   * and others. String comparison is case-sensitive, so an upper-case spelling of the same words
   * would be a different key.
   */
  @NotNull
    public static final String lastSmsId = "last_sms_id";

  @NotNull
    public static final String windowFloatStatus = "WINDOW_FLOAT_STATUS";

  /**
   * The literal begins HEATH_REPORTS_, not a spelling of the field name.
   * healthReportsMeasurementTime and healthReportsAuthorize use the same spelling, so changing it
   * here alone would set this key apart from the other two.
   */
  @NotNull
    public static final String healthReportsItemAuthorizeNumber = "HEATH_REPORTS_ITEM_AUTHORIZE_NUMBER";

  /**
   * teraBoxRefreshTokenTime is this literal with _TIME appended. The two are independent keys,
   * although a search by prefix on this text would match both.
   */
  @NotNull
    public static final String teraBoxRefreshToken = "TERA_BOX_REFRESH_TOKEN";

  @NotNull
    public static final String aiVoiceTestLog = "AI_VOICE_TEST_LOG";

  @NotNull
    public static final String appLastLocationInfo = "APP_LAST_LOCATION_INFO";

  @NotNull
    public static final String noLoginUserInfo = "NO_LOGIN_USER_INFO";

  @NotNull
    public static final String developerAutoUpdate = "DEVELOPER_AUTO_UPDATE";

  @NotNull
    public static final String userGameMemberDataTime = "USER_GAME_MEMBER_DATA_TIME";

  @NotNull
    public static final String bloodPressureDiastolic = "BLOOD_PRESSURE_DIASTOLIC";

  @NotNull
    public static final String gameUserIsNeedRefresh = "GAME_USER_IS_NEED_REFRESH";

  @NotNull
    public static final String watchfaceListV2 = "WATCHFACE_LIST_V2";

  @NotNull
    public static final String devicePower = "DEVICE_POWER";

  @NotNull
    public static final String uploadZewaFitFirstUploadDate = "UPLOAD_ZEWA_FIT_FIRST_UPLOAD_DATE";

  @NotNull
    public static final String watchfaceTime = "WATCHFACE_TIME";

  @NotNull
    public static final String matchYouthSet = "MATCH_YOUTH_SET";

  @NotNull
    public static final String serverName = "SERVER_NAME";

  @NotNull
    public static final String isLoginQueryUser = "IS_LOGIN_QUERY_USER";

  @NotNull
    public static final String lastClickDeviceData = "LAST_CLICK_DEVICE_DATA";

  @NotNull
    public static final String thirdPartyDevice = "THIRD_PARTY_DEVICE";

  @NotNull
    public static final String permissionCheckPopup = "PERMISSION_CHECK_POPUP";

  @NotNull
    public static final String userIntegralDetails = "USER_INTEGRAL_DETAILS";

  @NotNull
    public static final String googleFitSync = "GOOGLE_FIT_SYNC";

  @NotNull
    public static final String teraBoxCheckListId = "TERA_BOX_CHECK_LIST_ID";

  @NotNull
    public static final String severMusicListData = "SEVER_MUSIC_LIST_DATA";

  /**
   * The literal is AIGC_JOBID, with no underscore between JOB and ID. Callers should use the
   * constant rather than retype the string from the field name.
   */
  @NotNull
    public static final String aigcJobId = "AIGC_JOBID";

  @NotNull
    public static final String showOriginalTextStatus = "SHOW_ORIGINAL_TEXT_STATUS";

  @NotNull
    public static final String sportPageUserType = "SPORT_PAGE_USER_TYPE";

  @NotNull
    public static final String selectedCourses = "SELECTED_COURSES";

  @NotNull
    public static final String evaluationPopUpTime = "EVALUATION_POP_UP_TIME";

  @NotNull
    public static final String guestPlayers = "GUEST_PLAYERS";

  @NotNull
    public static final String openaiKey = "OPENAI_KEY";

  @NotNull
    public static final String receiptCodeList = "RECEIPT_CODE_LIST";

  @NotNull
    public static final String healthReportsMeasurementTime = "HEATH_REPORTS_MEASUREMENT_TIME";

  @NotNull
    public static final String isUploadZewaFit = "IS_UPLOAD_ZEWA_FIT";

  @NotNull
    public static final String stockColorType = "STOCK_COLOR_TYPE";

  /**
   * Only the start of a key; its trailing underscore is where a suffix is joined.
   * notificationCall, notificationSms and notificationMirrorPhone already begin with this exact
   * text. Appending call, sms or mirror_phone gives those same keys, so a suffix must not be
   * chosen to clash by accident.
   */
  @NotNull
    public static final String notificationPrefix = "notification_";

  @NotNull
    public static final String rawWeatherRealtime = "RAW_WEATHER_REALTIME";

  /**
   * matchPro1Set, matchPro2Set and matchYouthSet follow the MATCH_..._SET pattern with a different
   * middle word. Each one is its own key.
   */
  @NotNull
    public static final String matchPro1Set = "MATCH_PRO1_SET";

  @NotNull
    public static final String translateCheckStatus = "TRANSLATE_CHECK_STATUS";

  @NotNull
    public static final String oidOpenidData = "OID_OPENID_DATA";

  @NotNull
    public static final String mainStepTransverse = "MAIN_STEP_TRANSVERSE";

  @NotNull
    public static final String uploadZewaFitList = "UPLOAD_ZEWA_FIT_LIST";

  @NotNull
    public static final String notificationMirrorPhone = "notification_mirror_phone";

  /**
   * Together with isSupportAmazonComment and isSupportAmazonCommentTime, forms a chain of three
   * literals where each is a prefix of the next. All three are still distinct keys.
   */
  @NotNull
    public static final String isSupportAmazonCommentTimeOut = "IS_SUPPORT_AMAZON_COMMENT_TIME_OUT";

  @NotNull
    public static final String deviceDataAutoSync = "DEVICE_DATA_AUTO_SYNC";

  @NotNull
    public static final String locationLastPointSportMode = "LOCATION_LAST_POINT_SPORT_MODE";

  @NotNull
    public static final String testModeSelectPlatform = "TEST_MODE_SELECT_PLATFORM";

  @NotNull
    public static final String isSleepFix = "IS_SLEEP_FIX";

  @NotNull
    public static final String aiSparkChainAuthorize = "AI_SPARK_CHAIN_AUTHORIZE";

  @NotNull
    public static final String hideLiveRecordTipStatus = "HIDE_LIVE_RECORD_TIP_STATUS";

  @NotNull
    public static final String oidWeChatIsReplaced = "OID_WE_CHAT_IS_REPLACED";

  @NotNull
    public static final String supportNetworkChat = "SUPPORT_NETWORK_CHAT";

  @NotNull
    public static final String developerUpdateBleName = "DEVELOPER_UPDATE_BLE_NAME";

  @NotNull
    public static final String homePlayers = "HOME_PLAYERS";

  @NotNull
    public static final String developerAutoShutdown = "DEVELOPER_AUTO_SHUTDOWN";

  @NotNull
    public static final String switchLanguageCode = "SWITCH_LANGUAGE_CODE";

  @NotNull
    public static final String teraBoxRefreshTokenTime = "TERA_BOX_REFRESH_TOKEN_TIME";

  @NotNull
    public static final String selectTheme = "SELECT_THEME";

  @NotNull
    public static final String watchFacePurchaseHistory = "WATCH_FACE_PURCHASE_HISTORY";

  @NotNull
    public static final String courseListData = "COURSE_LIST_DATA";

  @NotNull
    public static final String googlePayToken = "GOOGLE_PAY_TOKEN";

  @NotNull
    public static final String isSkipSetEmail = "IS_SKIP_SET_EMAIL";

  @NotNull
    public static final String firstShowNotificationBarControl = "FIRST_SHOW_NOTIFICATION_BAR_CONTROL";

  @NotNull
    public static final String connectionTimeoutTime = "CONNECTION_TIMEOUT_TIME";

  @NotNull
    public static final String dataSync = "DATA_SYNC";

  @NotNull
    public static final String aiModel = "AI_MODEL";

  @NotNull
    public static final String isStartSearch = "IS_START_SEARCH";

  @NotNull
    public static final String showPurchaseTip = "SHOW_PURCHASE_TIP";

  @NotNull
    public static final String isSelectLogin = "IS_SELECT_LOGIN";

  /**
   * A lower-case literal; writing BIND_DEVICE_LIST would reach a different entry.
   */
  @NotNull
    public static final String bindDeviceList = "bind_device_list";

  @NotNull
    public static final String teraBoxShareUrl = "TERA_BOX_SHARE_URL";

  @NotNull
    public static final String developerBufferSize = "DEVELOPER_BUFFER_SIZE";

  @NotNull
    public static final String musicControlAppList = "MUSIC_CONTROL_APP_LIST";

  @NotNull
    public static final String waAuthToken = "WA_AUTH_TOKEN";

  @NotNull
    public static final String classicBleDevice = "CLASSIC_BLE_DEVICE";

  @NotNull
    public static final String hideCallTranslationStatus = "HIDE_CALL_TRANSLATION_STATUS";

  @NotNull
    public static final String broadcastCheckStatus = "BROADCAST_CHECK_STATUS";

  @NotNull
    public static final String aigcStyle = "AIGC_STYLE";

  @NotNull
    public static final String watchfaceUrl = "WATCHFACE_URL";

  @NotNull
    public static final String teraBoxAccessToken = "TERA_BOX_ACCESS_TOKEN";

  @NotNull
    public static final String developerSignalValue = "DEVELOPER_SIGNAL_VALUE";

  @NotNull
    public static final String isSupportAmazonComment = "IS_SUPPORT_AMAZON_COMMENT";

  @NotNull
    public static final String watchfaceListBanner = "WATCHFACE_LIST_BANNER";

  /**
   * batteryPowerIsLess10, batteryPowerIsLess20 and batteryPowerIsLess100 differ only in the
   * trailing number, so each number has its own key. For example, BATTERY_POWER_IS_LESS_10 and
   * BATTERY_POWER_IS_LESS_100 are unequal strings even though one is a prefix of the other.
   */
  @NotNull
    public static final String batteryPowerIsLess20 = "BATTERY_POWER_IS_LESS_20";

  /**
   * Also the start of a key rather than a whole one. The trailing underscore separates it from
   * whatever is appended, so each distinct suffix gives its own key beginning USER_ORDER_LIST_,
   * and an empty suffix gives this text alone.
   */
  @NotNull
    public static final String userOrderListPrefix = "USER_ORDER_LIST_";

  @NotNull
    public static final String isSkipSetPhone = "IS_SKIP_SET_PHONE";

  @NotNull
    public static final String transferRecordFileText = "TRANSFER_RECORD_FILE_TEXT";

  @NotNull
    public static final String aiVoiceTipMember = "AI_VOICE_TIP_MEMBER";

  @NotNull
    public static final String hideBinauralTipStatus = "HIDE_BINAURAL_TIP_STATUS";

  @NotNull
    public static final String healthReportsAuthorize = "HEATH_REPORTS_AUTHORIZE";

  @NotNull
    public static final String classicNotePopup = "CLASSIC_NOTE_POPUP";

  @NotNull
    public static final String onlineDeviceListObject = "ONLINE_DEVICE_LIST_OBJECT";

  @NotNull
    public static final String vipFreeWatchFace = "VIP_FREE_WATCH_FACE";

  @NotNull
    public static final String isOpenDebugMode = "IS_OPEN_DEBUG_MODE";

  /**
   * One of three keys, with locationFunctionStatusStart and locationFunctionStatusEnd, that share
   * the text LOCATION_FUNCTION_STATUS_ and differ only in the last word.
   */
  @NotNull
    public static final String locationFunctionStatusGoing = "LOCATION_FUNCTION_STATUS_GOING";

  @NotNull
    public static final String isCallNotificationReceive = "IS_CALL_NOTIFICATION_RECEIVE";

  @NotNull
    public static final String showLocationPopupFlag = "SHOW_LOCATION_POPUP_FLAG";

  @NotNull
    public static final String onlyShowTranslationStatus = "ONLY_SHOW_TRANSLATION_STATUS";

  @NotNull
    public static final String isAdmobPrivacyOptions = "IS_ADMOB_PRIVACY_OPTIONS";

  @NotNull
    public static final String deviceDataSyncStatus = "DEVICE_DATA_SYNC_STATUS";

  @NotNull
    public static final String aiCoachPlanMobilePhone = "AI_COACH_PLAN_MOBILE_PHONE";

  @NotNull
    public static final String weatherForecastInterval = "WEATHER_FORECAST_INTERVAL";

  @NotNull
    public static final String wxAuthKey = "WX_AUTH_KEY";

  @NotNull
    public static final String matchPro2Set = "MATCH_PRO2_SET";

  @NotNull
    public static final String aiTranslationRightLanguage = "AI_TRANSLATION_RIGHT_LANGUAGE";

  @NotNull
    public static final String watchfaceTotal = "WATCHFACE_TOTAL";

  @NotNull
    public static final String batteryPowerIsLess10 = "BATTERY_POWER_IS_LESS_10";

  @NotNull
    public static final String statusCardOrder = "STATUS_CARD_ORDER";

  @NotNull
    public static final String locationFunctionStatusStart = "LOCATION_FUNCTION_STATUS_START";

  @NotNull
    public static final String powerIntervalTime = "POWER_INTERVAL_TIME";

  @NotNull
    public static final String phoneSportShowData = "phone_sport_show_data";

  @NotNull
    public static final String watchfaceCategory = "WATCHFACE_CATEGORY";

  @NotNull
    public static final String waSession = "WA_SESSION";

  @NotNull
    public static final String isLoginUserinfoError = "IS_LOGIN_USERINFO_ERROR";

  @NotNull
    public static final String otaSynchronousFailureTime = "OTA_SYNCHRONOUS_FAILURE_TIME";

  @NotNull
    public static final String hideSimultaneousTipStatus = "HIDE_SIMULTANEOUS_TIP_STATUS";

  /**
   * Appends _V2 to the literal of aiCoachPlanMobilePhone. The result is a separate key, so an
   * entry under the shorter literal is not reached through this one.
   */
  @NotNull
    public static final String aiCoachPlanMobilePhoneV2 = "AI_COACH_PLAN_MOBILE_PHONE_V2";

  @NotNull
    public static final String myCardCodeList = "MY_CARD_CODE_LIST";

  @NotNull
    public static final String testModeOtaDeviceAddress = "TEST_MODE_OTA_DEVICE_ADDRESS";

  @NotNull
    public static final String upgradeFailedDeviceList = "upgrade_failed_device_list";

  /**
   * The literal reads SPORT_SCREEN_ALWAY_ON, which does not follow the field name word for word.
   * Lookups compare the literal, so it must be reused exactly as written.
   */
  @NotNull
    public static final String sportScreenAlwaysOn = "SPORT_SCREEN_ALWAY_ON";

  @NotNull
    public static final String aiTranslationLeftLanguage = "AI_TRANSLATION_LEFT_LANGUAGE";

  @NotNull
    public static final String recommendSearch = "RECOMMEND_SEARCH";

  @NotNull
    public static final String userFreeMember = "USER_FREE_MEMBER";

  @NotNull
    public static final String severMusicCheckListId = "SEVER_MUSIC_CHECK_LIST_ID";

  @NotNull
    public static final String audioBookAlreadyHave = "AUDIO_BOOK_ALREADY_HAVE";

  @NotNull
    public static final String musicControlAppTarget = "MUSIC_CONTROL_APP_TARGET";

  @NotNull
    public static final String lastBindDeviceData = "LAST_BIND_DEVICE_DATA";

  @NotNull
    public static final String privacyAgree = "privacy_agree";

  @NotNull
    public static final String curBoundJlDevice = "CUR_BOUND_JL_DEVICE";

  @NotNull
    public static final String onlineDeviceWatchFaceList = "ONLINE_DEVICE_WATCH_FACE_LIST";

  @NotNull
    public static final String isNeedEarphoneCommand = "IS_NEED_EARPHONE_COMMAND";

  @NotNull
    public static final String apiBaseUrl = "API_BASE_URL";

  @NotNull
    public static final String isFamilyHistory = "IS_FAMILY_HISTORY";

  @NotNull
    public static final String sportDetailScrollBtn = "SPORT_DETAIL_SCROLL_BTN";

  @NotNull
    public static final String developerOtaFile = "DEVELOPER_OTA_FILE";

  @NotNull
    public static final String notificationBar = "NOTIFICATION_BAR";

  @NotNull
    public static final String locationFunctionStatusEnd = "LOCATION_FUNCTION_STATUS_END";

  @NotNull
    public static final String notificationSms = "notification_sms";

  @NotNull
    public static final String batteryPowerIsLess100 = "BATTERY_POWER_IS_LESS_100";

  /**
   * The literal runs ALLDAYSLEEP together without underscores, unlike the field name's word
   * breaks.
   */
  @NotNull
    public static final String isShowAllDaySleep = "IS_SHOW_ALLDAYSLEEP";

  @NotNull
    public static final String weatherSyncTime = "WEATHER_SYNC_TIME";

  @NotNull
    public static final String agpsSyncTime = "AGPS_SYNC_TIME";

  @NotNull
    public static final String weatherRealtimeInterval = "WEATHER_REALTIME_INTERVAL";

  @NotNull
    public static final String bloodPressureSystolic = "BLOOD_PRESSURE_SYSTOLIC";

  @NotNull
    public static final String hideDialogueTipStatus = "HIDE_DIALOGUE_TIP_STATUS";

  @NotNull
    public static final String callNotificationReceiveTime = "CALL_NOTIFICATION_RECEIVE_TIME";

  @NotNull
    public static final String isWhetherRemind = "IS_WHETHER_REMIND";

  @NotNull
    public static final String checkFirmwareVersion = "CHECK_FIRMWARE_VERSION";

  @NotNull
    public static final String stockSyncTime = "STOCK_SYNC_TIME";

  /**
   * Lower case like firmwareUpgradeFailed, and this literal ends with the whole of that one. A
   * match on the ending would therefore catch both keys, while exact matching keeps them apart.
   */
  @NotNull
    public static final String gpsFirmwareUpgradeFailed = "gps_firmware_upgrade_failed";

  @NotNull
    public static final String onlineDeviceList = "ONLINE_DEVICE_LIST";

  @NotNull
    public static final String userMemberDataTime = "USER_MEMBER_DATA_TIME";

  @NotNull
    public static final String dialSynchronousFailureTime = "DIAL_SYNCHRONOUS_FAILURE_TIME";

  /**
   * Shares its lower-case ending with gpsFirmwareUpgradeFailed. Only whole-string equality
   * distinguishes the two.
   */
  @NotNull
    public static final String firmwareUpgradeFailed = "firmware_upgrade_failed";

  @NotNull
    public static final String isSupportAmazonCommentTime = "IS_SUPPORT_AMAZON_COMMENT_TIME";

  /**
   * The last constant. Any new key needs a literal that differs from every existing one, since two
   * fields with equal text would reach the same entry.
   */
  @NotNull
    public static final String isShowAdTestMode = "IS_SHOW_AD_TEST_MODE";
}
