package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the GCM client library's GCMRegistrar: keeps the registration id and the
 * registered-on-server flag, and asks the GCM service (GCMService, its stand-in) to register or
 * unregister the app. The answers reach the app as GCM's do, through GCMBroadcastReceiver.
 */
public final class GCMRegistrar
{
	private static final String KEY_REGISTRATION_ID = "regId";
	private static final String KEY_ON_SERVER = "onServer";

	private GCMRegistrar()
	{
	}

	/** The stored registration id, or "" when there is none. */
	public static String getRegistrationId(Context context)
	{
		return getPrefs(context).getString(KEY_REGISTRATION_ID, "");
	}

	public static boolean isRegisteredOnServer(Context context)
	{
		return getPrefs(context).getBoolean(KEY_ON_SERVER, false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag)
	{
		getPrefs(context).edit().putBoolean(KEY_ON_SERVER, flag).commit();
	}

	public static void register(Context context, String... senderIds)
	{
		GCMService.register(context, senderIds);
	}

	public static void unregister(Context context)
	{
		GCMService.unregister(context);
	}

	/** Stores the id that the service answered; null, after an unregistration, clears it and the flag. */
	static void setRegistrationId(Context context, String registrationId)
	{
		SharedPreferences.Editor editor = getPrefs(context).edit();
		if (registrationId == null)
			editor.remove(KEY_REGISTRATION_ID).remove(KEY_ON_SERVER);
		else
			editor.putString(KEY_REGISTRATION_ID, registrationId);
		editor.commit();
	}

	private static SharedPreferences getPrefs(Context context)
	{
		return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
	}
}
