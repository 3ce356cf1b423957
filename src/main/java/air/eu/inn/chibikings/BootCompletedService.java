package air.eu.inn.chibikings;

import android.app.IntentService;
import android.content.Intent;

/**
 * Sets every stored local alarm again after the device restarts.
 */
public class BootCompletedService extends IntentService {

	public BootCompletedService() {
		super("BootCompletedService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		C.restoreAlarmsOnBootCompleted(this);
	}

}
