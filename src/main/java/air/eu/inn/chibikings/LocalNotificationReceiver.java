/*
 * Forwards alarm broadcasts to LocalNotificationService on the same intent, keeping its alarm ID
 * action and notification extras.
 */
package air.eu.inn.chibikings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocalNotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		intent.setClass(context, LocalNotificationService.class);
		context.startService(intent);

	}

}
