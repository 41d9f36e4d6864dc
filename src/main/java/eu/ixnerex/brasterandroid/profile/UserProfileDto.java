package eu.ixnerex.brasterandroid.profile;

import h.c.u.n_2;
import h.c.u.p;
import h.c.u.r;
import h.c.u.s;
import h.c.u.t;
import h.c.v.h_2;
import h.c.v.o;
import h.c.v.x;
import h.c.v.z;

/**
 * Entity class for a stored user profile. Every getter and setter goes through entityState rather
 * than the plain fields, so reads and writes pass through the h_2 state object built for
 * entityType; the plain fields are reached only by the accessor objects registered in the static
 * block.
 */
public class UserProfileDto implements UserProfileData, h.c.f_2 {
    public static final n_2<UserProfileDto, Integer> idProperty;
    public static final r<UserProfileDto, String> firstNameProperty;
    public static final r<UserProfileDto, String> lastNameProperty;
    public static final r<UserProfileDto, String> emailProperty;
    public static final n_2<UserProfileDto, Integer> examinationsAvailableProperty;
    public static final n_2<UserProfileDto, Integer> testExaminationsAvailableProperty;
    public static final p<UserProfileDto, Boolean> sendLogsProperty;
    public static final p<UserProfileDto, Boolean> showTermogramsProperty;
    public static final n_2<UserProfileDto, Integer> limitUnsentExaminationsProperty;
    public static final n_2<UserProfileDto, Integer> acclimatisationTimeProperty;
    public static final n_2<UserProfileDto, Integer> breastSizeProperty;
    public static final p<UserProfileDto, Boolean> agreedProperty;
    public static final r<UserProfileDto, String> productLineProperty;
    public static final p<UserProfileDto, Boolean> collectAdditionalDataProperty;
    public static final p<UserProfileDto, Boolean> useCableConnectionProperty;
    public static final r<UserProfileDto, String> measurementSystemProperty;
    public static final r<UserProfileDto, String> dateOfBirthProperty;
    public static final s<UserProfileDto> entityType;

    private int idValue;
    private String firstName;
    private String lastName;
    private String email;
    private int examinationsAvailable;
    private int testExaminationsAvailable;
    private boolean sendLogs;
    private boolean showTermograms;
    private Integer limitUnsentExaminations;
    private Integer acclimatisationTime;
    private Integer breastSize;
    private boolean agreed;
    private String productLine;
    private Boolean collectAdditionalData;
    private Boolean useCableConnection;
    private String measurementSystem;
    private String dateOfBirth;
    private z idAttribute;
    private z firstNameAttribute;
    private z lastNameAttribute;
    private z emailAttribute;
    private z examinationsAvailableAttribute;
    private z testExaminationsAvailableAttribute;
    private z sendLogsAttribute;
    private z showTermogramsAttribute;
    private z limitUnsentExaminationsAttribute;
    private z acclimatisationTimeAttribute;
    private z breastSizeAttribute;
    private z agreedAttribute;
    private z productLineAttribute;
    private z collectAdditionalDataAttribute;
    private z useCableConnectionAttribute;
    private z measurementSystemAttribute;
    private z dateOfBirthAttribute;
    /**
     * Built from entityType, so it depends on the static block having run; it is transient, so
     * Java serialization does not carry it. equals, hashCode and toString all delegate to it, so
     * two instances compare by their h_2 state and not by identity.
     */
    private final transient h_2<UserProfileDto> entityState = new h_2<>(this, entityType);

    @Override
    public String getProductLine() {
        // Returns null when no product line is set, since the field is a String with no default.
        Object obj = this.entityState.a(productLineProperty);
        return (String) obj;
    }

    @Override
    public Integer getAcclimatisationTime() {
        // Boxed Integer, so null is a possible result here and callers must not unbox it blindly.
        Object obj = this.entityState.a(acclimatisationTimeProperty);
        return (Integer) obj;
    }

    @Override
    public int getId() {
        // Unboxed with intValue, so this throws NullPointerException if the state ever hands back
        // null for id.
        Object obj = this.entityState.a(idProperty);
        return ((Integer) obj).intValue();
    }

