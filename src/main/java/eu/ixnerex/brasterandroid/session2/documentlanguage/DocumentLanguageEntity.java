/*
 * Requery entity implementation that holds one language string. The static block builds the
 * non-null string attribute and the entity type once. Each instance gets its own EntityProxy bound
 * to that type, and the getter, setter, equality, hashing and text all go through that proxy,
 * which reaches the private fields via the registered property objects.
 */
package eu.ixnerex.brasterandroid.session2.documentlanguage;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class DocumentLanguageEntity implements DocumentLanguage, Persistable {

	/**
	 * Both metadata constants are assigned once in the static block and shared by every entity.
	 */
	public static final StringAttribute<DocumentLanguageEntity, String> DOCUMENT_LANGUAGE;
	public static final Type<DocumentLanguageEntity> ENTITY_TYPE;
	private PropertyState entityState;
	private String documentLanguage;

	@Override
	public boolean equals(Object obj) {
		return obj instanceof DocumentLanguageEntity && ((DocumentLanguageEntity) obj).entityProxy.equals(entityProxy);
	}

	@Override
	public int hashCode() {
		return entityProxy.hashCode();
	}

	/**
	 * Created only after static initialization has completed, so ENTITY_TYPE is already built;
	 * transient keeps the proxy out of Java serialization.
	 */
	private final transient EntityProxy<DocumentLanguageEntity> entityProxy = new EntityProxy<>(this, ENTITY_TYPE);

	@Override
	public String getDocumentLanguage() {
		// Reads via the proxy and the Property registered below, not from the field directly.
		return entityProxy.get(DOCUMENT_LANGUAGE);
	}

	@Override
	public String toString() {
		return entityProxy.toString();
	}

	public void setDocumentLanguage(String value) {
		// Writing through the proxy lets requery track the change; the Property below stores the
		// value in the field.
		entityProxy.set(DOCUMENT_LANGUAGE, value);
	}

	static {
		AttributeBuilder<DocumentLanguageEntity, String> propertyBuilder = new AttributeBuilder<>("documentLanguage", String.class);
		propertyBuilder.setProperty(new Property<DocumentLanguageEntity, String>() {
			@Override
			public String get(DocumentLanguageEntity e) {
				return e.documentLanguage;
			}

			@Override
			public void set(DocumentLanguageEntity e, String v) {
				e.documentLanguage = v;
			}
		});
		propertyBuilder.setPropertyName("getDocumentLanguage");
		propertyBuilder.setPropertyState(new Property<DocumentLanguageEntity, PropertyState>() {
			@Override
			public PropertyState get(DocumentLanguageEntity e) {
				return e.entityState;
			}

			@Override
			public void set(DocumentLanguageEntity e, PropertyState v) {
				e.entityState = v;
			}
		});
		propertyBuilder.setGenerated(false);
		propertyBuilder.setReadOnly(false);
		propertyBuilder.setLazy(false);
		// Unlike the mobile data limit attribute, this attribute is declared non-nullable.
		propertyBuilder.setNullable(false);
		propertyBuilder.setUnique(false);
		DOCUMENT_LANGUAGE = propertyBuilder.buildString();
		// The entity is registered under the name DocumentLanguageDTO, while the repository
		// queries and deletes by the DocumentLanguage base type.
		TypeBuilder<DocumentLanguageEntity> typeBuilder = new TypeBuilder<>(DocumentLanguageEntity.class, "DocumentLanguageDTO");
		typeBuilder.setBaseType(DocumentLanguage.class);
		typeBuilder.setCacheable(true);
		typeBuilder.setImmutable(false);
		typeBuilder.setReadOnly(false);
		typeBuilder.setStateless(false);
		typeBuilder.setView(false);
		// Lets requery create blank entities when it turns query rows into objects.
		typeBuilder.setFactory(new Supplier<DocumentLanguageEntity>() {
			@Override
			public DocumentLanguageEntity get() {
				return new DocumentLanguageEntity();
			}
		});
		// Lets requery reach each entity's own proxy so it can read and write that entity's state.
		typeBuilder.setProxyProvider(new Function<DocumentLanguageEntity, EntityProxy<DocumentLanguageEntity>>() {
			@Override
			public EntityProxy<DocumentLanguageEntity> apply(DocumentLanguageEntity entity) {
				return entity.entityProxy;
			}
		});
		typeBuilder.addAttribute(DOCUMENT_LANGUAGE);
		ENTITY_TYPE = typeBuilder.build();

	}
}
