/*
 * A mutable request pairing a reply flag with an id, with value equality over both fields.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

class HistoryFileRequest {
    var reply = false
    /**
     * Because equals, hashCode and toString all read id, calling any of them before id is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var id: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryFileRequest) return false

        if (reply != other.reply) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reply.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "HistoryFileRequest(reply=$reply, id=$id)"
    }


}
