package eu.ixnerex.brasterandroid.examination2;

import io.requery.Persistable;
import h.c.u.n_2;
import h.c.u.r;
import h.c.u.s;
import h.c.u.t;
import h.c.v.h_2;
import h.c.v.p;
import h.c.v.x;
import h.c.v.z;

public class ExaminationPackageEntity implements ExaminationPackage, f_2 {
    public static final r<ExaminationPackageEntity, String> PACKAGE_PATH;
    public static final r<ExaminationPackageEntity, String> DEVICE_IDENTIFIER;
    public static final n_2<ExaminationPackageEntity, Long> EXAMINATION_TIMESTAMP;
    public static final s<ExaminationPackageEntity> TYPE;
    private z packagePathState;
    private z deviceIdentifierState;
    private z examinationTimestampState;
    private String packagePath;
    private String deviceIdentifier;
    private long examinationTimestamp;
    /**
     * All reads and writes go through this proxy; the plain fields are only touched by the
     * accessors below.
     */
    private final transient h_2<ExaminationPackageEntity> proxy = new h_2<>(this, ExaminationPackageEntity.TYPE);

    // Column and type metadata for the three examination package columns
    static {
        h.c.u.b packagePathBuilder = new h.c.u.b<>("packagePath", String.class);
        packagePathBuilder.a(new x<ExaminationPackageEntity, String>() {
            @Override
            public String get(ExaminationPackageEntity entity) {
                return entity.packagePath;
            }

            @Override
            public void a(ExaminationPackageEntity entity, String value) {
                entity.packagePath = value;
            }
        });
        packagePathBuilder.b("getPackagePath");
        packagePathBuilder.b(new x<ExaminationPackageEntity, z>() {
            @Override
            public z get(ExaminationPackageEntity entity) {
                return entity.packagePathState;
            }

            @Override
            public void a(ExaminationPackageEntity entity, z state) {
                entity.packagePathState = state;
            }
        });
        packagePathBuilder.a(false);
        packagePathBuilder.e(false);
        packagePathBuilder.c(false);
        packagePathBuilder.d(false);
        packagePathBuilder.f(false);
        PACKAGE_PATH = packagePathBuilder.S();
        h.c.u.b deviceIdentifierBuilder = new h.c.u.b<>("deviceIdentifier", String.class);
        deviceIdentifierBuilder.a(new x<ExaminationPackageEntity, String>() {
            @Override
            public String get(ExaminationPackageEntity entity) {
                return entity.deviceIdentifier;
            }

            @Override
            public void a(ExaminationPackageEntity entity, String value) {
                entity.deviceIdentifier = value;
            }
        });
        deviceIdentifierBuilder.b("getDeviceIdentifier");
        deviceIdentifierBuilder.b(new x<ExaminationPackageEntity, z>() {
            @Override
            public z get(ExaminationPackageEntity entity) {
                return entity.deviceIdentifierState;
            }

            @Override
            public void a(ExaminationPackageEntity entity, z state) {
                entity.deviceIdentifierState = state;
            }
        });
        deviceIdentifierBuilder.a(false);
        deviceIdentifierBuilder.e(false);
        deviceIdentifierBuilder.c(false);
        deviceIdentifierBuilder.d(false);
        deviceIdentifierBuilder.f(false);
        DEVICE_IDENTIFIER = deviceIdentifierBuilder.S();
        h.c.u.b examinationTimestampBuilder = new h.c.u.b<>("examinationTimestamp", long.class);
        // Primitive and boxed accessors both write the long field; passing a null Long throws when
        // it is unboxed.
        examinationTimestampBuilder.a(new p<ExaminationPackageEntity>() {
            @Override
            public long c(ExaminationPackageEntity entity) {
                return entity.examinationTimestamp;
            }

            @Override
            public Long get(ExaminationPackageEntity entity) {
                return entity.examinationTimestamp;
            }

            @Override
            public void a(ExaminationPackageEntity entity, Long value) {
                entity.examinationTimestamp = value;
            }

            @Override
            public void a(ExaminationPackageEntity entity, long value) {
                entity.examinationTimestamp = value;
            }
        });
        examinationTimestampBuilder.b("getExaminationTimestamp");
        examinationTimestampBuilder.b(new x<ExaminationPackageEntity, z>() {
            @Override
            public z get(ExaminationPackageEntity entity) {
                return entity.examinationTimestampState;
            }

            @Override
            public void a(ExaminationPackageEntity entity, z state) {
                entity.examinationTimestampState = state;
            }
        });
        examinationTimestampBuilder.a(false);
        examinationTimestampBuilder.e(false);
        examinationTimestampBuilder.c(false);
        examinationTimestampBuilder.d(false);
        examinationTimestampBuilder.f(false);
        EXAMINATION_TIMESTAMP = examinationTimestampBuilder.R();
        // The stored type name is "ExaminationPackage"; renaming it moves the data to another
        // table.
        t typeBuilder = new t<>(ExaminationPackageEntity.class, "ExaminationPackage");
        typeBuilder.a(ExaminationPackage.class);
        typeBuilder.a(true);
        typeBuilder.b(false);
        typeBuilder.c(false);
        typeBuilder.d(false);
        typeBuilder.e(false);
        // Used by the store to create blank instances when loading rows.
        typeBuilder.a(new h.c.z.j.c_2<ExaminationPackageEntity>() {
            @Override
            public ExaminationPackageEntity get() {
                return new ExaminationPackageEntity();
            }
        });
        typeBuilder.a(new h.c.z.j.a<ExaminationPackageEntity, h_2<ExaminationPackageEntity>>() {
            @Override
            public h_2<ExaminationPackageEntity> a(ExaminationPackageEntity entity) {
                return entity.proxy;
            }
        });
        // Column registration order here is the order the type lists them in.
        typeBuilder.a(PACKAGE_PATH);
        typeBuilder.a(DEVICE_IDENTIFIER);
        typeBuilder.a(EXAMINATION_TIMESTAMP);
        TYPE = typeBuilder.a();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ExaminationPackageEntity && ((ExaminationPackageEntity) other).proxy.equals(proxy);
    }

    @Override
    public int hashCode() {
        return proxy.hashCode();
    }

    @Override
    public String getPackagePath() {
        return proxy.a(PACKAGE_PATH);
    }

    @Override
    public String toString() {
        return proxy.toString();
    }

    @Override
    public String getDeviceIdentifier() {
        return proxy.a(DEVICE_IDENTIFIER);
    }

    @Override
    public long getExaminationTimestamp() {
        // Unboxes, so reading before a timestamp is set throws instead of returning 0.
        return proxy.a(EXAMINATION_TIMESTAMP).longValue();
    }

    public void setPackagePath(String packagePath) {
        proxy.a(PACKAGE_PATH, packagePath);
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        proxy.a(DEVICE_IDENTIFIER, deviceIdentifier);
    }

    public void setExaminationTimestamp(long examinationTimestamp) {
        // Writes go through the proxy so the change is tracked for persistence.
        proxy.a(EXAMINATION_TIMESTAMP, Long.valueOf(examinationTimestamp));
    }
}
