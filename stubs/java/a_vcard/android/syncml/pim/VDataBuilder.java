// Stands in for a_vcard's VDataBuilder (not served): collects the parsed cards.
package a_vcard.android.syncml.pim;

import java.util.ArrayList;
import java.util.List;

public class VDataBuilder {
    public List<VNode> vNodeList = new ArrayList<>();
}
