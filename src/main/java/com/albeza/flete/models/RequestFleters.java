/*
 * Holds the "request_fleters" object of a Request: its id, the fleter's User and the Budget, all
 * read-only once Gson fills them.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

public class RequestFleters{

	@SerializedName("budget")
	private Budget budget;

	@SerializedName("id")
	private String id;




	@SerializedName("user")
	private User user;

	public String getId() {
		return id;
	}

	public User getUser() {
		return user;
	}
	public Budget getBudget() {
		return budget;
	}

}
