/*
 * Asks the service to check notifications for the given time over and over, sleeping delay
 * milliseconds between checks. Interrupting the thread is the only way the loop ends.
 */
package unnamed;

import com.ixvolio.duoihinhbatchu.MySecService;

public final class ServiceLoopRunnable implements Runnable {

	private MySecService service;

	public ServiceLoopRunnable(final MySecService service,
			final String timeNoti, final int delay) {
		this.service = service;
		this.timeNoti = timeNoti;
		this.delay = delay;
	}

	private final String timeNoti;
	private final int delay;

	@Override
	public final void run() {
		while (true) {
			MySecService.checkNotification(service, timeNoti);
			try {
				Thread.sleep(delay);
			}
			catch (InterruptedException e) {
				return;
			}
		}

	}
}
