/*
 * Immutable holder for one view from the ad-manager's view lookup, with its display flags and the
 * apps it can show.
 */
package com.ralrirex.app_advertise.Banners.modelclass;

import java.util.List;

/**
 * One ad-manager view: its layout number, what it may be shown as, and the apps it shows.
 */
public class ViewParceble {
    private final String view_id;
    private final String view;
    private final String shown_app_id;
    /**
     * The is_ fields keep the server's text as is, and nothing here turns them into booleans.
     */
    private final String is_intertial;
    private final String is_native_intertial;
    private final String is_banner;
    private final String is_native_banner;
    private final String is_medium_rectangle;
    /**
     * Kept in the given order. The custom interstitial, reading the same server list, shows its
     * first live app.
     */
    private final List<SAppsDetails> s_appsList;

    /**
     * The list reference is stored as passed, so later changes to that list show through
     * getS_appsList.
     */
    public ViewParceble(String view_id, String view, String shown_app_id, String is_intertial, String is_native_intertial, String is_banner, String is_native_banner, String is_medium_rectangle, List<SAppsDetails> s_appsList) {
        this.view_id = view_id;
        this.view = view;
        this.shown_app_id = shown_app_id;
        this.is_intertial = is_intertial;
        this.is_native_intertial = is_native_intertial;
        this.is_banner = is_banner;
        this.is_native_banner = is_native_banner;
        this.is_medium_rectangle = is_medium_rectangle;
        this.s_appsList = s_appsList;
    }

    public String getView() {
        return view;
    }

    public String getShown_app_id() {
        return shown_app_id;
    }

    public String getIs_native_intertial() {
        return is_native_intertial;
    }

    public String getIs_native_banner() {
        return is_native_banner;
    }

    public String getIs_medium_rectangle() {
        return is_medium_rectangle;
    }

    public List<SAppsDetails> getS_appsList() {
        return s_appsList;
    }
}
