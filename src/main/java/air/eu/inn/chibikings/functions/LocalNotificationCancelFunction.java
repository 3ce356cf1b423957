/*
 * Cancels one local notification whose alarm id comes from the first argument, the form of id
 * LocalNotificationSendFunction returns. It returns true when C's cancellation completes and null
 * on a bad argument or failure.
 */
package air.eu.inn.chibikings.functions;

import air.eu.inn.chibikings.C;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class LocalNotificationCancelFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        FREObject result = null;

        C.setFREContext(context);
        String alarmID = "";

        try {
            alarmID = args[0].getAsString();
        }
        catch (Exception e) {
            Log.d(C.TAG, "LocalNotificationCancelFunction[1] " + e.getMessage());
            return result;
        }

        // TextUtils.isEmpty covers both null and "", so a null from getAsString also lands here:
        // nothing is cancelled and null is returned.
        if (TextUtils.isEmpty(alarmID)) {
            Log.d(C.TAG, "LocalNotificationCancelFunction[2] alarmID - isEmpty");
        } else {
            try {
                Context contextApp = context.getActivity().getApplicationContext();
                C.cancelLocalNotification(contextApp, alarmID);

                result = FREObject.newObject(true);
            }
            catch (Exception e) {
                Log.d(C.TAG, "LocalNotificationCancelFunction[3] " + e.getMessage());
            }
        }

        return result;
    }

}
