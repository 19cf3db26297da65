package com.telvizo.imageconverterpngtojpg.photo_allimage;

/**
 * One album (media-store bucket): id, name, date taken and path of its cover image, and its image
 * count.
 */
public class Photo_GalleryPhotoAlbum {

	private long bucketId;
	private String bucketName;
	private String dateTaken;
	private String data;
	private int totalCount;

	public long getBucketId() {
		return bucketId;
	}

	public void setBucketId(long bucketId) {
		this.bucketId = bucketId;
	}

	public String getBucketName() {
		return bucketName;
	}

	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}

	public void setDateTaken(String dateTaken) {
		this.dateTaken = dateTaken;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
