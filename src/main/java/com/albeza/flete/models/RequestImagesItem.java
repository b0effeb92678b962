/*
 * One image attached to a request, with its id and the URL read from the "img_url" key, both
 * read-only.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

public class RequestImagesItem{

	@SerializedName("id")
	private String id;
	@SerializedName("img_url")
	private String url;

	public String getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}
}
