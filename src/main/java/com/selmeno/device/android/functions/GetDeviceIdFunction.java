/*
 * Returns the TelephonyManager device id, read through the context's activity, via C.toFREObject.
 * Any exception, such as one from a context with no activity, is logged under C.TAG and leaves the
 * value null.
 */
package com.selmeno.device.android.functions;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.device.android.C;

public class GetDeviceIdFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		String out = null;
		try
		{
			out = ((TelephonyManager) context.getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		}
		catch (Exception e)
		{
			Log.d(C.TAG, e.getMessage());
		}
		return C.toFREObject(out);
	}

}
