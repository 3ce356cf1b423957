/*
 * Exercises the notification extension end to end through AirHost: each test gets a fresh host
 * with the extension in use, issues calls and host commands, and checks the status events and
 * notifications that appeared since the last look. onlyEvent asserts that exactly one event came
 * and returns it as "level code". The notification option outlives a test, so tearDown sets it
 * back to true.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The GCM push and local notification extension, reached as AIR reaches it: through
 * GCMNotificationExtension, with the device and the GCM service played by the example host.
 */
@RunWith(RobolectricTestRunner.class)
public class GCMNotificationExtensionTest
{
	/**
	 * The use command, also run again by the restart test to reopen the extension.
	 */
	private static final String EXTENSION = "use air.eu.inn.chibikings.GCMNotificationExtension";

	private AirHost host;

	@Before
	public void setUp() throws Exception
	{
		host = new AirHost();
		host.command(EXTENSION);
	}

	@After
	public void tearDown() throws Exception
	{
		// The option lives as long as the process, which the tests share.
		host.command("call setNotificationOption true");
	}

	/**
	 * String.valueOf turns a null result into "null", which the asserts compare against.
	 */
	private String call(String function) throws Exception
	{
		return String.valueOf(host.command("call " + function));
	}

	private String onlyEvent()
	{
		List<String> events = host.takeEvents();
		assertEquals(events.toString(), 1, events.size());
		return events.get(0);
	}

	@Test
	public void registerDeviceTakesThePathOfTheStoredId() throws Exception
	{
		// The first registration gives "register <id>"; a second one with that id still
		// unconfirmed unregisters it, and a third registers a different id. Once
		// setRegisteredOnServer confirms that id, registering again repeats the same event.
		call("registerDevice");
		String registered = onlyEvent();
		assertTrue(registered, registered.matches("register \\S+"));

		// An id that the server has not confirmed is unregistered instead.
		call("registerDevice");
		assertEquals("un" + registered, onlyEvent());

		call("registerDevice");
		String renewed = onlyEvent();
		assertTrue(renewed.startsWith("register ") && !renewed.equals(registered));
		call("setRegisteredOnServer true");
		call("registerDevice");
		assertEquals(renewed, onlyEvent());
	}

	@Test
	public void unregisterDeviceOnlyUnregistersAConfirmedId() throws Exception
	{
		call("registerDevice");
		String registered = onlyEvent();
		call("unregisterDevice");
		// An id the server has not confirmed gives no event on unregister.
		assertEquals(List.of(), host.takeEvents());
		call("setRegisteredOnServer true");
		call("unregisterDevice");
		assertEquals("un" + registered, onlyEvent());
	}

	@Test
	public void localNotificationShowsWhenDueAndIsForgotten() throws Exception
	{
		// The arguments are title, text, a delay of 60 seconds, the info and the group; the id
		// returned is the group, two underscores and digits.
		String id = call("sendLocalNotification Bonus \"Your gold is waiting\" 60 gold daily");
		assertTrue(id, id.matches("daily__\\d+"));
		assertEquals("1", call("getLocalNotificationNum"));
		// Waiting 59 seconds stops one second short of the alarm, and the next wait 1 reaches it.
		host.command("wait 59");
		assertEquals(List.of(), host.takeEvents());

		host.command("wait 1");
		assertEquals("message {\"title\":\"Bonus\",\"text\":\"Your gold is waiting\",\"appName\":\"Chibi Kings\","
			+ "\"info\":\"gold\",\"type\":\"1\",\"state\":\"1\"}", onlyEvent());
		List<String> posted = host.takeNotifications();
		assertEquals(1, posted.size());
		assertTrue(posted.get(0), posted.get(0).matches("\\d+: Chibi Kings \\| \\d+:\\d\\d [AP]M \\| Your gold is waiting"));
		assertEquals("0", call("getLocalNotificationNum"));
	}

