/*
 * Fetches ad placement data for a view id from a REST endpoint and fills a host RelativeLayout
 * with one of four native banner layouts that promote other apps. showDialog stores an inflater
 * and starts an asynchronous request. Its callback parses the JSON into ViewParceble entries that
 * hold SAppsDetails lists, then picks a layout for each entry from its view code, its
 * native-banner flag and its shown_app_id. Layouts 1 to 3 show a live app's name, logo or install
 * action, while layout 4 loads a web page into a TouchyWebView. The callback and the layout
 * methods share the inflater and shown_app_id fields, so showDialog must run before any layout is
 * built.
 */
package com.ralrirex.app_advertise.Banners;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralrirex.app_advertise.AddUtils_1.Rest.ApiClient;
import com.ralrirex.app_advertise.AddUtils_1.Rest.ApiInterface;
import com.ralrirex.app_advertise.AddUtils_1.Rest.Utils;
import com.ralrirex.app_advertise.AddUtils_1.TouchyWebView;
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

/**
 * Views and parsed values live in instance fields that each request and each layout call
 * overwrites, so overlapping showDialog calls on one instance share the same fields.
 */
public class CustomNativeBannerClass {

    String appid;
    ImageView img_logo,img_icon,img_gp;
    TextView txt_install,txt_app,txt_app_desc;
    private LayoutInflater inflater;
    private View l_view;
    /**
     * The fields other than shown_app_id end up holding the last view_posts entry parsed;
     * shown_app_id is reassigned for each entry during dispatch and read by openlayout4.
     */
    String view_id,view,shown_app_id,is_intertial,is_banner,is_native_banner,is_native_intertial,is_medium_rectangle;
    /**
     * Built from the server base URLs plus a file name, and reassigned for every app in a list,
     * live or not.
     */
    private String bannerpath,logopath;
    /**
     * Recreated on every response and filled in the server's order of view_posts.
     */
    List<ViewParceble> viewParcebleList;
    private TouchyWebView webview_nbanner;
    RelativeLayout rl_install;
    /**
     * Returns at once, because the container is filled later from the network callback; img_banner
     * stays visible if the request fails, the status is not "1", or no entry leads to a layout
     * that shows something.
     */
    public void showDialog(AppCompatActivity context, RelativeLayout relativeLayout, ImageView img_banner, String view_id){

        // Kept in a field because the openlayout methods inflate through the field, not through
        // the parameter passed on below.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getallDataofView(inflater,context,relativeLayout,view_id,img_banner);


    }

