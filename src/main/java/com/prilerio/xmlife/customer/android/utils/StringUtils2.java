/*
 * Builds display strings: a contact name cut to a width limit, and a one-line address.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.content.Context;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.json.CodeNameDto;

public class StringUtils2 {

    public static String truncateName(Context context, String name, int len) {
        StringBuilder sb = new StringBuilder();

        int count = 0;
        // Characters 1 to 126 count as width 1 and all others as width 2. A character is appended
        // only while the running width stays within len, and the width never drops, so the kept
        // text is a prefix. name must be non-null.
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c > 0 && c < 127) {
                count += 1;
            } else {
                count += 2;
            }
            if (count <= len) {
                sb.append(c);
            }
        }
        // e.g. "ab中" with len 3 has width 4, so "ab" is kept and formatted through the
        // contact-name resource.
        if (count <= len) {
            return sb.toString();
        } else {
            return context.getString(R.string.address_list_item_contact_name, sb.toString());
        }
    }
    public static String formatAddress(Address address) {
        if (address != null) {
            StringBuilder sb = new StringBuilder();
            CodeNameDto city = address.getCity();
            // City, district and description are joined with no separators; a missing city adds an
            // empty string.
            sb.append(city == null ? "" : city.getName()).append(address.getMapDistrictName()).append(address.getAddrdesc());
            return sb.toString();
        } else {
            return "";
        }
    }

}
