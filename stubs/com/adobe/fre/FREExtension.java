package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FREExtension: the initializer class that AIR makes when the app
 * creates an extension context, and whose createContext gives that context.
 */
public interface FREExtension
{
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
