/*
 * Maps the function names the AIR side calls to FREFunction objects: GCM registration, sending,
 * cancelling and counting local notifications, and the foreground notification option.
 */
package air.eu.inn.chibikings;

import air.eu.inn.chibikings.functions.GCMRegisterDeviceFunction;
import air.eu.inn.chibikings.functions.GCMSetRegisteredOnServerFunction;
import air.eu.inn.chibikings.functions.GCMUnregisterDeviceFunction;
import air.eu.inn.chibikings.functions.LocalNotificationCancelAllFunction;
import air.eu.inn.chibikings.functions.LocalNotificationCancelAllOnGroupFunction;
import air.eu.inn.chibikings.functions.LocalNotificationCancelFunction;
import air.eu.inn.chibikings.functions.LocalNotificationNumGetFunction;
import air.eu.inn.chibikings.functions.LocalNotificationSendFunction;
import air.eu.inn.chibikings.functions.NotificationOptionFunction;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class GCMNotificationExtensionContext extends FREContext {

	@Override
	public void dispose() 
	{
	}

	@Override
	public Map<String, FREFunction> getFunctions() 
	{
        // Each call builds a new map with new function instances. This context's dispose does
        // nothing, so only the extension's dispose clears C's reference.
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
        functions.put("registerDevice", new GCMRegisterDeviceFunction());
        functions.put("unregisterDevice", new GCMUnregisterDeviceFunction());
        functions.put("setRegisteredOnServer", new GCMSetRegisteredOnServerFunction());
        
        functions.put("sendLocalNotification", new LocalNotificationSendFunction());
        functions.put("cancelLocalNotification", new LocalNotificationCancelFunction());
        functions.put("cancelAllLocalNotifications", new LocalNotificationCancelAllFunction());
        functions.put("cancelAllLocalNotificationsOnGroup", new LocalNotificationCancelAllOnGroupFunction());
        functions.put("getLocalNotificationNum", new LocalNotificationNumGetFunction());
        
        functions.put("setNotificationOption", new NotificationOptionFunction());
        return functions;
	}

}
