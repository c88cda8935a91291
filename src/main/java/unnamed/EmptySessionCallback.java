/*
 * A session status callback that ignores every change; FacebookSessionHolder uses it by default.
 */
package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;

final class EmptySessionCallback implements Session.StatusCallback {
	EmptySessionCallback(FacebookSessionHolder h)
	{
		
	}
	@Override
	public void call(Session session, SessionState state,
			Exception exception)
	{
		
	}

}
