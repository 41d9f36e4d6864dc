/*
 * Holds four separate int tables that map UnitSystem ordinals to case numbers, METRIC to 1 and
 * IMPERIAL to 2, with other constants left at 0. The contents match the tables in UnitSwitchMap,
 * but the arrays are distinct objects.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import eu.ixnerex.brasterandroid.profile.UnitSystem;

public final class UnitSwitchMapAlt {
    /**
     * Allocated at declaration; the other three are allocated in the static block just before
     * their writes.
     */
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem = new int[UnitSystem.values().length];
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$;
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$;
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$;

    static {
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem[UnitSystem.METRIC.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem[UnitSystem.IMPERIAL.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$ = new int[UnitSystem.values().length];
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$[UnitSystem.METRIC.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$[UnitSystem.IMPERIAL.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$ = new int[UnitSystem.values().length];
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$[UnitSystem.METRIC.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$[UnitSystem.IMPERIAL.ordinal()] = 2;
        // Last table filled; when the static block ends, all four arrays hold the same two
        // entries.
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$ = new int[UnitSystem.values().length];
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$[UnitSystem.METRIC.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$[UnitSystem.IMPERIAL.ordinal()] = 2;
    }
}
