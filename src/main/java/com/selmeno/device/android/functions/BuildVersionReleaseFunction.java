/*
 * Returns the platform release version to the caller, or null when it is empty or reading it
 * throws, in which case the message is logged.
 */
package com.selmeno.device.android.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.device.android.C;

public class BuildVersionReleaseFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		String out = null;
		try
		{
			out = android.os.Build.VERSION.RELEASE;
		}
		catch (Exception e)
		{
			Log.d(C.TAG, e.getMessage());
		}
		return C.toFREObject(out);
	}

}
