/*
 * Supplies UpdateManagerRuStoreViewModel objects, which take no constructor arguments. The factory
 * keeps no fields, and create always hands back the same factory object.
 */
package ru.mirefen.mobile.appatomnew.presentation.inappupdate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateManagerRuStoreViewModel_Factory implements Factory<UpdateManagerRuStoreViewModel> {
  @Override
  public UpdateManagerRuStoreViewModel get() {
    // A fresh view model comes back on every call, even though the factory is a single shared
    // object.
    return newInstance();
  }

  public static UpdateManagerRuStoreViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateManagerRuStoreViewModel newInstance() {
    return new UpdateManagerRuStoreViewModel();
  }

  /**
   * The factory is built the first time create touches INSTANCE. JVM class loading ensures that
   * happens once, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final UpdateManagerRuStoreViewModel_Factory INSTANCE = new UpdateManagerRuStoreViewModel_Factory();
  }
}
