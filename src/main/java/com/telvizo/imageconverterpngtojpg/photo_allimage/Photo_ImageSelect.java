/*
 * Plain holder for a chosen image's id, position, index, crop index and URI string, with getters.
 */
package com.telvizo.imageconverterpngtojpg.photo_allimage;

public class Photo_ImageSelect {

	public int imgId,imgPos, indexId, cropIndex;
	public String imgUri;

public int getindexId(){return indexId;}
	public int getImgId(){return imgId;}
	public String getImgUri(){return imgUri;}
  public int getCropIndex(){return cropIndex;}
	public int getImgPos(){return imgPos;}
}
