/*
 * Models the "all" entry of a list as an Item with a fixed default id and name and a mutable
 * selected flag.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

/**
 * Класс для отображения поля "ВСЕ" в списке
 * */
class CountersAllUiModel(
    val id: String = "all_id",
    val name: String = "Все",
    var selected: Boolean = false,
): Item {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountersAllUiModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        // selected takes part in equality, so two default instances are equal until one of them is
        // selected.
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String = "CountersAllUiModel(id=$id, name=$name, selected=$selected)"

    /**
     * An empty companion, so extensions can be declared on CountersAllUiModel.Companion.
     */
    companion object;
}
