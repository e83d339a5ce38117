/*
 * Defines the string keys under which events are posted on the EventBusHub instance returned by
 * getInstance, plus a shared DEFAULT_DATA object used as the payload when a caller has none.
 * Callers post through postEvent or postStickyEvent, which hand the payload and the key to that
 * hub. The $default variants take a bit mask and swap in DEFAULT_DATA when bit value 2 is set. The
 * constant values, not their Java names, are what sender and receiver share, so a subscriber must
 * use the exact string.
 */
package com.android.mltcode.paycertificationapi;

import org.jetbrains.annotations.NotNull;

/**
 * Every member is static, so callers use the class as a namespace and post without creating an
 * instance.
 */
public final class EventNames {
    /**
     * Each String here is a compile-time constant, so Java copies its value into every class that
     * reads it; after changing a value, every class that uses it must be recompiled, or old and
     * new classes will use different keys.
     */
    @NotNull
    public static final String ACTIVITY_CHANGE = "activity_change";
    @NotNull
    public static final String ALIPAY_BIND_INFO_CHANGE = "alipaybindinfo_change";
    /**
     * Values follow no single case style (this one is upper case, ACTIVITY_CHANGE lower case), so
     * a key typed by hand instead of taken from these constants can easily miss by case alone.
     */
    @NotNull
    public static final String ALREADY_LOGIN = "ALREADY_LOGIN";
    @NotNull
    public static final String AD_STATE_CHANGE = "AD_STATE_CHANGE";
    @NotNull
    public static final String AI_ANSWER_STOP_PLAYER = "AI_Answer_stop_player";
    @NotNull
    public static final String AI_SUPPORT_COMMENT = "AI_SUPPORT_COMMENT";
    @NotNull
    public static final String AVATAR_CHANGE = "avatar_change";
    @NotNull
    public static final String AVATAR_CHANGE_OVER = "avatar_change_over";
    @NotNull
    public static final String BIND_STAGE_CHANGE = "bind_stage_change";
    @NotNull
    public static final String BLOODGLUCOSE_CHANGE = "bloodglucose_change";
    @NotNull
    public static final String BLOODGLUCOSE_RECORD_SET = "BLOODGLUCOSE_RECORD_SET";
    @NotNull
    public static final String BLOOD_OXYGEN_CHANGE = "blood_oxygen_change";
    @NotNull
    public static final String BLOOD_OXYGEN_SET_CHANGE = "blood_oxygen_set_change";
    @NotNull
    public static final String BLOOD_PRESSURE_CHANGE = "blood_pressure_change";
    @NotNull
    public static final String BLOOD_PRESSURE_SET_CHANGE = "blood_pressure_set_change";
    @NotNull
    public static final String BROADCAST_CHECK_CHANGE = "BROADCAST_CHECK_CHANGE";
    @NotNull
    public static final String CHANGE_AI_MODEL = "CHANGE_AI_MODEL";
    @NotNull
    public static final String CHECK_DEBUG_VERSION = "check_debug_version";
    @NotNull
    public static final String CLASSIC_CONNECT_FLAG = "CLASSIC_CONNECT_FLAG";
    @NotNull
    public static final String CODE_PAIR_CHANGE = "code_pair_change";
    @NotNull
    public static final String CONTACT_US_CLOSE = "CONTACT_US_CLOSE";
    @NotNull
    public static final String CONTACT_US_OPEN = "CONTACT_US_OPEN";
    @NotNull
    public static final String CREATE_AI_COACH_PLAN = "CREATE_AI_COACH_PLAN";
    @NotNull
    public static final String DAILY_POWER_CHANGE = "DAILY_POWER_CHANGE";
    @NotNull
    public static final String DATETIME_FORMAT_CHANGE = "datetime_format_change";
    @NotNull
    public static final Object DEFAULT_DATA = new Object();
    @NotNull
    public static final String DELETE_AI_COACH_PLAN = "DELETE_AI_COACH_PLAN";
    @NotNull
    public static final String DOUBLE_CLICK_SCREEN = "double_click_screen";
    @NotNull
    public static final String DRINK_WATER_CHANGE = "drink_water_change";
    @NotNull
    public static final String ECG_MONITORING_CHANGE = "ecg_monitoring_change";
    @NotNull
    public static final String FACE_DIAL_INDEX = "FACE_DIAL_INDEX";
    /**
     * The value keeps a capital P in "find_Phone", so it differs from an all-lower-case spelling
     * of the key.
     */
    @NotNull
    public static final String FIND_PHONE = "find_Phone";
    @NotNull
    public static final String FIRMWARE_REPAIR = "firmware_repair";
    @NotNull
    public static final String FIRMWARE_VERSION_CHANGED = "firmware_version_changed";
    @NotNull
    public static final String FRIMWARE_UPGRADE_DONE = "FRIMWARE_UPGRADE_DONE";
    @NotNull
    public static final String FRIMWARE_UPGRADE_GPS_DONE = "FRIMWARE_UPGRADE_GPS_DONE";
    @NotNull
    public static final String GAME_SET_CHANGE = "game_set_change";
    @NotNull
    public static final String GENDER_CHANGE = "gender_change";
    @NotNull
    public static final String GIRL_CARE_CHANGE = "girl_care_change";
    @NotNull
    public static final String GOAL_CHANGE = "goal_change";
    @NotNull
    public static final String HEALTH_CONNECT = "health_connect";
    @NotNull
    public static final String HEART_RATE_CHANGE = "heart_rate_change";
    @NotNull
    public static final String HR_MONITORING_CHANGE = "hr_monitoring_change";
    @NotNull
    public static final String HR_MONITORING_SETTING = "hr_monitoring_setting";
    @NotNull
    public static final String HRV_CHANGE = "hrv_change";
    @NotNull
    public static final String LANGUAGE_CHANGE = "LANGUAGE_CHANGE";
    @NotNull
    public static final String LOCATION_CHANGE = "location_change";
    @NotNull
    public static final String MATCH_RECORD_CHANGE = "match_record_change";
    @NotNull
    public static final String MEASURE_WEIGHT_CHANGE = "measure_weight_change";
    @NotNull
    public static final String NEW_VERSION = "new_version";
    @NotNull
    public static final String NICKNAME_CHANGE = "nickname_change";
    @NotNull
    public static final String NOTIFY_USER_PRESENT = "notify_user_present";
    @NotNull
    public static final String NO_DISTURB_CHANGE = "no_disturb_change";
    @NotNull
    public static final String NO_LOGIN = "NO_LOGIN";
    @NotNull
    public static final String ONLY_SHOW_TRANSLATION_CHANGE = "ONLY_SHOW_TRANSLATION_CHANGE";
    @NotNull
    public static final String ORDER_PAY_SUCCESS = "ORDER_PAY_SUCCESS";
    @NotNull
    public static final String PACKAGE_STATUS = "package_status";
    @NotNull
    public static final String PAIR_IMAGE_CHANGE = "pair_image_change";
    @NotNull
    public static final String PAIR_IMAGE_CHANGE_ATTACHMENT = "pair_image_change_attachment";
    @NotNull
    public static final String PLAN_CHOOSE_DAY = "PLAN_CHOOSE_DAY";
    @NotNull
    public static final String PRESSURE_CHANGE = "pressure_change";
    @NotNull
    public static final String PRESSURE_SET_CHANGE = "pressure_set_change";
    @NotNull
    public static final String QIBLA_SET_CHANGE = "qibla_set_change";
    @NotNull
    public static final String RELAX_REMINDER_SET_CHANGE = "relax_reminder_set_change";
    @NotNull
    public static final String REBIND = "REBIND";
    @NotNull
    public static final String REFRESH_INTERPRETATION_RECORDS = "REFRESH_INTERPRETATION_RECORDS";
    @NotNull
    public static final String REFRESH_MAIN = "refresh_main";
    @NotNull
    public static final String SCREEN_RESULT = "SCREEN_RESULT";
    @NotNull
    public static final String SCREEN_TO_CAMERA = "SCREEN_TO_CAMERA";
    @NotNull
    public static final String SCREEN_TO_PICK_PHOTO = "SCREEN_TO_PICK_PHOTO";
    @NotNull
    public static final String SEARCH_CLEAR_RECORDS = "search_clear_records";
    @NotNull
    public static final String SEARCH_TOP_CHANGE = "search_top_change";
    @NotNull
    public static final String SEDENTARINESS_CHANGE = "sedentariness_change";
    /**
     * Holds the same string as SEDENTARINESS_CHANGE, so anything that works by string value treats
     * a post under either name as the same event.
     */
    @NotNull
    public static final String SEDENTARINESS_CHANGE_2 = "sedentariness_change";
    @NotNull
    public static final String SEND_VOICE = "SEND_VOICE";
    @NotNull
    public static final String SEND_VOICE_START_AUTO_REFRESH = "SEND_VOICE_START_AUTO_REFRESH";
    @NotNull
    public static final String SHOW_DEVICE_UNBIND_POPUP = "show_device_unbind_popup";
    @NotNull
    public static final String SHOW_LOCATION_POPUP = "show_location_popup";
    @NotNull
    public static final String SHOW_SPORT_DETAIL = "show_sport_detail";
    @NotNull
    public static final String SHOW_SYNC_AGPS_POPUP = "show_sync_agps_popup";
    @NotNull
    public static final String SHOW_SYNC_AGPS_POPUP_TIME = "SHOW_SYNC_AGPS_POPUP_TIME";
    @NotNull
    public static final String SLEEP_CHANGE = "sleep_change";
    @NotNull
    public static final String SLEEP_QUALITY_SCORE_CHANGE = "SLEEP_QUALITY_SCORE_CHANGE";
    @NotNull
    public static final String SOS_SCREEN = "sos_screen";
    @NotNull
    public static final String STANDBY_WATCHFACE_CHANGE = "standby_watchface_change";
    @NotNull
    public static final String STAT_NAV = "STAT_NAV";
    @NotNull
    public static final String STOP_VOICE = "STOP_VOICE";
    @NotNull
    public static final String SYNC_AGPS = "sync_agps";
    @NotNull
    public static final String SYNC_DELETE_SPORT = "sync_delete_sport";
    @NotNull
    public static final String SYNC_DIAL = "sync_dial";
    /**
     * The value ends in the mixed-case "Experience", not the upper-case form of the constant name.
     */
    @NotNull
    public static final String SYNC_SPORT_DETAIL_EXPERIENCE = "SYNC_SPORT_DETAIL_Experience";
    @NotNull
    public static final String TEMPERATURE_CHANGE = "temperature_change";
    @NotNull
    public static final String TEMP_MONITORING_CHANGE = "temp_monitoring_change";
    @NotNull
    public static final String THEME_CHANGE = "THEME_CHANGE";
    @NotNull
    public static final String THIRD_PARTY_DEVICE_STATE_CHANGE = "THIRD_PARTY_DEVICE_STATE_CHANGE";
    @NotNull
    public static final String THIRD_PARTY_LOGIN_RESPONSE = "third_party_login_response";
    @NotNull
    public static final String TO_NAV = "TO_NAV";
    @NotNull
    public static final String TRANSLATE_CHECK_CHANGE = "TRANSLATE_CHECK_CHANGE";
    @NotNull
    public static final String TRANSLATE_SUCCESS = "TRANSLATE_SUCCESS";
    @NotNull
    public static final String UNBIND = "unbind";
    @NotNull
    public static final String UNIT_CHANGE = "UNIT_CHANGE";
    @NotNull
    public static final String UPDATE_CHECK = "UPDATE_CHECK";
    @NotNull
    public static final String UPDATE_EMAIL_ADDRESS = "UPDATE_EMAIL_ADDRESS";
    @NotNull
    public static final String UPDATE_PHONE_NUMBER = "UPDATE_PHONE_NUMBER";
    @NotNull
    public static final String UPDATE_RECEIVE_PHONE_NUMBER = "UPDATE_RECEIVE_PHONE_NUMBER";
    @NotNull
    public static final String USER_FREE_POINTS = "USER_FREE_POINTS";
    @NotNull
    public static final String USER_GAME_DETAIL = "USER_GAME_DETAIL";
    @NotNull
    public static final String USER_MEMBER = "USER_MEMBER";
    @NotNull
    public static final String USER_POINTS = "USER_POINTS";
    @NotNull
    public static final String VOICE_QUERY = "VOICE_QUERY";
    @NotNull
    public static final String WASH_SET_CHANGE = "wash_set_change";
    @NotNull
    public static final String WATCH_FACE_PAY_LIST_CHANGE = "WATCH_FACE_PAY_LIST_CHANGE";
    @NotNull
    public static final String WATCH_PASSWORD_CHANGE = "watch_password_change";
    @NotNull
    public static final String WEATHER_REALTIME_CHANGE = "weather_realtime_change";
    @NotNull
    public static final String WEIGHT_CHANGE = "weight_change";
    @NotNull
    public static final String WINDOW_FLOAT_CHANGE = "WINDOW_FLOAT_CHANGE";
    @NotNull
    public static final String WORKOUT_CHANGE = "workout_change";

