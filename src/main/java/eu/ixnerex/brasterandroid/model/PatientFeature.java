/*
 * Gson-filled id and name pair listed by FeaturesApi.fetchFeatures, with equality and the hash
 * based on both fields.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PatientFeature {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PatientFeature) {
                PatientFeature other = (PatientFeature) o;
                if (id == other.id && Intrinsics.areEqual(name, other.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, id 4 with a null name hashes to 124.
        int result = id * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PatientFeature(id=" + id + ", name=" + name + ")";
    }
}
