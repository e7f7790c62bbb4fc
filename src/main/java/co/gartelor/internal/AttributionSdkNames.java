/*
 * Maps three lowercase keys to fully qualified entry class names, keeping insertion order;
 * cachedSdkList is volatile, so a write on one thread is seen by readers on others.
 */
package co.gartelor.internal;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class AttributionSdkNames {
    public static volatile List cachedSdkList;
    public static final LinkedHashMap sdkClassNames = MapsKt.linkedMapOf(TuplesKt.to("adjust", "com.adjust.sdk.Adjust"), TuplesKt.to("appsflyer", "com.appsflyer.AppsFlyerLib"), TuplesKt.to("singular", "com.singular.sdk.Singular"));
}
