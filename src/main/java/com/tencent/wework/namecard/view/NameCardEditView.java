/*
 * Name card editor view with fixed text slots for company, name, position and up to five contact
 * values. The company, name and position setters write straight to their views and show a hint
 * string in a hint color when the value is empty. The mobile, landline, email, address and website
 * setters instead store the value in contactMap, or remove it when it is empty. Each of those
 * setters then calls refreshContacts, which redistributes every stored value. initViews runs from
 * the constructor, so the views exist before any setter is called.
 */
package com.tencent.wework.namecard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.Colors;
import unnamed.Ids;
import unnamed.Layouts;
import unnamed.Strings;

public class NameCardEditView extends RelativeLayout {

    /**
     * Kept from the constructor because initViews inflates the layout with it.
     */
    public Context context;
    public ConfigurableTextView corpView;
    public ConfigurableTextView nameView;
    public ConfigurableTextView positionView;
    public ConfigurableTextView contactView1;
    public ConfigurableTextView contactView2;
    public ConfigurableTextView contactView3;
    public ConfigurableTextView addressView;
    public ConfigurableTextView websiteView;
    /**
     * Keys are "Mobile", "LandLine", "Email", "Address" and "Website". Only non-empty values are
     * stored, so size() counts the filled contact fields, from 0 to 5.
     */
    public HashMap<String, CharSequence> contactMap = new HashMap<String, CharSequence>();

    public NameCardEditView(Context context) {
        this(context, null);
    }

    public NameCardEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(Layouts.nameCardEdit, this);

        corpView = (ConfigurableTextView) findViewById(Ids.corp);
        nameView = (ConfigurableTextView) findViewById(Ids.name);
        positionView = (ConfigurableTextView) findViewById(Ids.position);
        contactView1 = (ConfigurableTextView) findViewById(Ids.contact1);
        contactView2 = (ConfigurableTextView) findViewById(Ids.contact2);
        contactView3 = (ConfigurableTextView) findViewById(Ids.contact3);
        addressView = (ConfigurableTextView) findViewById(Ids.address);
        websiteView = (ConfigurableTextView) findViewById(Ids.website);
    }

    /**
     * Builds every slot again from contactMap, so the order in which the setters are called does
     * not matter. All five slots are blanked first so that a value that was removed does not
     * linger.
     */
    public final void refreshContacts() {
        contactView1.setText("");
        contactView2.setText("");
        contactView3.setText("");
        addressView.setText("");
        websiteView.setText("");

        // With three or fewer entries, the values fill the three contact slots in the fixed order
        // mobile, landline, email, address, website, and the address and website views stay blank.
        // Example: landline plus website puts landline in slot 1 and website in slot 2.
        if (contactMap.size() < 4) {
            List<CharSequence> list = new ArrayList<CharSequence>();

            if (contactMap.containsKey("Mobile")) {
                list.add(contactMap.get("Mobile"));
            }

            if (contactMap.containsKey("LandLine")) {
                list.add(contactMap.get("LandLine"));
            }

            if (contactMap.containsKey("Email")) {
                list.add(contactMap.get("Email"));
            }

            if (contactMap.containsKey("Address")) {
                list.add(contactMap.get("Address"));
            }

            if (contactMap.containsKey("Website")) {
                list.add(contactMap.get("Website"));
            }

            // At most three items reach this loop, since the map holds fewer than four entries
            // here.
            for (int i = 0; i < list.size(); ++i) {
                if (i == 0)
                    contactView1.setText(list.get(0));
                else if (i == 1)
                    contactView2.setText(list.get(1));
                else if (i == 2)
                    contactView3.setText(list.get(2));
            }
        } else {
            // With four or five entries, the first three slots take only mobile, landline and
            // email, in that order, and address and website get their own views.
            List<CharSequence> list = new ArrayList<CharSequence>();
            if (contactMap.containsKey("Mobile")) {
                list.add(contactMap.get("Mobile"));
            }

            if (contactMap.containsKey("LandLine")) {
                list.add(contactMap.get("LandLine"));
            }

            if (contactMap.containsKey("Email")) {
                list.add(contactMap.get("Email"));
            }

            for (int i = 0; i < list.size(); ++i) {
                if (i == 0)
                    contactView1.setText(list.get(0));
                else if (i == 1)
                    contactView2.setText(list.get(1));
                else if (i == 2)
                    contactView3.setText(list.get(2));
            }

            // Four or more entries mean address or website is present. When address is missing,
            // website moves up into the address view and the website view stays blank; for
            // example, mobile, landline, email and website puts the website text in addressView.
            if (contactMap.containsKey("Address")) {
                addressView.setText(contactMap.get("Address") != null ? contactMap.get("Address") : "");
                websiteView.setText(contactMap.get("Website") != null ? contactMap.get("Website") : "");
            } else {
                addressView.setText(contactMap.get("Website") != null ? contactMap.get("Website") : "");
                websiteView.setText("");
            }
        }
    }

    public void setAddress(CharSequence address) {
        if (address != null && address.length() > 0) {
            contactMap.put("Address", address);
        } else {
            contactMap.remove("Address");
        }

        refreshContacts();
    }

    /**
     * The color is set on every call, because the same view switches between showing real text and
     * showing the hint.
     */
    public void setCorp(CharSequence corp) {
        if (corp != null && corp.length() != 0) {
            corpView.setTextColor(WwUtil.getColor(Colors.corpText));
            corpView.setText(corp);
        } else {
            corpView.setTextColor(WwUtil.getColor(Colors.corpHintText));
            corpView.setText(Strings.corpHint);
        }
    }

    public void setEmail(CharSequence email) {
        if (email != null && email.length() > 0) {
            contactMap.put("Email", email);
        } else {
            contactMap.remove("Email");
        }

        refreshContacts();
    }

    /**
     * A null or empty value removes the entry, just as in the other contact setters, and then all
     * the slots are refreshed.
     */
    public void setLindLine(CharSequence landLine) {
        if (landLine != null && landLine.length() > 0) {
            contactMap.put("LandLine", landLine);
        } else {
            contactMap.remove("LandLine");
        }

        refreshContacts();
    }

    public void setMobile(CharSequence mobile) {
        if (mobile != null && mobile.length() > 0) {
            contactMap.put("Mobile", mobile);
        } else {
            contactMap.remove("Mobile");
        }

        refreshContacts();
    }

    public void setName(CharSequence name) {
        if (name != null && name.length() != 0) {
            nameView.setTextColor(WwUtil.getColor(Colors.text));
            nameView.setText(name);
        } else {
            nameView.setTextColor(WwUtil.getColor(Colors.hintText));
            nameView.setText(Strings.nameHint);
        }
    }

    public void setPosition(CharSequence position) {
        if (position != null && position.length() != 0) {
            positionView.setTextColor(WwUtil.getColor(Colors.text));
            positionView.setText(position);
        } else {
            positionView.setTextColor(WwUtil.getColor(Colors.hintText));
            positionView.setText(Strings.positionHint);
        }
    }

    public void setWebsite(CharSequence website) {
        if (website != null && website.length() > 0) {
            contactMap.put("Website", website);
        } else {
            contactMap.remove("Website");
        }

        refreshContacts();
    }
}
