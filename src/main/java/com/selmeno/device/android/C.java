/*
 * Holds the shared log tag and a helper that wraps non-empty strings, giving null for empty, null
 * or failing input.
 */
package com.selmeno.device.android;

import android.text.TextUtils;

import com.adobe.fre.FREObject;

public class C
{
	public static final String TAG = "DeviceInfoAPI";
	
	public static FREObject toFREObject(String string)
	{
		FREObject out = null;
		try
		{
			if (!TextUtils.isEmpty(string))
				out = FREObject.newObject(string);
		}
		catch (Exception e)
		{}
		return out;
	}
}
