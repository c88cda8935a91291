/*
 * Turns a Graph friend list into a JSON array of friend ids, stores it on the session holder, and
 * marks the friends as loaded.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;
import com.google.gson.Gson;
import com.ixvolio.duoihinhbatchu.leaderboard.models.FbFriend;

import java.util.ArrayList;
import java.util.List;

public final class FriendListCallback implements
		Request.GraphUserListCallback {
	private FacebookSessionHolder holder;

	public FriendListCallback(FacebookSessionHolder f) {
		holder = f;
	}

	@Override
	public void onCompleted(List<GraphUser> users, Response response) {
		// A null list changes nothing. An empty list sets friendsLoaded but leaves friendList as
		// it was.
		if (users != null) {

			List<FbFriend> friends = new ArrayList<FbFriend>();
			for (int i = 0; i < users.size(); i++) {
				friends.add(new FbFriend(users.get(i).getId()));

				Gson gson = new Gson();
				holder.friendList = gson.toJson(friends);
			}
			holder.friendsLoaded = true;
		}
	}
}
