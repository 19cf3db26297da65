/*
 * Loads the device's images on a background task, then shows either the album list or, in
 * large-file mode, a flat grid. Both use one RecyclerView whose layout manager and adapter are
 * swapped on each change of view. The selected paths live in one list that every grid reads and
 * writes, and nothing clears it when albums are switched, so the count and the faded marks carry
 * across albums. The static Photo_Utils1.name picks the flow: "crop" sends a tapped image to UCrop
 * and onActivityResult opens the details screen, "resize" changes the result key, and any other
 * value makes taps toggle selection until done.
 */
package com.telvizo.imageconverterpngtojpg.photo_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;
import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.photo_adapter.Photo_AlbumAdapter;
import com.telvizo.imageconverterpngtojpg.photo_allimage.OnAlbum;
import com.telvizo.imageconverterpngtojpg.photo_allimage.OnPhoneImagesObtained;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_DeviceImageManager;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_GalleryPhotoAlbum;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_ImageModel;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_MediaObject;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_Utils1;
import com.telvizo.imageconverterpngtojpg.photo_databinding.Photo_AllImageListActivityBinding;
import com.telvizo.imageconverterpngtojpg.photo_imagedetails.Photo_CropImageDetails;
import com.telvizo.imageconverterpngtojpg.utility.Photo_ActionbarUtility;
import com.telvizo.imageconverterpngtojpg.utility.Photo_AllImageAsyncTask;
import com.telvizo.imageconverterpngtojpg.utility.Photo_FolderUtility;
import com.telvizo.imageconverterpngtojpg.utility.ScreenDimension;

import java.io.File;
import java.util.ArrayList;

/**
 * Image picker: the device's albums first, then a grid of the tapped album's images. Between
 * KEY_LIMIT_MIN_IMAGE and KEY_LIMIT_MAX_IMAGE images can be chosen; done returns their paths as
 * an ArrayList under "KEY_DATA_RESULT", or "KEY_DATA_RESULT1" for the resize flow. In crop mode
 * a tapped image goes to UCrop, and the cropped file to Photo_CropImageDetails.
 */
public class Photo_ImagePickerActivity extends AppCompatActivity implements OnPhoneImagesObtained, OnAlbum {

