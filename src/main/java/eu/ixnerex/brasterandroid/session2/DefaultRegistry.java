/*
 * Builds a requery EntityModel named "default" once, when the class is first initialized,
 * registers sixteen entity types in it and publishes it through the static registry field. A
 * requery store created from this model works only with the types added here, so a new persisted
 * entity type must be added to the builder before build() is called.
 */
package eu.ixnerex.brasterandroid.session2;

import eu.ixnerex.brasterandroid.auth.RefreshData;
import eu.ixnerex.brasterandroid.configuration.ConfigurationItemEntity;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsEntity;
import eu.ixnerex.brasterandroid.devicetoken.store.DeviceTokenDto;
import eu.ixnerex.brasterandroid.lasttoken.LastDeviceTokenEntity;
import eu.ixnerex.brasterandroid.examination2.ExaminationPackageEntity;
import eu.ixnerex.brasterandroid.examination.touchdown.ExaminationTouchdownEntity;
import eu.ixnerex.brasterandroid.session2.documentlanguage.DocumentLanguageEntity;
import eu.ixnerex.brasterandroid.session2.datalimit.MobileDataLimitRecord;
import eu.ixnerex.brasterandroid.patientfeatures.PatientFeatureEntity;
import eu.ixnerex.brasterandroid.profile.UserProfileDto;
import eu.ixnerex.brasterandroid.profile.selectedbraster.SelectedIxnerexRecord;
import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitDto;
import eu.ixnerex.brasterandroid.unitauthorities.UserUnitAuthoritiesDto;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitNameEntity;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationEntity;

import io.requery.meta.EntityModel;
import io.requery.meta.EntityModelBuilder;

public class DefaultRegistry {
    /**
     * Assigned exactly once, at the end of the static block, so any code reading it sees the fully
     * built model.
     */
    public static final EntityModel registry;

    static {
        // The name passed here is the model's name in requery, and it appears in nothing else in
        // this class.
        EntityModelBuilder builder = new EntityModelBuilder("default");
        builder.addType(RefreshData.DESCRIPTOR);
        builder.addType(ConfigurationItemEntity.TYPE);
        builder.addType(DeviceCredentialsEntity.TYPE);
        builder.addType(DeviceTokenDto.TYPE);
        builder.addType(LastDeviceTokenEntity.TYPE);
        builder.addType(ExaminationPackageEntity.TYPE);
        builder.addType(ExaminationTouchdownEntity.TYPE);
        builder.addType(DocumentLanguageEntity.ENTITY_TYPE);
        builder.addType(MobileDataLimitRecord.ENTITY_TYPE);
        builder.addType(PatientFeatureEntity.TYPE);
        builder.addType(UserProfileDto.entityType);
        builder.addType(SelectedIxnerexRecord.DESCRIPTOR);
        builder.addType(SelectedUnitDto.typeDescriptor);
        builder.addType(UserUnitAuthoritiesDto.typeDescriptor);
        builder.addType(UnitNameEntity.SCHEMA);
        builder.addType(UnsentExaminationEntity.TYPE);
        EntityModel r = builder.build();

        registry = r;
    }
}
