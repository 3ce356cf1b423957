package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FREFunction: what ActionScript's ExtensionContext.call reaches,
 * by the name that FREContext.getFunctions maps it to.
 */
public interface FREFunction
{
	FREObject call(FREContext context, FREObject[] args);
}
