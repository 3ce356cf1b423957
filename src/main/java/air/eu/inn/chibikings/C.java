/*
 * Holds the static state and helpers shared by the push extension: the FREContext that receives
 * status events, the foreground-notification flag and a running notification ID. setNotification
 * turns an intent's URL-encoded extras into a status event for the AIR side. Unless the app's
 * activity is on top with foreground notifications off, it also posts a system notification that
 * opens the app class. Local notifications live in one private SharedPreferences file, keyed by
 * alarm ID, each mapped to a "||"-joined title, text, info and time string. Cancel, count and boot
 * restore all walk those keys and rebuild matching AlarmManager broadcasts to
 * LocalNotificationReceiver, whose action is the alarm ID.
 */
package air.eu.inn.chibikings;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.adobe.fre.FREContext;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public class C {
	
	/**
	 * Log tag used by C and GCMIntentService.
	 */
	public static final String TAG				= "GCMTinyConquerors";
	public static final String VER				= "1.1";
	
	/**
	 * Passed as the level argument of dispatchStatusEventAsync: register and unregister carry the
	 * registration ID, message carries the JSON built in setNotification, and error carries the
	 * GCM error ID.
	 */
	public static final String LEVEL_REGISTER	= "register";
	public static final String LEVEL_UNREGISTER	= "unregister";
	public static final String LEVEL_MESSAGE	= "message";
	public static final String LEVEL_ERROR		= "error";
	
	/**
	 * Given as pushType to setNotification and reported as "type"; for PUSH_FROM_LOCAL the stored
	 * alarm record is removed once the push is handled.
	 */
	public static final int PUSH_FROM_SERVER	= 0;
	public static final int PUSH_FROM_LOCAL		= 1;
	
	/**
	 * Returned by getSenderId and passed to the GCMBaseIntentService constructor.
	 */
	private static final String SENDER_ID 		= "YOUR_GCM_SENDER_ID";
	/**
	 * Set by GCMNotificationExtension.createContext and reset to null by its dispose; while null,
	 * setNotification skips the event and the custom layout.
	 */
	private static FREContext FRE_CONTEXT 		= null;
	
	/**
	 * When false, setNotification returns after dispatching the event if the app's activity is the
	 * top activity.
	 */
	private static boolean notifiedOnForeground = true;
	/**
	 * Post-incremented on every notify, so each notification gets a new ID and does not replace an
	 * earlier one.
	 */
	private static int notificationID 			= 0;
	
	/**
	 * AIR_APP_NAME is the fallback appName. The package name is matched against running process
	 * names, used as the RemoteViews package and added as the alarm intent category.
	 */
	public static final String AIR_APP_NAME			= "Chibi Kings";
	public static final String AIR_APP_PACKAGE_NAME	= "air.eu.inn.chibikings";
	
	/**
	 * Intent extra keys read by setNotification and written by getLocalNotificationIntent;
	 * timeInMillis is only used to reschedule alarms.
	 */
	public static final String KEY_APP_NAME			= "appName";
	public static final String KEY_APP_TITLE		= "title";
	public static final String KEY_APP_TEXT			= "text";
	public static final String KEY_APP_INFO			= "info";
	public static final String KEY_TIME_IN_MILLIS	= "timeInMillis";
	
	/**
	 * An alarm ID belongs to group G when it starts with G + "__", e.g. group "daily" matches
	 * "daily__1" but not "daily1".
	 */
	public static final String GROUP_DELIMITER		= "__";
	
	
	
	/**************************************
	 * 
	 * 	FRE_CONTEXT Setter & Getter
	 * 
	 **************************************/
	
	public static void setFREContext(FREContext value)
	{
		FRE_CONTEXT = value;
	}
	
	public static FREContext getFREContext()
	{
		return FRE_CONTEXT;
	}

	
	
	/**************************************
	 * 
	 * 	Get Class Name
	 * 
	 **************************************/
	
	public static String getAppClassName()
	{
		// Compared with the top activity's class name to detect the foreground, and loaded with
		// Class.forName for the tap intent.
		return "air.eu.inn.chibikings.AppEntry";
	}
	
	
	
	/**************************************
	 * 
	 * 	Dispatch Status
	 * 
	 **************************************/
	
	public static void dispatchStatusEvent(String code, String level)
	{
		// Requires FRE_CONTEXT to be non-null, which is why GCMIntentService checks getFREContext
		// first.
		FRE_CONTEXT.dispatchStatusEventAsync(code, level);		
	}
	
	
	
	/**************************************
	 * 
	 * 	Get Sender ID
	 * 
	 **************************************/
	
	public static String getSenderId() 
	{
		return SENDER_ID;
	}
	
	
	
	/**************************************
	 * 
	 * 	GCM Notification option
	 * 	(when your app is on run foreground)
	 * 
	 **************************************/
	
	public static void setNotificationOption(boolean _notifiedOnForeground)
	{
		notifiedOnForeground = _notifiedOnForeground;
	}
	
	
	
	/**************************************
	 * 
	 * 	Show Notification
	 * 
	 **************************************/
	
	public static void setNotification(Context context, Intent intent, int pushType)
	{
		String appName	= null;
		String title	= null;
		String text		= null;
		String info		= null;
		
		Bundle b;
		
		if(context == null) { Log.d(TAG, "context - null"); return; }
		if(intent == null) { Log.d(TAG, "intent - null"); return; }
		
		b = intent.getExtras();
		
		String charset = "UTF-8";
		
		// Each field is URL-decoded as UTF-8, e.g. "Hello%20World" or "Hello+World" becomes "Hello
		// World"; a missing appName falls back to AIR_APP_NAME and the other fields to "".
		try {
			appName = b.getString(KEY_APP_NAME);
			if(appName != null) appName = URLDecoder.decode(appName, charset);
			else appName = AIR_APP_NAME;
			
			title = b.getString(KEY_APP_TITLE);
			if(title != null) title = URLDecoder.decode(title, charset);
			else title = "";

			text = b.getString(KEY_APP_TEXT);
			if(text != null) text = URLDecoder.decode(text, charset);
			else text = "";
			
			info = b.getString(KEY_APP_INFO);
			if(info != null) info = URLDecoder.decode(info, charset);
			else info = "";
			
		} catch (UnsupportedEncodingException e) {
			Log.d(TAG, "[UnsupportedEncodingException] " + e.getMessage());	
		}
		
		// Ends as 0 if the app process is not found or there is no FRE context, 2 if the process
		// runs in the background, and 1 if its activity is on top.
		int state = 0;	//push result state
		
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
		
		// The process scan needs FRE_CONTEXT as well, so with no extension context the state stays
		// 0 even if the process runs.
		if(FRE_CONTEXT != null && procList != null && procList.size() > 0) 
		{
			for(ActivityManager.RunningAppProcessInfo p : procList) 
			{				
				if(p.processName.equals(AIR_APP_PACKAGE_NAME)) { state = 2; break; }			
			}
		}
		
		// getRunningTasks(1) returns only the most recent task, so only its top activity decides
		// between background and foreground.
		if(state > 0) {
			//Background
			List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
			
			if((taskList != null) && (taskList.size() > 0)) 
			{
				ComponentName ca = taskList.get(0).topActivity;
				
				if(ca.getClassName().equals(getAppClassName())) { 
					//Foreground
					state = 1;
				}
			}
		}
		
		// The event goes out in every state, before the foreground check, so the AIR side gets the
		// message even when no notification is shown.
		if(FRE_CONTEXT != null) {
			// Hand-built JSON with the pushed texts quoted and escaped. type and state are sent as
			// strings, e.g. "type":"1","state":"2".
			String param = "{\"title\":" + JSONObject.quote(title) + ",\"text\":" + JSONObject.quote(text) + ",\"appName\":" + JSONObject.quote(appName) + ",\"info\":" + JSONObject.quote(info) + ",\"type\":\"" + pushType + "\",\"state\":\"" + state + "\"}";
			dispatchStatusEvent(param, LEVEL_MESSAGE);
		}
		
		if(state == 1 && notifiedOnForeground == false) 
		{
			// The local alarm record is still removed here, so a suppressed local push is neither
			// counted nor restored at boot.
			if(pushType == PUSH_FROM_LOCAL) removeAlarmInfo(context, intent.getAction());
			Log.d(TAG, "Foreground - Stop !!");
			return;
		}
		
		Intent nIntent = null;
		
		try {
			// CLEAR_TOP with SINGLE_TOP brings an existing app activity forward instead of
			// stacking a new one.
			nIntent = new Intent(context, Class.forName(getAppClassName()));
			// NEW_TASK | CLEAR_TOP | SINGLE_TOP
			nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		} catch (ClassNotFoundException e) {
			Log.d(TAG, "[ClassNotFoundException] " + e.getMessage());
		}
		
		// Uses request code 0 and no flags, so every notification gets the same PendingIntent for
		// this activity intent.
		PendingIntent pIntent = (nIntent == null) ? null : PendingIntent.getActivity(context, 0, nIntent, 0);
		
		if(nIntent == null || pIntent == null) { Log.d(TAG, "nIntent or pIntent - null"); return; }
		
		int icon = context.getApplicationInfo().icon;
		long when = System.currentTimeMillis(); 
		
		// local time of day in minutes
		long now = when + TimeZone.getDefault().getOffset(when);
		now = now/1000/60;
		long hour = (now/60)%24;
		long minute = now%60;
		
		// For ko_KR the Korean AM/PM words are used and put before the time, e.g. marker + "
		// 1:05".
		String ampm = (Locale.getDefault().toString().equals("ko_KR") == true) ? "오전" : "AM";
		if(hour >= 12) {
			ampm = (Locale.getDefault().toString().equals("ko_KR") == true) ? "오후" : "PM";
			hour -= 12;
		}
		if(hour == 0) hour = 12;
		String time = (Locale.getDefault().toString().equals("ko_KR") == true) ? ampm + " " + hour + ":" + ((minute < 10) ? "0" + minute : minute) : hour + ":" + ((minute < 10) ? "0" + minute : minute) + " " + ampm;
		
		RemoteViews rv = null;
		
		if(FRE_CONTEXT != null) {
			// The custom layout and view IDs are resolved by name through the FRE context, so this
			// view exists only while FRE_CONTEXT is set; otherwise the standard title and text are
			// used.
			rv = new RemoteViews(AIR_APP_PACKAGE_NAME, FRE_CONTEXT.getResourceId("layout.notification_view"));
			int titleColor = 0xFFFFFFFF;
			int timeColor = 0xFF999999;
			int textColor = 0xFF78A0A0;
			// Picks colours by API level: below HONEYCOMB_MR1 black and grey, from HONEYCOMB_MR1
			// up to before JELLY_BEAN lighter tones, above JELLY_BEAN a blue text; exactly
			// JELLY_BEAN keeps the first defaults.
			if( android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB_MR1 ) {
				titleColor = 0xFF000000;
				timeColor = 0xFF6B6B6B;
				textColor = 0xFF6B6B6B;
			}
			else if( android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN ) {
				timeColor = 0xFFBEBEBE;
				textColor = 0xFFB6CAD6;
			}
			else if( android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN ) {
				textColor = 0xFF0096BE;
			}
			
			rv.setTextColor(FRE_CONTEXT.getResourceId("id.noti_view_title"), titleColor);
			rv.setTextColor(FRE_CONTEXT.getResourceId("id.noti_view_time"), timeColor);
			rv.setTextColor(FRE_CONTEXT.getResourceId("id.noti_view_text"), textColor);
			rv.setImageViewResource(FRE_CONTEXT.getResourceId("id.noti_view_icon"), icon);
			
			// The title view shows appName; the pushed title appears only as the ticker.
			rv.setTextViewText(FRE_CONTEXT.getResourceId("id.noti_view_title"), appName);
			rv.setTextViewText(FRE_CONTEXT.getResourceId("id.noti_view_time"), time);
			rv.setTextViewText(FRE_CONTEXT.getResourceId("id.noti_view_text"), text);
		}
		
		Log.d(TAG, "Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);
		
		Notification notification = null;
		
		// The Builder is used above HONEYCOMB. build() is used only above ICE_CREAM_SANDWICH_MR1,
		// with getNotification() below it.
		if( Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB ) { 
			
			Notification.Builder builder = new Notification.Builder( context );
			
			builder.setSmallIcon(icon);
			builder.setTicker(title);	
			builder.setAutoCancel(true);			
			builder.setContentIntent(pIntent);
			if (rv != null) {			
				builder.setContent(rv);				
			} else {
				builder.setContentTitle(appName);
				builder.setContentText(text);
			}
			// A foreground push (state 1) only flashes lights; the other states also get default
			// sound and vibration.
			if( state == 1 )
				builder.setDefaults( Notification.DEFAULT_LIGHTS );
				else
					builder.setDefaults( Notification.DEFAULT_ALL );
			
			if ( Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 )
				notification = builder.build();
			else
				notification = builder.getNotification();
		}
		else {
			
			// The path for HONEYCOMB and older: the same auto-cancel and defaults rules, set
			// directly on the Notification fields.
			notification = new Notification( icon, title, when );
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			
			if( state == 1 ) notification.defaults |= Notification.DEFAULT_LIGHTS;
			else notification.defaults |= Notification.DEFAULT_ALL;
			
			if(rv != null){
				notification.contentView = rv;
				notification.contentIntent = pIntent;
			}
			else{
				notification.setLatestEventInfo(context, appName, text, pIntent);
			}
		}
		
		
		NotificationManager NM = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		NM.notify( notificationID++, notification);
		
		// Once the local notification is shown, its record is deleted so it is not restored at
		// boot or counted.
		if(pushType == PUSH_FROM_LOCAL) removeAlarmInfo(context, intent.getAction());
	}
	
	
	
	/**************************************
	 * 
	 * 	Local Notification
	 * 
	 **************************************/
	
	public static void cancelLocalNotification(Context _context, String _alarmID)
	{
		// The record is removed first, then the alarm is cancelled. The rebuilt intent matches the
		// scheduled one by component, category and action (the alarm ID), and the PendingIntent
		// uses the same request code 0; extras are ignored in that match.
		removeAlarmInfo(_context, _alarmID);
		
		Intent intent = getLocalNotificationIntent(_context, _alarmID);
		
		PendingIntent sender = PendingIntent.getBroadcast(_context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager AM = (AlarmManager)_context.getSystemService(Context.ALARM_SERVICE);
		
		AM.cancel(sender);
	}
	
	/**
	 * Cancels every stored alarm ID, in whatever order getAll() returns the keys.
	 */
	public static void cancelAllLocalNotifications(Context _context)
	{
		SharedPreferences prefs = getLocalNoticationPrefs(_context);
		Set<String> keySet = prefs.getAll().keySet();
		
		for(String key : keySet) 
		{
			cancelLocalNotification(_context, key);
		}
	}
	
	public static void cancelAllLocalNotificationsOnGroup(Context _context, String _groupID) 
	{
		// A null group is logged and ignored instead of building the prefix "null__".
		if(_groupID == null) 
		{
			Log.d(TAG, "cancelAllLocalNotificationsOnGroup() - groupID = null");
			return;
		}
		
		SharedPreferences prefs = getLocalNoticationPrefs(_context);
		Set<String> keySet = prefs.getAll().keySet();
		String groupPrefix = _groupID + GROUP_DELIMITER;
		
		for(String key : keySet) 
		{
			if(key.startsWith(groupPrefix)) cancelLocalNotification(_context, key);
		}
	}

	
	
	/**
	 * A null group counts all stored alarms. Otherwise only the prefixed keys count, e.g. keys
	 * "a__1", "a__2", "b__1" with group "a" give 2.
	 */
	public static int getLocalNotificationNum(Context _context, String _groupID) 
	{
		int num = 0;
		
		SharedPreferences prefs = getLocalNoticationPrefs(_context);
		Set<String> keySet = prefs.getAll().keySet();
		
		if(_groupID == null) 
		{
			for(String key : keySet) num++;
			return num;
		}
		
		String groupPrefix = _groupID + GROUP_DELIMITER;
		for(String key : keySet) 
		{
			if(key.startsWith(groupPrefix)) num++;
		}
		
		return num;
	}
	
	
	/**
	 * An existing record with the same alarm ID is overwritten; commit() writes synchronously
	 * before returning.
	 */
	public static void saveAlarmInfo(Context _context, String _alarmID, String _notificationValues)
	{
		SharedPreferences prefs = getLocalNoticationPrefs(_context);
		SharedPreferences.Editor editor = prefs.edit();
		
		editor.putString(_alarmID, _notificationValues);
		editor.commit();
	}
	
	private static void removeAlarmInfo(Context _context, String _alarmID)
	{
		SharedPreferences prefs = getLocalNoticationPrefs(_context);
		SharedPreferences.Editor editor = prefs.edit();
		
		editor.remove(_alarmID);
		editor.commit();
	}
	
	
	/***
	 * 
	 * 	Boot Complete
	 * 
	 * 	- 기기를 다시 시작할때, 로컬 푸쉬 복원하기
	 */
	public static void restoreAlarmsOnBootCompleted(Context _context)
	{
		// Each stored ID is rebuilt into its intent and set as an RTC_WAKEUP alarm at the stored
		// wall-clock time. Times already past fire as soon as they are set.
		Intent intent;
		PendingIntent sender;
		AlarmManager alarmManager;
		
		SharedPreferences prefs = getLocalNoticationPrefs(_context);
		Set<String> keySet = prefs.getAll().keySet();
		
		for(String key : keySet) 
		{			
			intent = getIntentFromAlarmID(_context, key);
			long timeInMillis = intent.getExtras().getLong(KEY_TIME_IN_MILLIS);
						
			sender = PendingIntent.getBroadcast(_context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			alarmManager = (AlarmManager)_context.getSystemService(Context.ALARM_SERVICE);
			
			alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, sender);
		}
	}
	
	/**
	 * The single preferences file where every key is an alarm ID and every value a string from
	 * getNotificationString.
	 */
	private static SharedPreferences getLocalNoticationPrefs(Context _context)
	{
		return _context.getSharedPreferences("LocalNotificationPrefs", Context.MODE_PRIVATE);
	}
	
	/**
	 * Returns null when the ID has no record or its value splits into fewer than three parts.
	 * Otherwise it rebuilds the extras-filled intent and adds the stored time.
	 */
	private static Intent getIntentFromAlarmID(Context _context, String _alarmID)
	{
		Intent intent = null;
		
		SharedPreferences prefs = getLocalNoticationPrefs(_context);		
		String notificationValues = prefs.getString(_alarmID, null);
		
		if(notificationValues == null) 
		{
			Log.d(TAG, "getIntentFromAlarmID() -> notificationValues = null");
			return intent;
		}		
		
		// Example: "Hi||Come back||bonus||60000" splits into four parts, so texts containing "||"
		// would shift the fields.
		String[] arr = parseNotificationString(notificationValues);
		if(arr.length < 3) 
		{
			Log.d(TAG, "getIntentFromAlarmID() -> string parsing error (arr.length=" + arr.length + ")");
			return intent;	
		}
		
		String title = arr[0], text = arr[1], info = arr[2];
		long timeInMillis = Long.valueOf(arr[3]);
		
		intent = getLocalNotificationIntent(_context, _alarmID, title, text, info);
		intent.putExtra(KEY_TIME_IN_MILLIS, timeInMillis);
		
		return intent;
	}
	
	/**
	 * Adds the extras that setNotification reads, with appName fixed to AIR_APP_NAME.
	 */
	public static Intent getLocalNotificationIntent(Context _context, String _alarmID, String title, String text, String info) {
		
		Intent intent = getLocalNotificationIntent(_context, _alarmID);

		intent.putExtra(KEY_APP_NAME, AIR_APP_NAME);
		intent.putExtra(KEY_APP_TITLE, title);
		intent.putExtra(KEY_APP_TEXT, text);
		intent.putExtra(KEY_APP_INFO, info);
		
		return intent;
	}
	
	/**
	 * Action and category are the fields PendingIntent matching uses, so the same alarm ID always
	 * yields a matching broadcast for scheduling and cancelling.
	 */
	public static Intent getLocalNotificationIntent(Context _context, String _alarmID) {
		
		Intent intent = new Intent(_context, LocalNotificationReceiver.class);
		intent.addCategory(AIR_APP_PACKAGE_NAME);
		intent.setAction(_alarmID);
		
		return intent;
	}

	/**
	 * Example: ("Hi", "Go", "x", 60000) gives "Hi||Go||x||60000", the format
	 * parseNotificationString splits.
	 */
	public static String getNotificationString(String title, String text, String info, long timeInMillis)
	{
		return title+"||"+text+"||"+info+"||"+timeInMillis;
	}
	
	public static String[] parseNotificationString(String notificationValues)
	{
		return notificationValues.split("\\|\\|");
	}
	
	/**
	 * Parses the last "||" part as the time and returns -1 on any exception, such as null input or
	 * a non-numeric part.
	 */
	public static long getTimeInMillisFrom(String notificationValues)
	{
		long retval = -1;
		try {
			String[] arr = notificationValues.split("\\|\\|");
			retval = Long.valueOf(arr[arr.length - 1]);	
		} catch(Exception e) {}		
		return retval;
	}
	
	
	/**
	 * Logs each alarm ID with its stored time as HH:mm:ss in the default time zone.
	 */
	private static void showAllAlarmIDs(Context _context)
	{
		SharedPreferences prefs = getLocalNoticationPrefs(_context);
		Set<String> keySet = prefs.getAll().keySet();
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		
		Log.d(TAG, "--------------------------------------");
		
		for(String key : keySet) 
		{
			long timeInMillis = getTimeInMillisFrom(prefs.getString(key, ""));			
			Log.d(TAG, key + " -> " + format.format(new Date(timeInMillis)));
		}
		
		Log.d(TAG, "--------------------------------------");
	}
	
}
