package com.ralrirex.app_advertise.AddUtils_1;

import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad lists that LaunchSplash fills from the ad-manager config, and the shared position of each
 * waterfall in them. The lists start empty, so every ad class ends cleanly until a config arrives.
 */
public class AllDataList {
    public static List<adver_p> list_intertial_ads = new ArrayList<>();
    public static List<adver_p> list_Banner_ads = new ArrayList<>();
    public static List<adver_p> list_native_banner_ads = new ArrayList<>();
    public static List<adver_p> list_reward_video_ads = new ArrayList<>();
    public static List<type_p> lock_add_list = new ArrayList<>();

    public static int inter_ad_counter = 0;
    public static int banner_ad_counter = 0;
    public static int native_banner_ad_counter = 0;
    public static int native_ad_counter = 0;
    public static int reward_ad_counter = 0;
}
