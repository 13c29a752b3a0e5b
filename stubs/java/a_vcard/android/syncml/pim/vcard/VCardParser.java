// Stands in for a_vcard's VCardParser (not served): hands on to ez-vcard; false when the text holds no card.
package a_vcard.android.syncml.pim.vcard;

import a_vcard.android.syncml.pim.VDataBuilder;
import a_vcard.android.syncml.pim.VNode;
import ezvcard.Ezvcard;
import ezvcard.VCard;

import java.io.IOException;
import java.util.List;

public class VCardParser {

    public boolean parse(String data, String charset, VDataBuilder builder) throws VCardException, IOException {
        List<VCard> cards = Ezvcard.parse(data).all();
        for (VCard card : cards) {
            builder.vNodeList.add(new VNode(card));
        }
        return !cards.isEmpty();
    }
}
