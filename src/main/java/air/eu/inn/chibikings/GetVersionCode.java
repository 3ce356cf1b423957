/*
 * Prints a fixed version string when run as a standalone Java program.
 */
package air.eu.inn.chibikings;

public class GetVersionCode {
	
	public static void main(String[] args) {
		//Version_Code Check
		System.out.println("1.0.6");
	}
}
