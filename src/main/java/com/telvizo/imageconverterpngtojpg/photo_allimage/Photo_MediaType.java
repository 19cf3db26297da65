/*
 * Media kinds; extractMediaList uses the value to choose which DATA column to read.
 */
package com.telvizo.imageconverterpngtojpg.photo_allimage;

public enum Photo_MediaType {
	
	
	VIDEO,
	PHOTO
}
