/*
 * Records through GCMRegistrar whether the device's registration is known to the server, taking
 * the flag from the first argument. The register and unregister functions read this flag to choose
 * their path. A missing or non-boolean argument is only logged, and the call returns null in every
 * case.
 */
package air.eu.inn.chibikings.functions;

import air.eu.inn.chibikings.C;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gcm.GCMRegistrar;

public class GCMSetRegisteredOnServerFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        C.setFREContext(context);
        try {
            final Context appContext = context.getActivity().getApplicationContext();
            boolean flag = args[0].getAsBool();
            GCMRegistrar.setRegisteredOnServer(appContext, flag);
        } catch (Exception e) {
            Log.d(C.TAG, "GCMSetRegisteredOnServerFunction[1] " + e.getMessage());
        }

        return null;
    }

}
