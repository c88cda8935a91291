/*
 * Reports a photo upload's outcome with a long toast: one message when the response carries no
 * error and another when it does.
 */
package unnamed;

import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;

public final class ShareCompletedCallback implements Request.Callback {
	private FacebookSessionHolder holder;

	public ShareCompletedCallback(FacebookSessionHolder f) {
		holder = f;
	}

	@Override
	public void onCompleted(Response response) {
		if (response.getError() == null) {
			Toast.makeText(holder.activity, "Đã chia sẻ", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(holder.activity, "Xảy ra lỗi khi chia sẻ", Toast.LENGTH_LONG).show();
		}
	}
}
