/*
 * Shows the app's saved images as a two-column grid with ad rows mixed in. onCreateView wires the
 * views and starts LordDataOperationAsync, which scans the subfolders of the app's main folder
 * into loadAllImages in the background. Its post step either shows the empty state or calls
 * initdata. initdata reverses the paths, lets loadNativeAds copy them into finalList with "Ads"
 * markers, and hands finalList to Photo_MyWorkAdapter, which picks a view type per entry. Tapping
 * an image copies its path, position and the whole list into Photo_Utils statics before opening
 * Photo_MyShareScreen.
 */
package com.telvizo.imageconverterpngtojpg.photo_fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.main.Photo_MyShareScreen;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_Utils;
import com.telvizo.imageconverterpngtojpg.utility.Photo_FolderUtility;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class fragment_compress extends Fragment {
    ImageView backbutton;
    PrefManager_data prefManager_data;
    RelativeLayout rl_native;
    /**
     * Static, so it holds the folder chosen by the most recent onCreateView; see the version
     * branch there.
     */
    public static File compressDirectory;
    ArrayList<String> imgList;
    LottieAnimationView txt_no_data;
    /**
     * Display list given to the adapter, holding image paths plus "Ads" marker strings; cleared in
     * doInBackground before each scan.
     */
    ArrayList<Object> finalList=new ArrayList<>();
    RecyclerView rv_mywork;
    /**
     * Static, so it refers to the adapter built by the latest initdata call and stays null until a
     * scan finds images.
     */
    public static Photo_MyWorkAdapter myWorkAdapter;
    /**
     * Raw paths from the folder scan; loaddata replaces this list, and the result may be null.
     */
    private ArrayList<Object> loadAllImages;
    LordDataOperationAsync loadDataAsync = null;
    AVLoadingIndicatorView loding;
    CheckNetworkConnection cd;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View v = inflater.inflate( R.layout.activity_my_work , container,false);

        rv_mywork=v.findViewById(R.id.rv_mywork);
        loding=v.findViewById(R.id.loding);
        prefManager_data=new PrefManager_data(getActivity());
        cd = new CheckNetworkConnection(getActivity());
        txt_no_data=v.findViewById(R.id.txt_no_data);
        rl_native=v.findViewById(R.id.rl_native);

        RelativeLayout rl_native_ad=v.findViewById(R.id.rl_native_ad);
        ImageView img_native=v.findViewById(R.id.img_native);

        new NativeAds(getActivity(),img_native,rl_native_ad);

        // Build.VERSION_CODES.R is API 30, so Android 11 and later use DCIM/Compress_km and older
        // releases use Pictures/Compress_km.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            compressDirectory = new File(Environment.
                    getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Compress_km");
        } else {
            compressDirectory = new File(Environment.
                    getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Compress_km");
        }

        // The scan runs off the main thread and the grid is only built in onPostExecute, so no
        // adapter exists yet when this method returns.
        loadDataAsync= new LordDataOperationAsync();
        loadDataAsync.execute("");



        return v;
    }
    private void loaddata() {
        // Swaps the list cleared in doInBackground for a new one, or for null when the main folder
        // yields no entries.
        loadAllImages = loadAllImages(Photo_FolderUtility.mainfolder(getActivity()).getAbsolutePath());
    }
    private void initdata()
    {
        // Reversed before loadNativeAds builds finalList from it, so the grid shows this order.
        Collections.reverse(loadAllImages);
        loadNativeAds();
        myWorkAdapter = new Photo_MyWorkAdapter((AppCompatActivity) getActivity(), finalList);
        rv_mywork.setAdapter(myWorkAdapter);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Image rows (type 1) take one of the two columns, while ad rows (type 2) and null
                // entries (type 0) span the whole row.
                switch (myWorkAdapter.getItemViewType(position)) {
                    case 1:
                        return 1;
                    default:
                        return 2;
                }

            }
        });
        rv_mywork.setLayoutManager(mLayoutManager);
        myWorkAdapter.notifyDataSetChanged();
    }
    // Builds finalList from the images, inserting an "Ads" marker every getList_Counter() items
    public void loadNativeAds()
    {
        // For a counter of 3 the list becomes img0, img1, img2, Ads, img3, img4, img5, Ads, img6.
        // A counter of 0 turns the markers off.
        for (int i=0;i<loadAllImages.size();i++)
        {
            // Index 0 is handled on its own because 0 % counter is 0, which would otherwise put a
            // marker before the first image.
            if(i==0)
            {
                finalList.add(loadAllImages.get(i));
            }
            else if(prefManager_data.getList_Counter()!=0 && i%prefManager_data.getList_Counter()==0)
            {
                finalList.add("Ads");
                finalList.add(loadAllImages.get(i));
            }
            else
            {
                finalList.add(loadAllImages.get(i));
            }
        }
    }

    private ArrayList<Object> loadAllImages(String path) {
        ArrayList<Object> images = null;
        File dir = new File(path);
        // The method returns null when path is not a directory or has no entries, because images
        // is only created inside the outer loop.
        if (dir.isDirectory()) {
            File[] listFile = dir.listFiles();
            for (int i = 0; i < listFile.length; i++) {
                // images is recreated on every outer pass and every pass walks the same entries,
                // so the returned list is the one built by the last pass.
                images = new ArrayList<Object>();

                File[] listFile2 = dir.listFiles();
                for (int j = 0; j < listFile2.length; j++) {
                    // Only files one level below path are collected; deeper folders are not
                    // searched.
                    File[] listFile3 = listFile2[j].listFiles();
                    // A plain file beside the subfolders lists as null and holds no images.
                    if (listFile3 == null) continue;

                    for (int k = 0; k < listFile3.length; k++) {
                        File file = listFile3[k];
                        if (!file.isDirectory()) {
                            // The suffix test is case-sensitive and has no dot, so "a.PNG" is
                            // skipped while any path ending in "jpg" or "jpeg" is taken.
                            if (file.getAbsolutePath().endsWith("jpeg") || file.getAbsolutePath().endsWith("JPEG")
                            || file.getAbsolutePath().endsWith("jpg") || file.getAbsolutePath().endsWith("JPG")
                            || file.getAbsolutePath().endsWith("png")) {
                                images.add(file.getAbsolutePath());
                            }
                        }
                    }
                }
            }
        }
        return images;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Keeps the list passed in as allimages rather than a copy, so remove and removeAt change
     * finalList itself.
     */
    public class Photo_MyWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        AppCompatActivity context;
        ArrayList<Object> allimages;
        private final Object mLock = new Object();
        private boolean mObjectsFromResources;
        private boolean mNotifyOnChange = true;
        PrefManager_data prefManager_data;

        public class ViewHolder extends RecyclerView.ViewHolder{
            ImageView imageItem;

            public ViewHolder(View layoutview){
                super(layoutview);
                imageItem = layoutview.findViewById(R.id.imageItem);
            }
        }
        public class NativeAdViewHolder extends RecyclerView.ViewHolder{
            RelativeLayout rl_native;
            ImageView img_native;
            RelativeLayout rl_native_ad;

            RelativeLayout rl_native_banner;
            ImageView img_native_banner;
            RelativeLayout rl_native_banner_ad;
            /**
             * Holds both the full native ad and the native banner containers; onBindViewHolder
             * shows one of them and hides the other.
             */
            NativeAdViewHolder(View layoutview){

                super(layoutview);
                rl_native = layoutview.findViewById(R.id.rl_native);
                img_native = layoutview.findViewById(R.id.img_native);
                rl_native_ad = layoutview.findViewById(R.id.rl_native_ad);

                rl_native_banner = layoutview.findViewById(R.id.rl_native_banner);
                rl_native_banner_ad = layoutview.findViewById(R.id.rl_native_banner_ad);
                img_native_banner = layoutview.findViewById(R.id.img_native_banner);
            }
        }

        public Photo_MyWorkAdapter(AppCompatActivity context, ArrayList<Object> allimages) {
            this.context = context;
            this.allimages = allimages;
            prefManager_data=new PrefManager_data(context);
            notifyDataSetChanged();

        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1 gets the image row; types 2 and 0 both get the ad layout.
            if (viewType == 1) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list, parent, false));
            } else {
                return new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_recyclerview, parent, false));
            }
        }
        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            switch (getItemViewType(position))
            {
                case 1:
                    ViewHolder normalViewHolder = (ViewHolder) holder;
                    Glide.with(context).load(allimages.get(position).toString()).into(normalViewHolder.imageItem);
                    normalViewHolder.imageItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position indexes finalList, so it counts the markers before the
                            // item: with a counter of 3 the fourth image is at position 4, after
                            // img0 to img2 and one "Ads".
                            Photo_Utils.myfile = allimages.get(position).toString();
                            Photo_Utils.pos = position;
                            Photo_Utils.name = "compress";
                            Log.e("Photopos",""+ Photo_Utils.pos);
                            // Photo_Utils receives the same list object, markers included, not a
                            // copy.
                            Photo_Utils.allimages = allimages;
                            Intent intent = new Intent(context, Photo_MyShareScreen.class);
                            context.startActivity(intent);

                        }
                    });
                    break;
                case 2:
                    NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
                    // == works here because the marker added in loadNativeAds is the same interned
                    // "Ads" literal.
                    if (allimages.get(position) == "Ads") {
                        // Ad type 1 shows the full native ad; any other value shows the native
                        // banner.
                        if (prefManager_data.getList_ad_Type()==1)
                        {
                            nativeAdViewHolder.rl_native_banner.setVisibility(View.GONE);
                            nativeAdViewHolder.rl_native.setVisibility(View.VISIBLE);
                            new NativeAds(context, nativeAdViewHolder.img_native, nativeAdViewHolder.rl_native_ad);
                        }
                        else
                        {
                            nativeAdViewHolder.rl_native_banner.setVisibility(View.VISIBLE);
                            nativeAdViewHolder.rl_native.setVisibility(View.GONE);
                            new NativeBannerAds(context, nativeAdViewHolder.img_native_banner, nativeAdViewHolder.rl_native_banner_ad);
                        }

                    }
                    break;
            }
        }
        /**
         * Tries up to three deletions in turn, stopping once the file is gone: a plain delete, a
         * delete of the canonical path, then Context.deleteFile by bare name, which only looks in
         * the app's private files directory. The result is the outcome of the last attempt made.
         * Any exception is logged and leaves the value from the attempts before it, for example
         * when FileProvider rejects a path outside its configured roots.
         */
        public boolean deleteFile(Uri fileUri) {
            boolean deletedAll = false;

            try {
                File file = new File(fileUri.getPath());

                deletedAll = file.delete();
                if (file.exists()) {
                    try {
                        deletedAll = file.getCanonicalFile().delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (file.exists()) {
                        deletedAll = context.deleteFile(file.getName());
                    }
                }
                // Asks the media scanner to rescan the path through a content URI whose authority
                // is the package name plus ".provider", so other apps see the change.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, FileProvider.
                        getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file)));
            } catch (Exception e) {
                Log.e("TAG", "deleteFile: " + e);
            }
            return deletedAll;
        }
        /**
         * Removes the first entry equal to object under mLock, then notifies only while
         * mNotifyOnChange is set, which starts out true.
         */
        public void remove(@Nullable Object object) {
            synchronized (mLock) {
                if (allimages != null) {
                    allimages.remove(object);
                } else {
                    allimages.remove(object);
                }
                mObjectsFromResources=false;
            }
            if (mNotifyOnChange) notifyDataSetChanged();
        }
        /**
         * position indexes finalList, markers included; the item and range notices are followed by
         * a full notifyDataSetChanged, which rebinds every row.
         */
        public void removeAt(int position) {
            allimages.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, allimages.size());
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Maps null to 0, the "Ads" marker to 2 and every other entry to 1; onCreateViewHolder
            // and the span lookup both rely on these values.
            Object item = allimages.get(position);
            if (item == null) {
                return 0;
            } else if (item.equals("Ads")) {
                return 2;
            }
            return 1;
        }
        @Override
        public int getItemCount() {

            return allimages == null ? 0 : allimages.size();

        }
    }
    /**
     * Fragment declares no onBackPressed, so this runs only when called directly; the host
     * activity finishes once the interstitial listener reports dismissal.
     */
    public void onBackPressed() {
        IntertialAds.BackAdShowQue(0, (AppCompatActivity) getActivity(), "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                getActivity().finish();
            }
        });
    }
    /**
     * Reloads the grid: onPreExecute resets state on the main thread, doInBackground scans the
     * folder, and onPostExecute chooses between the empty state and initdata.
     */
    public class LordDataOperationAsync extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            // The empty-state view and the header ad stay visible while scanning, and the fresh
            // list gives the clear in doInBackground a target.
            txt_no_data.setVisibility(View.VISIBLE);
            rl_native.setVisibility(View.VISIBLE);
            loadAllImages = new ArrayList<>();
        }


        @Override
        public String doInBackground(String... id) {
            try {
                // Clearing finalList keeps a rerun from appending to the previous grid; a
                // NullPointerException from the scan is swallowed, leaving loadAllImages as it was
                // before the failing step.
                loadAllImages.clear();
                finalList.clear();
                loaddata();
            } catch (NullPointerException nullPointerException) {
            }
            // onPostExecute does not read this result.
            return "yes";
        }

        @Override
        public void onPostExecute(String result) {
            try {
                // A null list plays the empty-state animation, a non-empty list hides the
                // placeholders and builds the grid, and an empty list shows the placeholders
                // without starting the animation.
                if (loadAllImages == null) {
                    txt_no_data.setVisibility(View.VISIBLE);
                    txt_no_data.playAnimation();
                    rl_native.setVisibility(View.VISIBLE);
                } else if (loadAllImages.size() > 0) {
                    rl_native.setVisibility(View.GONE);
                    txt_no_data.setVisibility(View.GONE);
                    initdata();
                } else {
                    txt_no_data.setVisibility(View.VISIBLE);
                    rl_native.setVisibility(View.VISIBLE);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
