package com.telvizo.imageconverterpngtojpg.photo_allimage;

/**
 * An album row of the picker: the title shown and the path of the cover image.
 */
public class Photo_ImageModel {

	private final String name;
	private final String pathFile;

	public Photo_ImageModel(String name, String pathFile) {
		this.name = name;
		this.pathFile = pathFile;
	}

	public String getName() {
		return name;
	}

	public String getPathFile() {
		return pathFile;
	}
}
