package eu.welvador.sdk4game;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import eu.welvador.sdk4game.impl.Listener;
import eu.welvador.sdk4game.impl.Sdk4GameAirKostyl;

import java.util.UUID;

/**
 * Stand-in for the sdk4game sign-in SDK's Sdk4GameHelper; the sign-in service is not rebuilt. It
 * holds no registered accounts: AuthType.Any signs in a guest of the app, kept as the app's
 * session until signOut, and AuthType.Registered, or no app id, answers null (canceled).
 */
public class Sdk4GameHelper
{
	private static final String TAG = "sdk4game";

	private final Activity activity;
	private final String appId;

	public Sdk4GameHelper(Activity activity, String appId)
	{
		this.activity = activity;
		this.appId = appId;
	}

	public void signIn(AuthType authType)
	{
		SignInResult result = null;
		if (appId != null && authType == AuthType.Any)
		{
			String guestId = getSessions().getString(appId, null);
			if (guestId == null)
			{
				guestId = UUID.randomUUID().toString();
				getSessions().edit().putString(appId, guestId).commit();
			}
			result = new SignInResult(null, "{\"appId\":\"" + appId + "\",\"authType\":\"" + authType + "\",\"guestId\":\"" + guestId + "\"}");
		}
		Listener<SignInResult> listener = Sdk4GameAirKostyl.getSignInListener();
		if (listener != null)
			listener.onExecute(result);
	}

	public void signOut()
	{
		String guestId = appId == null ? null : getSessions().getString(appId, null);
		Log.d(TAG, guestId == null ? "signOut: no session" : "signOut: guest " + guestId + " signed out");
		if (guestId != null)
			getSessions().edit().remove(appId).commit();
	}

	private SharedPreferences getSessions()
	{
		return activity.getSharedPreferences("sdk4game.sessions", Activity.MODE_PRIVATE);
	}
}
