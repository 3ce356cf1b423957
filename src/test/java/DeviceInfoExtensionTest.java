/*
 * Drives the device-info functions through AirHost: setUp makes a host and uses the extension,
 * then each test sets device values with a device command and compares what each call returns as a
 * string. The default time zone outlives the test, so the first test restores it in finally.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** The device-info extension, reached as AIR reaches it: through DeviceInfoExtension. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoExtensionTest
{
	private AirHost host;

	@Before
	public void setUp() throws Exception
	{
		host = new AirHost();
		host.command("use com.selmeno.device.android.DeviceInfoExtension");
	}

	@Test
	public void eachFunctionGivesWhatTheDeviceReports() throws Exception
	{
		TimeZone zone = TimeZone.getDefault();
		try
		{
			host.command("device androidId=9774d56d682e549c deviceId=358240051111110 model=Nexus7 brand=google"
				+ " manufacturer=ASUS release=4.4.2 language=ko timezone=Asia/Seoul");
			String[][] expected = {
				{ "getAndroidId", "9774d56d682e549c" }, { "getModel", "Nexus7" }, { "getBrand", "google" },
				{ "getManuFacturer", "ASUS" }, { "getDeviceId", "358240051111110" }, { "getDefautTimeZoneID", "Asia/Seoul" },
				{ "getVersionString", "4.4.2" }, { "getLanguage", "ko" } };
			for (String[] function : expected)
				assertEquals(function[0], function[1], String.valueOf(host.command("call " + function[0])));
		}
		finally
		{
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void whatTheDeviceDoesNotReportIsNull() throws Exception
	{
		// With nothing set, the call result itself is null, not a wrapped null string.
		assertNull(host.command("call getDeviceId"));
		assertNull(host.command("call getAndroidId"));
	}
}
