package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AIR runtime's FREContext: an extension context with its functions. The host
 * (the AIR runtime, played by the example host) hands in the app's activity and reads the status
 * events that the context dispatches to ActionScript.
 */
public abstract class FREContext
{
	private Activity activity;
	private final List<String[]> statusEvents = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity()
	{
		return activity;
	}

	/** The host hands in the AIR app's activity. */
	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	/** The id of an app resource named "type.name", e.g. "layout.notification_view". */
	public int getResourceId(String resourceString)
	{
		int dot = resourceString.indexOf('.');
		int id = activity.getResources().getIdentifier(resourceString.substring(dot + 1),
			resourceString.substring(0, dot), activity.getPackageName());
		if (id == 0)
			throw new IllegalArgumentException("no resource " + resourceString);
		return id;
	}

	/** Queues a StatusEvent for ActionScript; any thread may call it. */
	public void dispatchStatusEventAsync(String code, String level)
	{
		synchronized (statusEvents)
		{
			statusEvents.add(new String[] { code, level });
		}
	}

	/** The host takes the events dispatched since it last asked, oldest first, as {code, level}. */
	public List<String[]> takeStatusEvents()
	{
		synchronized (statusEvents)
		{
			List<String[]> taken = new ArrayList<String[]>(statusEvents);
			statusEvents.clear();
			return taken;
		}
	}
}