    @Override
    public String getLastName() {
        Object obj = this.entityState.a(lastNameProperty);
        return (String) obj;
    }

    @Override
    public boolean getAgreed() {
        // Unboxed like getId, so a null value in the state would throw here instead of reading as
        // false.
        Object obj = this.entityState.a(agreedProperty);
        return ((Boolean) obj).booleanValue();
    }

    /**
     * Equality covers only other UserProfileDto instances; any other UserProfileData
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
        return this.entityState.hashCode();
    }

    @Override
    public String toString() {
        return this.entityState.toString();
    }

    @Override
    public String getDateOfBirth() {
        Object obj = this.entityState.a(dateOfBirthProperty);
        return (String) obj;
    }

    @Override
    public String getEmail() {
        Object obj = this.entityState.a(emailProperty);
        return (String) obj;
    }

    @Override
    public boolean getShowTermograms() {
        Object obj = this.entityState.a(showTermogramsProperty);
        // Unboxed, so a null value in the state throws NullPointerException instead of reading as
        // false.
        return ((Boolean) obj).booleanValue();
    }

    @Override
    public String getFirstName() {
        Object obj = this.entityState.a(firstNameProperty);
        return (String) obj;
    }

    @Override
    public boolean getSendLogs() {
        Object obj = this.entityState.a(sendLogsProperty);
        // Unboxed like the other primitive boolean getters; the accessor for this property ignores
        // null writes, so the field keeps its last value.
        return ((Boolean) obj).booleanValue();
    }

    @Override
    public String getMeasurementSystem() {
        Object obj = this.entityState.a(measurementSystemProperty);
        return (String) obj;
    }

    @Override
    public Integer getLimitUnsentExaminations() {
        Object obj = this.entityState.a(limitUnsentExaminationsProperty);
        // Nullable; this property and the other boxed ones are built with d(true), while most of
        // the non-null ones use d(false).
        return (Integer) obj;
    }

    @Override
    public Boolean getCollectAdditionalData() {
        Object obj = this.entityState.a(collectAdditionalDataProperty);
        // Boxed Boolean, so callers get null, true or false.
        return (Boolean) obj;
    }

    @Override
    public int getExaminationsAvailable() {
        Object obj = this.entityState.a(examinationsAvailableProperty);
        // Unboxed with intValue, so a null value in the state throws here.
        return ((Integer) obj).intValue();
    }

    @Override
    public Integer getBreastSize() {
        Object obj = this.entityState.a(breastSizeProperty);
        return (Integer) obj;
    }

    @Override
    public int getTestExaminationsAvailable() {
        Object obj = this.entityState.a(testExaminationsAvailableProperty);
        // Unboxed with intValue, so a null value in the state throws here.
        return ((Integer) obj).intValue();
    }

    @Override
    public Boolean getUseCableConnection() {
        Object obj = this.entityState.a(useCableConnectionProperty);
        // Boxed Boolean, so null is a possible result.
        return (Boolean) obj;
    }

    public void setId(int value) {
        // Boxed before it is stored, because the state setter takes the object form.
        this.entityState.a(idProperty, Integer.valueOf(value));
    }

    public void setFirstName(String value) {
        this.entityState.a(firstNameProperty, value);
    }

    public void setLastName(String value) {
        this.entityState.a(lastNameProperty, value);
    }

    public void setEmail(String value) {
        this.entityState.a(emailProperty, value);
    }

    public void setExaminationsAvailable(int value) {
        this.entityState.a(examinationsAvailableProperty, Integer.valueOf(value));
    }

    public void setTestExaminationsAvailable(int value) {
        this.entityState.a(testExaminationsAvailableProperty, Integer.valueOf(value));
    }

    public void setSendLogs(boolean value) {
        this.entityState.a(sendLogsProperty, Boolean.valueOf(value));
    }

    public void setShowTermograms(boolean value) {
        this.entityState.a(showTermogramsProperty, Boolean.valueOf(value));
    }

    public void setLimitUnsentExaminations(Integer value) {
        this.entityState.a(limitUnsentExaminationsProperty, value);
    }

    public void setAcclimatisationTime(Integer value) {
        this.entityState.a(acclimatisationTimeProperty, value);
    }

    public void setBreastSize(Integer value) {
        this.entityState.a(breastSizeProperty, value);
    }

    public void setAgreed(boolean value) {
        this.entityState.a(agreedProperty, Boolean.valueOf(value));
    }

    public void setProductLine(String value) {
        this.entityState.a(productLineProperty, value);
    }

    public void setCollectAdditionalData(Boolean value) {
        this.entityState.a(collectAdditionalDataProperty, value);
    }

    public void setUseCableConnection(Boolean value) {
        this.entityState.a(useCableConnectionProperty, value);
    }

    public void setMeasurementSystem(String value) {
        this.entityState.a(measurementSystemProperty, value);
    }

    public void setDateOfBirth(String value) {
        this.entityState.a(dateOfBirthProperty, value);
    }

    static {
        // Each property is built the same way: a name and Java type, an accessor for the backing
        // field, the getter name, an accessor for the matching z attribute field, five flags, and
        // then R, S or Q. R is used for the int properties, S for the String ones and Q for the
        // boolean ones, which matches the declared types n_2, r and p.
        h.c.u.b builder = new h.c.u.b<>("id", int.class);
        // int properties register an o accessor, which has primitive and boxed forms for both read
        // and write.
        builder.a(new o<UserProfileDto>() {
            @Override
            public int a(UserProfileDto instance) {
                return instance.idValue;
            }

            @Override
            public Integer get(UserProfileDto instance) {
                return Integer.valueOf(instance.idValue);
            }

            @Override
            public void a(UserProfileDto instance, Integer value) {
                // Unboxes without a null check, so a null Integer written through this path
                // throws.
                instance.idValue = value.intValue();
            }

            @Override
            public void a(UserProfileDto instance, int value) {
                instance.idValue = value;
            }
        });
        // Must match the getter name exactly, so rename both together.
        builder.b("getId");
        // Gives the entity state a place to keep the per-property z value on the instance.
        builder.b(new x<UserProfileDto, z>() {
            @Override
            public z get(UserProfileDto instance) {
                return instance.idAttribute;
            }

            @Override
            public void a(UserProfileDto instance, z value) {
                instance.idAttribute = value;
            }
        });
        builder.a(false);
        builder.e(false);
        builder.c(false);
        builder.d(false);
        builder.f(false);
        // R is the builder call used for the int properties.
        idProperty = builder.R();
        h.c.u.b builder2 = new h.c.u.b<>("firstName", String.class);
        builder2.a(new x<UserProfileDto, String>() {
            @Override
            public String get(UserProfileDto instance) {
                return instance.firstName;
            }

            @Override
            public void a(UserProfileDto instance, String value) {
                instance.firstName = value;
            }
        });
        builder2.b("getFirstName");
        builder2.b(new x<UserProfileDto, z>() {
            @Override
            public z get(UserProfileDto instance) {
                return instance.firstNameAttribute;
            }

            @Override
            public void a(UserProfileDto instance, z value) {
                instance.firstNameAttribute = value;
            }
        });
        builder2.a(false);
        builder2.e(false);
        builder2.c(false);
        builder2.d(false);
        builder2.f(false);
        // S is the builder call used for the String properties.
        firstNameProperty = builder2.S();
        h.c.u.b builder3 = new h.c.u.b<>("lastName", String.class);
        builder3.a(new x<UserProfileDto, String>() {
            @Override
            public String get(UserProfileDto instance) {
                return instance.lastName;
            }

            @Override
            public void a(UserProfileDto instance, String value) {
                instance.lastName = value;
            }
        });
        builder3.b("getLastName");
        builder3.b(new x<UserProfileDto, z>() {
            @Override
            public z get(UserProfileDto instance) {
                return instance.lastNameAttribute;
            }

            @Override
            public void a(UserProfileDto instance, z value) {
                instance.lastNameAttribute = value;
            }
        });
        builder3.a(false);
        builder3.e(false);
        builder3.c(false);
        builder3.d(false);
        builder3.f(false);
        lastNameProperty = builder3.S();
        h.c.u.b builder4 = new h.c.u.b<>("email", String.class);
        builder4.a(new x<UserProfileDto, String>() {
            @Override
            public String get(UserProfileDto instance) {
                return instance.email;
            }

            @Override
            public void a(UserProfileDto instance, String value) {
                instance.email = value;
            }
        });
        builder4.b("getEmail");
        builder4.b(new x<UserProfileDto, z>() {
            @Override
            public z get(UserProfileDto instance) {
                return instance.emailAttribute;
            }

            @Override
            public void a(UserProfileDto instance, z value) {
                instance.emailAttribute = value;
            }
        });
        builder4.a(false);
        builder4.e(false);
        builder4.c(false);
        builder4.d(false);
        builder4.f(false);
        emailProperty = builder4.S();
        h.c.u.b builder5 = new h.c.u.b<>("examinationsAvailable", int.class);
        builder5.a(new o<UserProfileDto>() {
            @Override
            public int a(UserProfileDto instance) {
                return instance.examinationsAvailable;
            }

            @Override
            public Integer get(UserProfileDto instance) {
                return Integer.valueOf(instance.examinationsAvailable);
            }

            @Override
            public void a(UserProfileDto instance, Integer value) {
                instance.examinationsAvailable = value.intValue();
            }

            @Override
            public void a(UserProfileDto instance, int value) {
                instance.examinationsAvailable = value;
            }
        });
        builder5.b("getExaminationsAvailable");
        builder5.b(new x<UserProfileDto, z>() {
            @Override
            public z get(UserProfileDto instance) {
                return instance.examinationsAvailableAttribute;
            }

            @Override
            public void a(UserProfileDto instance, z value) {
                instance.examinationsAvailableAttribute = value;
            }
        });
        builder5.a(false);
        builder5.e(false);
        builder5.c(false);
        builder5.d(false);
        builder5.f(false);
        examinationsAvailableProperty = builder5.R();
        h.c.u.b builder6 = new h.c.u.b<>("testExaminationsAvailable", int.class);
        builder6.a(new o<UserProfileDto>() {
            @Override
            public int a(UserProfileDto instance) {
                return instance.testExaminationsAvailable;
            }

            @Override
            public Integer get(UserProfileDto instance) {
                return Integer.valueOf(instance.testExaminationsAvailable);
            }

            @Override
            public void a(UserProfileDto instance, Integer value) {
                instance.testExaminationsAvailable = value.intValue();
            }

            @Override
            public void a(UserProfileDto instance, int value) {
                instance.testExaminationsAvailable = value;
            }
        });
        builder6.b("getTestExaminationsAvailable");
        builder6.b(new x<UserProfileDto, z>() {
            @Override
            public z get(UserProfileDto instance) {
                return instance.testExaminationsAvailableAttribute;
            }

            @Override
            public void a(UserProfileDto instance, z value) {
                instance.testExaminationsAvailableAttribute = value;
            }
        });
        builder6.a(false);
        builder6.e(false);
        builder6.c(false);
        builder6.d(false);
        builder6.f(false);
        testExaminationsAvailableProperty = builder6.R();
        h.c.u.b builder7 = new h.c.u.b<>("sendLogs", boolean.class);
        // boolean properties register an h.c.v.a accessor with both primitive and boxed forms.
        builder7.a(new h.c.v.a<UserProfileDto>() {
            @Override
            public boolean b(UserProfileDto instance) {
                return instance.sendLogs;
            }

            @Override
            public Boolean get(UserProfileDto instance) {
                return Boolean.valueOf(instance.sendLogs);
            }

            @Override
            public void a(UserProfileDto instance, Boolean value) {
                // A null Boolean leaves sendLogs unchanged instead of throwing; the showTermograms
                // and agreed accessors do not have this guard.
                if (value != null) {
                    instance.sendLogs = value.booleanValue();
                }
            }

            @Override
            public void a(UserProfileDto instance, boolean value) {
                instance.sendLogs = value;
            }
        });
        builder7.b("getSendLogs");
        builder7.b(new x<UserProfileDto, z>() {
            @Override
            public z get(UserProfileDto instance) {
                return instance.sendLogsAttribute;
            }

            @Override
            public void a(UserProfileDto instance, z value) {
                instance.sendLogsAttribute = value;
            }
        });
        builder7.a(false);
        builder7.e(false);
        builder7.c(false);
        // Unlike the other primitive properties, sendLogs uses d(true).
        builder7.d(true);
        builder7.f(false);
        // Q is the builder call used for the boolean properties.
        sendLogsProperty = builder7.Q();
        h.c.u.b builder8 = new h.c.u.b<>("showTermograms", boolean.class);
        builder8.a(new h.c.v.a<UserProfileDto>() {
            @Override
            public boolean b(UserProfileDto instance) {
                return instance.showTermograms;
            }

            @Override
            public Boolean get(UserProfileDto instance) {
                return Boolean.valueOf(instance.showTermograms);
            }

            @Override
            public void a(UserProfileDto instance, Boolean value) {
                // Unboxes without a null check, so writing null here throws NullPointerException.
                instance.showTermograms = value.booleanValue();
            }

            @Override
            public void a(UserProfileDto instance, boolean value) {
                instance.showTermograms = value;
            }
        });
        builder8.b("getShowTermograms");
        builder8.b(new x<UserProfileDto, z>() {
            @Override
            public z get(UserProfileDto instance) {
                return instance.showTermogramsAttribute;
            }

            @Override
            public void a(UserProfileDto instance, z value) {
                instance.showTermogramsAttribute = value;
            }
        });
        builder8.a(false);
        builder8.e(false);
        builder8.c(false);
        builder8.d(false);
        builder8.f(false);
        showTermogramsProperty = builder8.Q();
        // Boxed Integer field, so null can be stored and read back.
        h.c.u.b builder9 = new h.c.u.b<>("limitUnsentExaminations", Integer.class);
        builder9.a(new x<UserProfileDto, Integer>() {
            @Override
            public Integer get(UserProfileDto instance) {
                return instance.limitUnsentExaminations;
            }

            @Override
            public void a(UserProfileDto instance, Integer value) {
                instance.limitUnsentExaminations = value;
            }
        });
        builder9.b("getLimitUnsentExaminations");
        builder9.b(new x<UserProfileDto, z>() {
            @Override
            public z get(UserProfileDto instance) {
                return instance.limitUnsentExaminationsAttribute;
            }

            @Override
            public void a(UserProfileDto instance, z value) {
                instance.limitUnsentExaminationsAttribute = value;
            }
        });
        builder9.a(false);
        builder9.e(false);
        builder9.c(false);
        builder9.d(true);
        builder9.f(false);
        limitUnsentExaminationsProperty = builder9.R();
        h.c.u.b builder10 = new h.c.u.b<>("acclimatisationTime", Integer.class);
        builder10.a(new x<UserProfileDto, Integer>() {
            @Override
            public Integer get(UserProfileDto instance) {
                return instance.acclimatisationTime;
            }

            @Override
            public void a(UserProfileDto instance, Integer value) {
                instance.acclimatisationTime = value;
            }
        });
        builder10.b("getAcclimatisationTime");
        builder10.b(new x<UserProfileDto, z>() {
            @Override
            public z get(UserProfileDto instance) {
                return instance.acclimatisationTimeAttribute;
            }

            @Override
            public void a(UserProfileDto instance, z value) {
                instance.acclimatisationTimeAttribute = value;
            }
        });
        builder10.a(false);
        builder10.e(false);
        builder10.c(false);
        builder10.d(true);
        builder10.f(false);
        acclimatisationTimeProperty = builder10.R();
        h.c.u.b builder11 = new h.c.u.b<>("breastSize", Integer.class);
        builder11.a(new x<UserProfileDto, Integer>() {
            @Override
            public Integer get(UserProfileDto instance) {
                return instance.breastSize;
            }

            @Override
            public void a(UserProfileDto instance, Integer value) {
                instance.breastSize = value;
            }
        });
        builder11.b("getBreastSize");
        builder11.b(new x<UserProfileDto, z>() {
            @Override
            public z get(UserProfileDto instance) {
                return instance.breastSizeAttribute;
            }

            @Override
            public void a(UserProfileDto instance, z value) {
                instance.breastSizeAttribute = value;
            }
        });
        builder11.a(false);
        builder11.e(false);
        builder11.c(false);
        builder11.d(true);
        builder11.f(false);
        breastSizeProperty = builder11.R();
        h.c.u.b builder12 = new h.c.u.b<>("agreed", boolean.class);
        builder12.a(new h.c.v.a<UserProfileDto>() {
            @Override
            public boolean b(UserProfileDto instance) {
                return instance.agreed;
            }

            @Override
            public Boolean get(UserProfileDto instance) {
                return Boolean.valueOf(instance.agreed);
            }

            @Override
            public void a(UserProfileDto instance, Boolean value) {
                // Unboxes without a null check, so writing null here throws NullPointerException.
                instance.agreed = value.booleanValue();
            }

            @Override
            public void a(UserProfileDto instance, boolean value) {
                instance.agreed = value;
            }
        });
        builder12.b("getAgreed");
        builder12.b(new x<UserProfileDto, z>() {
            @Override
            public z get(UserProfileDto instance) {
                return instance.agreedAttribute;
            }

            @Override
            public void a(UserProfileDto instance, z value) {
                instance.agreedAttribute = value;
            }
        });
        builder12.a(false);
        builder12.e(false);
        builder12.c(false);
        builder12.d(false);
        builder12.f(false);
        agreedProperty = builder12.Q();
        h.c.u.b builder13 = new h.c.u.b<>("productLine", String.class);
        builder13.a(new x<UserProfileDto, String>() {
            @Override
            public String get(UserProfileDto instance) {
                return instance.productLine;
            }

            @Override
            public void a(UserProfileDto instance, String value) {
                instance.productLine = value;
            }
        });
        builder13.b("getProductLine");
        builder13.b(new x<UserProfileDto, z>() {
            @Override
            public z get(UserProfileDto instance) {
                return instance.productLineAttribute;
            }

            @Override
            public void a(UserProfileDto instance, z value) {
                instance.productLineAttribute = value;
            }
        });
        builder13.a(false);
        builder13.e(false);
        builder13.c(false);
        builder13.d(false);
        builder13.f(false);
        productLineProperty = builder13.S();
        h.c.u.b builder14 = new h.c.u.b<>("collectAdditionalData", Boolean.class);
        builder14.a(new x<UserProfileDto, Boolean>() {
            @Override
            public Boolean get(UserProfileDto instance) {
                return instance.collectAdditionalData;
            }

            @Override
            public void a(UserProfileDto instance, Boolean value) {
                instance.collectAdditionalData = value;
            }
        });
        builder14.b("getCollectAdditionalData");
        builder14.b(new x<UserProfileDto, z>() {
            @Override
            public z get(UserProfileDto instance) {
                return instance.collectAdditionalDataAttribute;
            }

            @Override
            public void a(UserProfileDto instance, z value) {
                instance.collectAdditionalDataAttribute = value;
            }
        });
        builder14.a(false);
        builder14.e(false);
        builder14.c(false);
        builder14.d(true);
        builder14.f(false);
        // Built with Q like the primitive booleans, even though the field is a boxed Boolean.
        collectAdditionalDataProperty = builder14.Q();
        h.c.u.b builder15 = new h.c.u.b<>("useCableConnection", Boolean.class);
        builder15.a(new x<UserProfileDto, Boolean>() {
            @Override
            public Boolean get(UserProfileDto instance) {
                return instance.useCableConnection;
            }

            @Override
            public void a(UserProfileDto instance, Boolean value) {
                instance.useCableConnection = value;
            }
        });
        builder15.b("getUseCableConnection");
        builder15.b(new x<UserProfileDto, z>() {
            @Override
            public z get(UserProfileDto instance) {
                return instance.useCableConnectionAttribute;
            }

            @Override
            public void a(UserProfileDto instance, z value) {
                instance.useCableConnectionAttribute = value;
            }
        });
        builder15.a(false);
        builder15.e(false);
        builder15.c(false);
        builder15.d(true);
        builder15.f(false);
        useCableConnectionProperty = builder15.Q();
        h.c.u.b builder16 = new h.c.u.b<>("measurementSystem", String.class);
        builder16.a(new x<UserProfileDto, String>() {
            @Override
            public String get(UserProfileDto instance) {
                return instance.measurementSystem;
            }

            @Override
            public void a(UserProfileDto instance, String value) {
                instance.measurementSystem = value;
            }
        });
        builder16.b("getMeasurementSystem");
        builder16.b(new x<UserProfileDto, z>() {
            @Override
            public z get(UserProfileDto instance) {
                return instance.measurementSystemAttribute;
            }

            @Override
            public void a(UserProfileDto instance, z value) {
                instance.measurementSystemAttribute = value;
            }
        });
        builder16.a(false);
        builder16.e(false);
        builder16.c(false);
        builder16.d(false);
        builder16.f(false);
        measurementSystemProperty = builder16.S();
        h.c.u.b builder17 = new h.c.u.b<>("dateOfBirth", String.class);
        builder17.a(new x<UserProfileDto, String>() {
            @Override
            public String get(UserProfileDto instance) {
                return instance.dateOfBirth;
            }

            @Override
            public void a(UserProfileDto instance, String value) {
                instance.dateOfBirth = value;
            }
        });
        builder17.b("getDateOfBirth");
        builder17.b(new x<UserProfileDto, z>() {
            @Override
            public z get(UserProfileDto instance) {
                return instance.dateOfBirthAttribute;
            }

            @Override
            public void a(UserProfileDto instance, z value) {
                instance.dateOfBirthAttribute = value;
            }
        });
        builder17.a(false);
        builder17.e(false);
        builder17.c(false);
        builder17.d(true);
        builder17.f(false);
        dateOfBirthProperty = builder17.S();
        // The stored type name is "UserProfileDTO", which differs in case from the class name;
        // changing it changes the name the data store uses for this type.
        t typeBuilder = new t<>(UserProfileDto.class, "UserProfileDTO");
        // Registers UserProfileData as the queried type, which the repository's select and delete
        // use.
        typeBuilder.a(UserProfileData.class);
        typeBuilder.a(true);
        typeBuilder.b(false);
        typeBuilder.c(false);
        typeBuilder.d(false);
        typeBuilder.e(false);
        // Factory the store uses to create new instances when it reads rows back.
        typeBuilder.a(new h.c.z.j.c_2<UserProfileDto>() {
            @Override
            public UserProfileDto get() {
                return new UserProfileDto();
            }
        });
        // Gives the store access to each instance's private entityState.
        typeBuilder.a(new h.c.z.j.a<UserProfileDto, h_2<UserProfileDto>>() {
            @Override
            public h_2<UserProfileDto> a(UserProfileDto instance) {
                return instance.entityState;
            }
        });
        // Every property built above must be added here, or the type will not include it.
        typeBuilder.a(agreedProperty);
        typeBuilder.a(showTermogramsProperty);
        typeBuilder.a(useCableConnectionProperty);
        typeBuilder.a(examinationsAvailableProperty);
        typeBuilder.a(sendLogsProperty);
        typeBuilder.a(breastSizeProperty);
        typeBuilder.a(lastNameProperty);
        typeBuilder.a(emailProperty);
        typeBuilder.a(limitUnsentExaminationsProperty);
        typeBuilder.a(firstNameProperty);
        typeBuilder.a(testExaminationsAvailableProperty);
        typeBuilder.a(productLineProperty);
        typeBuilder.a(acclimatisationTimeProperty);
        typeBuilder.a(collectAdditionalDataProperty);
        typeBuilder.a(measurementSystemProperty);
        typeBuilder.a(idProperty);
        typeBuilder.a(dateOfBirthProperty);
        // Must be the last step, after all properties are added; the instances' entityState
        // depends on this value.
        entityType = typeBuilder.a();
    }
}
