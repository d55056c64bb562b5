/*
 * Rebuilds a navigation destination's two arguments, a RecordHistoryItem and a BranchData, from a
 * Bundle and holds them as one value. fromBundle reads "recordHistoryItem" first and then
 * "branchData". The first key that is absent, null or of an unsupported type stops it with an
 * exception, so a holder is never built with a field missing. equals, hashCode and toString all
 * work over the same two fields.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.domain.entity.RecordHistoryItem

class EditRecordFragmentArgs(
  val recordHistoryItem: RecordHistoryItem,
  val branchData: BranchData
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditRecordFragmentArgs) return false
    if (recordHistoryItem != other.recordHistoryItem) return false
    if (branchData != other.branchData) return false
    return true
  }

  /**
   * Combines the two field hashes with the multiplier 31, so objects that are equal under equals,
   * which compares the same fields, get the same hash.
   */
  override fun hashCode(): Int {
    var result = recordHistoryItem.hashCode()
    result = 31 * result + branchData.hashCode()
    return result
  }

  override fun toString(): String {
    return "EditRecordFragmentArgs(recordHistoryItem=$recordHistoryItem, branchData=$branchData)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditRecordFragmentArgs {
      // Uses this class's loader so the stored Parcelable or Serializable objects of app classes
      // can be unmarshalled.
      bundle.classLoader = EditRecordFragmentArgs::class.java.classLoader
      val __recordHistoryItem : RecordHistoryItem?
      if (bundle.containsKey("recordHistoryItem")) {
        // This checks the declared class, not the stored value, so the result is the same on every
        // call for this type.
        if (Parcelable::class.java.isAssignableFrom(RecordHistoryItem::class.java) ||
            Serializable::class.java.isAssignableFrom(RecordHistoryItem::class.java)) {
          // If the stored value has some other type, the cast throws ClassCastException.
          __recordHistoryItem = bundle.get("recordHistoryItem") as RecordHistoryItem?
        } else {
          throw UnsupportedOperationException(RecordHistoryItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__recordHistoryItem == null) {
          throw IllegalArgumentException("Argument \"recordHistoryItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recordHistoryItem\" is missing and does not have an android:defaultValue")
      }
      val __branchData : BranchData?
      if (bundle.containsKey("branchData")) {
        if (Parcelable::class.java.isAssignableFrom(BranchData::class.java) ||
            Serializable::class.java.isAssignableFrom(BranchData::class.java)) {
          __branchData = bundle.get("branchData") as BranchData?
        } else {
          throw UnsupportedOperationException(BranchData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__branchData == null) {
          throw IllegalArgumentException("Argument \"branchData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"branchData\" is missing and does not have an android:defaultValue")
      }
      // Both locals are proven non-null here, because every other path threw.
      return EditRecordFragmentArgs(__recordHistoryItem, __branchData)
    }
  }
}
