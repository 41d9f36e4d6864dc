/*
 * Describes a stored user profile to requery. The static block builds one attribute per stored
 * value, wires each to a private backing field and a private PropertyState slot, and then
 * assembles them all into entityType along with a factory and a proxy provider. Each instance owns
 * one EntityProxy, and the accessors registered here are how that proxy reaches the fields. Order
 * matters: every attribute is assigned before entityType is built, and entityType must be non-null
 * before any instance exists, because each instance creates its proxy from it.
 */
package eu.ixnerex.brasterandroid.profile;

import io.requery.meta.NumericAttribute;
import io.requery.meta.QueryAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;

/**
 * Entity class for a stored user profile. Every getter and setter goes through entityState rather
 * than the plain fields, so reads and writes pass through the EntityProxy state object built for
 * entityType; the plain fields are reached only by the accessor objects registered in the static
 * block.
 */
public class UserProfileDto implements UserProfile, io.requery.Persistable {
    /**
     * Each attribute constant is assigned once in the static block and is the key that the getters
     * and setters pass to entityState. Its declared kind follows the Java type: numeric for int
     * and Integer, string for String, and query for boolean and Boolean.
     */
    public static final NumericAttribute<UserProfileDto, Integer> idProperty;
    public static final StringAttribute<UserProfileDto, String> firstNameProperty;
    public static final StringAttribute<UserProfileDto, String> lastNameProperty;
    public static final StringAttribute<UserProfileDto, String> emailProperty;
    public static final NumericAttribute<UserProfileDto, Integer> examinationsAvailableProperty;
    public static final NumericAttribute<UserProfileDto, Integer> testExaminationsAvailableProperty;
    /**
     * Declared nullable in the static block even though its backing field is a primitive boolean;
     * its write accessor skips null instead of storing it.
     */
    public static final QueryAttribute<UserProfileDto, Boolean> sendLogsProperty;
    public static final QueryAttribute<UserProfileDto, Boolean> showTermogramsProperty;
    public static final NumericAttribute<UserProfileDto, Integer> limitUnsentExaminationsProperty;
    public static final NumericAttribute<UserProfileDto, Integer> acclimatisationTimeProperty;
    public static final NumericAttribute<UserProfileDto, Integer> breastSizeProperty;
    public static final QueryAttribute<UserProfileDto, Boolean> agreedProperty;
    public static final StringAttribute<UserProfileDto, String> productLineProperty;
    public static final QueryAttribute<UserProfileDto, Boolean> collectAdditionalDataProperty;
    public static final QueryAttribute<UserProfileDto, Boolean> useCableConnectionProperty;
    public static final StringAttribute<UserProfileDto, String> measurementSystemProperty;
    public static final StringAttribute<UserProfileDto, String> dateOfBirthProperty;
    /**
     * Built last in the static block from all seventeen attributes; every instance's entityState
     * is constructed from this value.
     */
    public static final Type<UserProfileDto> entityType;

    /**
     * Backing fields are touched only by the accessor objects in the static block, never directly
     * by the getters or setters, so renaming or retyping one means changing the matching accessor
     * too.
     */
    private int idValue;
    private String firstName;
    private String lastName;
    private String email;
    /**
     * Primitive backing fields start at 0 or false on a fresh instance, so their accessors never
     * hand back null.
     */
    private int examinationsAvailable;
    private int testExaminationsAvailable;
    private boolean sendLogs;
    private boolean showTermograms;
    /**
     * Boxed backing fields start as null and keep null when it is set, which matches the nullable
     * flag their attributes carry.
     */
    private Integer limitUnsentExaminations;
    private Integer acclimatisationTime;
    private Integer breastSize;
    private boolean agreed;
    private String productLine;
    private Boolean collectAdditionalData;
    private Boolean useCableConnection;
    private String measurementSystem;
    /**
     * The only String attribute declared nullable; the other five String attributes are declared
     * non-null.
     */
    private String dateOfBirth;
    /**
     * One PropertyState slot per attribute, read and written only through the setPropertyState
     * accessors; the proxy keeps its per-property state here, and every slot starts null.
     */
    private PropertyState idAttribute;
    private PropertyState firstNameAttribute;
    private PropertyState lastNameAttribute;
    private PropertyState emailAttribute;
    private PropertyState examinationsAvailableAttribute;
    private PropertyState testExaminationsAvailableAttribute;
    private PropertyState sendLogsAttribute;
    private PropertyState showTermogramsAttribute;
    private PropertyState limitUnsentExaminationsAttribute;
    private PropertyState acclimatisationTimeAttribute;
    private PropertyState breastSizeAttribute;
    private PropertyState agreedAttribute;
    private PropertyState productLineAttribute;
    private PropertyState collectAdditionalDataAttribute;
    private PropertyState useCableConnectionAttribute;
    private PropertyState measurementSystemAttribute;
    private PropertyState dateOfBirthAttribute;
    /**
     * Built from entityType, so it depends on the static block having run; it is transient, so
     * Java serialization does not carry it. equals, hashCode and toString all delegate to it, so
     * two instances compare by their EntityProxy state and not by identity.
     */
    private final transient EntityProxy<UserProfileDto> entityState = new EntityProxy<>(this, entityType);

