package air.eu.inn.chibikings;

import android.app.IntentService;
import android.content.Intent;

/**
 * Shows the local notification of an alarm that LocalNotificationReceiver forwards.
 */
public class LocalNotificationService extends IntentService {

	public LocalNotificationService() {
		super("LocalNotificationService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		C.setNotification(this, intent, C.PUSH_FROM_LOCAL);
	}

}
