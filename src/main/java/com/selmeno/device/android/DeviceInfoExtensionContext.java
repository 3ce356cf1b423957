/*
 * Exposes device-information calls to the runtime by mapping the names the calling side uses to
 * function objects. Each call to getFunctions builds a new map with new instances, and dispose has
 * nothing to release because the context keeps no state.
 */
package com.selmeno.device.android;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.selmeno.device.android.functions.AndroidIdFunction;
import com.selmeno.device.android.functions.BuildBrandFunction;
import com.selmeno.device.android.functions.BuildManuFacturerFunction;
import com.selmeno.device.android.functions.BuildModelFunction;
import com.selmeno.device.android.functions.BuildVersionReleaseFunction;
import com.selmeno.device.android.functions.DefautTimeZoneIDFunction;
import com.selmeno.device.android.functions.GetDefaultLanguageFunction;
import com.selmeno.device.android.functions.GetDeviceIdFunction;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoExtensionContext extends FREContext
{

	@Override
	public void dispose()
	{
	}

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// Keys must match the names the calling side passes character for character, so renaming
		// one breaks callers that still use the old name.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

		functions.put("getAndroidId", new AndroidIdFunction());
		functions.put("getModel", new BuildModelFunction());
		functions.put("getBrand", new BuildBrandFunction());
		functions.put("getManuFacturer", new BuildManuFacturerFunction());
		functions.put("getDeviceId", new GetDeviceIdFunction());
		functions.put("getDefautTimeZoneID", new DefautTimeZoneIDFunction());
		// The key and the class name differ here: getVersionString is answered with the release
		// version.
		functions.put("getVersionString", new BuildVersionReleaseFunction());
		functions.put("getLanguage", new GetDefaultLanguageFunction());
		return functions;
	}
}
