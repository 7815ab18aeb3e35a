/*
 * Static license flag, initially false, and a private key string, initially empty.
 */
package com.tornero.registration;

public final class LicenseState
{
	public static boolean licensed      = false;
	private static String licenseKey    = "";
}
