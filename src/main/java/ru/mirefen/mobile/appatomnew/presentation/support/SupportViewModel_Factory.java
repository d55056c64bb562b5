/*
 * Supplies SupportViewModel instances, which need no dependencies, so one stateless factory
 * instance is shared through a lazily loaded holder class, while get() still builds a new view
 * model per call.
 */
package ru.mirefen.mobile.appatomnew.presentation.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  @Override
  public SupportViewModel get() {
    return newInstance();
  }

  public static SupportViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SupportViewModel newInstance() {
    return new SupportViewModel();
  }

  /**
   * The nested class is initialised only on the first getInstance() call, so INSTANCE is created
   * once, with the JVM's class initialisation making that thread-safe.
   */
  private static final class InstanceHolder {
    private static final SupportViewModel_Factory INSTANCE = new SupportViewModel_Factory();

    static SupportViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