    Photo_AllImageListActivityBinding binding;
    /**
     * Used by the first load task and again for each per-album query in OnItemAlbumClick.
     */
    Photo_DeviceImageManager deviceImageManager = new Photo_DeviceImageManager();
    /**
     * Both lists are replaced wholesale by onComplete; until the load finishes they are empty, so
     * showAlbums lists nothing.
     */
    ArrayList<Photo_GalleryPhotoAlbum> albums = new ArrayList<>();
    ArrayList<Photo_MediaObject> allImages = new ArrayList<>();
    /**
     * Absolute paths in tap order; a path is never added twice, because tapping a selected path
     * removes it.
     */
    ArrayList<String> selected = new ArrayList<>();
    /**
     * From the intent, defaulting to 30 and 1; the minimum is checked only in done, the maximum
     * only when adding.
     */
    int maxImage, minImage;
    /**
     * True while a grid is shown, so back returns to the album list instead of leaving.
     */
    boolean showingImages;
    /** Large-file mode lists only the images over 5,000,000 bytes, with no albums. */
    boolean largeFiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.all_image_list_activity);
        Photo_ActionbarUtility.Statusbarcolor(this, getResources().getColor(R.color.statusbarcolor));
        Photo_ActionbarUtility.HideActionBar(getSupportActionBar());
        maxImage = getIntent().getIntExtra("KEY_LIMIT_MAX_IMAGE", 30);
        minImage = getIntent().getIntExtra("KEY_LIMIT_MIN_IMAGE", 1);

        binding.backbutton.setOnClickListener(v -> onBackPressed());
        // The album header always shows the album list, even in large-file mode.
        binding.l33.setOnClickListener(v -> showAlbums());
        binding.tickimageview.setOnClickListener(v -> done());
        // Shows "0/30" with the defaults before anything loads.
        updateCount();
        largeFiles = getIntent().getBooleanExtra("KEY_LARGE_FILES", false);
        // Mode 3 in large-file mode, 0 otherwise; the task reports back through onComplete or
        // onError on this activity.
        new Photo_AllImageAsyncTask(this, this, deviceImageManager, largeFiles ? 3 : 0).execute();
    }

    /** Called from the loading task's thread with every image and the album list. */
    @Override
    public void onComplete(ArrayList<Photo_MediaObject> expListItems, ArrayList<Photo_GalleryPhotoAlbum> expListItems_al, int pos) {
        // The callback arrives on the task's thread, and the views may only be touched on the UI
        // thread.
        runOnUiThread(() -> {
            allImages = expListItems;
            albums = expListItems_al;
            binding.loding.setVisibility(View.GONE);
            if (largeFiles) {
                showImages("Large files", allImages);
            } else {
                showAlbums();
            }
        });
    }

    @Override
    public void onError() {
        runOnUiThread(() -> {
            binding.loding.setVisibility(View.GONE);
            // Only the spinner and the empty message change; no list is set up.
            binding.noImVText.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Rebuilds the rows from albums on every call, each labelled like "Camera (12)" with its cover
     * image's path.
     */
    private void showAlbums() {
        showingImages = false;
        binding.foldername.setText("Albums");
        ArrayList<Photo_ImageModel> rows = new ArrayList<>();
        for (Photo_GalleryPhotoAlbum album : albums) {
            rows.add(new Photo_ImageModel(album.getBucketName() + " (" + album.getTotalCount() + ")", album.getData()));
        }
        Photo_AlbumAdapter adapter = new Photo_AlbumAdapter(this, rows);
        adapter.setOnItem(this);
        // Coming back from the 3-column grid needs a linear layout manager again.
        binding.meurecyleview.setLayoutManager(new LinearLayoutManager(this));
        binding.meurecyleview.setAdapter(adapter);
    }

    /** Album 0 is "All Images"; any other album is read again by its bucket. */
    @Override
    public void OnItemAlbumClick(int position) {
        // The position indexes albums directly, because showAlbums builds the rows in the same
        // order.
        Photo_GalleryPhotoAlbum album = albums.get(position);
        // Bucket id -1 marks the all-images entry, whose images are already loaded, so no query is
        // made.
        if (album.getBucketId() == -1) {
            showImages(album.getBucketName(), allImages);
        } else {
            // Any other album is queried by its bucket id; its images fill the grid under the
            // album's name.
            deviceImageManager.getImageByFolderName(this, album.getBucketId(), new OnPhoneImagesObtained() {
                @Override
                public void onComplete(ArrayList<Photo_MediaObject> images, ArrayList<Photo_GalleryPhotoAlbum> photoAlbums, int pos) {
                    showImages(album.getBucketName(), images);
                }

                @Override
                public void onError() {
                    Toast.makeText(Photo_ImagePickerActivity.this, "No images in this album", Toast.LENGTH_SHORT).show();
                }
            }, position);
        }
    }

    private void showImages(String name, ArrayList<Photo_MediaObject> images) {
        showingImages = true;
        binding.foldername.setText(name);
        // Each call sets a new adapter, so the grid starts at the top, while the faded marks come
        // from the shared selected list.
        binding.meurecyleview.setLayoutManager(new GridLayoutManager(this, 3));
        binding.meurecyleview.setAdapter(new ImageAdapter(images));
    }

    private void updateCount() {
        // With 2 chosen and the default maximum this reads "2/30".
        binding.textcountimage.setText(selected.size() + "/" + maxImage);
    }

    private void done() {
        // With the default minimum of 1, done on an empty selection only shows a toast and the
        // picker stays open.
        if (selected.size() < minImage) {
            Toast.makeText(this, "Please select at least " + minImage + " image(s)", Toast.LENGTH_SHORT).show();
            return;
        }
        // Photo_Utils1.name is read when done is pressed, and it picks the extra key that the
        // caller reads.
        String key = "resize".equals(Photo_Utils1.name) ? "KEY_DATA_RESULT1" : "KEY_DATA_RESULT";
        // The result carries a new list built from selected, not the field itself.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(key, new ArrayList<>(selected)));
        finish();
    }

    /** In crop mode: a finished crop opens its details, a failed one ends the picker. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UCrop returns here with REQUEST_CROP; the output URI becomes a file path for the details
        // screen, and the picker stays open behind it.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Intent details = new Intent(this, Photo_CropImageDetails.class);
            details.putExtra(Photo_CropImageDetails.CROPIMAGEPATH, Photo_FolderUtility.getRealPathFromURI(UCrop.getOutput(data), this));
            startActivity(details);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // In large-file mode there is no album list to go back to, so back leaves the screen.
        if (showingImages && !largeFiles) {
            showAlbums();
        } else {
            super.onBackPressed();
        }
    }

    /** The image grid; a tap selects or unselects, and a selected image is shown faded. */
    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
        /**
         * Each grid gets its own adapter over the list it was given.
         */
        final ArrayList<Photo_MediaObject> images;

        ImageAdapter(ArrayList<Photo_MediaObject> images) {
            this.images = images;
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView imgThumb;

            Holder(View itemView) {
                super(itemView);
                imgThumb = itemView.findViewById(R.id.imgThumbnail);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.finalimageiteamlayout, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Normalised to an absolute path, so the same file compares equal in selected and
            // matches the paths that done returns.
            String path = new File(images.get(position).getPath()).getAbsolutePath();
            // A third of the screen width, to fit 3 columns; a 1080-pixel-wide screen gives
            // 360×360 thumbnails.
            int side = ScreenDimension.getWidth(Photo_ImagePickerActivity.this) / 3;
            Glide.with(Photo_ImagePickerActivity.this).load(new File(path)).override(side, side)
                    .placeholder(R.drawable.imageloding).centerCrop().into(holder.imgThumb);
            holder.imgThumb.setContentDescription(new File(path).getName());
            // Set on every bind, because recycled holders could still carry another image's alpha.
            holder.imgThumb.setAlpha(selected.contains(path) ? 0.4f : 1f);
            // In crop mode a tap never changes the selection, but the alpha and count lines below
            // still run.
            holder.imgThumb.setOnClickListener(v -> {
                if ("crop".equals(Photo_Utils1.name)) {
                    // A timestamped name makes each crop write a new file in the crop folder.
                    File destination = new File(Photo_FolderUtility.CropImageFolder(Photo_ImagePickerActivity.this), "crop_" + System.currentTimeMillis() + ".jpg");
                    UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(destination)).start(Photo_ImagePickerActivity.this);
                } else if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < maxImage) {
                    selected.add(path);
                } else {
                    Toast.makeText(Photo_ImagePickerActivity.this, "You can select up to " + maxImage + " image(s)", Toast.LENGTH_SHORT).show();
                }
                // Only this cell is refreshed; the adapter is not notified.
                holder.imgThumb.setAlpha(selected.contains(path) ? 0.4f : 1f);
                updateCount();
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
