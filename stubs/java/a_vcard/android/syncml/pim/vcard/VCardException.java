// Stands in for a_vcard's VCardException (not served).
package a_vcard.android.syncml.pim.vcard;

public class VCardException extends Exception {
}
