package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FREObject: an ActionScript value handed to or returned from a
 * function. A getter of another type than the value's throws, as AIR does on a type mismatch.
 */
public class FREObject
{
	private final Object value;

	private FREObject(Object value)
	{
		this.value = value;
	}

	public static FREObject newObject(String value)
	{
		return new FREObject(value);
	}

	public static FREObject newObject(int value)
	{
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value)
	{
		return new FREObject(value);
	}

	public String getAsString()
	{
		return as(String.class);
	}

	public int getAsInt()
	{
		return as(Integer.class);
	}

	public boolean getAsBool()
	{
		return as(Boolean.class);
	}

	private <T> T as(Class<T> type)
	{
		if (!type.isInstance(value))
			throw new IllegalStateException("FRETypeMismatchException: " + value + " is not a " + type.getSimpleName());
		return type.cast(value);
	}

	/** The value as ActionScript would trace it. */
	@Override
	public String toString()
	{
		return String.valueOf(value);
	}
}
