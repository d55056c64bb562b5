/*
 * Abstract settings for fingerprint collection. Subclasses must supply the collection switch, GPS
 * caching period, detection set, parameter patches, serializer and external parameters. The other
 * getters return defaults that subclasses can override: fingerprinting on, scanning and hijack
 * detection off, no VoIP detection, and a basic hijack scan level.
 */
package zone.bi.mobile.fingerprint.api.settings;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import zone.bi.mobile.fingerprint.api.GpsCachingPeriod;
import zone.bi.mobile.fingerprint.api.HijackDetectMethod;
import zone.bi.mobile.fingerprint.api.ParameterType;
import zone.bi.mobile.fingerprint.api.externalsource.ExternalParameter;
import zone.bi.mobile.fingerprint.api.patch.ParameterPatch;
import zone.bi.mobile.fingerprint.api.serialize.BaseSerializer;
import zone.bi.mobile.sdk.utils.annotations.Public;

@Public
public abstract class FingerprintSettings<T> {
    /**
     * Equals 86,400,000 milliseconds.
     */
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    public abstract boolean isCollectionEnabled();

    public abstract GpsCachingPeriod getGpsCachingPeriod();

    public abstract Set getDetectionSet();

    public abstract ParameterPatch[] getParameterPatches();

    public boolean isFingerprintEnabled() {
        return true;
    }

    public boolean isScanEnabled() {
        return false;
    }

    public boolean isHijackDetectionEnabled() {
        return false;
    }

    /**
     * Delegates to ParameterType.createDefaultMap; override this to choose different parameter
     * types.
     */
    public HashMap getParameterTypes() {
        return ParameterType.createDefaultMap();
    }

    public List getExtraItems() {
        // Each call returns a fresh empty list, so anything a caller adds is not seen by later
        // calls.
        return new LinkedList();
    }

    public VoipDetectWay getVoipDetectWay() {
        return VoipDetectWay.None;
    }

    public HijackDetectMethod.ScanLevel getHijackScanLevel() {
        return HijackDetectMethod.ScanLevel.Basic;
    }

    public abstract BaseSerializer getSerializer();

    public abstract ExternalParameter[] getExternalParameters();
}
