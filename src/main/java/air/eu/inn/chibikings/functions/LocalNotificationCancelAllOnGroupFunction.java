/*
 * Cancels the local notifications of one group, named by the first argument, through C. It returns
 * true on success, or null when either the argument read or the cancellation fails.
 */
package air.eu.inn.chibikings.functions;

import air.eu.inn.chibikings.C;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class LocalNotificationCancelAllOnGroupFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        C.setFREContext(context);
        String groupId = "";
        FREObject result = null;
        try {
            // A missing or unreadable group id ends the call with null rather than cancelling with
            // the empty default.
            groupId = args[0].getAsString();
        }
        catch (Exception e) {
            Log.d(C.TAG, "LocalNotificationCancelAllOnGroupFunction[1] " + e.getMessage());
            return null;
        }

        try {
            Context contextApp = context.getActivity().getApplicationContext();
            // An empty or null group id passed by the caller is not rejected here and goes to C as
            // is.
            C.cancelAllLocalNotificationsOnGroup(contextApp, groupId);

            result = FREObject.newObject(true);
        }
        catch (Exception e) {
            Log.d(C.TAG, "LocalNotificationCancelAllOnGroupFunction[2] " + e.getMessage());
        }

        return result;
    }

}