    /**
     * Parses the whole response before any layout is built, so a missing key in any entry throws
     * JSONException and no layout is shown.
     */
    private void getallDataofView(LayoutInflater inflater, AppCompatActivity context, RelativeLayout relativeLayout, String viewId, ImageView img_banner) {

        viewParcebleList = new ArrayList<>();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiService.getviewbyid(viewId);
        // The request runs asynchronously; all parsing and view work happens inside this callback.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Responses with a non-success HTTP code are dropped without any change to the
                // views.
                if (response.isSuccessful()) {

                    JSONObject jsonObject1;
                    try {
                        // Reads the full body as a string; a read failure lands in the IOException
                        // handler below.
                        jsonObject1 = new JSONObject(response.body().string());
                        // Any status other than the string "1" skips both parsing and dispatch.
                        if (jsonObject1.getString("status").equals("1")) {
                            JSONArray jsonArray = jsonObject1.getJSONArray("view_posts");
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject list = jsonArray.getJSONObject(i);
                                view_id = list.getString("view_id");
                                view = list.getString("view");
                                shown_app_id = list.getString("shown_app_id");
                                is_intertial = list.getString("is_intertial");
                                is_banner = list.getString("is_banner");
                                is_native_banner = list.getString("is_native_banner");
                                is_native_intertial = list.getString("is_native_intertial");
                                is_medium_rectangle = list.getString("is_medium_rectangle");

                                List<SAppsDetails> s_appsList = new ArrayList<>();

                                // Each entry carries its own s_apps array, which becomes the list
                                // handed to whichever layout the entry selects.
                                JSONArray s_apps = list.getJSONArray("s_apps");
                                for (int j = 0; j < s_apps.length(); j++) {
                                    JSONObject jsonObject = s_apps.getJSONObject(j);
                                    String app_id = jsonObject.getString("app_id");
                                    String app_name = jsonObject.getString("app_name");
                                    String app_logo = jsonObject.getString("app_logo");
                                    String app_rate = jsonObject.getString("app_rate");
                                    String app_banner = jsonObject.getString("app_banner");
                                    String app_link = jsonObject.getString("app_link");
                                    String app_short_desc = jsonObject.getString("app_short_desc");
                                    String app_live = jsonObject.getString("app_live");
                                    String app_account_name = jsonObject.getString("app_account_name");
                                    String app_update_date = jsonObject.getString("app_update_date");

                                    SAppsDetails saf = new SAppsDetails(app_id,app_name,app_logo,app_rate,app_banner,app_link,app_short_desc,app_live,app_account_name,app_update_date);
                                    s_appsList.add(saf);
                                }
                                ViewParceble viewParcebles = new ViewParceble(view_id, view, shown_app_id, is_intertial, is_native_intertial, is_banner,is_native_banner,is_medium_rectangle,s_appsList);
                                viewParcebleList.add(viewParcebles);

                            }
                            // Each layout call clears the container before adding its own view, so
                            // the last entry whose layout finds something to show decides what
                            // stays visible.
                            for (int i =0 ; i < viewParcebleList.size();i++){
                                List<SAppsDetails> slist = viewParcebleList.get(i).getS_appsList();
                                // openlayout4 loads the page of the entry at hand.
                                shown_app_id = viewParcebleList.get(i).getShown_app_id();

                                // The view code must match exactly and the flag is compared
                                // ignoring case; for example view "2" with is_native_banner "TRUE"
                                // goes to openlayout2.
                                if(viewParcebleList.get(i).getView().equals("1") && viewParcebleList.get(i).getIs_native_banner().equalsIgnoreCase("true")){
                                        openlayout1(slist, relativeLayout, context, img_banner);
                                }else if(viewParcebleList.get(i).getView().equals("2") && viewParcebleList.get(i).getIs_native_banner().equalsIgnoreCase("true")){ openlayout2(slist, relativeLayout, context, img_banner);
                                }else if(viewParcebleList.get(i).getView().equals("3") && viewParcebleList.get(i).getIs_native_banner().equalsIgnoreCase("true")){ openlayout3(slist, relativeLayout, context, img_banner);
                                }else if(viewParcebleList.get(i).getView().equals("4") && viewParcebleList.get(i).getIs_native_banner().equalsIgnoreCase("true")){ openlayout4(slist, relativeLayout, context, img_banner);
                                }else if(isNumber(viewParcebleList.get(i).getShown_app_id())){
                                    // Numeric shown_app_id falls back to layout 1, anything else is loaded as a page in layout 4
                                    for (int j = 0;j<slist.size();j++){
                                        // openlayout1 gets the whole list on each call and ends
                                        // with its last live app shown, so the visible result
                                        // matches a single call; an empty shown_app_id also takes
                                        // this branch because isNumber returns true for it.
                                        if(slist.get(j).getApp_live().equalsIgnoreCase("true")){
                                            openlayout1(slist, relativeLayout, context, img_banner);
                                        }

                                    }
                                }else if(!isNumber(viewParcebleList.get(i).getShown_app_id())){
                                    openlayout4(slist, relativeLayout, context, img_banner);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Errors here only print a stack trace; since dispatch comes after
                        // parsing, a failure leaves the container untouched.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // A network failure is ignored, leaving the placeholder image as it was.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * The page comes from the shown_app_id field that the dispatch loop set just before calling,
     * not from the app list.
     */
    private void openlayout4(final List<SAppsDetails> slist, RelativeLayout relativeLayout, AppCompatActivity context, ImageView img_banner){

        relativeLayout.removeAllViews();
        l_view = inflater.inflate(R.layout.native_banner_4, null);
        webview_nbanner = l_view.findViewById(R.id.webview_nbanner);
        // JavaScript is enabled so that pages that depend on scripts can render inside the banner.
        webview_nbanner.getSettings().setJavaScriptEnabled(true);
        webview_nbanner.getSettings().setUseWideViewPort(false);
        webview_nbanner.setScrollContainer(false);
        webview_nbanner.setVerticalScrollBarEnabled(true);
        webview_nbanner.setHorizontalScrollBarEnabled(true);
        webview_nbanner.getSettings().setBuiltInZoomControls(false);

        // Three forms are accepted: whatever Utils.urlValidator accepts is loaded unchanged, a
        // market link with id= is rewritten to a store web page, and anything else gets an http
        // prefix.
        if(Utils.urlValidator(shown_app_id)){
            webview_nbanner.loadUrl(shown_app_id);
        }else if(shown_app_id.contains("market://") && shown_app_id.contains("id=")){
            String app_id = shown_app_id.split("id=", 2)[1];
            String link = "https://play.google.com/store/apps/details?id="+app_id;
            webview_nbanner.loadUrl(link);
        }else {
            String link = "http://"+shown_app_id;
            webview_nbanner.loadUrl(link);
        }

        img_banner.setVisibility(View.GONE);

        // The WebView has already started loading at this point; only attaching it is skipped when
        // the activity is gone.
        if (!isDestroyy(context)) {
            relativeLayout.addView(l_view);

        }
    }

    /**
     * Renders the app name, short description and logo, and the rl_install area opens the app's
     * link when tapped.
     */
    private void openlayout3(final List<SAppsDetails> slist, RelativeLayout relativeLayout, AppCompatActivity context, ImageView img_banner){


        for (int j =0;j<slist.size();j++){
            logopath =  Utils.app_logo_url +slist.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url +  slist.get(j).getApp_banner();
            // Apps whose app_live is not "true", ignoring case, are skipped, but logopath and
            // bannerpath were already reassigned for them.
            if (slist.get(j).getApp_live().equalsIgnoreCase("true")) {


                // A copy of the loop index that the click listener can capture, so each listener
                // refers to the app it was built for.
                int finalJ = j;

                // Each live app replaces the one before it; with apps [live, not live, live], the
                // third app is the one left on screen.
                relativeLayout.removeAllViews();
                l_view = inflater.inflate(R.layout.native_banner_3, null);

                img_icon = l_view.findViewById(R.id.img_icon);
                rl_install = l_view.findViewById(R.id.rl_install);
                txt_app = l_view.findViewById(R.id.txt_app);
                txt_app_desc = l_view.findViewById(R.id.txt_app_desc);

                txt_app.setText(slist.get(j).getApp_name());
                img_banner.setVisibility(View.GONE);
                txt_app_desc.setText(slist.get(j).getApp_short_desc());

                final ImageView finalImg_icon = img_icon;
                // With into(img_icon) Glide sets the image itself; the listener sets it again and
                // returns false, so Glide's normal handling still runs.
                Glide.with(context).load(logopath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable resource, Object model, final Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // Skips the view update when the activity is finishing or destroyed by the
                        // time the image arrives.
                        if (!isDestroyy(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finalImg_icon.setImageDrawable(resource);

                                }
                            });
                        }
                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(img_icon);


                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The link is looked up when the view is tapped and passed to an
                        // ACTION_VIEW intent, so the system picks the handler for that URI.
                        String link = slist.get(finalJ).getApp_link();
                        Intent intent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(link)
                        );
                        context.startActivity(intent);
                    }
                });

                if (!isDestroyy(context)) {
                    relativeLayout.addView(l_view);

                }
            }
        }
    }

