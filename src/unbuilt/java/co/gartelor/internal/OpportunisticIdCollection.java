/*
 * Immutable group of four flags, serialized through OpportunisticIdCollectionSerializer, with
 * equality, hashing and a string form that each cover all four fields.
 */
package co.gartelor.internal;

import kotlinx.serialization.Serializable;

@Serializable(with = OpportunisticIdCollectionSerializer.class)
public final class OpportunisticIdCollection {
    public static final OpportunisticIdCollectionCompanion Companion = new OpportunisticIdCollectionCompanion();
    public final boolean advertisingIds;
    public final boolean vendorIds;
    public final boolean afid;
    public final boolean adid;

    /**
     * The defaults enable advertisingIds and vendorIds and disable afid and adid.
     */
    public OpportunisticIdCollection() {
        this(true, true, false, false);
    }

    public OpportunisticIdCollection(boolean advertisingIds, boolean vendorIds, boolean afid, boolean adid) {
        this.advertisingIds = advertisingIds;
        this.vendorIds = vendorIds;
        this.afid = afid;
        this.adid = adid;
    }

    /**
     * Two instances are equal only when all four flags match field by field.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpportunisticIdCollection)) {
            return false;
        }
        OpportunisticIdCollection opportunisticIdCollection = (OpportunisticIdCollection) obj;
        if (this.advertisingIds != opportunisticIdCollection.advertisingIds) {
            return false;
        }
        if (this.vendorIds != opportunisticIdCollection.vendorIds) {
            return false;
        }
        if (this.afid != opportunisticIdCollection.afid) {
            return false;
        }
        return this.adid == opportunisticIdCollection.adid;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in declaration order with a multiplier of 31, using Boolean.hashCode
        // (1231 for true, 1237 for false); the defaults give ((1231*31+1231)*31+1237)*31+1237 =
        // 37895296.
        int iHashCode = Boolean.hashCode(this.advertisingIds);
        return Boolean.hashCode(this.adid) + ((Boolean.hashCode(this.afid) + ((Boolean.hashCode(this.vendorIds) + (iHashCode * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // For the defaults this produces OpportunisticIdCollection(advertisingIds=true,
        // vendorIds=true, afid=false, adid=false).
        StringBuilder sb = new StringBuilder("OpportunisticIdCollection(advertisingIds=");
        sb.append(this.advertisingIds);
        sb.append(", vendorIds=");
        sb.append(this.vendorIds);
        sb.append(", afid=");
        sb.append(this.afid);
        sb.append(", adid=");
        sb.append(this.adid);
        sb.append(")");
        return sb.toString();
    }
}
