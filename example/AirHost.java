/*
 * Plays the AIR runtime, the device and the GCM service for the extensions under Robolectric,
 * driven by one-line text commands. run reads a script named by the calls property and hands each
 * line to command, which dispatches on the first word. command then calls settle, so the
 * broadcasts and IntentServices that the command started have run before the new status events and
 * notifications are printed. use must come before call: it makes an extension once per initializer
 * name and makes its context the current one, whose function table call looks names up in. boot
 * disposes all of these and clears the maps, so the next use starts afresh.
 */
import static org.robolectric.Shadows.shadowOf;

import air.eu.inn.chibikings.AppEntry;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gcm.GCMService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;

import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The example host. It plays the AIR runtime that loads the extensions and calls their functions
 * by name, and, under Robolectric, the device and the GCM service. It runs a script of commands:
 * mvn -q test -Dtest=AirHost -Dcalls=example/calls.txt (README.md lists the commands).
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost
{
	/**
	 * A quoted run lands in group 1 without its quotes, and any other run of non-space characters
	 * lands in group 2; `Bonus "Your gold is waiting" 60` gives Bonus, then group 1 Your gold is
	 * waiting, then group 2 60.
	 */
	private static final Pattern ARGUMENT = Pattern.compile("\"([^\"]*)\"|(\\S+)");
	/**
	 * The value is either quoted (group 2) or a bare run that may be empty (group 3); `text="Come
	 * back" info={"gold":5}` gives text to Come back, and info to {"gold":5}, because a value that
	 * does not start with a quote falls to the bare form.
	 */
	private static final Pattern PAIR = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|(\\S*))");

	private final Application application = RuntimeEnvironment.getApplication();
	/**
	 * Keyed by initializer class name in order of first use, so takeEvents and boot visit contexts
	 * in that order; functions is keyed by context identity.
	 */
	private final Map<String, FREExtension> extensions = new LinkedHashMap<String, FREExtension>();
	private final Map<String, FREContext> contexts = new LinkedHashMap<String, FREContext>();
	private final Map<FREContext, Map<String, FREFunction>> functions = new IdentityHashMap<FREContext, Map<String, FREFunction>>();
	/**
	 * An identity set, so each Notification object is reported by takeNotifications once, however
	 * often it stays active.
	 */
	private final Set<Notification> shown = Collections.newSetFromMap(new IdentityHashMap<Notification, Boolean>());
	private ActivityController<AppEntry> app;
	/**
	 * The context that call sends to; the latest use selects it, and boot sets it back to null.
	 */
	private FREContext context;
	/**
	 * The result of the last call that reached a function, which the `$` argument hands back.
	 */
	private FREObject last;

	public AirHost() throws Exception
	{
		ShadowAlarmManager.setAutoSchedule(false);
		// As a device does at install for a target below 23, the manifest's permissions are granted.
		String[] permissions = application.getPackageManager().getPackageInfo(application.getPackageName(),
			PackageManager.GET_PERMISSIONS).requestedPermissions;
		shadowOf(application).grantPermissions(permissions);
	}

	/**
	 * The script named by -Dcalls is read whole; blank lines and lines starting with # are
	 * skipped, and each other line is echoed with "> " before it runs.
	 */
	@Test
	public void run() throws Exception
	{
		ShadowLog.stream = System.out;
		String calls = System.getProperty("calls");
		if (calls == null)
			throw new IllegalArgumentException("name the script: -Dcalls=FILE");
		for (String line : Files.readAllLines(Paths.get(calls)))
		{
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			System.out.println("> " + line);
			command(line);
			// Taken only after command has settled, so events and notifications from work that the
			// command set off are printed with it.
			for (String event : takeEvents())
				System.out.println("event " + event);
			for (String notification : takeNotifications())
				System.out.println("notification " + notification);
		}
	}

	/** Runs one command and lets the device finish what it started; a call's result is returned. */
	public FREObject command(String line) throws Exception
	{
		// The first run of whitespace splits the command word from the rest: "wait 59" gives wait
		// and "59", and a lone "boot" gets an empty rest.
		String[] words = line.trim().split("\\s+", 2);
		String rest = words.length > 1 ? words[1] : "";
		FREObject result = null;
		switch (words[0])
		{
			case "use": use(rest); break;
			case "call": result = call(rest); break;
			case "device": device(pairs(rest)); break;
			// The rest is a count of seconds; anything that is not a long throws
			// NumberFormatException.
			case "wait": waitFor(Long.parseLong(rest)); break;
			case "boot": boot(); break;
			case "push": push(pairs(rest)); break;
			case "gcm-error": GCMService.failRegistration(application, rest); break;
			case "back": setFront(false); break;
			case "front": setFront(true); break;
			// An unknown word is only reported, and the device still settles.
			default: System.out.println("unknown command " + words[0]);
		}
		// Settling after every command means a returned result comes after all the broadcasts and
		// services that the command started.
		settle();
		return result;
	}

	/** As AIR's ExtensionContext.createExtensionContext: the extension is made once, then its context. */
	private void use(String initializer) throws Exception
	{
		if (app == null)
		{
			// The first use builds and sets up the activity and reports it as the top task; later
			// uses reuse it until boot.
			app = Robolectric.buildActivity(AppEntry.class).setup();
			setFront(true);
		}
		// An initializer that is already in use just becomes current again, with no new extension
		// or context.
		context = contexts.get(initializer);
		if (context != null)
			return;
		// The class is loaded by name and needs a no-argument constructor; a class that is not an
		// FREExtension fails the cast.
		FREExtension extension = (FREExtension) Class.forName(initializer).getDeclaredConstructor().newInstance();
		extension.initialize();
		extensions.put(initializer, extension);
		context = extension.createContext("");
		context.setActivity(app.get());
		contexts.put(initializer, context);
		// The function table is read once here and reused for every later call on this context.
		functions.put(context, context.getFunctions());
	}

	private FREObject call(String text) throws Exception
	{
		Matcher m = ARGUMENT.matcher(text);
		// The first token is the function name; an empty text gives the name "", which no table
		// holds.
		String name = m.find() ? m.group() : "";
		List<FREObject> args = new ArrayList<FREObject>();
		while (m.find())
			args.add(m.group(1) != null ? FREObject.newObject(m.group(1)) : argument(m.group(2)));
		// With no use yet, or an unknown name, the message is printed, null is returned, and last
		// keeps its old value.
		FREFunction function = context == null ? null : functions.get(context).get(name);
		if (function == null)
		{
			System.out.println("The extension context does not have a method with the name " + name + ".");
			return null;
		}
		// This snapshot of live threads is what lets the loop below tell which threads the call
		// started.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		last = function.call(context, args.toArray(new FREObject[0]));
		// registerDevice and unregisterDevice work on threads of their own: their ends are awaited.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (!before.contains(thread) && thread.isDaemon())
				thread.join(10000);
		// The result is printed as "= " plus its traced value.
		System.out.println("= " + last);
		return last;
	}

	private FREObject argument(String word)
	{
		// `$` can give null, when the last call returned null.
		if (word.equals("$"))
			return last;
		if (word.equals("null"))
			return null;
		if (word.equals("true") || word.equals("false"))
			return FREObject.newObject(Boolean.parseBoolean(word));
		// A bare integer becomes an int FREObject: "60" gives 60 and "-1" gives -1, while "sixty"
		// stays a string; a number outside the int range throws NumberFormatException.
		if (word.matches("-?\\d+"))
			return FREObject.newObject(Integer.parseInt(word));
		return FREObject.newObject(word);
	}

	private Map<String, String> pairs(String text)
	{
		// Insertion order is kept, so device values are applied in the order written; a repeated
		// key keeps its last value.
		Map<String, String> pairs = new LinkedHashMap<String, String>();
		Matcher m = PAIR.matcher(text);
		while (m.find())
			pairs.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
		return pairs;
	}

	private void device(Map<String, String> values)
	{
		for (Map.Entry<String, String> value : values.entrySet())
		{
			String v = value.getValue();
			switch (value.getKey())
			{
				// Each key goes to the setting that the device-info functions read; language and
				// timezone change JVM defaults, which outlive this host.
				case "androidId": Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, v); break;
				case "deviceId": shadowOf((TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(v); break;
				case "model": ShadowBuild.setModel(v); break;
				case "brand": ShadowBuild.setBrand(v); break;
				case "manufacturer": ShadowBuild.setManufacturer(v); break;
				case "release": ShadowBuild.setVersionRelease(v); break;
				case "language": Locale.setDefault(Locale.forLanguageTag(v)); break;
				case "timezone": TimeZone.setDefault(TimeZone.getTimeZone(v)); break;
				default: System.out.println("unknown device value " + value.getKey());
			}
		}
	}

	/** That much time passes: each alarm due by then fires, in time order. */
	private void waitFor(long seconds) throws Exception
	{
		ShadowAlarmManager alarms = shadowOf((AlarmManager) application.getSystemService(Context.ALARM_SERVICE));
		// The end is in milliseconds on the shadow clock: wait 59 from time t ends at t + 59000.
		long end = ShadowSystem.currentTimeMillis() + seconds * 1000;
		// The next alarm is looked up on every turn, so an alarm set by a fired one is also fired
		// if it falls due by the end.
		for (ShadowAlarmManager.ScheduledAlarm next; (next = alarms.peekNextScheduledAlarm()) != null && next.triggerAtTime <= end; )
		{
			// The clock is first moved to the trigger time, so the alarm fires with the clock
			// showing its time, and then settle runs the services it started.
			idleFor(next.triggerAtTime - ShadowSystem.currentTimeMillis());
			alarms.fireAlarm(next);
			settle();
		}
		// The rest of the span passes; an alarm 60 s away is untouched by wait 59 and fires on the
		// wait 1 that follows.
		idleFor(end - ShadowSystem.currentTimeMillis());
	}

	private static void idleFor(long millis)
	{
		// A negative span, for an alarm that is already due, is clamped to zero so the clock never
		// runs back.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, millis)));
	}

	/** The AIR app is closed, the scheduled alarms are lost, and the device starts again. */
	private void boot()
	{
		// Contexts are disposed before their extensions, and every map is cleared so that the next
		// use makes new ones.
		for (FREContext c : contexts.values())
			c.dispose();
		for (FREExtension extension : extensions.values())
			extension.dispose();
		contexts.clear();
		extensions.clear();
		functions.clear();
		context = null;
		if (app != null)
			app.pause().stop().destroy();
		app = null;
		// No task reports AppEntry any more, as after a restart with the app closed.
		setFront(false);
		AlarmManager alarmManager = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
		// Every scheduled alarm is cancelled, as a restart loses them; the boot broadcast is
		// delivered by the settle that command runs next.
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms())
			alarmManager.cancel(alarm.operation);
		application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
	}

	private void push(Map<String, String> values) throws Exception
	{
		Bundle extras = new Bundle();
		for (Map.Entry<String, String> value : values.entrySet())
			extras.putString(value.getKey(), URLEncoder.encode(value.getValue(), "UTF-8"));
		GCMService.deliver(application, extras);
	}

	/** Whether AppEntry is the top activity that the OS reports. */
	private void setFront(boolean front)
	{
		// In front, the task list holds one task whose top activity is AppEntry; in back, the list
		// is empty.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(application, AppEntry.class);
		shadowOf((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE))
			.setTasks(front ? Collections.singletonList(task) : Collections.<ActivityManager.RunningTaskInfo>emptyList());
	}

	/** Delivers broadcasts and runs every started service to its end, until nothing is left. */
	@SuppressWarnings("unchecked")
	private void settle() throws Exception
	{
		// Each pass idles the main looper, which delivers broadcasts, and then runs every started
		// service; a pass that ran a service is repeated, since that service may have started more
		// work, and the loop ends at the first pass that runs none.
		for (boolean busy = true; busy; )
		{
			shadowOf(Looper.getMainLooper()).idle();
			busy = false;
			for (Intent intent; (intent = shadowOf(application).getNextStartedService()) != null; busy = true)
			{
				// The started intent must name its service class in an explicit component.
				Class<? extends IntentService> service = (Class<? extends IntentService>) Class.forName(intent.getComponent().getClassName());
				// Each service is created, handles this one intent and is destroyed.
				Robolectric.buildIntentService(service, intent).create().handleIntent().destroy();
			}
		}
	}

	/** The status events dispatched since the last look, as "level code". */
	public List<String> takeEvents()
	{
		List<String> events = new ArrayList<String>();
		// Each {code, level} pair is printed as level then code: level error with code
		// ACCOUNT_MISSING gives "error ACCOUNT_MISSING".
		for (FREContext c : contexts.values())
			for (String[] event : c.takeStatusEvents())
				events.add(event[1] + " " + event[0]);
		return events;
	}

	/** The notifications posted since the last look, as "id: the texts it shows" (its custom view's, if any). */
	public List<String> takeNotifications()
	{
		List<String> posted = new ArrayList<String>();
		NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
		for (StatusBarNotification status : shadowOf(manager).getActiveNotifications())
		{
			Notification n = status.getNotification();
			// A notification already reported in an earlier look is skipped.
			if (!shown.add(n))
				continue;
			List<String> texts = new ArrayList<String>();
			CharSequence title = n.extras.getCharSequence(Notification.EXTRA_TITLE);
			// Without a title extra, the texts come from the inflated custom view; otherwise they
			// are title and text, where a missing text shows as "null".
			if (title == null)
				addTexts(n.contentView.apply(application, new FrameLayout(application)), texts);
			else
				texts.addAll(List.of(title.toString(), String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))));
			// The texts are joined with " | " after the notification id, as in "7: Hello | Come
			// back".
			posted.add(status.getId() + ": " + String.join(" | ", texts));
		}
		return posted;
	}

	/**
	 * Depth first, in child order, so the texts appear in the order the layout declares its views.
	 */
	private static void addTexts(View view, List<String> texts)
	{
		if (view instanceof TextView)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				addTexts(((ViewGroup) view).getChildAt(i), texts);
	}
}
