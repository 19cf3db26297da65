/*
 * Loads the ad-manager config at start-up and then hands over to the next screen. get_ad_data
 * copies each "app" value into PrefManager_data and rebuilds the five AllDataList lists through
 * entries and slots. privacy_about separately fills privacy_link. Both callbacks run on the main
 * thread through ApiClient's executor, so openNext may start activities directly.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.AddUtils_1.Rest.ApiClient;
import com.ralrirex.app_advertise.AddUtils_1.Rest.ApiInterface;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.BuildConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the app's ad config from the ad-manager before the first screen: the "app" settings go
 * to PrefManager_data, the waterfalls to AllDataList. The next screen opens whatever the answer.
 */
public class LaunchSplash {

    /** The privacy policy address that privacy_about fetched, "" until then. */
    public static String privacy_link = "";

    public static void get_ad_data(PrefManager_data pre_data, AppCompatActivity activity, Class<?> next) {
        // Stripping BuildConfig.BASE turns the configured address into a path that Retrofit
        // resolves against ApiClient's base URL.
        ApiClient.getClient().create(ApiInterface.class)
                .getappdata(BuildConfig.API_BASE_URL.replace(BuildConfig.BASE, "")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject object = new JSONObject(response.body().string());
                        // Only status "1" changes anything. Any other status keeps the stored
                        // prefs and the previous lists, and the next screen still opens.
                        if (object.getString("status").equals("1")) {
                            JSONObject app = object.getJSONObject("app");
                            for (Iterator<String> keys = app.keys(); keys.hasNext(); ) {
                                String key = keys.next();
                                Object value = app.get(key);
                                // JSON whole numbers that fit an int go through setInt for the int
                                // getters. Everything else becomes text, so a JSON true is stored
                                // as "true", the form the flag getters return.
                                if (value instanceof Integer) {
                                    pre_data.setInt(key, (Integer) value);
                                } else {
                                    pre_data.setString(key, value.toString());
                                }
                            }
                            // A missing or non-array key gives an empty list, not an error. The
                            // lists are assigned one by one, so a slot without adv_name leaves the
                            // earlier lists replaced and the later ones with their old contents.
                            AllDataList.list_intertial_ads = entries(object.optJSONArray("intertial"));
                            AllDataList.list_Banner_ads = entries(object.optJSONArray("banner"));
                            AllDataList.list_native_banner_ads = entries(object.optJSONArray("native_banner"));
                            AllDataList.list_reward_video_ads = entries(object.optJSONArray("reward_video"));
                            AllDataList.lock_add_list = slots(object.optJSONArray("lock"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sits after the try, so a good, refused or malformed response all leave the
                // splash.
                openNext(activity, next);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure no config is read, and the previous lists and stored prefs
                // stay.
                openNext(activity, next);
            }
        });
    }

    public static void privacy_about(PrefManager_data pre_data, AppCompatActivity activity) {
        ApiClient.getClient().create(ApiInterface.class)
                .getprivacy(BuildConfig.PRIVACY.replace(BuildConfig.BASE, "")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // On failure or a missing key privacy_link stays "", which keeps the
                        // privacy item out of PopUpClick's menu.
                        privacy_link = new JSONObject(response.body().string()).getString("privacy");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private static void openNext(AppCompatActivity activity, Class<?> next) {
        // finish after starting the next screen takes the splash off the back stack, so Back does
        // not return to it.
        activity.startActivity(new Intent(activity, next));
        activity.finish();
    }

    /** Each entry is an array of slots, tried in order. */
    private static List<adver_p> entries(JSONArray array) throws JSONException {
        List<adver_p> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            // Example: [[{a},{b}],[{c}]] gives two entries, the first trying slot a and then slot
            // b.
            list.add(new adver_p(slots(array.getJSONArray(i))));
        }
        return list;
    }

    private static List<type_p> slots(JSONArray array) throws JSONException {
        List<type_p> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject slot = array.getJSONObject(i);
            // adv_name is required and throws when absent. ad_key falls back to "NO KEY", which
            // NativeAds treats as no key, view_id and apps fall back to null, and enabled to
            // "false".
            list.add(new type_p(new adv_data(slot.getString("adv_name"), slot.optString("ad_key", "NO KEY")),
                    slot.optString("view_id", null), slot.optString("apps", null), slot.optString("enabled", "false")));
        }
        return list;
    }
}