	@Test
	public void badLocalNotificationsScheduleNothing() throws Exception
	{
		// Each set breaks one rule: empty title, empty text, negative delay, no group, and a delay
		// that stays the string sixty.
		for (String args : new String[] { "\"\" detail 60 x g", "message \"\" 60 x g", "message detail -1 x g",
			"message detail 60 x", "message detail sixty x g" })
			assertEquals(args, "null", call("sendLocalNotification " + args));
		assertEquals("0", call("getLocalNotificationNum"));
		host.command("wait 3600");
		assertEquals(List.of(), host.takeNotifications());
	}

	@Test
	public void cancelledLocalNotificationNeverFires() throws Exception
	{
		call("sendLocalNotification message detail 60 x daily");
		// `$` passes on the id that the send just returned; an empty id gives null.
		assertEquals("true", call("cancelLocalNotification $"));
		assertEquals("null", call("cancelLocalNotification \"\""));
		call("sendLocalNotification other detail 60 x weekly");
		assertEquals("true", call("cancelAllLocalNotifications"));
		assertEquals("0", call("getLocalNotificationNum"));
		host.command("wait 61");
		assertEquals(List.of(), host.takeEvents());
	}

	@Test
	public void groupCancelTakesOnlyThatGroup() throws Exception
	{
		call("sendLocalNotification daily detail 60 x daily");
		// Groups daily and daily2 are counted apart, so a group matches only by its whole name.
		call("sendLocalNotification chest detail 60 x daily2");
		assertEquals("1", call("getLocalNotificationNum daily"));
		assertEquals("true", call("cancelAllLocalNotificationsOnGroup daily"));
		assertEquals("0", call("getLocalNotificationNum daily"));
		assertEquals("1", call("getLocalNotificationNum daily2"));
		host.command("wait 61");
		assertTrue(onlyEvent().contains("\"title\":\"chest\""));
	}

	@Test
	public void pushMessageIsDispatchedAndShown() throws Exception
	{
		// The info value has no spaces, so it is taken bare with its quotes, and the event carries
		// it as an escaped JSON string with type 0 where the local one had 1.
		host.command("push title=Hello text=\"Come back\" info={\"gold\":5}");
		assertEquals("message {\"title\":\"Hello\",\"text\":\"Come back\",\"appName\":\"Chibi Kings\","
			+ "\"info\":\"{\\\"gold\\\":5}\",\"type\":\"0\",\"state\":\"1\"}", onlyEvent());
		List<String> posted = host.takeNotifications();
		assertEquals(1, posted.size());
		assertTrue(posted.get(0), posted.get(0).endsWith(" | Come back"));
	}

	@Test
	public void foregroundOptionOffPostsNothingWhileInFront() throws Exception
	{
		call("setNotificationOption false");
		host.command("push title=Quiet text=hush");
		assertTrue(onlyEvent().endsWith("\"state\":\"1\"}"));
		assertEquals(List.of(), host.takeNotifications());

		// After back, the event's state is 2 instead of 1, and the notification is posted even
		// with the option off.
		host.command("back");
		host.command("push title=Away text=shown");
		assertTrue(onlyEvent().endsWith("\"state\":\"2\"}"));
		assertEquals(1, host.takeNotifications().size());
	}

	@Test
	public void gcmErrorIsDispatched() throws Exception
	{
		host.command("gcm-error ACCOUNT_MISSING");
		assertEquals("error ACCOUNT_MISSING", onlyEvent());
	}

	@Test
	public void storedAlarmsFireAfterTheDeviceRestarts() throws Exception
	{
		call("sendLocalNotification Chest \"Your chest is open\" 3600 x chest");
		// The restart drops the scheduled alarm, so the notification shown an hour later comes
		// from the alarms stored and set again at boot; once it has fired, the reopened extension
		// counts none.
		host.command("boot");
		host.command("wait 3600");
		List<String> posted = host.takeNotifications();
		assertEquals(1, posted.size());
		assertTrue(posted.get(0), posted.get(0).endsWith(": Chibi Kings | Your chest is open"));
		host.command(EXTENSION);
		assertEquals("0", call("getLocalNotificationNum"));
	}
}
