/*
 * Lists the files in the "Image Converter" folder under the public Pictures directory and shows
 * them in a two-column grid with ad slots mixed in. LoadData wraps each file in a Creation and
 * reverses the listing into arrayCreation. loadNativeAds then copies that into finalList,
 * inserting the string "Ads" before every getList_Counter-th item after the first. BinderMyart
 * holds finalList by reference and maps "Ads" to a full-width ad row and each Creation to a
 * half-width image cell. Tapping an image queues an interstitial; once it is dismissed, the file
 * path, index, list and the tag "convert" go through Photo_Utils and Photo_MyShareScreen opens.
 */
package com.telvizo.imageconverterpngtojpg.photo_fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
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
import com.telvizo.imageconverterpngtojpg.utility.Creation;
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

public class fragment_convert extends Fragment {

    /**
     * Creation entries for every listed file, in reversed listing order. Each LoadData call
     * rebuilds them.
     */
    ArrayList<Object> arrayCreation = new ArrayList<>();
    /**
     * The list the adapter shows: arrayCreation plus "Ads" marker strings. The same instance is
     * handed to BinderMyart, so refilling it changes what the adapter reads.
     */
    private ArrayList<Object> finalList = new ArrayList<>();
    AVLoadingIndicatorView loding;
    BinderMyart creationAdapter;
    private GridLayoutManager layoutManager;
    RecyclerView rec_all_data;
    LottieAnimationView txt_no_data;
    RelativeLayout rl_native;
    PrefManager_data prefManager_data;
    CheckNetworkConnection cd;

