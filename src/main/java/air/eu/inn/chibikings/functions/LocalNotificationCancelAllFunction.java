/*
 * Cancels every local notification through C using the application context and returns true. If
 * the activity lookup or the cancellation throws, the error is logged and null is returned
 * instead, so null is how the caller sees failure.
 */
package air.eu.inn.chibikings.functions;

import air.eu.inn.chibikings.C;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class LocalNotificationCancelAllFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        C.setFREContext(context);
        FREObject result = null;
        try {
            Context contextApp = context.getActivity().getApplicationContext();
            C.cancelAllLocalNotifications(contextApp);

            result = FREObject.newObject(true);
        }
        catch (Exception e) {
            Log.d(C.TAG, "LocalNotificationCancelAllFunction[1] " + e.getMessage());
        }

        return result;
    }

}
