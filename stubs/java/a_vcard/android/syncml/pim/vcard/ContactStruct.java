// Stands in for a_vcard's ContactStruct (not served): the name (FN), phones, e-mails (kind 1) and
// organizations (ORG with the TITLE of the same place) of a parsed card.
package a_vcard.android.syncml.pim.vcard;

import a_vcard.android.syncml.pim.VNode;
import ezvcard.VCard;
import ezvcard.property.Email;
import ezvcard.property.Organization;
import ezvcard.property.Telephone;
import ezvcard.property.Title;

import java.util.ArrayList;
import java.util.List;

public class ContactStruct {
    public String name;
    public List<PhoneData> phoneList;
    public List<ContactMethod> contactmethodList;
    public List<OrganizationData> organizationList;

    /**
     * The nameOrderType argument is ignored, and the name comes only from FN, so a card without FN
     * gives a null name; a_vcard instead falls back to a name built from N in the given order.
     */
    public static ContactStruct constructContactFromVNode(VNode node, int nameOrderType) {
        VCard card = node.vCard;
        ContactStruct c = new ContactStruct();
        c.name = card.getFormattedName() == null ? null : card.getFormattedName().getValue();
        for (Telephone tel : card.getTelephoneNumbers()) {
            if (c.phoneList == null) c.phoneList = new ArrayList<>();
            c.phoneList.add(new PhoneData(tel.getText()));
        }
        for (Email email : card.getEmails()) {
            if (c.contactmethodList == null) c.contactmethodList = new ArrayList<>();
            c.contactmethodList.add(new ContactMethod(1, email.getValue()));
        }
        List<Organization> orgs = card.getOrganizations();
        List<Title> titles = card.getTitles();
        for (int i = 0; i < Math.max(orgs.size(), titles.size()); i++) {
            if (c.organizationList == null) c.organizationList = new ArrayList<>();
            c.organizationList.add(new OrganizationData(i < orgs.size() ? String.join(" ", orgs.get(i).getValues()) : null,
                    i < titles.size() ? titles.get(i).getValue() : null));
        }
        return c;
    }

    public static class PhoneData {
        public String data;

        PhoneData(String data) {
            this.data = data;
        }
    }

    public static class ContactMethod {
        public int kind;
        public String data;

        ContactMethod(int kind, String data) {
            this.kind = kind;
            this.data = data;
        }
    }

    public static class OrganizationData {
        public String companyName;
        public String positionName;

        OrganizationData(String companyName, String positionName) {
            this.companyName = companyName;
            this.positionName = positionName;
        }
    }
}
