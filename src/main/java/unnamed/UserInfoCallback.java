/*
 * Stores the signed-in user's id, name and basic info JSON on the session holder when the me
 * request completes.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.google.gson.Gson;
import com.ixvolio.duoihinhbatchu.leaderboard.models.FbBasicInfo;

public final class UserInfoCallback implements Request.GraphUserCallback {
	private FacebookSessionHolder holder;
	private final Session session;

	public UserInfoCallback(FacebookSessionHolder f, Session session) {
		holder = f;
		this.session = session;
	}

	@Override
	public void onCompleted(GraphUser user, Response response) {
		// Results from a session that is no longer active are dropped.
		if (session == Session.getActiveSession()) {
			if (user != null) {
				holder.userId = user.getId();
				holder.userName = user.getName();

				// The info JSON is cut out of the response's string form. Text after the second
				// '=' is taken, then cut at the first "}, error", and the part before it is
				// parsed.
				String[] data = response.toString().split("=", 3);
				data = data[2].split("\\}, error");
				
				Gson gson = new Gson();
				FbBasicInfo fbBasicInfo = gson.fromJson(data[0], FbBasicInfo.class);

				// Round-tripping through FbBasicInfo keeps only the fields that class maps.
				holder.userInfo = gson.toJson(fbBasicInfo);
			}
		}
	}
}
