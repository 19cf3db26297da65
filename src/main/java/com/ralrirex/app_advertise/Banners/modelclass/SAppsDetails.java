/*
 * Immutable holder for one advertised app from an ad-manager view, with every field kept as the
 * server's text.
 */
package com.ralrirex.app_advertise.Banners.modelclass;

/**
 * One app that an ad-manager view advertises.
 */
public class SAppsDetails {
    private final String app_id;
    private final String app_name;
    private final String app_logo;
    private final String app_rate;
    /**
     * A file name. The custom interstitial loads the same server field by appending it to
     * Utils.app_banner_url.
     */
    private final String app_banner;
    private final String app_link;
    private final String app_short_desc;
    /**
     * A text flag. The custom interstitial, reading the same server field, shows an app only when
     * it equals "true" ignoring case.
     */
    private final String app_live;
    private final String app_account_name;
    private final String app_update_date;

    /**
     * Arguments are taken in field order with no checks, so any of them may be null.
     */
    public SAppsDetails(String app_id, String app_name, String app_logo, String app_rate, String app_banner, String app_link, String app_short_desc, String app_live, String app_account_name, String app_update_date) {
        this.app_id = app_id;
        this.app_name = app_name;
        this.app_logo = app_logo;
        this.app_rate = app_rate;
        this.app_banner = app_banner;
        this.app_link = app_link;
        this.app_short_desc = app_short_desc;
        this.app_live = app_live;
        this.app_account_name = app_account_name;
        this.app_update_date = app_update_date;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public String getApp_rate() {
        return app_rate;
    }

    public String getApp_banner() {
        return app_banner;
    }

    public String getApp_link() {
        return app_link;
    }

    public String getApp_short_desc() {
        return app_short_desc;
    }

    public String getApp_live() {
        return app_live;
    }
}
