/*
 * Reads images from MediaStore's external image table, groups them into albums by bucket id, and
 * reports results through OnPhoneImagesObtained. getPhotoList and getMyWorkfolder first build the
 * album list, with index 0 holding an "All Images" entry. They then call getAllImagesByBucketId
 * once per album; each call appends to allimagelist, and only the call for the last album fires
 * the callback. getImageByFolderName reuses the album list from the latest of those two builds.
 * allimagelist is static and so shared by every instance, while arrayListAlbums belongs to the
 * instance; each build replaces both.
 */
package com.telvizo.imageconverterpngtojpg.photo_allimage;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;

public class Photo_DeviceImageManager {

	/**
	 * Images of one bucket as loaded by getImageByFolderName; static, so every constructor call
	 * and every getImageByFolderName call replaces it for all instances.
	 */
	public static ArrayList<Photo_MediaObject> cursorData;
	/**
	 * Images of every album gathered during the latest getPhotoList or getMyWorkfolder call on any
	 * instance.
	 */
	public static ArrayList<Photo_MediaObject> allimagelist=new ArrayList<Photo_MediaObject>();
	/**
	 * Holds the last per-bucket query cursor; Photo_Utils.extractMediaList closes it after
	 * reading, and the empty-result branches close it directly.
	 */
	public Cursor mPhotoCursor = null;
	/**
	 * Album list for the latest build; it stays null until getPhotoList or getMyWorkfolder runs,
	 * and IstBucketId reads it to skip bucket ids already added.
	 */
	private ArrayList<Photo_GalleryPhotoAlbum> arrayListAlbums;

