// Stand-in for the Facebook SDK 3 Request: answers the me, my-friends and photo-upload requests from
// the local stand-in data (resource facebook/user.json); uploaded photos are kept in uploadedPhotos.
// executeAndWait() runs the callback on the calling thread, executeAsync() on the main thread.
package com.facebook;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Request {
	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	public interface GraphUserListCallback {
		void onCompleted(List<GraphUser> users, Response response);
	}

	/** Every photo uploaded through a stand-in request, oldest first. */
	public static final List<Bitmap> uploadedPhotos = Collections
			.synchronizedList(new ArrayList<Bitmap>());

	private static final String DATA_RESOURCE = "facebook/user.json";

	private enum Kind {
		ME, MY_FRIENDS, UPLOAD_PHOTO
	}

	private final Session session;
	private final Kind kind;
	private Bitmap photo;
	private Bundle parameters = new Bundle();
	private GraphUserCallback userCallback;
	private GraphUserListCallback listCallback;
	private Callback callback;

	private Request(Session session, Kind kind) {
		this.session = session;
		this.kind = kind;
	}

	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		Request request = new Request(session, Kind.ME);
		request.userCallback = callback;
		return request;
	}

	public static Request newMyFriendsRequest(Session session, GraphUserListCallback callback) {
		Request request = new Request(session, Kind.MY_FRIENDS);
		request.listCallback = callback;
		return request;
	}

	public static Request newUploadPhotoRequest(Session session, Bitmap image, Callback callback) {
		Request request = new Request(session, Kind.UPLOAD_PHOTO);
		request.photo = image;
		request.callback = callback;
		return request;
	}

	/**
	 * The parameters are stored but never read, so unlike the SDK, options such as fields do not
	 * change any answer.
	 */
	public void setParameters(Bundle parameters) {
		this.parameters = parameters != null ? parameters : new Bundle();
	}

	/** Runs the request and its callback on the calling thread. */
	public Response executeAndWait() {
		if (session == null || !session.isOpened()) {
			return deliver(new Response(new FacebookRequestError(400, 2500, "OAuthException",
					"An active access token must be used to query information about the current user.")),
					null, null);
		}
		switch (kind) {
		case ME: {
			JsonObject me = loadData().getAsJsonObject("user");
			GraphUser user = new GraphUser(me);
			return deliver(new Response(200, "GraphUser", me.toString()), user, null);
		}
		case MY_FRIENDS: {
			List<GraphUser> friends = new ArrayList<GraphUser>();
			JsonArray data = new JsonArray();
			// Without user_friends the Graph API answers an empty list.
			if (session.getPermissions().contains("user_friends")) {
				for (JsonElement friend : loadData().getAsJsonArray("friends")) {
					friends.add(new GraphUser(friend.getAsJsonObject()));
					data.add(friend);
				}
			}
			JsonObject state = new JsonObject();
			state.add("data", data);
			return deliver(new Response(200, "GraphObject", state.toString()), null, friends);
		}
		default: {
			if (!session.getPermissions().contains("publish_actions")) {
				return deliver(new Response(new FacebookRequestError(403, 200, "OAuthException",
						"(#200) Requires extended permission: publish_actions")), null, null);
			}
			int number;
			synchronized (uploadedPhotos) {
				uploadedPhotos.add(photo);
				number = uploadedPhotos.size();
			}
			JsonObject state = new JsonObject();
			// Photo ids are made up locally from the upload count, unlike the Graph API's real
			// ids: the first upload gets 300001.
			state.addProperty("id", String.valueOf(300000 + number));
			return deliver(new Response(200, "GraphObject", state.toString()), null, null);
		}
		}
	}

	/** Runs the request and its callback on the main thread. */
	public void executeAsync() {
		// Unlike the SDK, which runs the request off the main thread, this posts the whole request
		// to the main thread, including its resource read.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				executeAndWait();
			}
		});
	}

	private Response deliver(Response response, GraphUser user, List<GraphUser> users) {
		if (userCallback != null) {
			userCallback.onCompleted(user, response);
		}
		if (listCallback != null) {
			listCallback.onCompleted(users, response);
		}
		if (callback != null) {
			callback.onCompleted(response);
		}
		return response;
	}

	private static JsonObject loadData() {
		InputStream in = Request.class.getClassLoader().getResourceAsStream(DATA_RESOURCE);
		if (in == null) {
			throw new IllegalStateException("missing resource " + DATA_RESOURCE);
		}
		try {
			Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
			return JsonParser.parseReader(reader).getAsJsonObject();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// Nothing more to read.
			}
		}
	}
}
