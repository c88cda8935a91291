package unnamed;

import com.ixvolio.fpicoword.R;

/**
 * The resource ids of the push demo (com.ixriro.testgcm.MainActivity): its layout, the text view
 * that shows the registration id, and the notification icon.
 */
public final class AdLog {
	public static final int layoutMain = R.layout.gcm_demo_main;
	public static final int display = R.id.gcm_display;
	public static final int notificationIcon = R.drawable.ic_stat_gcm;
}
