/*
 * Requery converter that stores UnitAuthoritiesData as text in List.toString() form and parses it
 * back. Writing and reading must stay symmetric, because convertToMapped expects exactly the
 * format the list's own toString produces.
 */
package eu.ixnerex.brasterandroid.unitauthorities;

import java.util.ArrayList;
import java.util.Iterator;

public final class UnitAuthoritiesConverter implements io.requery.Converter<UnitAuthoritiesData, String> {
    @Override
    public Class<UnitAuthoritiesData> getMappedType() {
        return UnitAuthoritiesData.class;
    }

    @Override
    public Integer getPersistedSize() {
        return 1;
    }

    @Override
    public Class<String> getPersistedType() {
        return String.class;
    }

    // Parses the list's toString() form, e.g. "[1, 2]"
    @Override
    public UnitAuthoritiesData convertToMapped(Class<? extends UnitAuthoritiesData> type, String value) {
        // A null column yields an empty list, not null.
        ArrayList<Integer> list = new ArrayList<>();
        if (value != null) {
            // Example: "[4, 9]" becomes "[4,9]", then "4,9", then the items "4" and "9".
            String withoutSpaces = kotlin.text.StringsKt.replace(value, " ", "", false);
            String withoutBrackets = new kotlin.text.Regex("[\\[\\]]").replace(withoutSpaces, "");
            Iterator iterator = kotlin.text.StringsKt.split(withoutBrackets, new String[]{","}, false, 0).iterator();

            while (iterator.hasNext()) {
                String listItem = (String) iterator.next();
                // an empty list "[]" leaves a single empty item
                if (!listItem.isEmpty()) {
                    // A non-numeric item makes parseInt throw NumberFormatException.
                    list.add(Integer.parseInt(listItem));
                }
            }
        }

        return new UnitAuthoritiesData(list);
    }

    @Override
    public String convertToPersisted(UnitAuthoritiesData data) {
        // Null data is stored as null, which reads back as an empty list.
        return data == null ? null : data.getUnitIds().toString();
    }
}
