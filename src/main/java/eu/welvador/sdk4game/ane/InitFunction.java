/*
 * Saves the first argument as the app id on the shared context, where sign-in and sign-out read
 * it; with no arguments nothing changes.
 */
package eu.welvador.sdk4game.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class InitFunction implements FREFunction
{
	private Sdk4GameContext ctx;

	public InitFunction(Sdk4GameContext ctx)
	{
		this.ctx = ctx;
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try
		{
			if (args.length >= 1)
			{
				String appId = args[0].getAsString();

				this.ctx.setAppId(appId);
			}
		}
		catch (Throwable e)
		{
			// Failures, including a null first argument, are logged and swallowed.
			Log.e("sdk4game.ane", "Can't initialize", e);
		}
		return null;
	}
}
