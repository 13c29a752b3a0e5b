// Stands in for a_vcard's VNode (not served): one parsed card, an ez-vcard VCard.
package a_vcard.android.syncml.pim;

import ezvcard.VCard;

public class VNode {
    public final VCard vCard;

    public VNode(VCard vCard) {
        this.vCard = vCard;
    }
}
