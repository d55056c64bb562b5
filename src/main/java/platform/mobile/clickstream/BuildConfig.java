package platform.mobile.clickstream;

public final class BuildConfig {
}
