/*
 * Bridges an AIR native call to GCM registration by choosing one of three paths from the stored
 * registration state. With no stored registration id, it registers with the sender id that C
 * supplies. If an id is stored but not marked as registered on the server, it unregisters.
 * Otherwise it hands the id to C's status event at the register level. Register and unregister run
 * on daemon background threads, so this call returns null without waiting for GCM.
 */
package air.eu.inn.chibikings.functions;

import air.eu.inn.chibikings.C;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gcm.GCMRegistrar;

public class GCMRegisterDeviceFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        C.setFREContext(context);
        try {
            final String senderID = C.getSenderId();

            final Context appContext = context.getActivity().getApplicationContext();

            final String regId = GCMRegistrar.getRegistrationId(appContext);

            if ("".equals(regId)) {
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        GCMRegistrar.register(appContext, senderID);
                    }
                };
                t.setDaemon(true);
                t.start();
            }
            else {
                // A stored id that was never confirmed on the server is dropped, not reported back
                // to the caller.
                if (!GCMRegistrar.isRegisteredOnServer(appContext)) {
                    Thread t = new Thread() {
                        @Override
                        public void run() {
                            GCMRegistrar.unregister(appContext);
                        }
                    };
                    t.setDaemon(true);
                    t.start();
                }
                else {
                    C.dispatchStatusEvent(regId, C.LEVEL_REGISTER);
                }
            }
        }
        catch (Exception e) {
            Log.d(C.TAG, "GCMRegisterDeviceFunction[1] " + e);
        }

        return null;
    }
}
