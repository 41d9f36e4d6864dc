/*
 * Describes one stored touchdown record (breast, quadrant and frame list) to requery and holds its
 * values. A static block builds one query attribute per column. Each attribute is wired to field
 * accessors and to a PropertyState slot, and the three are then assembled into TYPE with a factory
 * and a proxy provider. Each instance owns an EntityProxy built from TYPE, and the public getters,
 * setters, equals, hashCode and toString all go through it, so the store sees reads and writes.
 * The frame list column is persisted through TouchdownConverter.
 */
package eu.ixnerex.brasterandroid.examination.touchdown;

import eu.ixnerex.Breast;
import eu.ixnerex.Quadrant;
import eu.ixnerex.brasterandroid.data.model.TouchdownFrameList;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class ExaminationTouchdownEntity implements ExaminationTouchdownModel, Persistable {
    /**
     * Entity metadata used by the store and by queries; it is assigned last in the static block,
     * after all three attributes exist.
     */
    public static final Type<ExaminationTouchdownEntity> TYPE;
    /**
     * The query attributes also serve as column handles: TouchdownRepositoryImpl builds its eq and
     * notNull filters from BREAST and QUADRANT.
     */
    public static final QueryAttribute<ExaminationTouchdownEntity, Breast> BREAST;
    public static final QueryAttribute<ExaminationTouchdownEntity, Quadrant> QUADRANT;
    public static final QueryAttribute<ExaminationTouchdownEntity, TouchdownFrameList> TOUCHDOWN;
    /**
     * Per-column state slots, read and written only by the setPropertyState accessors below, which
     * let the proxy track whether each value is loaded or changed.
     */
    private PropertyState breastRelation;
    private PropertyState quadrantRelation;
    private PropertyState touchdownRelation;

    /**
     * Raw column values that the proxy reaches through the Property accessors; writing these
     * fields directly bypasses the proxy's state tracking.
     */
    private Breast breast;
    private Quadrant quadrant;
    private TouchdownFrameList touchdown;

    /**
     * Created for each instance from TYPE; this runs at construction, after the static block has
     * set TYPE, and the proxy provider hands this same object to the store.
     */
    private final transient EntityProxy<ExaminationTouchdownEntity> entityState = new EntityProxy<>(this, TYPE);

    static {
        // Builds the touchdown column with plain field access for the value, a separate accessor
        // for its state, and a converter that turns the frame list into a string for storage.
        AttributeBuilder<ExaminationTouchdownEntity, TouchdownFrameList> touchdownProperty = new AttributeBuilder<>("touchdown", TouchdownFrameList.class);
        touchdownProperty.setProperty(new Property<ExaminationTouchdownEntity, TouchdownFrameList>() {
            @Override
            public TouchdownFrameList get(ExaminationTouchdownEntity entity) {
                return entity.touchdown;
            }

            @Override
            public void set(ExaminationTouchdownEntity entity, TouchdownFrameList value) {
                entity.touchdown = value;
            }
        });
        // Name of the model getter that this column maps to.
        touchdownProperty.setPropertyName("getTouchdown");
        touchdownProperty.setPropertyState(new Property<ExaminationTouchdownEntity, PropertyState>() {
            @Override
            public PropertyState get(ExaminationTouchdownEntity entity) {
                return entity.touchdownRelation;
            }

            @Override
            public void set(ExaminationTouchdownEntity entity, PropertyState value) {
                entity.touchdownRelation = value;
            }
        });
        touchdownProperty.setGenerated(false);
        touchdownProperty.setReadOnly(false);
        touchdownProperty.setLazy(false);
        // Declared not nullable; the converter never hands the store a null, because it falls back
        // to an empty string.
        touchdownProperty.setNullable(false);
        touchdownProperty.setUnique(false);
        // Values pass through TouchdownConverter on their way to and from the database, so the
        // column holds JSON text.
        touchdownProperty.setConverter(new TouchdownConverter());
        TOUCHDOWN = touchdownProperty.build();
        // The breast and quadrant columns are built the same way but with no converter set.
        AttributeBuilder<ExaminationTouchdownEntity, Breast> breastProperty = new AttributeBuilder<>("breast", Breast.class);
        breastProperty.setProperty(new Property<ExaminationTouchdownEntity, Breast>() {
            @Override
            public Breast get(ExaminationTouchdownEntity entity) {
                return entity.breast;
            }

            @Override
            public void set(ExaminationTouchdownEntity entity, Breast value) {
                entity.breast = value;
            }
        });
        breastProperty.setPropertyName("getBreast");
        breastProperty.setPropertyState(new Property<ExaminationTouchdownEntity, PropertyState>() {
            @Override
            public PropertyState get(ExaminationTouchdownEntity entity) {
                return entity.breastRelation;
            }

            @Override
            public void set(ExaminationTouchdownEntity entity, PropertyState value) {
                entity.breastRelation = value;
            }
        });
        breastProperty.setGenerated(false);
        breastProperty.setReadOnly(false);
        breastProperty.setLazy(false);
        breastProperty.setNullable(false);
        breastProperty.setUnique(false);
        BREAST = breastProperty.build();
        AttributeBuilder<ExaminationTouchdownEntity, Quadrant> quadrantProperty = new AttributeBuilder<>("quadrant", Quadrant.class);
        quadrantProperty.setProperty(new Property<ExaminationTouchdownEntity, Quadrant>() {
            @Override
            public Quadrant get(ExaminationTouchdownEntity entity) {
                return entity.quadrant;
            }

            @Override
            public void set(ExaminationTouchdownEntity entity, Quadrant value) {
                entity.quadrant = value;
            }
        });
        quadrantProperty.setPropertyName("getQuadrant");
        quadrantProperty.setPropertyState(new Property<ExaminationTouchdownEntity, PropertyState>() {
            @Override
            public PropertyState get(ExaminationTouchdownEntity entity) {
                return entity.quadrantRelation;
            }

            @Override
            public void set(ExaminationTouchdownEntity entity, PropertyState value) {
                entity.quadrantRelation = value;
            }
        });
        quadrantProperty.setGenerated(false);
        quadrantProperty.setReadOnly(false);
        quadrantProperty.setLazy(false);
        quadrantProperty.setNullable(false);
        quadrantProperty.setUnique(false);
        QUADRANT = quadrantProperty.build();
        // The type is named ExaminationTouchdown and based on ExaminationTouchdownModel, which
        // lets the repository select and delete by the model interface.
        TypeBuilder<ExaminationTouchdownEntity> entityTypeBuilder = new TypeBuilder<>(ExaminationTouchdownEntity.class, "ExaminationTouchdown");
        entityTypeBuilder.setBaseType(ExaminationTouchdownModel.class);
        // Cacheable and mutable, so the store may hand back cached instances and the setters may
        // still change them.
        entityTypeBuilder.setCacheable(true);
        entityTypeBuilder.setImmutable(false);
        entityTypeBuilder.setReadOnly(false);
        entityTypeBuilder.setStateless(false);
        entityTypeBuilder.setView(false);
        // The factory gives the store fresh instances when it loads rows, and the proxy provider
        // maps each instance to its own entityState.
        entityTypeBuilder.setFactory(new Supplier<ExaminationTouchdownEntity>() {
            @Override
            public ExaminationTouchdownEntity get() {
                return new ExaminationTouchdownEntity();
            }
        });
        entityTypeBuilder.setProxyProvider(new Function<ExaminationTouchdownEntity, EntityProxy<ExaminationTouchdownEntity>>() {
            @Override
            public EntityProxy<ExaminationTouchdownEntity> apply(ExaminationTouchdownEntity entity) {
                return entity.entityState;
            }
        });
        // All three attributes must already be built at this point, since TYPE is assembled from
        // them.
        entityTypeBuilder.addAttribute(QUADRANT);
        entityTypeBuilder.addAttribute(BREAST);
        entityTypeBuilder.addAttribute(TOUCHDOWN);
        TYPE = entityTypeBuilder.build();
    }

    @Override
    public Breast getBreast() {
        // Reads through the proxy rather than the field, so the proxy can apply its loading and
        // state rules.
        return this.entityState.get(BREAST);
    }

    @Override
    public Quadrant getQuadrant() {
        return this.entityState.get(QUADRANT);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashing rest entirely on the proxy, so two entities compare by whatever the
        // proxy considers equal.
        return other instanceof ExaminationTouchdownEntity && ((ExaminationTouchdownEntity) other).entityState.equals(this.entityState);
    }

    @Override
    public int hashCode() {
        return this.entityState.hashCode();
    }

    @Override
    public String toString() {
        return this.entityState.toString();
    }

    @Override
    public TouchdownFrameList getTouchdown() {
        return this.entityState.get(TOUCHDOWN);
    }

    /**
     * Setters write through the proxy, so the change is tracked in the matching PropertyState.
     */
    public void setTouchdown(TouchdownFrameList touchdown) {
        this.entityState.set(TOUCHDOWN, touchdown);
    }

    public void setBreast(Breast breast) {
        this.entityState.set(BREAST, breast);
    }

    public void setQuadrant(Quadrant quadrant) {
        this.entityState.set(QUADRANT, quadrant);
    }

}
