/*
 * Holds eight int tables with the same mapping from UnitSystem ordinal to a case number: METRIC
 * gives 1, IMPERIAL gives 2, and any other constant stays 0. Each table is a separate array sized
 * from UnitSystem.values().length, so every table matches the enum in length.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import eu.ixnerex.brasterandroid.profile.UnitSystem;

public final class UnitSwitchMap {
    /**
     * The only table allocated in its declaration; the other seven are allocated in the static
     * block just before they are filled.
     */
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem = new int[UnitSystem.values().length];
    /**
     * Declared final with no value, so Java requires the static block to assign it exactly once.
     */
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$;
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$;
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$;
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$$;
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$$$;
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$$$$;
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$$$$$;

    static {
        // Indexing by ordinal() ties slots to the enum's declaration order. Reordering UnitSystem
        // moves the slots but not the stored case numbers.
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem[UnitSystem.METRIC.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem[UnitSystem.IMPERIAL.ordinal()] = 2;
        // Each table is allocated before its two writes. The fields are final, so the arrays are
        // never replaced, but their public elements stay writable.
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$ = new int[UnitSystem.values().length];
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$[UnitSystem.METRIC.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$[UnitSystem.IMPERIAL.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$ = new int[UnitSystem.values().length];
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$[UnitSystem.METRIC.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$[UnitSystem.IMPERIAL.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$ = new int[UnitSystem.values().length];
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$[UnitSystem.METRIC.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$[UnitSystem.IMPERIAL.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$$ = new int[UnitSystem.values().length];
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$$[UnitSystem.METRIC.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$$[UnitSystem.IMPERIAL.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$$$ = new int[UnitSystem.values().length];
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$$$[UnitSystem.METRIC.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$$$[UnitSystem.IMPERIAL.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$$$$ = new int[UnitSystem.values().length];
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$$$$[UnitSystem.METRIC.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$$$$[UnitSystem.IMPERIAL.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$$$$$ = new int[UnitSystem.values().length];
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$$$$$[UnitSystem.METRIC.ordinal()] = 1;
        // After this line all eight tables hold identical contents. They are distinct objects, so
        // a write to one does not show in the others.
        $SwitchMap$eu$ixnerex$brasterandroid$user$profile$UnitSystem$$$$$$$[UnitSystem.IMPERIAL.ordinal()] = 2;
    }
}
