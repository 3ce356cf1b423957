/*
 * Passes a boolean from the first argument to C's notification option, which the log names
 * notifiedOnForeground. Unlike the other functions it does not store the context in C. It returns
 * null in every case.
 */
package air.eu.inn.chibikings.functions;

import air.eu.inn.chibikings.C;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NotificationOptionFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        try {
            boolean isNotification = args[0].getAsBool();
            C.setNotificationOption(isNotification);
            Log.d(C.TAG, "notifiedOnForeground = " + isNotification);
        }
        catch (Exception e) {
            Log.d(C.TAG, "NotificationOptionFunction[2] " + e.getMessage());
        }

        return null;
    }

}
