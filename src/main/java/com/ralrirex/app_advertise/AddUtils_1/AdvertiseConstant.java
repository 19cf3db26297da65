/*
 * String constants matched against each slot's adv_name from the config, one group per ad format
 * with one constant per network. NativeAds compares them ignoring case.
 */
package com.ralrirex.app_advertise.AddUtils_1;

/**
 * Network names as the ad-manager config gives them in each entry's "adv_name".
 */
public class AdvertiseConstant {
    public static final String Admb_Inter = "Admob_Inter";
    public static final String Applovin_Inter = "Applovin_Inter";
    public static final String Fb_Inter = "Fb_Inter";
    public static final String Cust_Inter = "Custom_Inter";
    /**
     * The Startup_ constants hold Appodeal_ values, so the config must name the network
     * Appodeal_... for them to match.
     */
    public static final String Startup_Inter = "Appodeal_Inter";

    public static final String Admb_Banner = "Admob_Banner";
    public static final String Applovin_Banner = "Applovin_Banner";
    public static final String Fb_Banner = "Fb_Banner";
    public static final String Cust_Banner = "Custom_Banner";
    public static final String Startup_Banner = "Appodeal_Banner";

    public static final String Admb_Native_Banner = "Admob_Native_Banner";
    public static final String Applovin_Native_Banner = "Applovin_Native_Banner";
    public static final String Fb_Native_Banner = "Fb_Native_Banner";
    public static final String Cust_Native_Banner = "Custom_Native_Banner";
    public static final String Startup_Native_Banner_ads = "Appodeal_Native_Banner";

    /**
     * The reward video group has no custom network.
     */
    public static final String Admb_Reward_Video = "Admob_Reward_Video";
    public static final String Applovin_Reward_Video = "Applovin_Reward_Video";
    public static final String Fb_Reward_Video = "Fb_Reward_Video";
    public static final String Appodeal_Reward_Video = "Appodeal_Reward_Video";
}
