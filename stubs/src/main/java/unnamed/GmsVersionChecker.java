// Stand-in for Google Play services' availability check (GooglePlayServicesUtil): this stand-in
// device has Play services installed and up to date.
package unnamed;

import android.content.Context;

public final class GmsVersionChecker {
	/** Status of a device whose Play services are present and usable. */
	public static final int SUCCESS = 0;

	private GmsVersionChecker() {
	}

	/**
	 * Returns 0 (SUCCESS) when Play services can be used; the stand-in device always has them.
	 */
	public static int getPlayServicesStatus(Context context) {
		return SUCCESS;
	}

	/**
	 * True for the statuses the user can fix: service missing (1), update required (2),
	 * disabled (3) and invalid (9).
	 */
	public static boolean isUserRecoverableError(int status) {
		switch (status) {
		case 1:
		case 2:
		case 3:
		case 9:
			return true;
		default:
			return false;
		}
	}
}
