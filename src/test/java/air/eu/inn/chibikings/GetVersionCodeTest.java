/*
 * Captures what GetVersionCode.main prints by swapping System.out, restores it in finally even if
 * main throws, and checks that the trimmed text is 1.0.6.
 */
package air.eu.inn.chibikings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class GetVersionCodeTest
{
	@Test
	public void printsTheVersionCode()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try
		{
			GetVersionCode.main(new String[0]);
		}
		finally
		{
			System.setOut(out);
		}
		assertEquals("1.0.6", printed.toString().trim());
	}
}
