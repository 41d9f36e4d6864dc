/*
 * Persistable shape of one examination package: a path, a device identifier and a long timestamp.
 */
package eu.ixnerex.brasterandroid.examination2;

import io.requery.Persistable;

public interface ExaminationPackage extends Persistable {

    String getPackagePath();

    String getDeviceIdentifier();

    long getExaminationTimestamp();
}
