/*
 * Starts a sign-in on the caller's activity with the app id stored on the shared context. The
 * first argument picks the auth type, and any failure is logged, with null always returned.
 */
package eu.welvador.sdk4game.ane;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import eu.welvador.sdk4game.AuthType;
import eu.welvador.sdk4game.Sdk4GameHelper;

public class SignInFunction implements FREFunction
{
	private Sdk4GameContext ctx;

	public SignInFunction(Sdk4GameContext ctx)
	{
		this.ctx = ctx;
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		Activity activity = context.getActivity();
		AuthType authType = AuthType.Registered;
		try
		{
			// A missing or unreadable argument throws here and is caught below, so only an
			// explicit 0 switches from Registered to Any.
			int authTypeInt = args[0].getAsInt();
			Log.d("sdk4game.ane", "authTypeInt = " + authTypeInt);
			if (authTypeInt == 0)
				authType = AuthType.Any;
		}
		catch (Exception e)
		{
			Log.e("sdk4game.ane", "Invalid argument value specified to signIn", e);
		}
		Log.d("sdk4game.ane", "authType = " + authType.toString());
		try
		{
			// A new helper is built on every call; if init never ran, the app id passed is null.
			Sdk4GameHelper sdk4GameHelper = new Sdk4GameHelper(activity, this.ctx.getAppId());
			sdk4GameHelper.signIn(authType);
		}
		catch (Throwable e)
		{
			Log.e("sdk4game.ane", "signIn failed", e);
		}
		return null;
	}
}
