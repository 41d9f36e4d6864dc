/*
 * Describes the stored user profile: identity, examination counts, feature flags and settings. The
 * nested Companion copies a model-package UserProfile into a new UserProfileDto field by field.
 * Product line and measurement system are kept as strings, which the ProductLine and UnitSystem
 * parsers can read.
 */
package eu.ixnerex.brasterandroid.profile;

import io.requery.Persistable;

import kotlin.jvm.internal.Intrinsics;

public interface UserProfile extends Persistable {

    // Qualified because the field hides the nested class name here.
    static Companion Companion = UserProfile.Companion.INSTANCE;

    int getId();

    String getFirstName();

    String getLastName();

    String getEmail();

    int getExaminationsAvailable();

    int getTestExaminationsAvailable();

    boolean getSendLogs();

    boolean getShowTermograms();

    /**
     * The boxed return types, here and on the Integer and Boolean getters below, can hold null.
     * The primitive getters cannot.
     */
    Integer getLimitUnsentExaminations();

    Integer getAcclimatisationTime();

    Integer getBreastSize();

    boolean getAgreed();

    String getProductLine();

    Boolean getCollectAdditionalData();

    Boolean getUseCableConnection();

    String getMeasurementSystem();

    String getDateOfBirth();

    final class Companion {
        private Companion(){}

        public final static Companion INSTANCE = new Companion();

        /**
         * Builds a new UserProfileDto on each call, with the same seventeen values that the
         * getters above expose.
         */
        public final UserProfileDto from(
            eu.ixnerex.brasterandroid.model.UserProfile userProfile) {

            Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");

            UserProfileDto userProfileDto = new UserProfileDto();
            // The id comes from the model's getUserId.
            userProfileDto.setId(userProfile.getUserId());
            userProfileDto.setFirstName(userProfile.getFirstName());
            userProfileDto.setLastName(userProfile.getLastName());
            userProfileDto.setEmail(userProfile.getEmail());
            userProfileDto.setExaminationsAvailable(userProfile.getExaminationsAvailable());
            userProfileDto.setTestExaminationsAvailable(
                userProfile.getTestExaminationsAvailable());
            // The model exposes booleans through is-prefixed getters. They map to the get-prefixed
            // setters here.
            userProfileDto.setSendLogs(userProfile.isSendLogs());
            userProfileDto.setShowTermograms(userProfile.isShowTermograms());
            userProfileDto.setLimitUnsentExaminations(userProfile.getLimitUnsentExaminations());
            userProfileDto.setAcclimatisationTime(userProfile.getAcclimatisationTime());
            userProfileDto.setBreastSize(userProfile.getBreastSize());
            userProfileDto.setAgreed(userProfile.isAgreed());
            // Copied as the raw string. ProductLine.Companion.parse throws on null or unknown
            // names.
            userProfileDto.setProductLine(userProfile.getProductLine());
            userProfileDto.setCollectAdditionalData(userProfile.getCollectAdditionalData());
            userProfileDto.setUseCableConnection(userProfile.getUseCableConnection());
            // Copied as the raw string. UnitSystem.Companion.parse turns null into METRIC.
            userProfileDto.setMeasurementSystem(userProfile.getMeasurementSystem());
            userProfileDto.setDateOfBirth(userProfile.getDateOfBirth());
            return userProfileDto;
        }
    }
}
