/*
 * The AIR extension entry point: each created context is stored in C, and dispose clears it, so
 * services can dispatch events.
 */
package air.eu.inn.chibikings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class GCMNotificationExtension implements FREExtension {

	@Override
	public FREContext createContext(String contextType) 
	{
		FREContext context = new GCMNotificationExtensionContext();
		C.setFREContext(context);
		return context;
	}

	@Override
	public void dispose() 
	{
		C.setFREContext(null);
	}

	@Override
	public void initialize() 
	{
	}
	
}