    // Bit 2 of the mask set means the data argument was omitted.
    public static void postEvent$default(String tag, Object data, int mask, Object marker) {
        // Example: a mask of 2 or 3 has bit value 2 set, so data becomes DEFAULT_DATA; a mask of 0
        // or 1 leaves the caller's data in place. No other bit is tested.
        if ((mask & 2) != 0) {
            data = DEFAULT_DATA;
        }
        // Delegates after the substitution, so defaulted and explicit calls share one posting
        // path.
        postEvent(tag, data);
    }

    /** Posts DEFAULT_DATA under the tag, for callers that have no payload. */
    public static final void postEvent(@NotNull String tag) {
        postEvent(tag, DEFAULT_DATA);
    }

    /**
     * Entry point for ordinary posts; data must be non-null, so a caller without a payload passes
     * DEFAULT_DATA or goes through postEvent$default.
     */
    public static final void postEvent(@NotNull String tag, @NotNull Object data) {
        // The key comes first here but second in the hub's post, which takes the payload first;
        // keep that swap when editing either side.
        EventBusHub.getInstance().post(data, tag);
    }

    /**
     * Same mask handling as postEvent$default: bit value 2 replaces data with DEFAULT_DATA before
     * delegating to postStickyEvent.
     */
    public static void postStickyEvent$default(String tag, Object data, int mask, Object marker) {
        if ((mask & 2) != 0) {
            data = DEFAULT_DATA;
        }
        postStickyEvent(tag, data);
    }

    /**
     * Differs from postEvent only in calling the hub's postSticky instead of post, with the same
     * payload-before-key order.
     */
    public static final void postStickyEvent(@NotNull String tag, @NotNull Object data) {
        EventBusHub.getInstance().postSticky(data, tag);
    }
}
