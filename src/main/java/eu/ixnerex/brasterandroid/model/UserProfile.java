/*
 * Holds one user's profile as an immutable value: all fields are final and set only in the
 * constructor, and the class has no setters. Instances come either from JSON, where the
 * `@SerializedName` keys name each field on the wire, or from a `UserProfileDto` through the
 * shared `factory`. The `equals` and `hashCode` methods both cover all seventeen fields in the
 * same order, so they agree. `toString` joins every field into one line but hides the letters of
 * the first name, last name and email by passing them through `mask`.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;

import eu.ixnerex.brasterandroid.profile.UserProfileDto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declared final, so no subclass can change `equals` or `hashCode`. Every read goes through the
 * getters below.
 */
public final class UserProfile {
    /**
     * Shared builder instance. The marker constructor accepts null, which is how it is called
     * here.
     */
    public static final Factory factory = new Factory(null);
    /**
     * The JSON key is "id" while the field is `userId`. Renaming the field keeps the wire format,
     * but editing the annotation value changes which JSON key is read.
     */
    @SerializedName("id")
    private final int userId;
    @SerializedName("firstName")
    private final String firstName;
    @SerializedName("lastName")
    private final String lastName;
    @SerializedName("email")
    private final String email;
    /**
     * Primitive int, so unlike the boxed Integer fields below it cannot hold a missing value, and
     * its getter never returns null.
     */
    @SerializedName(value="examinationsAvailable")
    private final int examinationsAvailable;
    @SerializedName(value="testExaminationsAvailable")
    private final int testExaminationsAvailable;
    @SerializedName(value="sendLogs")
    private final boolean sendLogs;
    @SerializedName(value="showTermograms")
    private final boolean showTermograms;
    /**
     * Boxed and so nullable. `equals` and `hashCode` handle null here, but a caller that unboxes
     * the getter's result must check for null first.
     */
    @SerializedName(value="limitUnsentExaminations")
    private final Integer limitUnsentExaminations;
    @SerializedName(value="acclimatisationTime")
    private final Integer acclimatisationTime;
    @SerializedName(value="breastSize")
    private final Integer breastSize;
    @SerializedName(value="agreed")
    private final boolean agreed;
    @SerializedName(value="productLine")
    private final String productLine;
    /**
     * Boxed Boolean with three states: true, false or null. Null hashes to 0, not to the value
     * used for true or false.
     */
    @SerializedName(value="collectAdditionalData")
    private final Boolean collectAdditionalData;
    @SerializedName(value="useCableConnection")
    private final Boolean useCableConnection;
    @SerializedName(value="measurementSystem")
    private final String measurementSystem;
    /**
     * Kept as raw text. Nothing in this class parses or checks the date format.
     */
    @SerializedName("dateOfBirth")
    private final String dateOfBirth;