    @SuppressLint("WrongViewCast")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_my_work, container, false);

        prefManager_data = new PrefManager_data(getActivity());
        cd = new CheckNetworkConnection(getActivity());
        loding = view.findViewById(R.id.loding);
        rec_all_data = view.findViewById(R.id.rv_mywork);
        txt_no_data = view.findViewById(R.id.txt_no_data);
        rl_native = view.findViewById(R.id.rl_native);
        // A plain grid is set here so the RecyclerView has a layout manager even when the folder
        // is empty. LoadData replaces it with one whose span lookup knows about ad rows.
        rec_all_data.setLayoutManager(new GridLayoutManager(getActivity(), 2));


        // Native Ads
        RelativeLayout layout = view.findViewById(R.id.rl_native_ad);
        ImageView imageView = view.findViewById(R.id.img_native);
        // This ad fills the page-level container that shows with the empty-state animation. The
        // instance itself is not kept.
        NativeAds nativeAds = new NativeAds(getActivity(), imageView, layout);

        // Runs on the main thread while the view is being created, so the folder listing and
        // adapter setup finish before the view is returned.
        LoadData();

        return view;

    }

    /**
     * Reads the folder and chooses between the empty state and the grid. On an empty or unreadable
     * folder only the no-data animation and the native ad block are shown, and any adapter set by
     * an earlier call stays in place. Any exception is swallowed, leaving the views as far as they
     * got.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void LoadData() {

        try {

            final File directory;

            // The folder lives under the public Pictures directory, where Photo_ConverterActivity
            // writes, on every Android version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Image Converter");
            } else {
                directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Image Converter");
            }

            Log.e("dir123", "" + directory);

            // The result is null when the folder is missing and cannot be created. It then counts
            // as an empty folder.
            final File[] listed = directory.exists() ? directory.listFiles() : directory.mkdirs() ? directory.listFiles() : null;
            File[] files = listed == null ? new File[0] : listed;
            // A recreated view lists the folder again from an empty list.
            arrayCreation.clear();

            for (int i = 0; i < files.length; i++) {

                Creation newCreation = new Creation();
                newCreation.setFile(files[i]);
                arrayCreation.add(newCreation);

            }
            // Reverses the order listFiles returned. File does not specify that order, so this is
            // not a sort by name or date.
            Collections.reverse(arrayCreation);

            if (arrayCreation.size() == 0) {
                txt_no_data.setVisibility(View.VISIBLE);
                rl_native.setVisibility(View.VISIBLE);

            } else {
                txt_no_data.setVisibility(View.GONE);
                txt_no_data.playAnimation();
                rl_native.setVisibility(View.GONE);

                // The adapter is built on finalList while it still holds old content.
                // loadNativeAds then refills that same instance, and setAdapter below makes the
                // grid read it.
                creationAdapter = new BinderMyart(finalList, ((AppCompatActivity) getActivity()));
                loadNativeAds();
                layoutManager = new GridLayoutManager(getActivity(), 2);
                // Image cells take one of the two columns; ad rows (type 2) and null entries (type
                // 0) take both. Example with a list counter of 3 and four files: f0 f1 fill row
                // one, f2 sits alone because the next entry is an ad, the ad takes row three, and
                // f3 takes row four.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        switch (creationAdapter.getItemViewType(position)) {
                            case 1:
                                return 1;
                            default:
                                return 2;
                        }
                    }
                });
                rec_all_data.setLayoutManager(layoutManager);
                rec_all_data.setAdapter(creationAdapter);
            }
        } catch (Exception e) {
        }
    }

    // Native Ads
    public void loadNativeAds() {
        // Rebuilds finalList from arrayCreation. With counter n, an "Ads" marker goes before each
        // item whose index is a nonzero multiple of n. Example n = 3 with files f0..f6: f0 f1 f2
        // Ads f3 f4 f5 Ads f6, nine entries. A counter of 0 copies the items unchanged and also
        // avoids a modulo by zero.
        finalList.clear();

        for (int i = 0; i < arrayCreation.size(); i++) {
            if (prefManager_data.getList_Counter() != 0) {
                if ((i == 0) || ((i % prefManager_data.getList_Counter()) != 0)) {
                    finalList.add(arrayCreation.get(i));
                } else {
                    finalList.add("Ads");
                    finalList.add(arrayCreation.get(i));
                }
            } else {
                finalList.add(arrayCreation.get(i));
            }

        }

    }

    /**
     * Adapter over a mixed list of Creation items and "Ads" markers. View type 1 inflates row_list
     * with an image; every other type inflates native_ad_recyclerview.
     */
    public static class BinderMyart extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList<Object> arrayList;
        AppCompatActivity context;
        PrefManager_data prefManager_data;

        private boolean mNotifyOnChange = true;
        private final Object mLock = new Object();

        private boolean mObjectsFromResources;


        public BinderMyart(ArrayList<Object> arrayList, AppCompatActivity context) {
            this.arrayList = arrayList;
            this.context = context;
            prefManager_data = new PrefManager_data(context);
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder viewHolder;

            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_list, parent, false);
                viewHolder = new ViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_ad_recyclerview, parent, false);
                viewHolder = new NativeAdViewHolder(view);
            }

            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {

            // null maps to 0, which onCreateViewHolder treats like an ad row and onBindViewHolder
            // leaves unbound. The string "Ads" maps to 2, and any other object maps to 1.
            if (arrayList.get(position) == null) {
                return 0;
            }
            return arrayList.get(position).equals("Ads") ? 2 : 1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

            int viewType = getItemViewType(position);

            if (viewType == 2) {
                NativeAdViewHolder adViewHolder = (NativeAdViewHolder) holder;

                if (arrayList.get(position) == "Ads") {

                    // The ad kind comes from getList_ad_Type. A value of 1 shows the native
                    // container and hides the banner one; any other value does the reverse. A new
                    // ad object is created on every bind of the row.
                    if (prefManager_data.getList_ad_Type() == 1) {

                        adViewHolder.rl_native_banner.setVisibility(View.GONE);
                        adViewHolder.rl_native.setVisibility(View.VISIBLE);
                        NativeAds nativeAds = new NativeAds(context, adViewHolder.img_native, adViewHolder.rl_native_ad);

                    } else {

                        adViewHolder.rl_native_banner.setVisibility(View.VISIBLE);
                        adViewHolder.rl_native.setVisibility(View.GONE);
                        NativeBannerAds nativeAds = new NativeBannerAds(context, adViewHolder.img_native_banner, adViewHolder.rl_native_banner_ad);

                    }

                }

            } else if (viewType == 1) {

                ViewHolder itemViewHolder = (ViewHolder) holder;
                // Type 1 entries are Creation items here, since loadNativeAds adds only Creation
                // objects besides the "Ads" string.
                final Creation creation = (Creation) arrayList.get(position);

                // Glide.with(activity) ties the load to that activity's lifecycle.
                Glide.with(this.context).load(creation.getFile()).into(itemViewHolder.imag_my_art);

                itemViewHolder.imag_my_art.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The interstitial runs first; the screen switch happens only in its
                        // dismiss callback.
                        IntertialAds.AdShowQue(0, context, "", new IntertialAds.OnAdsListener() {
                            @Override
                            public void onAddDismissListener() {
                                // position is the value captured at bind time, read against the
                                // list at dismissal. Photo_Utils.allimages receives the adapter's
                                // own list, "Ads" markers included, so pos indexes that mixed list
                                // and not the file listing.
                                Photo_Utils.myfile = ((Creation) arrayList.get(position)).getFile().getAbsolutePath();
                                Photo_Utils.pos = position;
                                Photo_Utils.name = "convert";
                                Photo_Utils.allimages = arrayList;
                                Intent i = new Intent(context, Photo_MyShareScreen.class);
                                context.startActivity(i);
                            }
                        });

                    }
                });

            }

        }

        /**
         * Calls File.delete first. If the file still exists, it deletes the canonical path, then
         * calls Context.deleteFile by name, which looks in the app's private files directory. It
         * then broadcasts a media scan for a content URI from the package's ".provider"
         * FileProvider authority. The result is that of the last attempt made. An exception,
         * including one from getUriForFile, is logged and leaves that result unchanged.
         */
        public boolean deleteFile(Uri fileUri) {
            boolean deleted = false;
            try {
                File file = new File(fileUri.getPath());
                deleted = file.delete();
                if (file.exists()) {
                    try {
                        deleted = file.getCanonicalFile().delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (file.exists())
                        deleted = context.deleteFile(file.getName());
                }

                context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file)));
            } catch (Exception e) {
                Log.e("TAG", "deleteFile: " + e);
            }
            return deleted;
        }

        /**
         * Removes the first entry equal to object while holding mLock, then requests a full rebind
         * when mNotifyOnChange is set. Because this list is the fragment's finalList, the removal
         * shows there too.
         */
        public void remove(Object object) {
            synchronized (this.mLock) {
                if (this.arrayList != null) {
                    this.arrayList.remove(object);
                } else {
                    this.arrayList.remove(object);
                }
                this.mObjectsFromResources = false;
            }
            if (this.mNotifyOnChange) {
                notifyDataSetChanged();
            }
        }

        /**
         * A null list counts as zero rows.
         */
        public int getItemCount() {
            if (this.arrayList == null) {
                return 0;
            }
            return arrayList.size();
        }

        /**
         * Removes by index from the shared list, then sends a removal, a range change from
         * position to the end, and a full data change. The last one makes every visible row
         * rebind.
         */
        public void removeAt(int position) {

            arrayList.remove(position);
            //notify adapter
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, arrayList.size());
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imag_my_art;

            public ViewHolder(View view) {
                super(view);
                this.imag_my_art = view.findViewById(R.id.imageItem);
            }
        }

        /**
         * Holds both ad containers from native_ad_recyclerview; onBindViewHolder shows one of
         * them.
         */
        public class NativeAdViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rl_native, rl_native_ad, rl_native_banner, rl_native_banner_ad;
            ImageView img_native, img_native_banner;

            NativeAdViewHolder(View view) {
                super(view);

                rl_native = view.findViewById(R.id.rl_native);
                img_native = view.findViewById(R.id.img_native);
                rl_native_ad = view.findViewById(R.id.rl_native_ad);
                rl_native_banner = view.findViewById(R.id.rl_native_banner);
                rl_native_banner_ad = view.findViewById(R.id.rl_native_banner_ad);
                img_native_banner = view.findViewById(R.id.img_native_banner);

            }
        }

    }

}
