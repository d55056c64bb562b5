/*
 * Holds one counter's data as a list item: identifiers, service names, error fields, an optional
 * rate and mutable UI state such as isChecked, isSelected and currentValue. Equality and hashing
 * are written out field by field over every constructor property. validationError, the only body
 * property, is left out of both, so two instances with the same constructor values compare equal.
 * The nested CounterRate carries the rate value and an optional RateExtraInfo, and each compares
 * and hashes by its own fields, which CounterDataModel relies on for its rate property.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.domain.ext.formatDateTimeWithPattern

class CounterDataModel(

    val typeCode: Int,

    val id: String,

    val factoryNumber: String,

    val bitness: String,

    val rateOfTransformation: String,

    val serviceName: String,

    var fullServiceName: String = "",

    val numberOfServiceForBilling: String,

    val errorCode: String,

    val errorMessage: String,

    val rate: CounterRate? = null,

    var isChecked: Boolean = false,

    var isSelected: Boolean = false,

    var currentValue: String = "",

    val scale: Float = 0F,

    val canPay: Boolean,
) : Item {

    /**
     * Created fresh for each instance with isValid true, an empty code and the message "error".
     * Its fields are mutable and do not affect equals or hashCode.
     */
    val validationError: ValidationError = ValidationError()

    /**
     * isChecked, isSelected, currentValue and fullServiceName are vars that take part here and in
     * hashCode. Changing one after the object is put in a hash-based set or map changes its hash,
     * and lookups stop finding it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CounterDataModel) return false

        if (typeCode != other.typeCode) return false
        if (id != other.id) return false
        if (factoryNumber != other.factoryNumber) return false
        if (bitness != other.bitness) return false
        if (rateOfTransformation != other.rateOfTransformation) return false
        if (serviceName != other.serviceName) return false
        if (fullServiceName != other.fullServiceName) return false
        if (numberOfServiceForBilling != other.numberOfServiceForBilling) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false
        if (rate != other.rate) return false
        if (isChecked != other.isChecked) return false
        if (isSelected != other.isSelected) return false
        if (currentValue != other.currentValue) return false
        if (scale.compareTo(other.scale) != 0) return false
        if (canPay != other.canPay) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from typeCode and folds in each later field as 31 * result + hash, and a null
        // rate adds 0. For example, a typeCode of 1 becomes 31 + id.hashCode() after the next
        // step.
        var result = typeCode
        result = 31 * result + id.hashCode()
        result = 31 * result + factoryNumber.hashCode()
        result = 31 * result + bitness.hashCode()
        result = 31 * result + rateOfTransformation.hashCode()
        result = 31 * result + serviceName.hashCode()
        result = 31 * result + fullServiceName.hashCode()
        result = 31 * result + numberOfServiceForBilling.hashCode()
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + (rate?.hashCode() ?: 0)
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + currentValue.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + canPay.hashCode()
        return result
    }

    /**
     * Returns only factoryNumber, unlike the nested types, whose toString lists every field.
     */
    override fun toString(): String = factoryNumber

    data class ValidationError(
        var isValid: Boolean = true,
        var code: String = "",
        var message: String = "error",
    )

    class CounterRate(
        val value: String,
        val valueDate: String?,
        val rateName: String?,
        val rateNumber: Int?,
        private var canRemove: Int?,
        val extraData: RateExtraInfo?
    ) {
        /**
         * True only when canRemove is exactly 1; null, 0 or any other number gives false.
         */
        val isRemovable: Boolean
            get() {
                return canRemove?.let { it == 1 } ?: false
            }

        /**
         * A null valueDate gives an empty string; otherwise the date is passed to
         * formatDateTimeWithPattern with the pattern "dd.MM.yyyy".
         */
        fun getFormattedValueDate(): String = this.valueDate?.let {
            it.formatDateTimeWithPattern("dd.MM.yyyy")
        } ?: ""

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CounterRate) return false

            if (value != other.value) return false
            if (valueDate != other.valueDate) return false
            if (rateName != other.rateName) return false
            if (rateNumber != other.rateNumber) return false
            // canRemove is private but still compared, so two rates with the same isRemovable can
            // differ, for example when canRemove is 0 in one and null in the other.
            if (canRemove != other.canRemove) return false
            if (extraData != other.extraData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + (valueDate?.hashCode() ?: 0)
            result = 31 * result + (rateName?.hashCode() ?: 0)
            result = 31 * result + (rateNumber?.hashCode() ?: 0)
            result = 31 * result + (canRemove?.hashCode() ?: 0)
            result = 31 * result + (extraData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "CounterRate(value=$value, valueDate=$valueDate, rateName=$rateName, rateNumber=$rateNumber, canRemove=$canRemove, extraData=$extraData)"

        class RateExtraInfo(
            val tarifName: String?,
            val uslugaName: String?
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RateExtraInfo) return false

                if (tarifName != other.tarifName) return false
                if (uslugaName != other.uslugaName) return false

                return true
            }

            override fun hashCode(): Int {
                var result = tarifName?.hashCode() ?: 0
                result = 31 * result + (uslugaName?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String = "RateExtraInfo(tarifName=$tarifName, uslugaName=$uslugaName)"
        }
    }

    /**
     * An empty companion lets code elsewhere declare extensions on CounterDataModel.Companion and
     * call them through the class name.
     */
    companion object;
}
