/*
 * Plain holder grouping a bucket id string, its images and a count.
 */
package com.telvizo.imageconverterpngtojpg.photo_allimage;

import java.util.ArrayList;

public class Photo_SelectBucketImage {

	public String bucketid;
	public ArrayList<Photo_AlbumImages> imgUri;
	public int count;
}
