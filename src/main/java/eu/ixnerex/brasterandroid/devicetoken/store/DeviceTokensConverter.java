package eu.ixnerex.brasterandroid.devicetoken.store;

import io.requery.Converter;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores the token map as its toString() text and parses it back.
 */
public final class DeviceTokensConverter
  implements Converter<DeviceTokensData, String>
{
  @Override
  public Class<DeviceTokensData> getMappedType()
  {
    return DeviceTokensData.class;
  }
  
  @Override
  public Class<String> getPersistedType()
  {
    return String.class;
  }
  
  // Parses the Map.toString() form written by convertToPersisted, e.g. "{1=abc, 2=def}"
  @Override
  public DeviceTokensData convertToMapped(Class<? extends DeviceTokensData> model, String dbValue)
  {
    Map tokensMap = (Map)new LinkedHashMap();
    if (dbValue != null)
    {
      // Spaces are stripped, so tokens cannot keep spaces and round-trip unchanged.
      String withoutSpaces = StringsKt.replace(dbValue, " ", "", false);
      if (withoutSpaces != null)
      {
        String withoutBrackets = (new Regex("[{}]")).replace((CharSequence)withoutSpaces, "");
        if (withoutBrackets != null && !withoutBrackets.isEmpty())
        {
          
          // Splits on every comma and on the first equals sign of each entry, so a token holding
          // a comma is cut short; an empty map "{}" reads back as an empty map.
          List mapItemsList = StringsKt.split((CharSequence)withoutBrackets, new String[]{","}, false, 0);
          Iterable mapItems = (Iterable)mapItemsList;
          if (mapItems != null)
          {
            for (Object mapItem : mapItems)
            {
              List splitEntry = StringsKt.split((CharSequence)mapItem, new String[]{"="}, false, 2);
              Integer key = Integer.valueOf((String)splitEntry.get(0));
              tokensMap.put(key, splitEntry.get(1));
            }
          }
        }
      }
    }
    return new DeviceTokensData(tokensMap);
  }
  
  @Override
  public String convertToPersisted(DeviceTokensData value)
  {
    if (value != null)
    {
      Map tokens = value.getTokens();
      if (tokens != null) {
        // Produces text like "{1=abc, 2=def}" for a LinkedHashMap.
        return tokens.toString();
      }
    }
    // A null value or null map is stored as null, and it reads back as an empty map.
    return null;
  }
  
  @Override
  public Integer getPersistedSize()
  {
    return 1;
  }
}
