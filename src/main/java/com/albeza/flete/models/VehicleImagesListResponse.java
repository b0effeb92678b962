/*
 * Gson target that declares its own status, message and "response" list of VehicleImagesItem
 * rather than extending BaseApiResponse. status reads false when absent.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleImagesListResponse {

	public boolean isStatus() {
		return status;
	}

	public List<VehicleImagesItem> getResponse() {
		return response;
	}

	@SerializedName("message")
	private String message;

	@SerializedName("response")
	private List<VehicleImagesItem> response;

	@SerializedName("status")
	private boolean status;


}
