/*
 * Builds ScreenSaverFactory instances from a raw Map obtained through a Provider; get() fetches
 * the map and passes it to newInstance, which hands it to the constructor as workerProviders.
 */
package ru.mirefen.mobile.appatomnew.workers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ScreenSaverFactory_Factory implements Factory<ScreenSaverFactory> {
  /**
   * Typed as a raw Map, so no key or value types are checked here; the constructor receives
   * whatever the Provider returns.
   */
  private Provider<Map> mapProvider;

  public ScreenSaverFactory_Factory(Provider<Map> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ScreenSaverFactory get() {
    return newInstance(mapProvider.get());
  }

  public static ScreenSaverFactory_Factory create(Provider<Map> mapProvider) {
    return new ScreenSaverFactory_Factory(mapProvider);
  }

  public static ScreenSaverFactory newInstance(Map workerProviders) {
    return new ScreenSaverFactory(workerProviders);
  }
}
