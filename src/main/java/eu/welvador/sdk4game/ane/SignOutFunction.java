/*
 * Signs out through a new helper built from the caller's activity and the shared context's app id;
 * errors are logged and null returned.
 */
package eu.welvador.sdk4game.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import eu.welvador.sdk4game.Sdk4GameHelper;

public class SignOutFunction implements FREFunction
{
	private Sdk4GameContext ctx;

	public SignOutFunction(Sdk4GameContext ctx)
	{
		this.ctx = ctx;
	}

	@Override
	public FREObject call(FREContext context, FREObject [] args)
	{
		try
		{
			new Sdk4GameHelper(context.getActivity(), this.ctx.getAppId()).signOut();
		}
		catch (Throwable e)
		{
			Log.e("sdk4game.ane", "signOut failed", e);
		}
		return null;
	}
}
