/*
 * Schedules a local notification from five arguments: message, detail, delay in seconds, extra and
 * group. It saves the notification's data through C under a new alarm id. It then sets an
 * RTC_WAKEUP alarm that broadcasts the intent built by C at the due time. The alarm id is returned
 * so the caller can later cancel it, and null means bad arguments or a failure while scheduling.
 */
package air.eu.inn.chibikings.functions;

import air.eu.inn.chibikings.C;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class LocalNotificationSendFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        C.setFREContext(context);
        Context contextApp = context.getActivity().getApplicationContext();

        String message = "";
        String messageDetail = "";
        int messageDelay = 0;
        String messageExtra = "";
        String groupId = "";

        try {
            message = args[0].getAsString();
            messageDetail = args[1].getAsString();
            messageDelay = args[2].getAsInt();
            messageExtra = args[3].getAsString();
            groupId = args[4].getAsString();
        } catch (Exception e) {
            Log.d(C.TAG, "LocalNotificationSendFunction[1] " + e.getMessage());
            return null;
        }

        // An empty or null message or detail, or a negative delay, is rejected. A delay of 0 is
        // allowed and sets the alarm at the current time.
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(messageDetail) || messageDelay < 0) {
            Log.d(C.TAG, "LocalNotificationSendFunction[2] 파라미터 값이 잘못됨");
            return null;
        }

        // Extra and group are optional, so nulls become "" before they are joined into the id and
        // stored.
        if (messageExtra == null) messageExtra = "";
        if (groupId == null) groupId = "";

        FREObject result = null;
        try {
            long curTime = System.currentTimeMillis();
            // The id joins the group and the current millisecond time, e.g. group "daily" at time
            // 1000 gives "daily" + GROUP_DELIMITER + "1000". Two sends in one group within the
            // same millisecond would share an id.
            String alarmID = groupId + C.GROUP_DELIMITER + curTime;
            // Multiplying by 1000L does the math in long, e.g. a delay of 3600 s adds 3600000 ms
            // without int overflow.
            long alarmTime = curTime + (messageDelay * 1000L);

            C.saveAlarmInfo(contextApp, alarmID, C.getNotificationString(message, messageDetail, messageExtra, alarmTime));

            Intent notificationIntent = C.getLocalNotificationIntent(contextApp, alarmID, message, messageDetail, messageExtra);
            // Every send uses request code 0. PendingIntent therefore keeps separate entries only
            // if C's intents differ in action, data, type, class or categories.
            // FLAG_UPDATE_CURRENT replaces the extras of a matching one.
            PendingIntent contentIntent = PendingIntent.getBroadcast(contextApp, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager am = (AlarmManager)contextApp.getSystemService(Context.ALARM_SERVICE);
            am.set(AlarmManager.RTC_WAKEUP, alarmTime, contentIntent);

            result = FREObject.newObject(alarmID);
        }
        catch (Exception e) {
            Log.d(C.TAG, "LocalNotificationSendFunction[3] " + e.getMessage());
        }

        return result;
    }

}
