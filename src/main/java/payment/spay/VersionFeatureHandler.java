package payment.spay;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

/**
 * Feature handler that keeps a list of versions and a current version, both changed only by
 * applyState. isEnabled answers the two VersionFeature keys from that state, and any other key
 * throws UnknownFeatureException.
 */
public final class VersionFeatureHandler implements TagHandler {
    public final ArrayList<String> versions = new ArrayList<>();
    public String currentVersion = "";

    @Override
    public final void applyState(FeatureUpdate newState) {
        // Updates that are not a SpayValueHolder are ignored, while a SpayValueHolder of any type
        // other than the two handled below throws.
        SpayValueHolder featureStateOrNull = newState instanceof SpayValueHolder ? (SpayValueHolder) newState : null;
        if (featureStateOrNull == null) {
            return;
        }
        if (featureStateOrNull instanceof CurrentVersionUpdate) {
            this.currentVersion = ((CurrentVersionUpdate) featureStateOrNull).version;
            return;
        }
        if (!(featureStateOrNull instanceof VersionsUpdate)) {
            throw new NoWhenBranchMatchedException();
        }
        // The list is replaced as a whole, keeping the update's order and any duplicates.
        this.versions.clear();
        this.versions.addAll(((VersionsUpdate) featureStateOrNull).versions);
    }

    @Override
    public final Object isEnabled(FeatureKey feature) {
        VersionFeature versionFeature = feature instanceof VersionFeature ? (VersionFeature) feature : null;
        if (versionFeature != null) {
            int ordinal = versionFeature.ordinal();
            Object value;
            if (ordinal == 0) {
                // Examples: an empty list gives true, ["3.1.0"] gives true, and ["3.1.0", "3.2.3"]
                // gives false.
                boolean isEmpty = this.versions.isEmpty();
                // false only when the list is non-empty and contains this version
                value = !((isEmpty || this.versions.contains("3.2.3")) && !isEmpty);
            } else {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                // currentVersion starts as an empty string; if an update has set it to null, the
                // check below throws UnknownFeatureException.
                value = this.currentVersion;
            }
            if (value != null) {
                return value;
            }
        }
        throw new UnknownFeatureException(String.valueOf(feature));
    }
}
