/*
 * Injects two fields into a MainActivity: an AccountsModel and a TaskSessionManager, each drawn
 * from its own Provider. injectMembers fills them in a fixed order through two static setters. The
 * setters can also be called one at a time when the values come from elsewhere.
 */
package ru.mirefen.mobile.appatomnew.presentation.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.mirefen.mobile.appatomnew.data.local.TaskSessionManager;

@QualifierMetadata({
    
})
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private Provider<AccountsModel> accountsModelProvider;

  private Provider<TaskSessionManager> taskSessionProvider;

  public MainActivity_MembersInjector(Provider<AccountsModel> accountsModelProvider,
      Provider<TaskSessionManager> taskSessionProvider) {
    this.accountsModelProvider = accountsModelProvider;
    this.taskSessionProvider = taskSessionProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AccountsModel> accountsModelProvider,
      Provider<TaskSessionManager> taskSessionProvider) {
    return new MainActivity_MembersInjector(accountsModelProvider, taskSessionProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // AccountsModel is set before TaskSessionManager. If the second Provider throws, the activity
    // is left with accountsModel set and taskSession unchanged.
    injectAccountsModel(instance, accountsModelProvider.get());
    injectTaskSession(instance, taskSessionProvider.get());
  }

  // Sets only the accounts model and leaves taskSession untouched.
  public static void injectAccountsModel(MainActivity instance, AccountsModel accountsModel) {
    instance.accountsModel = accountsModel;
  }

  // Sets only the task session field. It is independent of injectAccountsModel, so either may be
  // called alone.
  public static void injectTaskSession(MainActivity instance, TaskSessionManager taskSession) {
    instance.taskSession = taskSession;
  }
}
