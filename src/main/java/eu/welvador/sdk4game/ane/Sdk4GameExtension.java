/*
 * Creates a new sign-in context for any requested context type, ignoring the type string;
 * initialize and dispose do nothing.
 */
package eu.welvador.sdk4game.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class Sdk4GameExtension implements FREExtension
{
	@Override
	public FREContext createContext(String contextType)
	{
		return new Sdk4GameContext();
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public void initialize()
	{
	}
}
