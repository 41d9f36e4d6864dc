/*
 * Property reference to UnitName's int id, used by UnsentExaminationUpdater to turn the selected
 * unit into its numeric id.
 */
package eu.ixnerex.brasterandroid.sync;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

final class ExaminationIdProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new ExaminationIdProperty();

    @Override
    public Object get(Object obj) {
        // Boxes the primitive id so the reference can return it as an Object.
        return Integer.valueOf(((UnitName) obj).getId());
    }

    @Override
    public String getName() {
        return "id";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(UnitName.class);
    }

    @Override
    public String getSignature() {
        // JVM descriptor of the getter: takes no arguments and returns an int.
        return "getId()I";
    }
}
