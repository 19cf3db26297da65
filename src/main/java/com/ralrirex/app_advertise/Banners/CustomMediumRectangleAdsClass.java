/*
 * Fetches the ad views set up for one app id from a remote API and renders medium-rectangle ads
 * into a caller-supplied RelativeLayout. showDialog sets the inflater and Glide fields, then
 * getallDataofView enqueues the request, parses the JSON into ViewParceble entries with their
 * SAppsDetails lists, and dispatches each entry to one of the four openlayout methods. Layouts 1–3
 * inflate native views filled with text and remotely loaded images and open the app link on tap.
 * Layout 4 loads a page in a web view. Every openlayout call clears the container first, so the
 * last view rendered is the one left on screen.
 */
package com.ralrirex.app_advertise.Banners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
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
import com.safedk.android.utils.Logger;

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
 * One instance keeps the inflated view, its child widgets and the parsed data in fields, so each
 * render overwrites whatever the previous render stored there.
 */
public class CustomMediumRectangleAdsClass {
    String appid;
    ImageView imageView;
    LayoutInflater inflater;
    View l_view;
    RequestManager glide;
    /**
     * These fields are reassigned for every entry in view_posts, so after parsing they hold the
     * last entry's values until the dispatch loop resets shown_app_id per entry.
     */
    String view_id,view,shown_app_id,is_banner,is_native_banner,is_native_intertial,is_medium_rectangle;
    private String is_intertial;
    /**
     * A new list is created on each fetch, so entries from an earlier showDialog call are not
     * kept.
     */
    List<ViewParceble> viewParcebleList ;
    ImageView img_banner,img_icon;
    TouchyWebView   webview_native;
    RatingBar native_rate;
    TextView native_rate_txt;
    TextView txt_desc,txt_install,txt_app;
    RelativeLayout rl_install;
    /**
     * Both paths are rebuilt for every app in the openlayout loops, even for apps that are not
     * live, and the Glide loads read them only within the same iteration.
     */
    String logopath,bannerpath;

/**
 * The inflater and glide fields must be set before the fetch, because the openlayout methods read
 * these fields rather than taking them as parameters.
 */
public void showDialog(AppCompatActivity context, ImageView img_banner, RelativeLayout relativeLayout, String appId) {
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    glide = Glide.with(context);
    getallDataofView(inflater,context,relativeLayout,appId,img_banner);

}
     /**
      * Returns true for a null activity, a finishing one, or, on API 17 and later where
      * isDestroyed exists, a destroyed one. Every view attach and every image set is guarded by
      * it.
      */
     public boolean isDestroyy(AppCompatActivity activity) {
              return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
}

