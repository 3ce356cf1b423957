package eu.welvador.sdk4game;

/**
 * Stand-in for the sdk4game sign-in SDK's SignInResult: what a sign-in answers, a signature (none
 * for a guest) and the sign-in code as JSON.
 */
public class SignInResult
{
	private final String signature;
	private final String signInCodeJson;

	public SignInResult(String signature, String signInCodeJson)
	{
		this.signature = signature;
		this.signInCodeJson = signInCodeJson;
	}

	public String getSignature()
	{
		return signature;
	}

	public String getSignInCodeJson()
	{
		return signInCodeJson;
	}
}
