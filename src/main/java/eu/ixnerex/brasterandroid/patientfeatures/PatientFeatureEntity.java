/*
 * Maps a patient feature to a requery entity type whose name is "PatientFeaturesDTO". Its columns
 * are an integer id and a string name. The static initializer builds the ID and NAME attributes
 * first and then the TYPE that lists them. The constructor needs TYPE, so this order must hold.
 * Every public getter and setter, and also equals, hashCode and toString, goes through one
 * EntityProxy per instance. The raw fields are reached only by the property accessors given to the
 * attribute builders.
 */
package eu.ixnerex.brasterandroid.patientfeatures;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.NumericAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class PatientFeatureEntity implements PatientFeature, Persistable {

    /**
     * Typed column handle, usable in queries and passed to the proxy's get and set.
     */
    public static final NumericAttribute<PatientFeatureEntity, Integer> ID;

    public static final StringAttribute<PatientFeatureEntity, String> NAME;

    public static final Type<PatientFeatureEntity> TYPE;

    static {
        // init id
        {
            // The column name is "id". Its Java type is int.class, so values are stored as
            // primitives through the IntProperty below.
            final AttributeBuilder<PatientFeatureEntity, Integer> builder = new AttributeBuilder<>("id", int.class);
            // The getInt and setInt overrides let the proxy read and write the id without boxing.
            // The boxed get and set serve generic callers.
            builder.setProperty(new IntProperty<PatientFeatureEntity>() {

                @Override
                public int getInt(final PatientFeatureEntity entity) {
                    return entity.id;
                }

                @Override
                public Integer get(final PatientFeatureEntity entity) {
                    return entity.id;
                }

                @Override
                public void set(final PatientFeatureEntity entity, final Integer value) {
                    entity.id = value;
                }

                @Override
                public void setInt(final PatientFeatureEntity entity, final int value) {
                    entity.id = value;
                }
            });
            // Links the attribute to the getter of the same name on the entity.
            builder.setPropertyName("getId");
            // Each attribute has a separate PropertyState slot, which the proxy uses to track
            // whether that value is loaded or changed.
            builder.setPropertyState(new Property<PatientFeatureEntity, PropertyState>() {

                @Override
                public PropertyState get(final PatientFeatureEntity entity) {
                    return entity.idState;
                }

                @Override
                public void set(final PatientFeatureEntity entity, final PropertyState value) {
                    entity.idState = value;
                }
            });
            builder.setGenerated(false);
            builder.setReadOnly(false);
            builder.setLazy(false);
            // Neither column accepts null. Each is a plain column: not generated, not lazy, not
            // read-only, and not unique.
            builder.setNullable(false);
            builder.setUnique(false);
            ID = builder.buildNumeric();
        }
        // init name
        {
            final AttributeBuilder<PatientFeatureEntity, String> builder = new AttributeBuilder<>("name", String.class);
            builder.setProperty(new Property<PatientFeatureEntity, String>() {

                @Override
                public String get(final PatientFeatureEntity entity) {
                    return entity.name;
                }

                @Override
                public void set(final PatientFeatureEntity entity, final String value) {
                    entity.name = value;
                }
            });
            builder.setPropertyName("getName");
            builder.setPropertyState(new Property<PatientFeatureEntity, PropertyState>() {

                @Override
                public PropertyState get(final PatientFeatureEntity entity) {
                    return entity.nameState;
                }

                @Override
                public void set(final PatientFeatureEntity entity, final PropertyState value) {
                    entity.nameState = value;
                }
            });
            builder.setGenerated(false);
            builder.setReadOnly(false);
            builder.setLazy(false);
            builder.setNullable(false);
            builder.setUnique(false);
            NAME = builder.buildString();
        }
        // init type
        {
            // The second argument is the type's name, which differs from the class name.
            final TypeBuilder<PatientFeatureEntity> builder =
                new TypeBuilder<>(PatientFeatureEntity.class, "PatientFeaturesDTO");
            // Registers the interface as the base type, so a query on PatientFeature.class, such
            // as the repository's select and delete, resolves to this entity.
            builder.setBaseType(PatientFeature.class);
            builder.setCacheable(true);
            builder.setImmutable(false);
            builder.setReadOnly(false);
            builder.setStateless(false);
            builder.setView(false);
            // Lets requery create empty instances when it reads rows. Each one gets its own proxy
            // from the constructor.
            builder.setFactory(new Supplier<PatientFeatureEntity>() {

                @Override
                public PatientFeatureEntity get() {
                    return new PatientFeatureEntity();
                }
            });
            // Gives requery the proxy already held by the instance, so the store and the getters
            // share the same state.
            builder.setProxyProvider(new Function<PatientFeatureEntity, EntityProxy<PatientFeatureEntity>>() {

                @Override
                public EntityProxy<PatientFeatureEntity> apply(final PatientFeatureEntity entity) {
                    return entity.state;
                }
            });
            builder.addAttribute(ID);
            builder.addAttribute(NAME);
            // The raw cast only narrows the builder's result to the declared
            // Type<PatientFeatureEntity>.
            @SuppressWarnings({ "unchecked" })
            final Type<PatientFeatureEntity> type =
                (Type<PatientFeatureEntity>) (Type) builder.build();
            TYPE = type;
        }
    }

    /**
     * Transient, so the proxy is left out of Java serialization. It is final and set once in the
     * constructor.
     */
    private final transient EntityProxy<PatientFeatureEntity> state;

    /**
     * Backing storage reached only through the ID property accessors. It is not read directly by
     * the getters.
     */
    private int id;

    private String name;

    private PropertyState idState;

    private PropertyState nameState;

    public PatientFeatureEntity() {
        super();
        // Depends on TYPE, which the static block has already built by the time any instance
        // exists.
        this.state = new EntityProxy<PatientFeatureEntity>(this, TYPE);
    }

    @Override
    public boolean equals(final Object obj) {
        // Two entities are equal when their proxies are equal. Entities of any other class are
        // never equal.
        return (obj instanceof PatientFeatureEntity) && ((PatientFeatureEntity) obj).state.equals(this.state);
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public String toString() {
        return this.state.toString();
    }

    @Override
    public int getId() {
        // The proxy returns a boxed Integer, which is unboxed here to match the int return type.
        return this.state.get(ID).intValue();
    }

    @Override
    public String getName() {
        return this.state.get(NAME);
    }

    public void setName(final String value) {
        this.state.set(NAME, value);
    }

    public void setId(final int value) {
        // Boxes the value because the generic proxy set takes an Integer.
        this.state.set(ID, Integer.valueOf(value));
    }
}
