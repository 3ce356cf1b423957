package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

/**
 * Stand-in for the GCM client library's GCMBaseIntentService: turns GCM's broadcasts into the
 * app's callbacks. A registration answer stores or clears the id, then onRegistered or
 * onUnregistered; an error calls onError, or onRecoverableError for SERVICE_NOT_AVAILABLE (this
 * stand-in makes no retry); a message calls onMessage.
 */
public abstract class GCMBaseIntentService extends IntentService
{
	protected GCMBaseIntentService(String... senderIds)
	{
		super("GCMIntentService-" + Arrays.toString(senderIds));
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	protected void onDeletedMessages(Context context, int total)
	{
	}

	protected boolean onRecoverableError(Context context, String errorId)
	{
		return true;
	}

	@Override
	protected final void onHandleIntent(Intent intent)
	{
		Context context = getApplicationContext();
		if (GCMService.ACTION_RECEIVE.equals(intent.getAction()))
		{
			onMessage(context, intent);
			return;
		}
		if (!GCMService.ACTION_REGISTRATION.equals(intent.getAction()))
			return;

		String error = intent.getStringExtra(GCMService.EXTRA_ERROR);
		if (error != null)
		{
			if (GCMService.ERROR_SERVICE_NOT_AVAILABLE.equals(error))
				onRecoverableError(context, error);
			else
				onError(context, error);
		}
		else if (intent.getStringExtra(GCMService.EXTRA_UNREGISTERED) != null)
		{
			String registrationId = GCMRegistrar.getRegistrationId(context);
			GCMRegistrar.setRegistrationId(context, null);
			onUnregistered(context, registrationId);
		}
		else
		{
			String registrationId = intent.getStringExtra(GCMService.EXTRA_REGISTRATION_ID);
			GCMRegistrar.setRegistrationId(context, registrationId);
			onRegistered(context, registrationId);
		}
	}
}
