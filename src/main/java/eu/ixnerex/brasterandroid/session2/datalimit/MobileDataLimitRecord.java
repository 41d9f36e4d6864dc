/*
 * Requery entity implementation that stores one integer mobile data limit. The static block builds
 * the attribute and the entity type once, before any instance exists. Each record then owns an
 * EntityProxy bound to that type, and its accessors read and write through the proxy, which
 * reaches the private fields via the registered property objects. Equality, hashing and text all
 * defer to the proxy.
 */
package eu.ixnerex.brasterandroid.session2.datalimit;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.NumericAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class MobileDataLimitRecord implements MobileDataLimitEntity, Persistable {

	/**
	 * Both metadata constants are assigned once in the static block below and shared by every
	 * record.
	 */
	public static final NumericAttribute<MobileDataLimitRecord, Integer> MOBILE_DATA_LIMIT;
	public static final Type<MobileDataLimitRecord> ENTITY_TYPE;
	private PropertyState entityState;
	private int mobileDataLimit;

	@Override
	public int readMobileDataLimit() {
		// Reads via the proxy, which fetches the value through the IntProperty registered below,
		// then unboxes it.
		return entityProxy.get(MOBILE_DATA_LIMIT).intValue();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof MobileDataLimitRecord && ((MobileDataLimitRecord) obj).entityProxy.equals(entityProxy);
	}

	@Override
	public int hashCode() {
		return entityProxy.hashCode();
	}

	/**
	 * Initialized per instance only after the static block has run, so ENTITY_TYPE is already
	 * built here; transient keeps the proxy out of Java serialization.
	 */
	private final transient EntityProxy<MobileDataLimitRecord> entityProxy = new EntityProxy<>(this, ENTITY_TYPE);


	@Override
	public String toString() {
		return entityProxy.toString();
	}

	public void setMobileDataLimit(int value) {
		entityProxy.set(MOBILE_DATA_LIMIT, Integer.valueOf(value));
	}

	static {
		AttributeBuilder<MobileDataLimitRecord, Integer> propertyBuilder = new AttributeBuilder<>("mobileDataLimit", int.class);
		propertyBuilder.setProperty(new IntProperty<MobileDataLimitRecord>() {
			@Override
			public int getInt(MobileDataLimitRecord e) {
				return e.mobileDataLimit;
			}

			@Override
			public Integer get(MobileDataLimitRecord e) {
				return Integer.valueOf(e.mobileDataLimit);
			}

			@Override
			public void set(MobileDataLimitRecord e, Integer v) {
				// A null value is ignored and the previous int is kept, because the primitive
				// field cannot hold null.
				if(v != null) {
					e.mobileDataLimit = v.intValue();
				}

			}

			@Override
			public void setInt(MobileDataLimitRecord e, int v) {
				e.mobileDataLimit = v;
			}
		});
		propertyBuilder.setPropertyName("getMobileDataLimit");
		// Gives requery a slot on each record to keep this attribute's load and modification
		// state.
		propertyBuilder.setPropertyState(new Property<MobileDataLimitRecord, PropertyState>() {
			@Override
			public PropertyState get(MobileDataLimitRecord e) {
				return e.entityState;
			}

			@Override
			public void set(MobileDataLimitRecord e, PropertyState v) {
				e.entityState = v;
			}
		});
		propertyBuilder.setGenerated(false);
		propertyBuilder.setReadOnly(false);
		propertyBuilder.setLazy(false);
		propertyBuilder.setNullable(true);
		propertyBuilder.setUnique(false);
		MOBILE_DATA_LIMIT = propertyBuilder.buildNumeric();
		// Registers the type under the name MobileDataLimit with MobileDataLimitEntity as its base
		// type, which is the class the service queries and deletes by.
		TypeBuilder<MobileDataLimitRecord> typeBuilder = new TypeBuilder<>(MobileDataLimitRecord.class, "MobileDataLimit");
		typeBuilder.setBaseType(MobileDataLimitEntity.class);
		typeBuilder.setCacheable(true);
		typeBuilder.setImmutable(false);
		typeBuilder.setReadOnly(false);
		typeBuilder.setStateless(false);
		typeBuilder.setView(false);
		// Lets requery create empty records when it turns query rows into objects.
		typeBuilder.setFactory(new Supplier<MobileDataLimitRecord>() {
			@Override
			public MobileDataLimitRecord get() {
				return new MobileDataLimitRecord();
			}
		});
		typeBuilder.setProxyProvider(new Function<MobileDataLimitRecord, EntityProxy<MobileDataLimitRecord>>() {
			@Override
			public EntityProxy<MobileDataLimitRecord> apply(MobileDataLimitRecord entity) {
				return entity.entityProxy;
			}
		});
		typeBuilder.addAttribute(MOBILE_DATA_LIMIT);
		ENTITY_TYPE = typeBuilder.build();

	}
}