    /**
     * The inflater parameter is not used further; rendering happens asynchronously in the Retrofit
     * callback, after this method has already returned.
     */
    private void getallDataofView(LayoutInflater inflater, AppCompatActivity context, RelativeLayout relativeLayout, String appId,ImageView imageView) {
        viewParcebleList = new ArrayList<>();
        Call<ResponseBody> getviews = ApiClient.getClient().create(ApiInterface.class).getviewbyid(appId);
        getviews.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx response is silently ignored, so the container and the placeholder
                // image stay as they were.
                if (response.isSuccessful()) {
                    try {
                        // ResponseBody.string() consumes the body, so it is read exactly once
                        // here.
                        JSONObject object = new JSONObject(response.body().string());
                        String status = object.getString("status");
                        // Any status other than the string "1" skips both parsing and rendering.
                        if (status.equals("1")) {
                            JSONArray view_posts = object.getJSONArray("view_posts");
                            for (int i = 0; i < view_posts.length(); i++) {
                                JSONObject viewsobject = view_posts.getJSONObject(i);
                                // getString throws JSONException for a missing key. That aborts
                                // the whole parse at the catch below, before the dispatch loop
                                // runs, so nothing is shown even for entries that parsed cleanly.
                                view_id = viewsobject.getString("view_id");
                                view = viewsobject.getString("view");
                                shown_app_id = viewsobject.getString("shown_app_id");
                                is_intertial = viewsobject.getString("is_intertial");
                                is_banner = viewsobject.getString("is_banner");
                                is_native_banner = viewsobject.getString("is_native_banner");
                                is_native_intertial = viewsobject.getString("is_native_intertial");
                                is_medium_rectangle = viewsobject.getString("is_medium_rectangle");

                                JSONArray s_apps = viewsobject.getJSONArray("s_apps");

                                // Each view entry gets its own app list; an empty s_apps array
                                // yields an empty list, and layouts 1–3 then add nothing.
                                final List<SAppsDetails> s_appsList = new ArrayList<>();
                                for (int j = 0; j < s_apps.length(); j++) {
                                    JSONObject sapp = s_apps.getJSONObject(j);
                                    String app_idv = sapp.getString("app_id");
                                    String app_name = sapp.getString("app_name");
                                    String app_logo = sapp.getString("app_logo");
                                    String app_rate = sapp.getString("app_rate");
                                    String app_banner = sapp.getString("app_banner");
                                    String app_link = sapp.getString("app_link");
                                    String app_short_desc = sapp.getString("app_short_desc");
                                    String app_live = sapp.getString("app_live");
                                    String app_account_name = sapp.getString("app_account_name");
                                    String app_update_date = sapp.getString("app_update_date");
                                    s_appsList.add(new SAppsDetails(app_idv, app_name, app_logo, app_rate, app_banner, app_link, app_short_desc, app_live, app_account_name, app_update_date));
                                }
                                viewParcebleList.add(new ViewParceble(view_id, view, shown_app_id, is_intertial, is_native_intertial, is_banner, is_native_banner,is_medium_rectangle, s_appsList));
                            }

                            // Pick the layout by the view type; fall back on the shown app id otherwise
                            for (int i=0;i<viewParcebleList.size();i++) {
                                List<SAppsDetails> sapps=viewParcebleList.get(i).getS_appsList();
                                // openlayout4 loads the shown app id of the view at hand.
                                shown_app_id = viewParcebleList.get(i).getShown_app_id();
                                // The flag is compared without case, so "TRUE" or "True" also
                                // select a layout. A view number of "5", or a flag of "false",
                                // falls through to the shown_app_id checks below.
                                if ((viewParcebleList.get(i).getView().equals("1"))&&viewParcebleList.get(i).getIs_medium_rectangle().equalsIgnoreCase("true")) {
                                 openlayout1(sapps,relativeLayout,context,imageView);
                                }else  if ((viewParcebleList.get(i).getView().equals("2"))&&(viewParcebleList.get(i).getIs_medium_rectangle().equalsIgnoreCase("true"))){
                                    openlayout2(sapps,relativeLayout,context,imageView);
                                }else if ((viewParcebleList.get(i).getView().equals("3"))&&(viewParcebleList.get(i).getIs_medium_rectangle().equalsIgnoreCase("true"))) {
                                    openlayout3(sapps,relativeLayout,context,imageView);
                                }else  if ((viewParcebleList.get(i).getView().equals("4"))&&(viewParcebleList.get(i).getIs_medium_rectangle().equalsIgnoreCase("true"))) {
                                    openlayout4(sapps,relativeLayout,context,imageView);
                                }else if (isNumber(viewParcebleList.get(i).getShown_app_id())){
                                    // openlayout1 runs once for every live app found here, and
                                    // each run walks the whole list again and redraws the
                                    // container.
                                    for(int ii=0;ii<sapps.size();ii++) {
                                         if (sapps.get(ii).getApp_live().equalsIgnoreCase("true")){
                                       openlayout1(sapps,relativeLayout,context,imageView);

                                             }
                                    }
                                }else if (!isNumber(viewParcebleList.get(i).getShown_app_id())){
                                    openlayout4(sapps,relativeLayout,context,imageView);

                                }
                            }

                        }
                    } catch (JSONException e) {
                        // Parse errors are only printed. Views already added to the container by
                        // earlier entries stay on screen.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // A network or conversion failure is ignored, so the container keeps its current
            // content.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
    /**
     * Checks the characters one by one and returns false at the first non-digit: "123" gives true
     * and "12a" gives false. Character.isDigit also accepts Unicode digits from other scripts.
     */
    static boolean isNumber(String str) {
        for (int i = 0; i < str.length(); i++)
            if (Character.isDigit(str.charAt(i)) == false)
                return false;

        return true;
    }

    /**
     * Logs the call, then starts the activity unless the intent is null. The intents built in this
     * class are never null.
     */
    private static void safedk_AppCompatActivity_startActivity(AppCompatActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/appcompat/app/AppCompatActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Shows shown_app_id as a web page in the medium_rectangle_4 layout. It reads the field rather
     * than a parameter, so the caller must set shown_app_id for the current view first.
     */
    private void openlayout4(List<SAppsDetails> sapps, RelativeLayout relativeLayout, AppCompatActivity context,ImageView imageView) {
        relativeLayout.removeAllViews();
        // Inflating with a null parent means the layout's root layout params are not applied when
        // it is added to the container.
        l_view = inflater.inflate(R.layout.medium_rectangle_4,null);
        webview_native = l_view.findViewById(R.id.webview_med_rec);
        imageView.setVisibility(View.GONE);

                webview_native.setVerticalScrollBarEnabled(true);
                webview_native.setHorizontalScrollBarEnabled(true);
                // JavaScript and a wide viewport are enabled so ordinary mobile pages render at
                // their intended width.
                webview_native.getSettings().setJavaScriptEnabled(true);
                webview_native.getSettings().setUseWideViewPort(true);
                webview_native.getSettings().setBuiltInZoomControls(false);
                // Chooses the URL in three tiers. Anything Utils.urlValidator accepts is loaded as
                // it is; store deep links are rewritten to the store's web page; everything else
                // gets an http scheme prefix.
                if (Utils.urlValidator(shown_app_id)) {
                    String url = shown_app_id;
                    webview_native.loadUrl(url);
                } else if (shown_app_id.contains("market://") && shown_app_id.contains("id=")) {
                    String link = "https://play.google.com/store/apps/details?id=" + shown_app_id.split("id=", 2)[1];
                    webview_native.loadUrl(link);
                } else {
                    String link = "http://" + shown_app_id;
                    webview_native.loadUrl(link);
                }

                // The view is attached only while the activity is alive, since this runs after the
                // asynchronous fetch.
                if(!isDestroyy(context)) {
                    relativeLayout.addView(l_view);
                }
    }

    /**
     * A WebViewClient that keeps link navigation inside the same WebView instead of handing it to
     * another app.
     */
    public class myWebClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Loading the URL here and returning true tells the WebView the navigation has been
            // handled, so it does not dispatch the link elsewhere.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }
    }

    /**
     * Shows the icon, name, description and banner of each live app in medium_rectangle_3. Because
     * every live app clears the container first, only the last live app stays: with live flags
     * true, false, true, the third app is shown.
     */
    private void openlayout3(List<SAppsDetails> s_appsList, RelativeLayout relativeLayout,AppCompatActivity context,ImageView imageView) {
        for (int j = 0; j < s_appsList.size(); j++) {
             logopath=  Utils.app_logo_url+s_appsList.get(j).getApp_logo();
             bannerpath=Utils.app_banner_url+s_appsList.get(j).getApp_banner();
            // The live check is case-insensitive. Apps whose flag is anything else are skipped,
            // apart from having their image paths computed.
            if (s_appsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout.removeAllViews();
                l_view = inflater.inflate(R.layout.medium_rectangle_3, null);
                imageView.setVisibility(View.GONE);

                img_icon = l_view.findViewById(R.id.img_icon);
                txt_app = l_view.findViewById(R.id.txt_app);
                native_rate = l_view.findViewById(R.id.native_rate);
                txt_desc = l_view.findViewById(R.id.txt_desc);
                txt_app.setText(s_appsList.get(j).getApp_name());
                txt_desc.setText(s_appsList.get(j).getApp_short_desc());
                img_banner = l_view.findViewById(R.id.img_banner);
                // The click listener needs an effectively final copy of the loop index to look up
                // the right app's link when tapped.
                final int finalJ = j;
                rl_install = l_view.findViewById(R.id.rl_install);
                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url =s_appsList.get(finalJ).getApp_link();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        safedk_AppCompatActivity_startActivity(context, i);

                    }
                });

                txt_app.setText(s_appsList.get(j).getApp_name());
                txt_desc.setText(s_appsList.get(j).getApp_short_desc());
                final ImageView finalImg_icon = img_icon;
                // submit() loads the image into a background target rather than an ImageView, so
                // the listener must set the drawable itself. Memory and disk caching are both
                // disabled, so every render downloads the image again.
                glide.load(logopath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        // Returning false lets Glide continue its normal failure handling; the
                        // icon simply keeps its layout default.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                        // The callback can arrive after the activity has gone, so the drawable is
                        // posted to the UI thread only while the activity is still alive.
                        if (!isDestroyy(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finalImg_icon.setImageDrawable(resource);
                                }
                            });
                        }
                        // Returning false means the listener does not consume the result, and
                        // Glide still delivers it to the submit target.
                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();

                final ImageView finalImg_banner = img_banner;
                glide.load(bannerpath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        if (!isDestroyy(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finalImg_banner.setImageDrawable(resource);
                                }
                            });
                        }
                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();

                // The inflated view is attached only if the activity survived; otherwise it is
                // dropped, and the container stays empty after removeAllViews.
                if(!isDestroyy(context)) {
                    relativeLayout.addView(l_view);
                }
            }

        }
    }

    /**
     * The banner-only variant: it shows name, description and banner image but no icon, and the
     * install action is bound to the txt_install text instead of a layout.
     */
    private void openlayout2(List<SAppsDetails> s_appsList, RelativeLayout relativeLayout,AppCompatActivity context,ImageView imageView) {
        for (int j = 0; j < s_appsList.size(); j++) {
            logopath=  Utils.app_logo_url+s_appsList.get(j).getApp_logo();
            bannerpath=Utils.app_banner_url+s_appsList.get(j).getApp_banner();
            if (s_appsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout.removeAllViews();
                // Each live app inflates a fresh view and replaces the container's content, so the
                // last live app in the list is the one visible.
                l_view = inflater.inflate(R.layout.medium_rectangle_2, null);
                imageView.setVisibility(View.GONE);
                txt_app = l_view.findViewById(R.id.txt_app);
                txt_desc = l_view.findViewById(R.id.txt_desc);
                txt_install = l_view.findViewById(R.id.txt_install);
                img_banner = l_view.findViewById(R.id.img_banner);
                txt_app.setText(s_appsList.get(j).getApp_name());
                txt_desc.setText(s_appsList.get(j).getApp_short_desc());
                final int finalJ = j;
                txt_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = s_appsList.get(finalJ).getApp_link();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        safedk_AppCompatActivity_startActivity(context, i);

                    }
                });

                // img_banner is a field that the next iteration reassigns, so a local final copy
                // pins the listener to this iteration's ImageView.
                final ImageView finalImg_banner = img_banner;
                glide.load(bannerpath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        if (!isDestroyy(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finalImg_banner.setImageDrawable(resource);
                                }
                            });
                        }
                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();

                // As in the other layouts, attaching is skipped once the activity is finishing or
                // destroyed.
                if(!isDestroyy(context)) {
                    relativeLayout.addView(l_view);
                }
            }

        }

    }

    /**
     * Shows icon, banner, name and star rating for each live app in medium_rectangle_1, replacing
     * the container each time, so the last live app wins. Both images load asynchronously, so the
     * view can appear before its images do.
     */
    private void openlayout1(List<SAppsDetails> s_appsList, RelativeLayout relativeLayout,AppCompatActivity context,ImageView imageView) {
            for (int j = 0; j <s_appsList.size(); j++) {
                logopath=  Utils.app_logo_url+s_appsList.get(j).getApp_logo();
                bannerpath=Utils.app_banner_url+s_appsList.get(j).getApp_banner();
                if (s_appsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                    relativeLayout.removeAllViews();
                    // The layout is re-inflated per live app, and the widget fields point to the
                    // newest inflated view afterwards.
                    l_view = inflater.inflate(R.layout.medium_rectangle_1, null);
                    img_icon = l_view.findViewById(R.id.img_icon);
                    imageView.setVisibility(View.GONE);
                    img_banner = l_view.findViewById(R.id.img_banner);
                    txt_app = l_view.findViewById(R.id.txt_app);
                    native_rate = l_view.findViewById(R.id.native_rate);
                    txt_app.setText(s_appsList.get(j).getApp_name());
                    final int finalJ = j;
                    rl_install = l_view.findViewById(R.id.rl_install);
                    rl_install.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = s_appsList.get(finalJ).getApp_link();
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            safedk_AppCompatActivity_startActivity(context, i);

                        }
                    });

                    // Copied into a final local so the Glide callback sets this iteration's icon
                    // even after img_icon is reassigned.
                    final ImageView finalImg_icon = img_icon;
                    glide.load(logopath).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(final Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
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

                    final ImageView finalImg_banner = img_banner;
                    glide.load(bannerpath).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            if (!isDestroyy(context)) {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalImg_banner.setImageDrawable(resource);
                                    }
                                });
                            }
                            return false;
                        }
                    }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();
                    // An empty or non-numeric rating leaves the stars at their default.
                    try {
                        // The rating string is parsed as a float; for example, "4.5" shows four
                        // and a half stars, subject to the RatingBar's own step and maximum.
                        native_rate.setRating(Float.parseFloat(s_appsList.get(j).getApp_rate()));
                    } catch (NumberFormatException e) {
                    }


                    // Added last, after text, listeners and image requests are set up, and only
                    // while the activity is alive.
                    if(!isDestroyy(context)) {
                        relativeLayout.addView(l_view);
                    }

                }

            }

    }


}
