/*
 * Full-screen custom interstitial. onCreate wires the close button, takes the view id from the
 * launching intent and asks the ad-manager for that view. The first live app in the reply fills
 * the name, the description, the install action and the banner image. The reply arrives on the
 * main thread through ApiClient's executor, so showApp touches the views directly.
 */
package com.ralrirex.app_advertise.Intertial.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ralrirex.app_advertise.AddUtils_1.Rest.ApiClient;
import com.ralrirex.app_advertise.AddUtils_1.Rest.ApiInterface;
import com.ralrirex.app_advertise.AddUtils_1.Rest.Utils;
import com.ralrirex.app_advertise.R;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The custom interstitial: a full screen with the first live app of an ad-manager view. It is
 * started with ACTION_SEND text "app_id,view_id"; install opens the app's link, close returns to
 * the caller.
 */
public class CustomIntertitialAdvertiseActivity extends AppCompatActivity {

    TextView txt_app, txt_desc, txt_install;
    ImageView img_banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_intertitial);
        txt_app = findViewById(R.id.txt_app);
        txt_desc = findViewById(R.id.txt_desc);
        txt_install = findViewById(R.id.txt_install);
        img_banner = findViewById(R.id.img_banner);
        findViewById(R.id.img_close).setOnClickListener(v -> finish());

        // For "12,34", ids[0] is "12", the app id, and ids[1] is "34", the view id. Only the view
        // id is sent.
        String[] ids = getIntent().getStringExtra(Intent.EXTRA_TEXT).split(",");
        ApiClient.getClient().create(ApiInterface.class).getviewbyid(ids[1]).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    // Only the first element of view_posts is used.
                    JSONArray apps = object.getJSONArray("view_posts").getJSONObject(0).getJSONArray("s_apps");
                    for (int i = 0; i < apps.length(); i++) {
                        JSONObject app = apps.getJSONObject(i);
                        // The first app whose app_live is "true", ignoring case, wins. With none,
                        // the screen keeps its layout defaults and only close works.
                        if (app.getString("app_live").equalsIgnoreCase("true")) {
                            showApp(app);
                            return;
                        }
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

    private void showApp(JSONObject app) throws Exception {
        txt_app.setText(app.getString("app_name"));
        txt_desc.setText(app.getString("app_short_desc"));
        String link = app.getString("app_link");
        // The link goes to whichever app handles ACTION_VIEW for it, such as a store or a browser.
        txt_install.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        // The reply can arrive after the user closed the screen, and Glide refuses loads for a
        // destroyed activity, so the image is skipped then.
        if (!isFinishing()) {
            Glide.with(this).load(Utils.app_banner_url + app.getString("app_banner")).into(img_banner);
        }
    }
}
