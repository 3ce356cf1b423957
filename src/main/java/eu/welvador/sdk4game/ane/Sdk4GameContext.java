/*
 * Connects a sign-in library to the runtime: it registers itself as the sign-in listener and keeps
 * the app id that init sets. The init, signIn and signOut functions share that id through their
 * reference to this context.
 */
package eu.welvador.sdk4game.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import eu.welvador.sdk4game.SignInResult;
import eu.welvador.sdk4game.impl.Listener;
import eu.welvador.sdk4game.impl.Sdk4GameAirKostyl;

import java.util.HashMap;
import java.util.Map;

public class Sdk4GameContext extends FREContext implements Listener<SignInResult>
{
	private String appId;

	public Sdk4GameContext()
	{
		// Registers this context as the sign-in listener at construction, so results arrive as
		// status events until it is disposed.
		Sdk4GameAirKostyl.setSignInListener(this);
	}

	@Override
	public void dispose()
	{
		// Clears the listener only while it still points here, so disposing an older context
		// cannot unregister a newer one.
		if (Sdk4GameAirKostyl.getSignInListener() == this)
			Sdk4GameAirKostyl.setSignInListener(null);
	}

	public String getAppId()
	{
		return appId;
	}

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

		functions.put("init", new InitFunction(this));
		functions.put("signIn", new SignInFunction(this));
		functions.put("signOut", new SignOutFunction(this));

		return functions;
	}

	@Override
	public void onExecute(SignInResult signInResult)
	{
		// A null result counts as cancelled; otherwise the payload is the signature, a bar, then
		// the code JSON, with a null signature giving "|" then the JSON.
		if (signInResult != null)
			dispatchStatusEventAsync("sdk4gameAuthorized",
				(signInResult.getSignature() != null ? signInResult.getSignature() : "") + "|" +
					signInResult.getSignInCodeJson());
		else
			dispatchStatusEventAsync("sdk4gameSignInCanceled", "");
	}

	public void setAppId(String appId)
	{
		this.appId = appId;
	}
}
