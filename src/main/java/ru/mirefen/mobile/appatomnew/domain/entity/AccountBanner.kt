/*
 * Banner model with hand-written value equality. Two banners are equal only when all seven fields
 * match, including the private type. hashCode uses the same fields, so equal banners always share
 * a hash.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

class AccountBanner(
    val id: Long?,
    val image: String,
    val title: String,
    private val type: String,
    val value: String,
    val theme: String,
    val themeId: Int?
) {

    /**
     * The match is exact and case-sensitive, so "Form" or " form" returns false.
     */
    fun isForm() = type == "form"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountBanner) return false

        if (id != other.id) return false
        if (image != other.image) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (value != other.value) return false
        if (theme != other.theme) return false
        if (themeId != other.themeId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id or themeId contributes 0. Each later field is folded in as 31 times the
        // running result plus its hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + theme.hashCode()
        result = 31 * result + (themeId ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccountBanner(id=$id, image=$image, title=$title, type=$type, value=$value, theme=$theme, themeId=$themeId)"
    }

}
