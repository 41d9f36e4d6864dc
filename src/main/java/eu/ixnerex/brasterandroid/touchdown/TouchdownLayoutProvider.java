package eu.ixnerex.brasterandroid.touchdown;

import eu.ixnerex.brasterandroid.examination.CupSize;
import eu.ixnerex.brasterandroid.examination.definition.ExaminationDefinition;

/**
 * Used to provide layout definition for touchdowns layout.
 */
public interface TouchdownLayoutProvider {
    /**
     * Returns a fresh definition on each call; only MEDIUM and BIG are handled, any other cup size
     * throws.
     */
    public ExaminationDefinition layoutFor(CupSize group);
}
