package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

/**
 * One slot of a waterfall entry: the network to ask, and for custom ads the ad-manager view id and
 * the app it advertises. The lock list uses the same shape with its "enabled" flag.
 */
public class type_p {
    private final adv_data advertise_ob;
    private final String view_id;
    private final String apps;
    private final String enabled;

    public type_p(adv_data advertise_ob, String view_id, String apps, String enabled) {
        this.advertise_ob = advertise_ob;
        this.view_id = view_id;
        this.apps = apps;
        this.enabled = enabled;
    }

    public adv_data getAdvertise_ob() {
        return advertise_ob;
    }

    public String getView_id() {
        return view_id;
    }

    public String getApps() {
        return apps;
    }

    public String getEnabled() {
        return enabled;
    }
}
