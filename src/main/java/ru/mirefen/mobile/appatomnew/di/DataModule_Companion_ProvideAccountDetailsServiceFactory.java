/*
 * Supplies an AtomApiService to the dependency graph by calling
 * DataModule.Companion.provideAccountDetailsService and passing the result through Preconditions.e
 * before returning it. The factory has no dependencies and no fields, so one shared factory object
 * serves every caller.
 */
package ru.mirefen.mobile.appatomnew.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.mirefen.mobile.appatomnew.data.remote.AtomApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_Companion_ProvideAccountDetailsServiceFactory implements Factory<AtomApiService> {
  /**
   * No service is kept here, so each get() goes back to the module method.
   */
  @Override
  public AtomApiService get() {
    return provideAccountDetailsService();
  }

  /**
   * Returns the single holder instance; the nested class is initialized only on first use, so the
   * object is created lazily and only once.
   */
  public static DataModule_Companion_ProvideAccountDetailsServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtomApiService provideAccountDetailsService() {
    return Preconditions.e(DataModule.Companion.provideAccountDetailsService());
  }

  private static final class InstanceHolder {
    private static final DataModule_Companion_ProvideAccountDetailsServiceFactory INSTANCE = new DataModule_Companion_ProvideAccountDetailsServiceFactory();
  }
}
