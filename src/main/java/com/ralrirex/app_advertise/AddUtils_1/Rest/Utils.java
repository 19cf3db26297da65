package com.ralrirex.app_advertise.AddUtils_1.Rest;

import java.net.URL;

/**
 * Image folders of the ad-manager and the check for a web address.
 */
public class Utils {
    public static final String app_logo_url = ApiClient.BASE_URL + "images/logo/";
    public static final String app_banner_url = ApiClient.BASE_URL + "images/banner/";

    /** True for an http or https address; a market:// link or a bare host is not one. */
    public static boolean urlValidator(String url) {
        try {
            return new URL(url).toURI().getHost() != null && url.startsWith("http");
        } catch (Exception e) {
            return false;
        }
    }
}
