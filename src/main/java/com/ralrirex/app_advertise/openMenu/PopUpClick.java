/*
 * Builds the start screen's popup menu and carries out its items. OpenPopUp adds fixed item ids 1
 * to 4, and the click listener switches on them. The privacy item appears only once
 * LaunchSplash.privacy_link holds a link. The language item stores the choice in AppPrefs, applies
 * it with changeLanguage and recreates the activity so its text reloads.
 */
package com.ralrirex.app_advertise.openMenu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.LaunchSplash;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.R;

import java.util.Locale;

/**
 * The overflow menu of the start screen and its actions: rate, share, language, privacy policy.
 */
public class PopUpClick {

    /**
     * The dialog lists the names in this order, so its index which maps straight back to the code
     * here.
     */
    private static final String[] LANGUAGES = {"en", "de", "es", "fr", "hi", "pt", "ru"};

    /** Opens the store page of the package, in the browser when no store app is there. */
    public static void rate(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void shareApp(Activity activity, String appName, String packageName) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, appName);
        share.putExtra(Intent.EXTRA_TEXT, appName + "\nhttps://play.google.com/store/apps/details?id=" + packageName);
        activity.startActivity(Intent.createChooser(share, appName));
    }

    public static void OpenPopUp(Activity activity, View anchor, String appName, AppPrefs prefs, String packageName) {
        PopupMenu popup = new PopupMenu(activity, anchor);
        Menu menu = popup.getMenu();
        // The order argument keeps rate, share, language and privacy in this sequence.
        menu.add(0, 1, 0, R.string.rate_us);
        menu.add(0, 2, 1, R.string.share_app);
        menu.add(0, 3, 2, R.string.language);
        if (LaunchSplash.privacy_link.length() > 0) {
            menu.add(0, 4, 3, R.string.privacy_policy);
        }
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 1:
                    rate(activity, packageName);
                    break;
                case 2:
                    shareApp(activity, appName, packageName);
                    break;
                case 3:
                    String[] names = new String[LANGUAGES.length];
                    for (int i = 0; i < LANGUAGES.length; i++) {
                        // Each name is shown in its own language, e.g. "de" gives "Deutsch".
                        names[i] = new Locale(LANGUAGES[i]).getDisplayLanguage(new Locale(LANGUAGES[i]));
                    }
                    new AlertDialog.Builder(activity).setTitle(R.string.language).setItems(names, (dialog, which) -> {
                        prefs.setLanguage(LANGUAGES[which]);
                        changeLanguage(activity, LANGUAGES[which]);
                        // recreate reloads the activity so its strings come from the new locale,
                        // and the code saved in AppPrefs outlives the restart.
                        activity.recreate();
                    }).show();
                    break;
                // Only id 4, the privacy item, reaches here, and that item exists only when
                // privacy_link is non-empty.
                default:
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LaunchSplash.privacy_link)));
            }
            return true;
        });
        popup.show();
    }

    /** Applies the stored language to the app's resources. */
    public static void changeLanguage(Context context, String language) {
        Locale locale = new Locale(language);
        // This also changes the JVM default locale, which affects formatting elsewhere in the
        // process.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
