/*
 * Gives AIR a new DeviceInfoExtensionContext on each createContext call; initialize and dispose do
 * nothing.
 */
package com.selmeno.device.android;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class DeviceInfoExtension implements FREExtension
{
	@Override
	public FREContext createContext(String contextType)
	{
		return new DeviceInfoExtensionContext();
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public void initialize()
	{
	}
}
