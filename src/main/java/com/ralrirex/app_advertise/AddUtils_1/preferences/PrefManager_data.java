/*
 * Wraps the private ads_data SharedPreferences file. LaunchSplash writes the server's "app" keys
 * through setString and setInt, and the getters read them back under fixed key names with
 * defaults. A getter sees a value only when the server's key matches its name exactly, case
 * included.
 */
package com.ralrirex.app_advertise.AddUtils_1.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad-manager config as LaunchSplash stored it. Until one is stored, every network flag is
 * "false" and every counter 0, so each ad class releases its caller without a request.
 */
public class PrefManager_data {
    private static final String PREF_NAME = "ads_data";
    private final SharedPreferences pref;

    public PrefManager_data(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call commits on its own with apply. LaunchSplash calls it once per config key, and keys
     * that no getter names stay stored but unread.
     */
    public void setString(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    /**
     * The int getters need their keys stored through this method, because SharedPreferences throws
     * ClassCastException when getInt meets a key stored as text.
     */
    public void setInt(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    /**
     * The network flags are text. Callers such as NativeAds enable a network only when the text
     * equals "true" ignoring case.
     */
    public String getApp_Admb_Inter_ads() {
        return pref.getString("App_Admb_Inter_ads", "false");
    }

    public String getApp_Applovin_Inter_ads() {
        return pref.getString("App_Applovin_Inter_ads", "false");
    }

    public String getApp_Fb_Inter_ads() {
        return pref.getString("App_Fb_Inter_ads", "false");
    }

    public String getApp_Startup_Inter_ads() {
        return pref.getString("App_Startup_Inter_ads", "false");
    }

    public String getApp_Cust_Inter_ads() {
        return pref.getString("App_Cust_Inter_ads", "false");
    }

    public String getApp_Admb_Banner_ads() {
        return pref.getString("App_Admb_Banner_ads", "false");
    }

    /**
     * This key and App_fb_banner_ads below use a lower-case "banner", and the server's key must
     * use the same spelling.
     */
    public String getApp_Applovin_banner_ads() {
        return pref.getString("App_Applovin_banner_ads", "false");
    }

    public String getApp_fb_banner_ads() {
        return pref.getString("App_fb_banner_ads", "false");
    }

    public String getApp_Startup_Banner_ads() {
        return pref.getString("App_Startup_Banner_ads", "false");
    }

    public String getApp_Cust_Banner_ads() {
        return pref.getString("App_Cust_Banner_ads", "false");
    }

    public String getApp_Admb_Native_Banner_ads() {
        return pref.getString("App_Admb_Native_Banner_ads", "false");
    }

    public String getApp_Applovin_Native_Banner_ads() {
        return pref.getString("App_Applovin_Native_Banner_ads", "false");
    }

    public String getApp_Fb_Native_Banner_ads() {
        return pref.getString("App_Fb_Native_Banner_ads", "false");
    }

    public String getApp_Startup_Native_Banner_ads() {
        return pref.getString("App_Startup_Native_Banner_ads", "false");
    }

    public String getApp_Cust_Native_Banner_ads() {
        return pref.getString("App_Cust_Native_Banner_ads", "false");
    }

    public String getApp_Admb_Reward_Video_ads() {
        return pref.getString("App_Admb_Reward_Video_ads", "false");
    }

    public String getApp_Applovin_Reward_Video_ads() {
        return pref.getString("App_Applovin_Reward_Video_ads", "false");
    }

    public String getApp_Fb_Reward_Video_ads() {
        return pref.getString("App_Fb_Reward_Video_ads", "false");
    }

    public String getApp_Startup_Reward_Video_ads() {
        return pref.getString("App_Startup_Reward_Video_ads", "false");
    }

    public String getIs_app_Admb_App_Open_ads() {
        return pref.getString("Is_app_Admb_App_Open_ads", "false");
    }

    public String getApp_web_inter() {
        return pref.getString("App_web_inter", "false");
    }

    /**
     * Unlike the flags above, this value and App_id default to an empty string rather than
     * "false".
     */
    public String getApp_Admb_App_Open_ads() {
        return pref.getString("App_Admb_App_Open_ads", "");
    }

    public String getApp_id() {
        return pref.getString("App_id", "");
    }

    /**
     * The style values below have defaults: colors as hex text such as "#FFFFFF", and the border
     * width as the text "1", not a number.
     */
    public String getAds_design() {
        return pref.getString("Ads_design", "default");
    }

    public String getAdview_background_color() {
        return pref.getString("Adview_background_color", "#FFFFFF");
    }

    public String getButton_border_width() {
        return pref.getString("Button_border_width", "1");
    }

    public String getButton_color() {
        return pref.getString("Button_color", "#1A73E8");
    }

    public String getButton_stroke_color() {
        return pref.getString("Button_stroke_color", "#1A73E8");
    }

    public String getButton_text() {
        return pref.getString("Button_text", "");
    }

    public String getButton_text_color() {
        return pref.getString("Button_text_color", "#FFFFFF");
    }

    public String getText_color() {
        return pref.getString("Text_color", "#000000");
    }

    /**
     * These counters read 0 when the server never sent them as whole numbers.
     */
    public int getBack_Counter() {
        return pref.getInt("Back_Counter", 0);
    }

    public int getList_Counter() {
        return pref.getInt("List_Counter", 0);
    }

    public int getList_ad_Type() {
        return pref.getInt("List_ad_Type", 0);
    }
}
