/*
 * Returns the number of local notifications C reports, optionally limited to the group given as
 * the first argument. It returns null if the count cannot be read.
 */
package air.eu.inn.chibikings.functions;

import air.eu.inn.chibikings.C;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class LocalNotificationNumGetFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        C.setFREContext(context);

        // groupId stays null when no argument is passed or it cannot be read. Unlike the cancel
        // functions, the count is still fetched with that null rather than aborting the call.
        String groupId = null;
        try {
            if (args.length > 0) {
                groupId = args[0].getAsString();
            }
        }
        catch (Exception e) {
            Log.d(C.TAG, "LocalNotificationNumGetFunction[1] " + e.getMessage());
        }

        FREObject result = null;
        try {
            Context contextApp = context.getActivity().getApplicationContext();
            int localNotificationNum = C.getLocalNotificationNum(contextApp, groupId);
            result = FREObject.newObject(localNotificationNum);

        }
        catch (Exception e) {
            Log.d(C.TAG, "LocalNotificationNumGetFunction[2] " + e.getMessage());
        }

        return result;
    }

}