	public Photo_DeviceImageManager() {
		cursorData=new ArrayList<Photo_MediaObject>();
	}

	
	public void getPhotoList(Activity activity,OnPhoneImagesObtained mListeneronComplete)
	{
		arrayListAlbums = new ArrayList<Photo_GalleryPhotoAlbum>();
		allimagelist=new ArrayList<Photo_MediaObject>();
		
		// Index 0 is reserved for the All Images entry with id -1, so real albums start at index
		// 1; the entry is replaced with a filled-in one at the end when images were found.
		Photo_GalleryPhotoAlbum placeholder=new Photo_GalleryPhotoAlbum();
		placeholder.setBucketId(-1);
		placeholder.setBucketName("All Images");
		placeholder.setDateTaken("");
		placeholder.setData("");
		arrayListAlbums.add(placeholder);

		// The query has no selection, so it returns one row per image; the loop below keeps only
		// the first row seen for each bucket id.
		Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
		MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
				MediaStore.Images.Media.DATE_TAKEN,
				MediaStore.Images.Media.DATA

		}, null, null, null);
		Log.v("ListingImages", " query count=" + cursor.getCount());

		// moveToFirst is false for an empty result, which leaves only the placeholder album.
		if (cursor.moveToFirst()) {
			String bucketName;
			String DateTaken;
			String Data;
			long BucketId;

			int bucketColumn =
					cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

			int Date_taken =
					cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);

			int Data_path =
					cursor.getColumnIndex(MediaStore.Images.Media.DATA);

			int Bucket_Id =
					cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);

			do {
				// Get the field values
				bucketName = cursor.getString(bucketColumn);
				DateTaken = cursor.getString(Date_taken);
				Data = cursor.getString(Data_path);
				BucketId = cursor.getInt(Bucket_Id);


				// IstBucketId is true only when no listed album has this id yet; for example,
				// three images in one bucket add that album once, taking its date and path from
				// the first row met.
				boolean ist=IstBucketId(BucketId);

				// Buckets whose name is null or empty add no album, so their images never reach
				// allimagelist.
				if(ist)
					if(bucketName==null||bucketName.length()==0){

					}else{

						Photo_GalleryPhotoAlbum album=new Photo_GalleryPhotoAlbum();
						album.setBucketId(BucketId);
						album.setBucketName(bucketName);
						album.setDateTaken(DateTaken);
						album.setData(Data);
						// photoCountByAlbum runs a separate query for each new album to fill its
						// count.
						album.setTotalCount( photoCountByAlbum(activity, BucketId));
						arrayListAlbums.add(album);
						Log.v("ListingImages", " bucket=" + bucketName
								+ "  date_taken=" + DateTaken
								+ "  _data=" + Data
								+ " bucket_id=" + BucketId);
					}


			} while (cursor.moveToNext());
		}

		cursor.close();

		// isFinish turns true only for the last album, so only that call can invoke onComplete or
		// onError; earlier albums just append to allimagelist.
		boolean isFinish=false;
		int size = arrayListAlbums.size();
		for (int i=0;i<size;i++){
			try {
				if (i+1==arrayListAlbums.size()){
					isFinish=true;
				}
				// Runs synchronously, so when the last album has images the listener's onComplete
				// has returned before the All Images entry below is set. If the last album's query
				// finds no rows, onError is reported even though earlier albums filled
				// allimagelist.
				getAllImagesByBucketId(activity,arrayListAlbums.get(i).getBucketId(),mListeneronComplete, isFinish, false);

			}catch (Exception e){
				// Reports whatever was collected so far, at position 0, and skips the All Images
				// update.
				mListeneronComplete.onComplete(allimagelist,arrayListAlbums,0);
				return;
			}
		}
		// Example: albums holding 4 and 6 images give an All Images entry with count 10, whose
		// cover path comes from the earliest album in the list that returned images.
		if (isFinish && !allimagelist.isEmpty()){
			Photo_GalleryPhotoAlbum allImagesAlbum=new Photo_GalleryPhotoAlbum();
			allImagesAlbum.setBucketId(-1);
			allImagesAlbum.setBucketName("All Images");
			allImagesAlbum.setDateTaken("");
			allImagesAlbum.setData(allimagelist.get(0).getPath());
			allImagesAlbum.setTotalCount(allimagelist.size());
			// Set on the same list object the listener already received, so the listener sees this
			// entry only by reading the list again.
			arrayListAlbums.set(0, allImagesAlbum);
		}

	}

	
	public void getAllImagesByBucketId(Activity activity,long bucketId,
			OnPhoneImagesObtained mListeneronCompleteList,boolean isFinish,boolean loaded)
	{

		// With loaded true no query runs and the current allimagelist is reported as it is.
		if (!loaded) {
			try {

				// Fetches all columns of the bucket's images, newest DATE_TAKEN first; bucketId is
				// a long, so concatenating it yields a plain number in the selection.
				mPhotoCursor = activity
						.getContentResolver()
						.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								null,
								MediaStore.Images.Media.BUCKET_ID + "="
										+ bucketId, null,
								MediaStore.Images.Media.DATE_TAKEN + " DESC");

				if (mPhotoCursor.getCount() > 0) {
					// extractMediaList closes the cursor and drops rows whose file is empty or
					// absent, so this may add fewer items than getCount.
					allimagelist.addAll( Photo_Utils.extractMediaList(mPhotoCursor, Photo_MediaType.PHOTO));
					if (isFinish) {
						mListeneronCompleteList.onComplete(allimagelist,arrayListAlbums, 0);
					}
				} else {
					mPhotoCursor.close();
					// An empty bucket that is not the last one stays silent; an empty last bucket
					// reports onError.
					if (isFinish) {
						mListeneronCompleteList.onError();
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure, such as a null cursor failing at getCount, reports onError whatever
				// isFinish is.
				mListeneronCompleteList.onError();
			}
		}else {
			mListeneronCompleteList.onComplete(allimagelist,arrayListAlbums, 0);
		}
	}

	public int photoCountByAlbum(Activity activity,long bucketId) {
		try {
			// The id -1 means all buckets: with no selection the count covers every image, while
			// other ids are bound as a selection argument.
			boolean allBuckets = String.valueOf(bucketId).equals("-1");
			Cursor cursor =	activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, allBuckets?null:
							MediaStore.Images.Media.BUCKET_ID + " = ?",
							        !allBuckets?new String[]{"" + bucketId}:null,
							MediaStore.Images.Media.DATE_TAKEN + " DESC");
			System.out.println("mPhotoCursor=="+cursor.getCount());
			// Example: a bucket with 12 images returns 12; zero rows or any exception returns 0.
			int count = cursor.getCount();
			cursor.close();
			if (count > 0) {
				return count;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}



	
	public void getImageByFolderName(Activity activity,long bucketId,
			OnPhoneImagesObtained mListeneronCompleteList,int imgPosition)
	{
		// Replaced before querying, so on error cursorData is left empty.
		cursorData=new ArrayList<Photo_MediaObject>();
		try {
				
			mPhotoCursor = activity
					.getContentResolver()
					.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							null,
							MediaStore.Images.Media.BUCKET_ID + "="
									+ bucketId, null,
							MediaStore.Images.Media.DATE_TAKEN + " DESC");

			// imgPosition is passed through unchanged, and arrayListAlbums is whatever the last
			// build left, or null if neither build has run on this instance.
			if (mPhotoCursor.getCount() > 0) {
				cursorData.addAll(Photo_Utils.extractMediaList(mPhotoCursor, Photo_MediaType.PHOTO));
				mListeneronCompleteList.onComplete(cursorData,arrayListAlbums, imgPosition);
			} else {
				mPhotoCursor.close();
				mListeneronCompleteList.onError();
				
			}
		} catch (Exception e) {
			e.printStackTrace();
			mListeneronCompleteList.onError();
		}
	}


public void getMyWorkfolder(Activity activity,OnPhoneImagesObtained mListeneronComplete)
{
	// Builds the album list the same way as getPhotoList, placeholder at index 0 included, but
	// filtered by folder name below.
	arrayListAlbums = new ArrayList<Photo_GalleryPhotoAlbum>();
	allimagelist=new ArrayList<Photo_MediaObject>();

	Photo_GalleryPhotoAlbum placeholder=new Photo_GalleryPhotoAlbum();
	placeholder.setBucketId(-1);
	placeholder.setBucketName("All Images");
	placeholder.setDateTaken("");
	placeholder.setData("");
	arrayListAlbums.add(placeholder);


	Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	Cursor cursor = activity.getContentResolver().query(uri, new String[]{
			MediaStore.Images.Media.BUCKET_ID,
			MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
			MediaStore.Images.Media.DATE_TAKEN,
			MediaStore.Images.Media.DATA

	}, null, null, null);
	Log.v("ListingImages", " query count=" + cursor.getCount());

	if (cursor.moveToFirst()) {
		String bucketName;
		String DateTaken;
		String Data;
		long BucketId;

		int bucketColumn =
				cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

		int Date_taken =
				cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);

		int Data_path =
				cursor.getColumnIndex(MediaStore.Images.Media.DATA);

		int Bucket_Id =
				cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);

		do {
			// Get the field values
			bucketName = cursor.getString(bucketColumn);
			DateTaken = cursor.getString(Date_taken);
			Data = cursor.getString(Data_path);
			BucketId = cursor.getInt(Bucket_Id);

			if (bucketName==null||bucketName.length()==0){

			}else {

				boolean ist = IstBucketId(BucketId);

				// Only the app's own output folders are listed
				if (ist)
					if (IstBucketId(BucketId) && (bucketName.equalsIgnoreCase("Resize_km") || bucketName.equalsIgnoreCase("CropImage_km") || bucketName.equalsIgnoreCase("Compress_km"))) {
						Photo_GalleryPhotoAlbum album = new Photo_GalleryPhotoAlbum();
						album.setBucketId(BucketId);
						album.setBucketName(bucketName);
						album.setDateTaken(DateTaken);
						album.setData(Data);
						album.setTotalCount(photoCountByAlbum(activity, BucketId));
						arrayListAlbums.add(album);
					}
				// Logs every named row, whether it matched or not.
				Log.v("ListingImages", " bucket=" + bucketName
						+ "  date_taken=" + DateTaken
						+ "  _data=" + Data
						+ " bucket_id=" + BucketId);
			}

		} while (cursor.moveToNext());
	}

	cursor.close();



	boolean isFinish=false;
	// Unlike getPhotoList, the size is read on each pass; the loop adds no albums, so both give
	// the same bound.
	for (int i=0;i<arrayListAlbums.size();i++){
		try {
			if (i+1==arrayListAlbums.size()){
				System.out.println("arrayListAlbums=="+i);
				isFinish=true;
			}
			// If no folder matched, the placeholder is the only and last album, so its id -1 query
			// alone decides between onComplete and onError.
			getAllImagesByBucketId(activity,arrayListAlbums.get(i).getBucketId(),mListeneronComplete, isFinish, false);

		}catch (Exception e){
			mListeneronComplete.onComplete(allimagelist,arrayListAlbums,0);
			return;
		}
	}
	// Fills the All Images entry exactly as getPhotoList does.
	if (isFinish && !allimagelist.isEmpty()){
		Photo_GalleryPhotoAlbum allImagesAlbum=new Photo_GalleryPhotoAlbum();
		allImagesAlbum.setBucketId(-1);
		allImagesAlbum.setBucketName("All Images");
		allImagesAlbum.setDateTaken("");
		allImagesAlbum.setData(allimagelist.get(0).getPath());
		allImagesAlbum.setTotalCount(allimagelist.size());
		arrayListAlbums.set(0, allImagesAlbum);
	}

}
	
	
	// images larger than 5000000 bytes
	
	public  ArrayList<Photo_MediaObject> getLargeImageFile(Context context,OnPhoneImagesObtained listener )
	{
		// The returned list and the callback list are the same object, delivered synchronously
		// with an empty album list and position 0.
		ArrayList<Photo_MediaObject> sdImg=new ArrayList<Photo_MediaObject>();

		// SIZE is compared against a bound argument, so only images strictly above the threshold
		// match.
		String condition = MediaStore.Images.Media.SIZE+">?";
		 
		Cursor cursor = context.getContentResolver()
		         .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, condition, 
					new String[]{"5000000"}, null);
		
		
		// A null cursor yields an empty list, which is still reported through onComplete.
		if(cursor!=null)
		{
			sdImg.addAll(Photo_Utils.extractMediaList(cursor, Photo_MediaType.PHOTO));
		}	
		listener.onComplete(sdImg, new ArrayList<Photo_GalleryPhotoAlbum>(), 0);
		return sdImg;
	}

	
	
	/**
	 * Linear scan over the albums; true means the id is not yet present, so for ids [-1, 7], 7
	 * gives false and 9 gives true.
	 */
	private boolean IstBucketId(long bucketId)
	{
		for (int i = 0; i < arrayListAlbums.size(); i++) {
			long bucketID=arrayListAlbums.get(i).getBucketId();
			if(bucketID==bucketId)
				return false;
		}
		return true;
	}
	
}
