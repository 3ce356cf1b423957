/*
 * Returns the ANDROID_ID secure setting, read through the context's activity, via C.toFREObject.
 * Any exception, such as one from a context with no activity, is logged and leaves the value null.
 */
package com.selmeno.device.android.functions;

import android.provider.Settings;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.device.android.C;

public class AndroidIdFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		String out = null;
		try
		{
			out = Settings.Secure.getString(context.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		catch (Exception e)
		{
			Log.d(C.TAG, e.getMessage());
		}
		return C.toFREObject(out);
	}

}
