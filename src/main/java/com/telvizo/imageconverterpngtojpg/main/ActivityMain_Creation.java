/*
 * Shows two fragment pages, compress and convert, in a ViewPager tied to a TabLayout, with the
 * screen locked to portrait. Both the back key and the header back image route through
 * IntertialAds.BackAdShowQue, and the activity finishes only when that call's dismiss callback
 * runs. The activity stores itself in the static IntertialAds.newContext on create and resume, so
 * the ad code refers to this screen.
 */
package com.telvizo.imageconverterpngtojpg.main;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.photo_adapter.ViewPagerAdapter;
import com.telvizo.imageconverterpngtojpg.photo_fragment.fragment_compress;
import com.telvizo.imageconverterpngtojpg.photo_fragment.fragment_convert;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;

public class ActivityMain_Creation extends AppCompatActivity {
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private TabLayout tabLayout;
    ImageView img_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main_creation);
        // Keeps a static reference to this activity for the ad code.
        IntertialAds.newContext = ActivityMain_Creation.this;

        viewPager = findViewById(R.id.viewpager);
        img_back = findViewById(R.id.img_back);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.add(new fragment_compress(), "Compress");
        viewPagerAdapter.add(new fragment_convert(), "Convert");

        viewPager.setAdapter(viewPagerAdapter);

        // setupWithViewPager builds the tabs from the adapter the pager already has, so the
        // adapter must be filled and set before this.
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the ad-gated back path instead of closing directly.
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the activity closes only if onAddDismissListener
        // fires.
        IntertialAds.BackAdShowQue(0, ActivityMain_Creation.this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on resume because another screen may have replaced the static context while
        // this one was in the background.
        IntertialAds.newContext = ActivityMain_Creation.this;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Another activity is taking focus (this activity is about to be "paused").
    }
}
