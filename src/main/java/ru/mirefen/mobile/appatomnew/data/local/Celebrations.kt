/*
 * Lists twelve named celebrations as enum constants.
 */
package ru.mirefen.mobile.appatomnew.data.local

enum class Celebrations {
    EIGHTH_OF_MARCH,
    COSMONAUTICS_DAY,
    MAY_DAY,
    VICTORY_DAY,
    SPRING,
    NEW_YEAR,
    WINTER,
    SUMMER,
    RUSSIAN_DAY,
    FAMILY_DAY,
    EIGHTIETH_ANNIVERSARY_ATOM,
    FLAG_DAY,
}
