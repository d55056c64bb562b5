/*
 * Concrete SDK whose initialize step registers an ApiProvider factory in the AppComponent's
 * provider registry. That factory is an SdkComponent, built on first use from the AppComponent's
 * registry and core dependencies plus this SDK's settings and dependencies. getApiProvider then
 * looks up ApiProvider in the same component registry.
 */
package zone.bi.mobile.sdk;

import android.content.Context;

import bz.SdkComponent;
import bz.ApiProviderFactory;
import bz.AppComponent;

import dagger.internal.DoubleCheck;

import java.util.Collections;

final class BmsSdkImpl extends AbstractBmsSdk implements BmsSdk {

    // Lazily created, double-checked component
    private final DoubleCheck component;

    private final BmsSdkSettings settings;

    private final BmsSdkDependencies dependencies;

    BmsSdkImpl(Context context, BmsSdkSettings settings, BmsSdkDependencies dependencies) {
        super(context);
        // The lambda runs only on the first get(), which happens during init, so it sees settings
        // and dependencies even though they are assigned after this line.
        this.component = (DoubleCheck) DoubleCheck.c(this::createComponent);
        this.settings = settings;
        this.dependencies = dependencies;
    }

    private SdkComponent createComponent() {
        AppComponent appComponent = (AppComponent) getRegistry().resolve(AppComponent.class);
        return new SdkComponent(appComponent.getProviderRegistry(), appComponent.getCoreDependencies(), settings, dependencies);
    }

    /**
     * Maps ApiProvider.class to the cached SdkComponent, used as its ApiProviderFactory.
     */
    private void registerApiProvider() {
        ((AppComponent) getRegistry().resolve(AppComponent.class))
                .getProviderRegistry()
                .registerProviders(Collections.singletonMap(ApiProvider.class, (ApiProviderFactory) component.get()));
    }

    @Override
    public ApiProvider getApiProvider() {
        // Looks up the same registry that initialize fills through registerApiProvider.
        return (ApiProvider) getRegistry().resolve(ApiProvider.class);
    }

    @Override
    protected void initialize() {
        registerApiProvider();
    }
}
