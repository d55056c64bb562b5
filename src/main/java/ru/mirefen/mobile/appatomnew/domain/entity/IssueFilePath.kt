/*
 * Wraps one link in a serializable value whose equality, hash and text form all come from that
 * link alone, so two paths with equal links are interchangeable.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import kotlinx.serialization.Serializable

@Serializable
class IssueFilePath(
    val link: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IssueFilePath) return false

        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        return link.hashCode()
    }

    override fun toString(): String {
        return "IssueFilePath(link=$link)"
    }
}
