package com.ralrirex.app_advertise.AddUtils_1.Rest;

import com.ralrirex.app_advertise.BuildConfig;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The three calls to the ad-manager: the app's ad config, one view by id, and the policy. Paths
 * are taken relative to ApiClient's base URL.
 */
public interface ApiInterface {

    @GET
    Call<ResponseBody> getappdata(@Url String url);

    @GET(BuildConfig.VIEW_PHP)
    Call<ResponseBody> getviewbyid(@Query("view_id") String view_id);

    @GET
    Call<ResponseBody> getprivacy(@Url String url);
}
