/*
 * Forwards each received broadcast to BootCompletedService by retargeting the same intent, which
 * keeps its action and extras.
 */
package air.eu.inn.chibikings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompletedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		intent.setClass(context, BootCompletedService.class);
		context.startService(intent);

	}

}
