package com.telvizo.imageconverterpngtojpg.photo_allimage;

/**
 * One image row from the media store: its id, file path, type, last-modified time and size.
 */
public class Photo_MediaObject {

	private final int id;
	private final String path;
	private final Photo_MediaType type;
	private final long date;
	private final float width, height;

	public Photo_MediaObject(int id, String path, Photo_MediaType type, long date, float width, float height) {
		this.id = id;
		this.path = path;
		this.type = type;
		this.date = date;
		this.width = width;
		this.height = height;
	}

	public String getPath() {
		return path;
	}
}