    @Override
    public String getProductLine() {
        // The proxy returns an Object that is cast to the declared type; the String getters, like
        // the boxed Integer and Boolean ones, pass null straight through to the caller.
        Object obj = this.entityState.get(productLineProperty);
        return (String) obj;
    }

    @Override
    public Integer getAcclimatisationTime() {
        // Returns Integer rather than int because the attribute is nullable, so callers must allow
        // for null.
        Object obj = this.entityState.get(acclimatisationTimeProperty);
        return (Integer) obj;
    }

    @Override
    public int getId() {
        // Unboxes the proxy's result; the registered boxed accessor builds its value from a
        // primitive field, so that accessor never yields null itself.
        Object obj = this.entityState.get(idProperty);
        return ((Integer) obj).intValue();
    }

    @Override
    public String getLastName() {
        Object obj = this.entityState.get(lastNameProperty);
        return (String) obj;
    }

    @Override
    public boolean getAgreed() {
        Object obj = this.entityState.get(agreedProperty);
        // Unboxes like getId; the backing field is primitive, so the accessor side always supplies
        // a value.
        return ((Boolean) obj).booleanValue();
    }

    /**
     * Equality covers only other UserProfileDto instances; any other UserProfile
     * implementation is never equal to this one, even when its values match.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof UserProfileDto) {
            if (((UserProfileDto) other).entityState.equals(this.entityState)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same proxy as equals, so two instances that compare equal also share a hash
        // code.
        return this.entityState.hashCode();
    }

    @Override
    public String toString() {
        // The text comes entirely from the proxy, so its format depends on EntityProxy and not on
        // anything declared in this class.
        return this.entityState.toString();
    }

    @Override
    public String getDateOfBirth() {
        // May return null, since dateOfBirth is the nullable String attribute; the value is a
        // plain string and nothing here parses it.
        Object obj = this.entityState.get(dateOfBirthProperty);
        return (String) obj;
    }

    @Override
    public String getEmail() {
        Object obj = this.entityState.get(emailProperty);
        return (String) obj;
    }

    @Override
    public boolean getShowTermograms() {
        Object obj = this.entityState.get(showTermogramsProperty);
        // Unboxed like getAgreed.
        return ((Boolean) obj).booleanValue();
    }

    @Override
    public String getFirstName() {
        Object obj = this.entityState.get(firstNameProperty);
        return (String) obj;
    }

    @Override
    public boolean getSendLogs() {
        Object obj = this.entityState.get(sendLogsProperty);
        // sendLogs is declared nullable, yet this getter unboxes; the backing field is primitive,
        // so the accessor always supplies a value.
        return ((Boolean) obj).booleanValue();
    }

    @Override
    public String getMeasurementSystem() {
        Object obj = this.entityState.get(measurementSystemProperty);
        return (String) obj;
    }

    @Override
    public Integer getLimitUnsentExaminations() {
        Object obj = this.entityState.get(limitUnsentExaminationsProperty);
        // Nullable, so null is returned as is and is distinct from zero.
        return (Integer) obj;
    }

    @Override
    public Boolean getCollectAdditionalData() {
        Object obj = this.entityState.get(collectAdditionalDataProperty);
        // Boxed and nullable, so callers see three cases: true, false and null.
        return (Boolean) obj;
    }

    @Override
    public int getExaminationsAvailable() {
        Object obj = this.entityState.get(examinationsAvailableProperty);
        // Unboxed like getId.
        return ((Integer) obj).intValue();
    }

    @Override
    public Integer getBreastSize() {
        Object obj = this.entityState.get(breastSizeProperty);
        // Nullable like acclimatisationTime; null is returned unchanged.
        return (Integer) obj;
    }

    @Override
    public int getTestExaminationsAvailable() {
        Object obj = this.entityState.get(testExaminationsAvailableProperty);
        // Unboxed like getExaminationsAvailable.
        return ((Integer) obj).intValue();
    }

    @Override
    public Boolean getUseCableConnection() {
        Object obj = this.entityState.get(useCableConnectionProperty);
        // Three-valued like getCollectAdditionalData.
        return (Boolean) obj;
    }

    public void setId(int value) {
        // The int is boxed before it reaches the proxy; the proxy reaches idValue only through the
        // IntProperty accessor registered for id.
        this.entityState.set(idProperty, Integer.valueOf(value));
    }

    public void setFirstName(String value) {
        // No null check is made here; the value is handed to the proxy unchanged.
        this.entityState.set(firstNameProperty, value);
    }

    public void setLastName(String value) {
        this.entityState.set(lastNameProperty, value);
    }

    public void setEmail(String value) {
        this.entityState.set(emailProperty, value);
    }

    public void setExaminationsAvailable(int value) {
        // Boxed with Integer.valueOf, as in setId.
        this.entityState.set(examinationsAvailableProperty, Integer.valueOf(value));
    }

    public void setTestExaminationsAvailable(int value) {
        this.entityState.set(testExaminationsAvailableProperty, Integer.valueOf(value));
    }

    public void setSendLogs(boolean value) {
        // Always passes a non-null Boolean, so the null guard in the sendLogs write accessor is
        // never reached from this setter.
        this.entityState.set(sendLogsProperty, Boolean.valueOf(value));
    }

    public void setShowTermograms(boolean value) {
        // Passes a non-null Boolean, which the showTermograms write accessor needs because it
        // unboxes without a null check.
        this.entityState.set(showTermogramsProperty, Boolean.valueOf(value));
    }

    public void setLimitUnsentExaminations(Integer value) {
        // Accepts null, which the plain Property accessor stores as is in the boxed field.
        this.entityState.set(limitUnsentExaminationsProperty, value);
    }

    public void setAcclimatisationTime(Integer value) {
        this.entityState.set(acclimatisationTimeProperty, value);
    }

    public void setBreastSize(Integer value) {
        // Accepts null, like setLimitUnsentExaminations.
        this.entityState.set(breastSizeProperty, value);
    }

    public void setAgreed(boolean value) {
        // Boxed like setShowTermograms; the agreed write accessor also unboxes without a null
        // check.
        this.entityState.set(agreedProperty, Boolean.valueOf(value));
    }

    public void setProductLine(String value) {
        // No null check, like setFirstName.
        this.entityState.set(productLineProperty, value);
    }

    public void setCollectAdditionalData(Boolean value) {
        // Accepts null; collectAdditionalData is a nullable Boolean and is stored without
        // conversion.
        this.entityState.set(collectAdditionalDataProperty, value);
    }

    public void setUseCableConnection(Boolean value) {
        // Accepts null, like setCollectAdditionalData.
        this.entityState.set(useCableConnectionProperty, value);
    }

    public void setMeasurementSystem(String value) {
        this.entityState.set(measurementSystemProperty, value);
    }

    public void setDateOfBirth(String value) {
        // Takes any string, including null, which the nullable dateOfBirth attribute allows.
        this.entityState.set(dateOfBirthProperty, value);
    }

    static {
        // Each property is built the same way: a name and Java type, an accessor for the backing
        // field, the getter name, an accessor for the matching PropertyState attribute field, five flags, and
        // then R, S or Q. R is used for the int properties, S for the String ones and Q for the
        // boolean ones, which matches the declared types NumericAttribute, StringAttribute and QueryAttribute.
        io.requery.meta.AttributeBuilder builder = new io.requery.meta.AttributeBuilder<>("id", int.class);
        // int properties register an IntProperty accessor, which has primitive and boxed forms for both read
        // and write.
        builder.setProperty(new IntProperty<UserProfileDto>() {
            @Override
            public int getInt(UserProfileDto instance) {
                // getInt and setInt are the primitive paths; get and set box and unbox around the
                // same idValue field.
                return instance.idValue;
            }

            @Override
            public Integer get(UserProfileDto instance) {
                return Integer.valueOf(instance.idValue);
            }

            @Override
            public void set(UserProfileDto instance, Integer value) {
                // Unboxes the argument, so a null value throws NullPointerException; the id
                // attribute is declared non-null.
                instance.idValue = value.intValue();
            }

            @Override
            public void setInt(UserProfileDto instance, int value) {
                instance.idValue = value;
            }
        });
        // Names the getter that belongs to this attribute; each builder below passes its own
        // matching get method name.
        builder.setPropertyName("getId");
        // Gives the entity state a place to keep the per-property PropertyState value on the instance.
        builder.setPropertyState(new Property<UserProfileDto, PropertyState>() {
            @Override
            public PropertyState get(UserProfileDto instance) {
                return instance.idAttribute;
            }

            @Override
            public void set(UserProfileDto instance, PropertyState value) {
                instance.idAttribute = value;
            }
        });
        // These flag values repeat for every attribute in the block, except setNullable. That flag
        // is true only for sendLogs, limitUnsentExaminations, acclimatisationTime, breastSize,
        // collectAdditionalData, useCableConnection and dateOfBirth.
        builder.setGenerated(false);
        builder.setReadOnly(false);
        builder.setLazy(false);
        builder.setNullable(false);
        builder.setUnique(false);
        // buildNumeric yields the NumericAttribute type that idProperty is declared with; the
        // other int and Integer attributes use it too.
        idProperty = builder.buildNumeric();
        // String attributes register a plain Property accessor with no primitive forms; it reads
        // and writes the field as is, null included.
        io.requery.meta.AttributeBuilder builder2 = new io.requery.meta.AttributeBuilder<>("firstName", String.class);
        builder2.setProperty(new Property<UserProfileDto, String>() {
            @Override
            public String get(UserProfileDto instance) {
                return instance.firstName;
            }

            @Override
            public void set(UserProfileDto instance, String value) {
                instance.firstName = value;
            }
        });
        builder2.setPropertyName("getFirstName");
        builder2.setPropertyState(new Property<UserProfileDto, PropertyState>() {
            @Override
            public PropertyState get(UserProfileDto instance) {
                return instance.firstNameAttribute;
            }

            @Override
            public void set(UserProfileDto instance, PropertyState value) {
                instance.firstNameAttribute = value;
            }
        });
        builder2.setGenerated(false);
        builder2.setReadOnly(false);
        builder2.setLazy(false);
        builder2.setNullable(false);
        builder2.setUnique(false);
        // buildString matches the StringAttribute declaration of firstNameProperty, as for every
        // String attribute.
        firstNameProperty = builder2.buildString();
        io.requery.meta.AttributeBuilder builder3 = new io.requery.meta.AttributeBuilder<>("lastName", String.class);
        builder3.setProperty(new Property<UserProfileDto, String>() {
            @Override
            public String get(UserProfileDto instance) {
                return instance.lastName;
            }

            @Override
            public void set(UserProfileDto instance, String value) {
                instance.lastName = value;
            }
        });
        builder3.setPropertyName("getLastName");
        builder3.setPropertyState(new Property<UserProfileDto, PropertyState>() {
            @Override
            public PropertyState get(UserProfileDto instance) {
                return instance.lastNameAttribute;
            }

            @Override
            public void set(UserProfileDto instance, PropertyState value) {
                instance.lastNameAttribute = value;
            }
        });
        builder3.setGenerated(false);
        builder3.setReadOnly(false);
        builder3.setLazy(false);
        builder3.setNullable(false);
        builder3.setUnique(false);
        lastNameProperty = builder3.buildString();
        io.requery.meta.AttributeBuilder builder4 = new io.requery.meta.AttributeBuilder<>("email", String.class);
        builder4.setProperty(new Property<UserProfileDto, String>() {
            @Override
            public String get(UserProfileDto instance) {
                return instance.email;
            }

            @Override
            public void set(UserProfileDto instance, String value) {
                instance.email = value;
            }
        });
        builder4.setPropertyName("getEmail");
        builder4.setPropertyState(new Property<UserProfileDto, PropertyState>() {
            @Override
            public PropertyState get(UserProfileDto instance) {
                return instance.emailAttribute;
            }

            @Override
            public void set(UserProfileDto instance, PropertyState value) {
                instance.emailAttribute = value;
            }
        });
        builder4.setGenerated(false);
        builder4.setReadOnly(false);
        builder4.setLazy(false);
        builder4.setNullable(false);
        builder4.setUnique(false);
        emailProperty = builder4.buildString();
        // Wired exactly like id, with an IntProperty over its own primitive field and the same
        // flags.
        io.requery.meta.AttributeBuilder builder5 = new io.requery.meta.AttributeBuilder<>("examinationsAvailable", int.class);
        builder5.setProperty(new IntProperty<UserProfileDto>() {
            @Override
            public int getInt(UserProfileDto instance) {
                return instance.examinationsAvailable;
            }

            @Override
            public Integer get(UserProfileDto instance) {
                return Integer.valueOf(instance.examinationsAvailable);
            }

            @Override
            public void set(UserProfileDto instance, Integer value) {
                instance.examinationsAvailable = value.intValue();
            }

            @Override
            public void setInt(UserProfileDto instance, int value) {
                instance.examinationsAvailable = value;
            }
        });
        builder5.setPropertyName("getExaminationsAvailable");
        builder5.setPropertyState(new Property<UserProfileDto, PropertyState>() {
            @Override
            public PropertyState get(UserProfileDto instance) {
                return instance.examinationsAvailableAttribute;
            }

            @Override
            public void set(UserProfileDto instance, PropertyState value) {
                instance.examinationsAvailableAttribute = value;
            }
        });
        builder5.setGenerated(false);
        builder5.setReadOnly(false);
        builder5.setLazy(false);
        builder5.setNullable(false);
        builder5.setUnique(false);
        examinationsAvailableProperty = builder5.buildNumeric();
        // Same pattern as examinationsAvailable, applied to testExaminationsAvailable and its
        // PropertyState slot.
        io.requery.meta.AttributeBuilder builder6 = new io.requery.meta.AttributeBuilder<>("testExaminationsAvailable", int.class);
        builder6.setProperty(new IntProperty<UserProfileDto>() {
            @Override
            public int getInt(UserProfileDto instance) {
                return instance.testExaminationsAvailable;
            }

            @Override
            public Integer get(UserProfileDto instance) {
                return Integer.valueOf(instance.testExaminationsAvailable);
            }

            @Override
            public void set(UserProfileDto instance, Integer value) {
                instance.testExaminationsAvailable = value.intValue();
            }

            @Override
            public void setInt(UserProfileDto instance, int value) {
                instance.testExaminationsAvailable = value;
            }
        });
        builder6.setPropertyName("getTestExaminationsAvailable");
        builder6.setPropertyState(new Property<UserProfileDto, PropertyState>() {
            @Override
            public PropertyState get(UserProfileDto instance) {
                return instance.testExaminationsAvailableAttribute;
            }

            @Override
            public void set(UserProfileDto instance, PropertyState value) {
                instance.testExaminationsAvailableAttribute = value;
            }
        });
        builder6.setGenerated(false);
        builder6.setReadOnly(false);
        builder6.setLazy(false);
        builder6.setNullable(false);
        builder6.setUnique(false);
        testExaminationsAvailableProperty = builder6.buildNumeric();
        io.requery.meta.AttributeBuilder builder7 = new io.requery.meta.AttributeBuilder<>("sendLogs", boolean.class);
        // boolean properties register an io.requery.proxy.BooleanProperty accessor with both primitive and boxed forms.
        builder7.setProperty(new io.requery.proxy.BooleanProperty<UserProfileDto>() {
            @Override
            public boolean getBoolean(UserProfileDto instance) {
                return instance.sendLogs;
            }

            @Override
            public Boolean get(UserProfileDto instance) {
                return Boolean.valueOf(instance.sendLogs);
            }

            @Override
            public void set(UserProfileDto instance, Boolean value) {
                // A null value leaves the field unchanged instead of throwing, which is how this
                // nullable attribute copes with its primitive field.
                if (value != null) {
                    instance.sendLogs = value.booleanValue();
                }
            }

            @Override
            public void setBoolean(UserProfileDto instance, boolean value) {
                instance.sendLogs = value;
            }
        });
        builder7.setPropertyName("getSendLogs");
        builder7.setPropertyState(new Property<UserProfileDto, PropertyState>() {
            @Override
            public PropertyState get(UserProfileDto instance) {
                return instance.sendLogsAttribute;
            }

            @Override
            public void set(UserProfileDto instance, PropertyState value) {
                instance.sendLogsAttribute = value;
            }
        });
        builder7.setGenerated(false);
        builder7.setReadOnly(false);
        builder7.setLazy(false);
        // The only boolean.class attribute marked nullable; showTermograms and agreed use the same
        // type but are non-null.
        builder7.setNullable(true);
        builder7.setUnique(false);
        sendLogsProperty = builder7.build();
        // Same BooleanProperty shape as sendLogs, but declared non-null.
        io.requery.meta.AttributeBuilder builder8 = new io.requery.meta.AttributeBuilder<>("showTermograms", boolean.class);
        builder8.setProperty(new io.requery.proxy.BooleanProperty<UserProfileDto>() {
            @Override
            public boolean getBoolean(UserProfileDto instance) {
                return instance.showTermograms;
            }

            @Override
            public Boolean get(UserProfileDto instance) {
                return Boolean.valueOf(instance.showTermograms);
            }

            @Override
            public void set(UserProfileDto instance, Boolean value) {
                // Unboxes without a null check, so passing null here throws NullPointerException,
                // unlike the sendLogs accessor.
                instance.showTermograms = value.booleanValue();
            }

            @Override
            public void setBoolean(UserProfileDto instance, boolean value) {
                instance.showTermograms = value;
            }
        });
        builder8.setPropertyName("getShowTermograms");
        builder8.setPropertyState(new Property<UserProfileDto, PropertyState>() {
            @Override
            public PropertyState get(UserProfileDto instance) {
                return instance.showTermogramsAttribute;
            }

            @Override
            public void set(UserProfileDto instance, PropertyState value) {
                instance.showTermogramsAttribute = value;
            }
        });
        builder8.setGenerated(false);
        builder8.setReadOnly(false);
        builder8.setLazy(false);
        builder8.setNullable(false);
        builder8.setUnique(false);
        showTermogramsProperty = builder8.build();
        // Integer.class attributes register a plain Property rather than IntProperty, so the field
        // can hold null and there is no primitive path.
        io.requery.meta.AttributeBuilder builder9 = new io.requery.meta.AttributeBuilder<>("limitUnsentExaminations", Integer.class);
        builder9.setProperty(new Property<UserProfileDto, Integer>() {
            @Override
            public Integer get(UserProfileDto instance) {
                return instance.limitUnsentExaminations;
            }

            @Override
            public void set(UserProfileDto instance, Integer value) {
                instance.limitUnsentExaminations = value;
            }
        });
        builder9.setPropertyName("getLimitUnsentExaminations");
        builder9.setPropertyState(new Property<UserProfileDto, PropertyState>() {
            @Override
            public PropertyState get(UserProfileDto instance) {
                return instance.limitUnsentExaminationsAttribute;
            }

            @Override
            public void set(UserProfileDto instance, PropertyState value) {
                instance.limitUnsentExaminationsAttribute = value;
            }
        });
        builder9.setGenerated(false);
        builder9.setReadOnly(false);
        builder9.setLazy(false);
        builder9.setNullable(true);
        builder9.setUnique(false);
        limitUnsentExaminationsProperty = builder9.buildNumeric();
        io.requery.meta.AttributeBuilder builder10 = new io.requery.meta.AttributeBuilder<>("acclimatisationTime", Integer.class);
        builder10.setProperty(new Property<UserProfileDto, Integer>() {
            @Override
            public Integer get(UserProfileDto instance) {
                return instance.acclimatisationTime;
            }

            @Override
            public void set(UserProfileDto instance, Integer value) {
                instance.acclimatisationTime = value;
            }
        });
        builder10.setPropertyName("getAcclimatisationTime");
        builder10.setPropertyState(new Property<UserProfileDto, PropertyState>() {
            @Override
            public PropertyState get(UserProfileDto instance) {
                return instance.acclimatisationTimeAttribute;
            }

            @Override
            public void set(UserProfileDto instance, PropertyState value) {
                instance.acclimatisationTimeAttribute = value;
            }
        });
        builder10.setGenerated(false);
        builder10.setReadOnly(false);
        builder10.setLazy(false);
        builder10.setNullable(true);
        builder10.setUnique(false);
        acclimatisationTimeProperty = builder10.buildNumeric();
        io.requery.meta.AttributeBuilder builder11 = new io.requery.meta.AttributeBuilder<>("breastSize", Integer.class);
        builder11.setProperty(new Property<UserProfileDto, Integer>() {
            @Override
            public Integer get(UserProfileDto instance) {
                return instance.breastSize;
            }

            @Override
            public void set(UserProfileDto instance, Integer value) {
                instance.breastSize = value;
            }
        });
        builder11.setPropertyName("getBreastSize");
        builder11.setPropertyState(new Property<UserProfileDto, PropertyState>() {
            @Override
            public PropertyState get(UserProfileDto instance) {
                return instance.breastSizeAttribute;
            }

            @Override
            public void set(UserProfileDto instance, PropertyState value) {
                instance.breastSizeAttribute = value;
            }
        });
        builder11.setGenerated(false);
        builder11.setReadOnly(false);
        builder11.setLazy(false);
        builder11.setNullable(true);
        builder11.setUnique(false);
        breastSizeProperty = builder11.buildNumeric();
        // agreed follows the showTermograms pattern: boolean.class, non-null, and a setter that
        // unboxes.
        io.requery.meta.AttributeBuilder builder12 = new io.requery.meta.AttributeBuilder<>("agreed", boolean.class);
        builder12.setProperty(new io.requery.proxy.BooleanProperty<UserProfileDto>() {
            @Override
            public boolean getBoolean(UserProfileDto instance) {
                return instance.agreed;
            }

            @Override
            public Boolean get(UserProfileDto instance) {
                return Boolean.valueOf(instance.agreed);
            }

            @Override
            public void set(UserProfileDto instance, Boolean value) {
                // Throws NullPointerException on a null value, as in the showTermograms accessor.
                instance.agreed = value.booleanValue();
            }

            @Override
            public void setBoolean(UserProfileDto instance, boolean value) {
                instance.agreed = value;
            }
        });
        builder12.setPropertyName("getAgreed");
        builder12.setPropertyState(new Property<UserProfileDto, PropertyState>() {
            @Override
            public PropertyState get(UserProfileDto instance) {
                return instance.agreedAttribute;
            }

            @Override
            public void set(UserProfileDto instance, PropertyState value) {
                instance.agreedAttribute = value;
            }
        });
        builder12.setGenerated(false);
        builder12.setReadOnly(false);
        builder12.setLazy(false);
        builder12.setNullable(false);
        builder12.setUnique(false);
        agreedProperty = builder12.build();
        io.requery.meta.AttributeBuilder builder13 = new io.requery.meta.AttributeBuilder<>("productLine", String.class);
        builder13.setProperty(new Property<UserProfileDto, String>() {
            @Override
            public String get(UserProfileDto instance) {
                return instance.productLine;
            }

            @Override
            public void set(UserProfileDto instance, String value) {
                instance.productLine = value;
            }
        });
        builder13.setPropertyName("getProductLine");
        builder13.setPropertyState(new Property<UserProfileDto, PropertyState>() {
            @Override
            public PropertyState get(UserProfileDto instance) {
                return instance.productLineAttribute;
            }

            @Override
            public void set(UserProfileDto instance, PropertyState value) {
                instance.productLineAttribute = value;
            }
        });
        builder13.setGenerated(false);
        builder13.setReadOnly(false);
        builder13.setLazy(false);
        builder13.setNullable(false);
        builder13.setUnique(false);
        productLineProperty = builder13.buildString();
        // Boolean.class attributes use a plain Property, like the Integer ones, so null is stored
        // as is.
        io.requery.meta.AttributeBuilder builder14 = new io.requery.meta.AttributeBuilder<>("collectAdditionalData", Boolean.class);
        builder14.setProperty(new Property<UserProfileDto, Boolean>() {
            @Override
            public Boolean get(UserProfileDto instance) {
                return instance.collectAdditionalData;
            }

            @Override
            public void set(UserProfileDto instance, Boolean value) {
                instance.collectAdditionalData = value;
            }
        });
        builder14.setPropertyName("getCollectAdditionalData");
        builder14.setPropertyState(new Property<UserProfileDto, PropertyState>() {
            @Override
            public PropertyState get(UserProfileDto instance) {
                return instance.collectAdditionalDataAttribute;
            }

            @Override
            public void set(UserProfileDto instance, PropertyState value) {
                instance.collectAdditionalDataAttribute = value;
            }
        });
        builder14.setGenerated(false);
        builder14.setReadOnly(false);
        builder14.setLazy(false);
        builder14.setNullable(true);
        builder14.setUnique(false);
        // build returns a QueryAttribute, the declared type for both the boolean and the Boolean
        // attributes.
        collectAdditionalDataProperty = builder14.build();
        io.requery.meta.AttributeBuilder builder15 = new io.requery.meta.AttributeBuilder<>("useCableConnection", Boolean.class);
        builder15.setProperty(new Property<UserProfileDto, Boolean>() {
            @Override
            public Boolean get(UserProfileDto instance) {
                return instance.useCableConnection;
            }

            @Override
            public void set(UserProfileDto instance, Boolean value) {
                instance.useCableConnection = value;
            }
        });
        builder15.setPropertyName("getUseCableConnection");
        builder15.setPropertyState(new Property<UserProfileDto, PropertyState>() {
            @Override
            public PropertyState get(UserProfileDto instance) {
                return instance.useCableConnectionAttribute;
            }

            @Override
            public void set(UserProfileDto instance, PropertyState value) {
                instance.useCableConnectionAttribute = value;
            }
        });
        builder15.setGenerated(false);
        builder15.setReadOnly(false);
        builder15.setLazy(false);
        builder15.setNullable(true);
        builder15.setUnique(false);
        useCableConnectionProperty = builder15.build();
        io.requery.meta.AttributeBuilder builder16 = new io.requery.meta.AttributeBuilder<>("measurementSystem", String.class);
        builder16.setProperty(new Property<UserProfileDto, String>() {
            @Override
            public String get(UserProfileDto instance) {
                return instance.measurementSystem;
            }

            @Override
            public void set(UserProfileDto instance, String value) {
                instance.measurementSystem = value;
            }
        });
        builder16.setPropertyName("getMeasurementSystem");
        builder16.setPropertyState(new Property<UserProfileDto, PropertyState>() {
            @Override
            public PropertyState get(UserProfileDto instance) {
                return instance.measurementSystemAttribute;
            }

            @Override
            public void set(UserProfileDto instance, PropertyState value) {
                instance.measurementSystemAttribute = value;
            }
        });
        builder16.setGenerated(false);
        builder16.setReadOnly(false);
        builder16.setLazy(false);
        builder16.setNullable(false);
        builder16.setUnique(false);
        measurementSystemProperty = builder16.buildString();
        // Wired the same way as the other String attributes, but this one is set nullable below.
        io.requery.meta.AttributeBuilder builder17 = new io.requery.meta.AttributeBuilder<>("dateOfBirth", String.class);
        builder17.setProperty(new Property<UserProfileDto, String>() {
            @Override
            public String get(UserProfileDto instance) {
                return instance.dateOfBirth;
            }

            @Override
            public void set(UserProfileDto instance, String value) {
                instance.dateOfBirth = value;
            }
        });
        builder17.setPropertyName("getDateOfBirth");
        builder17.setPropertyState(new Property<UserProfileDto, PropertyState>() {
            @Override
            public PropertyState get(UserProfileDto instance) {
                return instance.dateOfBirthAttribute;
            }

            @Override
            public void set(UserProfileDto instance, PropertyState value) {
                instance.dateOfBirthAttribute = value;
            }
        });
        builder17.setGenerated(false);
        builder17.setReadOnly(false);
        builder17.setLazy(false);
        builder17.setNullable(true);
        builder17.setUnique(false);
        dateOfBirthProperty = builder17.buildString();
        // The second argument is the name the type is registered under, which differs in case from
        // the class name.
        TypeBuilder typeBuilder = new TypeBuilder<>(UserProfileDto.class, "UserProfileDTO");
        // Registers UserProfile as the queried type, which the repository's select and delete
        // use.
        typeBuilder.setBaseType(UserProfile.class);
        // Cacheable lets the store keep loaded instances in its entity cache; the flags below make
        // the type mutable, writable and stateful, and mark it as not a view.
        typeBuilder.setCacheable(true);
        typeBuilder.setImmutable(false);
        typeBuilder.setReadOnly(false);
        typeBuilder.setStateless(false);
        typeBuilder.setView(false);
        // The store calls this to create an empty instance, for example when reading a row; each
        // new instance builds its own proxy from entityType.
        typeBuilder.setFactory(new io.requery.util.function.Supplier<UserProfileDto>() {
            @Override
            public UserProfileDto get() {
                return new UserProfileDto();
            }
        });
        // Hands the store the instance's own proxy, so the store and the getters and setters share
        // one state object per instance.
        typeBuilder.setProxyProvider(new io.requery.util.function.Function<UserProfileDto, EntityProxy<UserProfileDto>>() {
            @Override
            public EntityProxy<UserProfileDto> apply(UserProfileDto instance) {
                return instance.entityState;
            }
        });
        // Each of the 17 attributes is added exactly once; the order here differs from the field
        // order.
        typeBuilder.addAttribute(agreedProperty);
        typeBuilder.addAttribute(showTermogramsProperty);
        typeBuilder.addAttribute(useCableConnectionProperty);
        typeBuilder.addAttribute(examinationsAvailableProperty);
        typeBuilder.addAttribute(sendLogsProperty);
        typeBuilder.addAttribute(breastSizeProperty);
        typeBuilder.addAttribute(lastNameProperty);
        typeBuilder.addAttribute(emailProperty);
        typeBuilder.addAttribute(limitUnsentExaminationsProperty);
        typeBuilder.addAttribute(firstNameProperty);
        typeBuilder.addAttribute(testExaminationsAvailableProperty);
        typeBuilder.addAttribute(productLineProperty);
        typeBuilder.addAttribute(acclimatisationTimeProperty);
        typeBuilder.addAttribute(collectAdditionalDataProperty);
        typeBuilder.addAttribute(measurementSystemProperty);
        typeBuilder.addAttribute(idProperty);
        typeBuilder.addAttribute(dateOfBirthProperty);
        // Assigned only after every attribute constant exists and has been added, which the
        // entityState initializer relies on.
        entityType = typeBuilder.build();
    }
}
