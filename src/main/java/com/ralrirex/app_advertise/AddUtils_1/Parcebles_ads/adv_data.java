package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

/**
 * One network of an ad slot: its name (see AdvertiseConstant) and its ad unit key.
 */
public class adv_data {
    private final String adv_name;
    private final String ad_key;

    public adv_data(String adv_name, String ad_key) {
        this.adv_name = adv_name;
        this.ad_key = ad_key;
    }

    public String getAdv_name() {
        return adv_name;
    }

    public String getAd_key() {
        return ad_key;
    }
}
