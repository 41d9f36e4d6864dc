/*
 * Outgoing message that wraps exactly one of four lists: system state keys, system state values,
 * sensor register keys or configuration values. The constructor gathers all four into lists and
 * throws unless exactly one of them is non-null, so three of the four getters always return null.
 * toString finds the one non-null list and prints each element on its own indented line between
 * brackets.
 */
package eu.ixnerex.a.protocol;

import eu.ixnerex.camera.spec.OutputMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class Bundle2 implements OutputMessage {

  private final List<SystemState> systemStateKeys;

  private final List<StateData> systemStateValues;

  private final List<SensorRegister> configurationKeys;

  private final List<ConfigurationData> configurationValues;
  private List<? extends List<? extends Object>> lists;

  public Bundle2(List<? extends SystemState> systemStateKeys, List<StateData> systemStateValues, List<? extends SensorRegister> configurationKeys, List<ConfigurationData> configurationValues) {
    // The raw casts store the wildcard-typed arguments as typed lists; the references are kept,
    // not copied, so later changes made by the caller show through.
    this.systemStateKeys = (List)systemStateKeys;
    this.systemStateValues = systemStateValues;
    this.configurationKeys = (List)configurationKeys;
    this.configurationValues = configurationValues;
    // lists fixes the search order used by toString: system keys, system values, configuration
    // keys, configuration values.
    this.lists = kotlin.collections.CollectionsKt.listOf(new List[]{this.systemStateKeys, this.systemStateValues, (List)this.configurationKeys, this.configurationValues});
    List<Object> presentLists = new ArrayList<>();

    // Only null counts as absent. An empty list on its own passes the check, but two lists fail it
    // even if both are empty.
    for (Object list : this.lists) {
      if (list != null) {
        presentLists.add(list);
      }
    }

    int presentCount = presentLists.size();
    if (presentCount != 1) {
      throw (new IllegalArgumentException("Bundle can only contain EXACTLY ONE list of messages"));
    }
  }

  public final List<SensorRegister> getConfigurationKeys() {
    return this.configurationKeys;
  }

  public final List<ConfigurationData> getConfigurationValues() {
    return this.configurationValues;
  }

  public final List<SystemState> getSystemStateKeys() {
    return this.systemStateKeys;
  }

  public final List<StateData> getSystemStateValues() {
    return this.systemStateValues;
  }

  @Override
  public String toString() {
    // Picks the first non-null entry of lists. The constructor guarantees there is exactly one, so
    // for any constructed instance the loop ends with a list.
    Iterator<? extends List<? extends Object>> iterator = this.lists.iterator();

    List<? extends Object> messages;
    while(true) {
      if (iterator.hasNext()) {
        List<? extends Object> candidate = iterator.next();
        if (candidate == null) {
          continue;
        }

        messages = candidate;
        break;
      }

      throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    String result = "Bundle [\n";
    if (messages != null) {
      Iterator<? extends Object> messageIterator = messages.iterator();

      while(messageIterator.hasNext()) {
        Object element = messageIterator.next();
        // Each element is printed with its own toString. A one-element configuration list prints
        // three lines: "Bundle [", the indented "Data … - 0x…" line, and "]".
        result = result + "  " + element.toString() + "\n";
      }
    }

    result = result + "]";
    return result;
  }

  // Default-arguments constructor: each set bit in mask leaves the matching list null.
  public Bundle2(List systemStateKeys, List systemStateValues, List configurationKeys, List configurationValues, int mask, DefaultConstructorMarker marker) {
    // Bits 1, 2, 4 and 8 map to systemStateKeys, systemStateValues, configurationKeys and
    // configurationValues. For example, mask 14 nulls the last three and keeps only
    // systemStateKeys.
    this((mask & 1) != 0 ? null : systemStateKeys,
        (mask & 2) != 0 ? null : systemStateValues,
        (mask & 4) != 0 ? null : configurationKeys,
        (mask & 8) != 0 ? null : configurationValues);
  }

  public Bundle2() {
    this((List)null, (List)null, (List)null, (List)null, 15, (DefaultConstructorMarker)null);
  }
}
