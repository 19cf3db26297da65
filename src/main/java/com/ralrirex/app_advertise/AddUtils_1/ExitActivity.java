/*
 * Exit confirmation screen that also shows a native ad. "No" and the back button only close this
 * screen, while "yes" finishes every activity of the task and then ends the process. A rate button
 * passes the "appid" intent extra to PopUpClick.rate.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.ralrirex.app_advertise.R;
import com.ralrirex.app_advertise.openMenu.PopUpClick;

public class ExitActivity extends AppCompatActivity implements View.OnClickListener {

    Button no, yes;


    @SuppressLint({"CheckResult", "ObsoleteSdkInt", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        no = findViewById(R.id.no);
        yes = findViewById(R.id.yes);

        // The ad container and image are handed to NativeAds before the buttons are wired, and the
        // NativeAds object is not kept in a field.
        Addbind();
        no.setOnClickListener(this);
        yes.setOnClickListener(this);

        findViewById(R.id.rateme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopUpClick.rate(ExitActivity.this, getIntent().getStringExtra("appid"));
            }
        });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.no) {

            finish();

        } else if (id == R.id.yes) {
            finishAffinity();
            // finishAffinity only finishes activities; System.exit(0) then stops the process, so
            // all static state starts fresh on the next launch.
            System.exit(0);
        }
    }

    private void Addbind() {
        RelativeLayout rl_ad = findViewById(R.id.rl_ad);
        ImageView img_banner = findViewById(R.id.img_banner);
        new NativeAds(ExitActivity.this, img_banner, rl_ad);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
