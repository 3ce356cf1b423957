/*
 * Returns Build.MANUFACTURER via C.toFREObject; an exception while reading it is logged under
 * C.TAG, and the value passed on stays null.
 */
package com.selmeno.device.android.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.device.android.C;

public class BuildManuFacturerFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		String out = null;
		try
		{
			out = android.os.Build.MANUFACTURER;
		}
		catch (Exception e)
		{
			Log.d(C.TAG, e.getMessage());
		}
		return C.toFREObject(out);
	}

}