    /**
     * Many parameters share a type (six Strings, three ints, three booleans, three Integers, two
     * Booleans), so a call with swapped arguments still compiles. Callers must keep this exact
     * order.
     */
    public UserProfile(int userId, String firstName, String lastName, String email, int examinationsAvailable, int testExaminationsAvailable, boolean sendLogs, boolean showTermograms, Integer limitUnsentExaminations, Integer acclimatisationTime, Integer breastSize, boolean agreed, String productLine, Boolean collectAdditionalData, Boolean useCableConnection, String measurementSystem, String dateOfBirth) {
        // Each argument is stored as given, with no validation, so null Strings and null boxed
        // values pass straight into the fields.
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.examinationsAvailable = examinationsAvailable;
        this.testExaminationsAvailable = testExaminationsAvailable;
        this.sendLogs = sendLogs;
        this.showTermograms = showTermograms;
        this.limitUnsentExaminations = limitUnsentExaminations;
        this.acclimatisationTime = acclimatisationTime;
        this.breastSize = breastSize;
        this.agreed = agreed;
        this.productLine = productLine;
        this.collectAdditionalData = collectAdditionalData;
        this.useCableConnection = useCableConnection;
        this.measurementSystem = measurementSystem;
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * Each getter returns the stored value unchanged. Boxed results may be null.
     */
    public final Integer getAcclimatisationTime() {
        return this.acclimatisationTime;
    }

    public final boolean isAgreed() {
        return this.agreed;
    }

    public final Integer getBreastSize() {
        return this.breastSize;
    }

    public final Boolean getCollectAdditionalData() {
        return this.collectAdditionalData;
    }

    public final String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final String getEmail() {
        return this.email;
    }

    public final int getExaminationsAvailable() {
        return this.examinationsAvailable;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final Integer getLimitUnsentExaminations() {
        return this.limitUnsentExaminations;
    }

    public final String getMeasurementSystem() {
        return this.measurementSystem;
    }

    public final String getProductLine() {
        return this.productLine;
    }

    public final boolean isSendLogs() {
        return this.sendLogs;
    }

    public final boolean isShowTermograms() {
        return this.showTermograms;
    }

    public final int getTestExaminationsAvailable() {
        return this.testExaminationsAvailable;
    }

    public final Boolean getUseCableConnection() {
        return this.useCableConnection;
    }

    @Override
    public String toString() {
        // Only firstName, lastName and email go through mask(). Every other value, dateOfBirth
        // included, is printed as stored. Each piece ends in ", " except the last, which closes
        // the parenthesis.
        StringBuilder sb = new StringBuilder();
        // Example: userId 7 gives "id=7, ". Each piece is built separately and joined in the final
        // append chain.
        String valId = new StringBuilder().append("id=").append(this.userId).append(", ").toString();
        // `mask` calls `text.length()`, so `toString` expects `firstName`, `lastName` and `email`
        // to be non-null. With "Ann" this piece is "firstName=***, ".
        String maskedFirstName = new StringBuilder().append("firstName=").append(mask(this.firstName)).append(", ").toString();
        String maskedLastName = new StringBuilder().append("lastName=").append(mask(this.lastName)).append(", ").toString();
        String maskedEmail = new StringBuilder().append("email=").append(mask(this.email)).append(", ").toString();
        String examAvail = new StringBuilder().append("examinationsAvailable=").append(this.examinationsAvailable).append(", ").toString();
        String testExamAvail = new StringBuilder().append("testExaminationsAvailable=").append(this.testExaminationsAvailable).append(", ").toString();
        String sendLog = new StringBuilder().append("sendLogs=").append(this.sendLogs).append(", ").toString();
        String showTerm = new StringBuilder().append("showTermograms=").append(this.showTermograms).append(", ").toString();
        // `StringBuilder.append(Object)` writes "null" for a null reference, so an unset limit
        // prints as "limitUnsentExaminations=null, ".
        String unsentExams = new StringBuilder().append("limitUnsentExaminations=").append(this.limitUnsentExaminations).append(", ").toString();
        String acclimatTime = new StringBuilder().append("acclimatisationTime=").append(this.acclimatisationTime).append(", ").toString();
        String breast = new StringBuilder().append("breastSize=").append(this.breastSize).append(", ").toString();
        String gdpr = new StringBuilder().append("agreed=").append(this.agreed).append(", ").toString();
        String prodLine = new StringBuilder().append("productLine=").append(this.productLine).append(", ").toString();
        String collAdditData = new StringBuilder().append("collectAdditionalData=").append(this.collectAdditionalData).append(", ").toString();
        String useCable = new StringBuilder().append("useCableConnection=").append(this.useCableConnection).append(", ").toString();
        String measurSystem = new StringBuilder().append("measurementSystem=").append(this.measurementSystem).append(", ").toString();
        String dateBirth = new StringBuilder().append("dateOfBirth=").append(this.dateOfBirth).append(")").toString();
        // Pieces are appended in field declaration order, opening with "UserProfile(" so that the
        // closing ")" from `dateBirth` balances it.
        String result = sb.append("UserProfile(").append(valId).append(maskedFirstName).append(maskedLastName).append(maskedEmail).append(examAvail).append(testExamAvail).append(sendLog).append(showTerm).append(unsentExams).append(acclimatTime).append(breast).append(gdpr).append(prodLine).append(collAdditData).append(useCable).append(measurSystem).append(dateBirth).toString();
        return result;
    }

    /**
     * Emits one symbol per char, so the output keeps the input's length but none of its letters.
     * Example: "Ann" becomes "***" and "Zoë" becomes "**.".
     */
    private final String mask(String text) {
        // Builds the masked text one char at a time. An empty input skips the loop and returns an
        // empty string.
        StringBuilder sb = new StringBuilder();
        int i = 0;

        // The length is read once before the loop. The index counts UTF-16 chars, so a character
        // outside the BMP yields two symbols.
        for(int length = text.length(); i < length; ++i) {
            // Only chars 0 to 127 survive the cast. For 128 to 255 the byte is negative and widens
            // to 0xFF80 to 0xFFFF (235 becomes 0xFFEB), and anything above 255 loses its high
            // byte.
            char c = text.charAt(i);
            // characters that survive a round trip through byte become '*', all others '.'
            if (Character.valueOf(c).equals((char) (byte) c)) {
                sb.append("*");
            } else {
                sb.append(".");
            }
        }

        String masked = sb.toString();
        return masked;
    }

    @Override
    public boolean equals(Object other) {
        // Reference-equal objects return true at once. Otherwise every field must match, and
        // Intrinsics.areEqual treats two nulls as equal.
        if(this != other) {
            // `instanceof` is false for null, so `equals(null)` reaches the final `return false`.
            if(other instanceof UserProfile) {
                UserProfile profile = (UserProfile)other;
                // A field added to the class must be added here and in hashCode, or equal profiles
                // may hash differently.
                if(this.userId == profile.userId && Intrinsics.areEqual(this.firstName, profile.firstName) && Intrinsics.areEqual(this.lastName, profile.lastName) && Intrinsics.areEqual(this.email, profile.email) && this.examinationsAvailable == profile.examinationsAvailable && this.testExaminationsAvailable == profile.testExaminationsAvailable && this.sendLogs == profile.sendLogs && this.showTermograms == profile.showTermograms && Intrinsics.areEqual(this.limitUnsentExaminations, profile.limitUnsentExaminations) && Intrinsics.areEqual(this.acclimatisationTime, profile.acclimatisationTime) && Intrinsics.areEqual(this.breastSize, profile.breastSize) && this.agreed == profile.agreed && Intrinsics.areEqual(this.productLine, profile.productLine) && Intrinsics.areEqual(this.collectAdditionalData, profile.collectAdditionalData) && Intrinsics.areEqual(this.useCableConnection, profile.useCableConnection) && Intrinsics.areEqual(this.measurementSystem, profile.measurementSystem) && Intrinsics.areEqual(this.dateOfBirth, profile.dateOfBirth)) {
                    return true;
                }
            }

            // Reached when `other` is not a `UserProfile` or when any field differs.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds all fields with multiplier 31 in declaration order. Null references contribute 0,
        // and int overflow wraps silently, so negative results are normal.
        int seed = this.userId * 31;
        String text = this.firstName;
        int result = (seed + (text != null?text.hashCode():0)) * 31;
        text = this.lastName;
        result = (result + (text != null?text.hashCode():0)) * 31;
        text = this.email;
        // `examinationsAvailable` is added after the multiply, and the next line multiplies before
        // adding, so every field still gets one factor of 31 between it and the next.
        result = (result + (text != null?text.hashCode():0)) * 31 + this.examinationsAvailable;
        result = (result * 31 + this.testExaminationsAvailable) * 31;
        // Primitive booleans add 1 or 0, while the boxed Booleans below use Boolean.hashCode (1231
        // for true, 1237 for false).
        byte flag = this.sendLogs?(byte)1:(byte)0;
        result = (result + flag) * 31;
        flag = this.showTermograms?(byte)1:(byte)0;
        result = (result + flag) * 31;
        Integer number = this.limitUnsentExaminations;
        // `Integer.hashCode` is the int value itself, so a limit of 5 adds 5 before the multiply.
        result = (result + (number != null?number.hashCode():0)) * 31;
        number = this.acclimatisationTime;
        result = (result + (number != null?number.hashCode():0)) * 31;
        number = this.breastSize;
        result = (result + (number != null?number.hashCode():0)) * 31;
        flag = this.agreed?(byte)1:(byte)0;
        result = (result + flag) * 31;
        text = this.productLine;
        result = (result + (text != null?text.hashCode():0)) * 31;
        Boolean bool = this.collectAdditionalData;
        result = (result + (bool != null?bool.hashCode():0)) * 31;
        bool = this.useCableConnection;
        result = (result + (bool != null?bool.hashCode():0)) * 31;
        text = this.measurementSystem;
        result = (result + (text != null?text.hashCode():0)) * 31;
        text = this.dateOfBirth;
        // The last field is added without a trailing multiply, which ends the fold.
        return result + (text != null?text.hashCode():0);
    }

    /**
     * Holds no state, so the single shared `factory` instance serves every caller.
     */
    public static final class Factory {
        /**
         * Copies the DTO field by field in constructor order and keeps no reference to it.
         */
        public final UserProfile fromDto(UserProfileDto dto) {
            // `dto` must not be null, because its first getter call would throw. Its getters are
            // read in the same order as the constructor parameters, and each one is called once.
            return new UserProfile(dto.getId(), dto.getFirstName(), dto.getLastName(), dto.getEmail(), dto.getExaminationsAvailable(), dto.getTestExaminationsAvailable(), dto.getSendLogs(), dto.getShowTermograms(), dto.getLimitUnsentExaminations(), dto.getAcclimatisationTime(), dto.getBreastSize(), dto.getAgreed(), dto.getProductLine(), dto.getCollectAdditionalData(), dto.getUseCableConnection(), dto.getMeasurementSystem(), dto.getDateOfBirth());
        }

        /**
         * Private no-argument constructor that the public marker constructor delegates to.
         */
        private Factory() {
        }

        /**
         * The only constructor callable from outside. The marker argument is ignored.
         */
        public Factory(DefaultConstructorMarker constructorMarker) {
            // Delegates to the private constructor and does nothing else.
            this();
        }
    }
}
