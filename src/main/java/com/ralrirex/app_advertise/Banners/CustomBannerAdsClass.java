package com.ralrirex.app_advertise.Banners;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The custom banner: an ad-manager view drawn with the native banner layouts of
 * CustomNativeBannerClass, called with the placeholder before the container.
 */
public class CustomBannerAdsClass extends CustomNativeBannerClass {

    public void showDialog(AppCompatActivity context, ImageView img_banner, RelativeLayout relativeLayout, String view_id) {
        showDialog(context, relativeLayout, img_banner, view_id);
    }
}
