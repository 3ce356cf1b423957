/*
 * Returns the default locale's language code, such as "en", or null when that code is empty or the
 * lookup throws after logging.
 */
package com.selmeno.device.android.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.selmeno.device.android.C;

import java.util.Locale;

public class GetDefaultLanguageFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{ 
		String out = null;
		try
		{
			out = Locale.getDefault().getLanguage();
		}
		catch (Exception e)
		{
			Log.d(C.TAG, e.getMessage());
		} 
		return C.toFREObject(out);
	}

}
