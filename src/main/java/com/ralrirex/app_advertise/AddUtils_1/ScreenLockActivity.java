/*
 * Full-screen screen that fills a JavaScript-enabled WebView with a page chosen by the server. On
 * create it checks the first entry of AllDataList.lock_add_list; if that entry is enabled, it
 * requests the entry's view by id through ApiClient. The JSON reply is parsed into ViewParceble
 * objects, and each view flagged is_native_intertial has its shown_app_id turned into a URL and
 * loaded. Back does nothing, so the screen closes itself only when reading or parsing the response
 * fails.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.Rest.ApiClient;
import com.ralrirex.app_advertise.AddUtils_1.Rest.ApiInterface;
import com.ralrirex.app_advertise.AddUtils_1.Rest.Utils;
import com.ralrirex.app_advertise.Banners.modelclass.SAppsDetails;
import com.ralrirex.app_advertise.Banners.modelclass.ViewParceble;
import com.ralrirex.app_advertise.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScreenLockActivity extends AppCompatActivity {

    WebView webview_lock;
    private String inputurl;
    List<ViewParceble> viewParcebleList;
    /**
     * Shared with the callback; each parsed view overwrites them, so after the loops they hold the
     * last view's values.
     */
    String view_id, view, shown_app_id, is_intertial, is_banner, is_native_banner, is_native_intertial, is_medium_rectangle, appid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_lock );
        webview_lock = findViewById(R.id.webview_lock);

        webview_lock.getSettings().setJavaScriptEnabled(true);
        webview_lock.getSettings().setBuiltInZoomControls(true);




        // A null or empty list, or a first entry whose enabled value is not "true" in any case,
        // means no request and a blank WebView. Only index 0 is consulted.
        if (AllDataList.lock_add_list != null) {
            if (AllDataList.lock_add_list.size() != 0
                    && AllDataList.lock_add_list.get(0).getEnabled().equalsIgnoreCase("true")) {
                getallDataofView4thankyou(this, AllDataList.lock_add_list.get(0).getView_id());
            }


        }






    }


    private void getallDataofView4thankyou(final AppCompatActivity context, String thankUapp_view_id) {

        viewParcebleList = new ArrayList<>();
        ApiClient.getClient().create(ApiInterface.class)
                .getviewbyid(thankUapp_view_id).enqueue(new Callback<ResponseBody>() {
            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-successful status, like the empty onFailure, leaves the screen open with
                // nothing loaded.
                if (response.isSuccessful()) {
                    try {
                        // string() can throw IOException, which is caught below along with the
                        // JSON errors.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Status must be the string "1"; any other value skips parsing without
                        // closing the screen.
                        if (jsonObject.getString("status").equals("1")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("view_posts");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject dataobj = jsonArray.getJSONObject(i);
                                view_id = dataobj.getString("view_id");
                                view = dataobj.getString("view");
                                shown_app_id = dataobj.getString("shown_app_id");
                                is_intertial = dataobj.getString("is_intertial");
                                is_banner = dataobj.getString("is_banner");
                                is_native_banner = dataobj.getString("is_native_banner");
                                is_native_intertial = dataobj.getString("is_native_intertial");
                                is_medium_rectangle = dataobj.getString("is_medium_rectangle");


                                // Each app entry must carry all ten keys. One missing key throws
                                // JSONException and finishes the whole screen, not just skipping
                                // that entry.
                                JSONArray s_apps_1 = dataobj.getJSONArray("s_apps");
                                List<SAppsDetails> s_appsList = new ArrayList<>();
                                for (int j = 0; j < s_apps_1.length(); j++) {
                                    JSONObject sapp = s_apps_1.getJSONObject(j);
                                    String app_id = sapp.getString("app_id");
                                    String app_name = sapp.getString("app_name");
                                    String app_logo = sapp.getString("app_logo");
                                    String app_rate = sapp.getString("app_rate");
                                    String app_banner = sapp.getString("app_banner");
                                    String app_link = sapp.getString("app_link");
                                    String app_short_desc = sapp.getString("app_short_desc");
                                    String app_live = sapp.getString("app_live");
                                    String app_account_name_ = sapp.getString("app_account_name");
                                    String app_update_date = sapp.getString("app_update_date");
                                    s_appsList.add(new SAppsDetails(app_id, app_name, app_logo, app_rate, app_banner, app_link, app_short_desc, app_live, app_account_name_, app_update_date));
                                }

                                // The constructor takes is_native_intertial before is_banner, not
                                // in the order the fields were parsed.
                                viewParcebleList.add(new ViewParceble(view_id, view, shown_app_id, is_intertial, is_native_intertial, is_banner, is_native_banner, is_medium_rectangle, s_appsList));

                            }
                            for (int k = 0; k < viewParcebleList.size(); k++) {
                                List<SAppsDetails> sAppsDetailsList = viewParcebleList.get(k).getS_appsList();
                                shown_app_id = viewParcebleList.get(k).getShown_app_id();


                                // Each matching view calls loadUrl in turn on the same WebView.
                                if (viewParcebleList.get(k).getIs_native_intertial().equalsIgnoreCase("true")) {

                                    // shown_app_id is used as given when Utils.urlValidator
                                    // accepts it; the other branches rewrite it into a loadable
                                    // URL.
                                    if (Utils.urlValidator(shown_app_id)){
                                        inputurl = shown_app_id;
                                        webview_lock.loadUrl(inputurl);
                                    }else {
                                        if (shown_app_id.contains("market://") && shown_app_id.contains("id=")){
                                            String packageName = shown_app_id.split("id=", 2)[1];
                                            inputurl = "https://play.google.com/store/apps/details?id=" + packageName;
                                            webview_lock.loadUrl(inputurl);
                                        }else {
                                            inputurl = "http://" + shown_app_id;
                                            webview_lock.loadUrl(inputurl);
                                        }
                                    }
                                }



                            }



                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Back is disabled on this screen, so a bad response closes it.
                        finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                        finish();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Left empty so the back button cannot close this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
