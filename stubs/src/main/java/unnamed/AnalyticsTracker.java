// Stand-in for Google Analytics v3's Tracker: keeps every hit it is sent and logs it.
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsTracker {
	private final String trackingId;
	public final List<Map<String, String>> hits = Collections
			.synchronizedList(new ArrayList<Map<String, String>>());

	public AnalyticsTracker(String trackingId) {
		this.trackingId = trackingId;
	}

	/** Keeps a copy of the hit, stamped with the tracking id ("&tid"), and logs it. */
	public void send(Map<String, String> params) {
		Map<String, String> hit = new LinkedHashMap<String, String>(params);
		if (!hit.containsKey("&tid")) {
			hit.put("&tid", trackingId);
		}
		hits.add(hit);
		Log.i("AnalyticsTracker", "hit " + hit);
	}
}
