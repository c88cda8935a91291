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
		Toast.makeText(holder.activity, "Đã chia sẻ", Toast.LENGTH_LONG).show();
	}
}
