/*
 * Stand-in for the ksoap2-android SOAP client (not served by a registry reached here): the members
 * this app calls, written for it. See stubs/README in the project README.
 */
package org.ksoap2;

/** A SOAP envelope of a given version; only SOAP 1.1 is written. */
public class SoapEnvelope {
	public static final int VER11 = 110;

	public final int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
