/*
 * Builds navigation requests for each action that leaves the main screen, for use with the
 * Navigation library. Callers go through the companion's factory functions, which return
 * NavDirections. Actions without arguments use ActionOnlyNavDirections with just the action id.
 * Actions with arguments use a private data class that pairs the id with a Bundle built from its
 * fields. Nothing is shared between calls: each factory call makes a new object, and each read of
 * arguments makes a new Bundle.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.mirefen.mobile.appatomnew.R

/**
 * The private constructor leaves the companion object as the only way in, so no instance of this
 * class is ever made.
 */
class MainScreenFragmentDirections private constructor() {
  /**
   * Carries the two arguments for the account list action. As a data class, two requests with the
   * same values compare equal.
   */
  private data class ActionMainScreenFragmentToLsListFragment(
    public val navigateFrom: String,
    public val ereceipt: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mainScreenFragment_to_lsListFragment

    /**
     * The getter runs on every read, so a caller that edits the returned Bundle does not change
     * what later reads return.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("navigateFrom", this.navigateFrom)
        result.putBoolean("ereceipt", this.ereceipt)
        return result
      }
  }

  /**
   * Same fields and keys as the account list action but a different action id, so the two requests
   * differ only in destination.
   */
  private data class ActionMainScreenFragmentToBindLsFragment(
    public val navigateFrom: String,
    public val ereceipt: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mainScreenFragment_to_bindLsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("navigateFrom", this.navigateFrom)
        result.putBoolean("ereceipt", this.ereceipt)
        return result
      }
  }

  /**
   * Only auth is required; the five banner and text fields may be null.
   */
  private data class ActionMainScreenFragmentToSupportFragment(
    public val auth: String,
    public val bannerAccountNumber: String?,
    public val initialSupportText: String?,
    public val bannerId: String?,
    public val bannerTheme: String?,
    public val bannerThemeId: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mainScreenFragment_to_supportFragment

    /**
     * Every key is written even when its value is null. For example, toSupportFragment("a") gives
     * a Bundle with auth set to "a" and five keys present that hold null.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("auth", this.auth)
        result.putString("bannerAccountNumber", this.bannerAccountNumber)
        result.putString("initialSupportText", this.initialSupportText)
        result.putString("bannerId", this.bannerId)
        result.putString("bannerTheme", this.bannerTheme)
        result.putString("bannerThemeId", this.bannerThemeId)
        return result
      }
  }

  private data class ActionMainScreenFragmentToReceiptFragment(
    public val accountNumber: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mainScreenFragment_to_receiptFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("accountNumber", this.accountNumber)
        return result
      }
  }

  /**
   * Carries the account and contact details for the payment action, plus a flag for entry from the
   * prepayment screen.
   */
  private data class ActionMainScreenFragmentToPaymentRootFragment(
    public val accountName: String,
    public val accountNumber: String,
    public val phone: String,
    public val email: String,
    public val wentFromPrepaymentScreen: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mainScreenFragment_to_paymentRootFragment

    /**
     * The keys are string literals kept apart from the property names, so renaming a key changes
     * the name the value is stored under.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("accountName", this.accountName)
        result.putString("accountNumber", this.accountNumber)
        result.putString("phone", this.phone)
        result.putString("email", this.email)
        result.putBoolean("wentFromPrepaymentScreen", this.wentFromPrepaymentScreen)
        return result
      }
  }

  /**
   * Same single accountNumber argument as the receipt action, under the counter action id.
   */
  private data class ActionMainScreenFragmentToCounterFragment(
    public val accountNumber: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mainScreenFragment_to_counterFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("accountNumber", this.accountNumber)
        return result
      }
  }

  /**
   * The data classes stay private, so callers see only the NavDirections interface returned by
   * these functions.
   */
  public companion object {
    public fun toLsListFragment(navigateFrom: String, ereceipt: Boolean): NavDirections =
        ActionMainScreenFragmentToLsListFragment(navigateFrom, ereceipt)

    public fun toBindLsFragment(navigateFrom: String, ereceipt: Boolean): NavDirections =
        ActionMainScreenFragmentToBindLsFragment(navigateFrom, ereceipt)

    /**
     * Default nulls let callers pass only auth, and named arguments pick which banner fields to
     * set.
     */
    public fun toSupportFragment(
      auth: String,
      bannerAccountNumber: String? = null,
      initialSupportText: String? = null,
      bannerId: String? = null,
      bannerTheme: String? = null,
      bannerThemeId: String? = null
    ): NavDirections = ActionMainScreenFragmentToSupportFragment(auth, bannerAccountNumber,
        initialSupportText, bannerId, bannerTheme, bannerThemeId)

    /**
     * An action with no arguments needs only its id, so the library's ActionOnlyNavDirections is
     * used and its arguments Bundle is empty.
     */
    public fun toOnlineMeterReadingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainScreenFragment_to_onlineMeterReadingsFragment)

    public fun toHistoryReadingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainScreenFragment_to_historyReadingsFragment)

    public fun toHistoryPaymentsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainScreenFragment_to_historyPaymentsFragment)

    public fun toSouFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainScreenFragment_to_souFragment)

    public fun toNotifyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainScreenFragment_to_notifyFragment)

    public fun toReceiptFragment(accountNumber: String): NavDirections =
        ActionMainScreenFragmentToReceiptFragment(accountNumber)

    public fun toSupportFragmentMzhk(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainScreenFragment_to_supportFragmentMzhk)

    /**
     * wentFromPrepaymentScreen defaults to false, so toPaymentRootFragment("n", "1", "p", "e")
     * stores false under that key.
     */
    public fun toPaymentRootFragment(
      accountName: String,
      accountNumber: String,
      phone: String,
      email: String,
      wentFromPrepaymentScreen: Boolean = false
    ): NavDirections = ActionMainScreenFragmentToPaymentRootFragment(accountName, accountNumber,
        phone, email, wentFromPrepaymentScreen)

    /**
     * The account number goes into the Bundle unchanged under the key "accountNumber".
     */
    public fun toCounterFragment(accountNumber: String): NavDirections =
        ActionMainScreenFragmentToCounterFragment(accountNumber)

    public fun toDocumentsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainScreenFragment_to_documentsFragment)

    public fun toFaqFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainScreenFragment_to_faqFragment)

    public fun toPointsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainScreenFragment_to_pointsFragment)

    public fun toPollFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainScreenFragment_to_pollFragment)

    public fun toProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainScreenFragment_to_profileFragment)

    public fun toRecordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainScreenFragment_to_recordFragment)
  }
}
