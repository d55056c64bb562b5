/*
 * Describes a map location with contact details, schedule and float coordinates, compared by value
 * across all seven fields, including the private postCode.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

class MapPoint(
    private val postCode: String,
    val address: String,
    val phones: List<String>,
    val email: String,
    val schedule: List<ScheduleTime>,
    val lat: Float,
    val lon: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapPoint) return false

        if (postCode != other.postCode) return false
        if (address != other.address) return false
        // Lists compare element by element in order, so the same phones in a different order make
        // two points unequal.
        if (phones != other.phones) return false
        if (email != other.email) return false
        if (schedule != other.schedule) return false
        // compareTo on Float treats NaN as equal to NaN and 0.0f as different from -0.0f, which
        // keeps equals in step with the Float hashCode used below.
        if (lat.compareTo(other.lat) != 0) return false
        if (lon.compareTo(other.lon) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = postCode.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + phones.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + schedule.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lon.hashCode()
        return result
    }

    override fun toString(): String {
        return "MapPoint(postCode=$postCode, address=$address, phones=$phones, email=$email, schedule=$schedule, lat=$lat, lon=$lon)"
    }


}
