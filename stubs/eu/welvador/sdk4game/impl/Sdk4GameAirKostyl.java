package eu.welvador.sdk4game.impl;

import eu.welvador.sdk4game.SignInResult;

/**
 * Stand-in for the sdk4game sign-in SDK's Sdk4GameAirKostyl: the one place where the SDK hands
 * its sign-in answers to an AIR extension.
 */
public final class Sdk4GameAirKostyl
{
	private static Listener<SignInResult> signInListener;

	private Sdk4GameAirKostyl()
	{
	}

	public static void setSignInListener(Listener<SignInResult> listener)
	{
		signInListener = listener;
	}

	public static Listener<SignInResult> getSignInListener()
	{
		return signInListener;
	}
}
