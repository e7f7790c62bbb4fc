/*
 * Holds class names and storage keys for two attribution libraries, a log sink, and two lazily
 * created library handles.
 */
package co.gartelor.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public final class AttributionConfig {
    public final String adjustClassName;
    public final Lazy adjustSdk$delegate;
    public final String adjustActivityStateClassName;
    public final String appsFlyerClassName;
    public final String appsFlyerInstallationKey;
    public final String appsFlyerPrefsName;
    public final Lazy appsFlyerSdk$delegate;
    public final Function1 logSink;

    public AttributionConfig() {
        this.adjustClassName = "com.adjust.sdk.Adjust";
        this.logSink = AttributionLogger.instance;
        this.adjustActivityStateClassName = "com.adjust.sdk.ActivityState";
        this.appsFlyerClassName = "com.appsflyer.AppsFlyerLib";
        this.appsFlyerPrefsName = "appsflyer-data";
        this.appsFlyerInstallationKey = "AF_INSTALLATION";
        // Neither lazy value is computed here; each initializer receives this config and runs on
        // the first read of its delegate's value, after every field above is set.
        this.adjustSdk$delegate = LazyKt.lazy(new AdjustSdkInitializer(this));
        this.appsFlyerSdk$delegate = LazyKt.lazy(new AppsFlyerSdkInitializer(this));
    }
}
