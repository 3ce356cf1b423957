package eu.welvador.sdk4game;

/**
 * Stand-in for the sdk4game sign-in SDK's AuthType: Any lets a guest in, Registered wants an
 * account.
 */
public enum AuthType
{
	Any, Registered
}
