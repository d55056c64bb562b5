/*
 * Injects an AccountsModel, rather than a view-model factory, into a
 * ChangeAccountBottomSheetDlgFragment. The Provider is stored at construction or via create.
 * injectMembers fetches one AccountsModel from it and assigns it through injectAccountsModel.
 */
package ru.mirefen.mobile.appatomnew.presentation.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({
    
})
@DaggerGenerated
public final class ChangeAccountBottomSheetDlgFragment_MembersInjector implements MembersInjector<ChangeAccountBottomSheetDlgFragment> {
  private Provider<AccountsModel> accountsModelProvider;

  public ChangeAccountBottomSheetDlgFragment_MembersInjector(
      Provider<AccountsModel> accountsModelProvider) {
    this.accountsModelProvider = accountsModelProvider;
  }

  // Static alternative to the constructor that exposes only the MembersInjector interface.
  public static MembersInjector<ChangeAccountBottomSheetDlgFragment> create(
      Provider<AccountsModel> accountsModelProvider) {
    return new ChangeAccountBottomSheetDlgFragment_MembersInjector(accountsModelProvider);
  }

  @Override
  public void injectMembers(ChangeAccountBottomSheetDlgFragment instance) {
    // Whether this fragment shares its AccountsModel with other screens depends on the Provider's
    // binding, since a new lookup happens on each call.
    injectAccountsModel(instance, accountsModelProvider.get());
  }

  public static void injectAccountsModel(ChangeAccountBottomSheetDlgFragment instance,
      AccountsModel accountsModel) {
    // Overwrites the fragment's accountsModel field with the given object.
    instance.accountsModel = accountsModel;
  }
}
