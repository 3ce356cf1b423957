/*
 * Tests the sign-in extension through AirHost: init sets an app id, and signIn with a bare 0
 * afterwards gives one sdk4gameAuthorized event whose level holds the JSON. Every other case in
 * these tests gives sdk4gameSignInCanceled. signIn asserts that one authorization came and returns
 * the whole event line.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The sdk4game sign-in extension, reached as AIR reaches it: through Sdk4GameExtension. Its
 * events come as "level code": the payload "signature|signInCodeJson", then sdk4gameAuthorized.
 */
@RunWith(RobolectricTestRunner.class)
public class Sdk4GameExtensionTest
{
	/**
	 * The level of a canceled sign-in is empty, so the line starts with the space that comes
	 * before the code.
	 */
	private static final String CANCELED = " sdk4gameSignInCanceled";

	private AirHost host;

	@Before
	public void setUp() throws Exception
	{
		host = new AirHost();
		host.command("use eu.welvador.sdk4game.ane.Sdk4GameExtension");
	}

	/** The signInCodeJson of the one event that a sign-in gave, which must be an authorization. */
	private String signIn(String argument) throws Exception
	{
		host.command("call signIn " + argument);
		List<String> events = host.takeEvents();
		assertEquals(1, events.size());
		// The text before the bar is empty in every line that matches here.
		assertTrue(events.get(0), events.get(0).matches("\\|\\{.*\\} sdk4gameAuthorized"));
		return events.get(0);
	}

	@Test
	public void signInAfterInitAuthorizesAGuestOfThatApp() throws Exception
	{
		host.command("call init chibikings");
		String code = signIn("0");
		assertTrue(code, code.contains("\"appId\":\"chibikings\"") && code.contains("\"authType\":\"Any\""));
		// An init without an argument keeps the app id already set, so signing in gives the same
		// code.
		host.command("call init");
		assertEquals("init without an argument keeps the app id", code, signIn("0"));
	}

	@Test
	public void signOutEndsTheSession() throws Exception
	{
		host.command("call init chibikings");
		String first = signIn("0");
		host.command("call signOut");
		assertNotEquals(first, signIn("0"));
	}

	@Test
	public void signInIsCanceledWithoutInit() throws Exception
	{
		host.command("call signIn 0");
		assertEquals(List.of(CANCELED), host.takeEvents());
	}

	@Test
	public void onlyAnExplicitZeroSelectsAny() throws Exception
	{
		host.command("call init chibikings");
		// Int 1, the quoted string "0" and no argument at all are each canceled; only the int 0
		// authorizes.
		for (String argument : new String[] { "1", "\"0\"", "" })
		{
			host.command("call signIn " + argument);
			assertEquals("signIn " + argument, List.of(CANCELED), host.takeEvents());
		}
	}
}
