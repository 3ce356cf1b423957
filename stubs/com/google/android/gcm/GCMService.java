package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Stand-in for the GCM service itself, which cannot be had here: it answers registrations and
 * delivers messages as GCM does, by a broadcast to the app's GCMBroadcastReceiver.
 */
public final class GCMService
{
	static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	static final String EXTRA_REGISTRATION_ID = "registration_id";
	static final String EXTRA_UNREGISTERED = "unregistered";
	static final String EXTRA_ERROR = "error";
	static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

	private GCMService()
	{
	}

	/** Answers with a new registration id for this app and these senders. */
	public static void register(Context context, String... senderIds)
	{
		String registrationId = context.getPackageName() + ":" + TextUtils.join(",", senderIds) + ":" + UUID.randomUUID();
		send(context, new Intent(ACTION_REGISTRATION).putExtra(EXTRA_REGISTRATION_ID, registrationId));
	}

	public static void unregister(Context context)
	{
		send(context, new Intent(ACTION_REGISTRATION).putExtra(EXTRA_UNREGISTERED, context.getPackageName()));
	}

	/** Answers a registration with an error, e.g. SERVICE_NOT_AVAILABLE or ACCOUNT_MISSING. */
	public static void failRegistration(Context context, String errorId)
	{
		send(context, new Intent(ACTION_REGISTRATION).putExtra(EXTRA_ERROR, errorId));
	}

	/** Delivers a message with these extras. */
	public static void deliver(Context context, Bundle extras)
	{
		send(context, new Intent(ACTION_RECEIVE).putExtras(extras));
	}

	private static void send(Context context, Intent intent)
	{
		intent.addCategory(context.getPackageName());
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
}
