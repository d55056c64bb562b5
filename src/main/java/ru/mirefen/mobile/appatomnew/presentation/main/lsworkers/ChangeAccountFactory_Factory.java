/*
 * Builds ChangeAccountFactory objects from a Map supplied by a Provider. get fetches the Map and
 * passes it to newInstance, which calls the ChangeAccountFactory constructor.
 */
package ru.mirefen.mobile.appatomnew.presentation.main.lsworkers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeAccountFactory_Factory implements Factory<ChangeAccountFactory> {
  /**
   * Declared with the raw Map type, so no key or value types are checked here.
   */
  private Provider<Map> mapProvider;

  public ChangeAccountFactory_Factory(Provider<Map> mapProvider) {
    this.mapProvider = mapProvider;
  }

  public static ChangeAccountFactory_Factory create(Provider<Map> mapProvider) {
    return new ChangeAccountFactory_Factory(mapProvider);
  }

  @Override
  public ChangeAccountFactory get() {
    // The Map is requested on each get call, not cached in the factory.
    return newInstance(mapProvider.get());
  }

  public static ChangeAccountFactory newInstance(Map map) {
    return new ChangeAccountFactory(map);
  }
}
