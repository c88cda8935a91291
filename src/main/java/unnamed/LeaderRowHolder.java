package unnamed;

import android.widget.TextView;

import com.facebook.widget.ProfilePictureView;

/**
 * The views of one leaderboard row, kept as the row's tag.
 */
final class LeaderRowHolder {
	ProfilePictureView avatarView;
	TextView rankText;
	TextView nameText;
	TextView levelText;
	TextView rubyText;
}
