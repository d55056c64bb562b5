/*
 * Holds a file's id, size, name and a type string, with value equality over all four fields; the
 * type stays private and is exposed only through getShortType.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

class IssueFile(
    val id: String,
    val size: Long,
    val name: String,
    private val typeStr: String
) : Item {

    /**
     * Returns the text after the last slash, so "image/png" gives "png"; a type with no slash
     * comes back whole.
     */
    fun getShortType(): String {
        return typeStr.substringAfterLast('/')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IssueFile) return false

        if (id != other.id) return false
        if (size != other.size) return false
        if (name != other.name) return false
        if (typeStr != other.typeStr) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + typeStr.hashCode()
        return result
    }

    override fun toString(): String {
        return "IssueFile(id=$id, size=$size, name=$name, type=${getShortType()})"
    }


}
