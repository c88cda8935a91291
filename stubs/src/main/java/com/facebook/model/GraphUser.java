// Stand-in for the Facebook SDK 3 GraphUser: one user of the local stand-in data, as a JSON object.
package com.facebook.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class GraphUser {
	private final JsonObject state;

	public GraphUser(JsonObject state) {
		this.state = state;
	}

	public String getId() {
		return text("id");
	}

	public String getName() {
		return text("name");
	}

	private String text(String key) {
		JsonElement value = state.get(key);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	/** The user's fields as JSON. */
	@Override
	public String toString() {
		return state.toString();
	}
}
