package eu.welvador.sdk4game.impl;

/**
 * Stand-in for the sdk4game sign-in SDK's Listener: called with the answer of an operation.
 */
public interface Listener<T>
{
	void onExecute(T result);
}