    /**
     * Reports true for a null activity, a finishing one, or, on API 17 and above, a destroyed one.
     */
    public boolean isDestroyy(AppCompatActivity context){
        // && binds tighter than ||, so the version check only guards the isDestroyed call, which
        // needs API 17.
        return context == null || context.isFinishing() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed();
    }


    /**
     * Follows the same flow as openlayout3 with the native_banner_2 layout, but the logo is
     * fetched through submit() rather than into a view.
     */
    private void openlayout2(final List<SAppsDetails> slist, RelativeLayout relativeLayout, AppCompatActivity context, ImageView img_banner){


        for (int j =0;j<slist.size();j++){
            logopath =  Utils.app_logo_url +slist.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url +  slist.get(j).getApp_banner();
            if (slist.get(j).getApp_live().equalsIgnoreCase("true")) {

                relativeLayout.removeAllViews();
                l_view = inflater.inflate(R.layout.native_banner_2, null);

                img_icon = l_view.findViewById(R.id.img_icon);
                txt_app = l_view.findViewById(R.id.txt_app);
                txt_app_desc = l_view.findViewById(R.id.txt_app_desc);

                txt_app.setText(slist.get(j).getApp_name());
                txt_app_desc.setText(slist.get(j).getApp_short_desc());
                img_banner.setVisibility(View.GONE);
                final ImageView finalImg_icon = img_icon;
                // submit() loads the logo without a view target, so the image reaches the screen
                // only through this listener, and runOnUiThread moves the update to the main
                // thread on whatever thread the result arrives.
                Glide.with(context).load(logopath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable resource, Object model, final Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!isDestroyy(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finalImg_icon.setImageDrawable(resource);

                                }
                            });
                        }
                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();

                if (!isDestroyy(context)) {
                    relativeLayout.addView(l_view);

                }
            }
        }
    }

    /**
     * Shows the app name, a blinking img_gp icon and the logo, and txt_install opens the app's
     * link when tapped.
     */
    private void openlayout1(final List<SAppsDetails> slist, RelativeLayout relativeLayout, AppCompatActivity context, ImageView img_banner){


        for (int j =0;j<slist.size();j++){

            logopath =  Utils.app_logo_url +slist.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url +  slist.get(j).getApp_banner();
            if (slist.get(j).getApp_live().equalsIgnoreCase("true")) {

                int finalJ = j;

                    relativeLayout.removeAllViews();
                    l_view = inflater.inflate(R.layout.native_banner_1, null);

                    img_logo = l_view.findViewById(R.id.img_logo);
                    img_gp = l_view.findViewById(R.id.img_gp);
                    txt_app = l_view.findViewById(R.id.txt_app);
                    txt_install = l_view.findViewById(R.id.txt_install);

                    txt_app.setText(slist.get(j).getApp_name());
                    img_banner.setVisibility(View.GONE);

                    // The blink animation is loaded anew for each live app, because each one
                    // inflates a fresh view.
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.blink);
                    img_gp.startAnimation(anim);
                    txt_install.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String link = slist.get(finalJ).getApp_link();
                            Intent intent = new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(link)
                            );
                            context.startActivity(intent);
                        }
                    });

                    // Captured for the listener, since the img_logo field may be reassigned by a
                    // later iteration before the image arrives.
                    final ImageView finalImg_logo = img_logo;
                    Glide.with(context).load(logopath).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Drawable resource, Object model, final Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (!isDestroyy(context)) {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalImg_logo.setImageDrawable(resource);

                                    }
                                });
                            }
                            return false;
                        }
                    }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();

                    if (!isDestroyy(context)) {
                        relativeLayout.addView(l_view);

                    }
            }
        }
    }



    /**
     * Returns true only if every character is a digit, so "42" gives true and "4a" gives false; an
     * empty string gives true because the loop never runs, and null throws NullPointerException.
     */
    static boolean isNumber(String str){

        for (int i = 0; i < str.length(); i++)
            if (Character.isDigit(str.charAt(i)) == false)
                return false;

        return true;
    }
}
