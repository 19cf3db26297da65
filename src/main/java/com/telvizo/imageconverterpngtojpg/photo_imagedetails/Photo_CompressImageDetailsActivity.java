/*
 * Shows the per-image results of a compression run, read from the static
 * Photo_CompressImageHandler.compressResultList, in a vertical list. Tapping a row shows an
 * interstitial; when it is dismissed, Photo_GalleryExample opens with the row index under "IM_PO"
 * and "MYWORK" set to false, and this screen finishes. Back also passes through an ad before the
 * activity closes.
 */
package com.telvizo.imageconverterpngtojpg.photo_imagedetails;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_CompressImageHandler;
import com.telvizo.imageconverterpngtojpg.photo_databinding.Photo_AllImageListActivityBinding;
import com.telvizo.imageconverterpngtojpg.utility.Photo_ActionbarUtility;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.yandex.metrica.YandexMetrica;

public class Photo_CompressImageDetailsActivity extends AppCompatActivity implements Photo_CompressImageDetailsAdpter.ViewHolder.ClickListener {

    RecyclerView meurecyleview;
    ImageView backbutton;
    Photo_AllImageListActivityBinding binding;
    CheckNetworkConnection cd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // IntertialAds.newContext is set to this activity here and again in onResume, so returning
        // from another screen points it back here.
        IntertialAds.newContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.compress_list_activity);
        Photo_ActionbarUtility.Statusbarcolor(this, getResources().getColor(R.color.colorPrimary));
        Photo_ActionbarUtility.HideActionBar(this.getSupportActionBar());
        cd = new CheckNetworkConnection(this);
        backbutton = findViewById(R.id.backbutton);
        meurecyleview = findViewById(R.id.meurecyleview);
        // Replaces the process-wide default handler for every thread. An uncaught throwable's
        // message is sent to YandexMetrica as an event and as a "crash" error, then the process is
        // killed.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread thread, Throwable throwable) {
                YandexMetrica.reportEvent(throwable.getMessage());
                YandexMetrica.reportError("crash", throwable.getMessage());
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        actionbar();
        callAdpter();

    }

    private void callAdpter() {
        meurecyleview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads compressResultList by reference, as it stands now; an empty list gives
        // an empty screen.
        Photo_CompressImageDetailsAdpter adapter = new Photo_CompressImageDetailsAdpter(this, Photo_CompressImageHandler.compressResultList, this);
        meurecyleview.setAdapter(adapter);
    }

    @Override
    public void onItemClicked_Category(final int position) {
        // position is the row's adapter position. The gallery opens only after the interstitial is
        // dismissed, and finish then removes this screen from the back stack.
        IntertialAds.AdShowQue(0, this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                Intent intent = new Intent(Photo_CompressImageDetailsActivity.this, Photo_GalleryExample.class);
                intent.putExtra("IM_PO", position);
                intent.putExtra("MYWORK", false);
                startActivity(intent);
                finish();
            }
        });
    }

    private void actionbar() {
        backbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntertialAds.newContext = this;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only from the back ad's
        // dismiss callback.
        IntertialAds.BackAdShowQue(0, this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
