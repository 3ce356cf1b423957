/*
 * Unregisters the device from GCM only when a registration id is stored and the server flag set by
 * GCMSetRegisteredOnServerFunction is true. In any other state it does nothing. The unregister
 * call runs on a daemon thread so the caller is not blocked, and any error while reading the state
 * is logged before null is returned.
 */
package air.eu.inn.chibikings.functions;

import air.eu.inn.chibikings.C;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gcm.GCMRegistrar;

public class GCMUnregisterDeviceFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        C.setFREContext(context);
        try {
            final Context appContext = context.getActivity().getApplicationContext();

            String regId = GCMRegistrar.getRegistrationId(appContext);
            boolean isRegistered = GCMRegistrar.isRegisteredOnServer(appContext);

            // For example, a stored id with the flag false is left in place here, while the
            // register function would unregister it.
            if (!"".equals(regId) && isRegistered) {

                Thread t = new Thread() {
                    @Override
                    public void run() {
                        GCMRegistrar.unregister(appContext);
                    }
                };
                t.setDaemon(true);
                t.start();
            }
        }
        catch (Exception e) {
            Log.d(C.TAG, "GCMUnregisterDeviceFunction[1] " + e.getMessage());
        }

        return null;
    }

}
