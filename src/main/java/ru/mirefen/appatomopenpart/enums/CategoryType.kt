/*
 * Content categories keyed by integer codes, with NONE holding code 0.
 */
package ru.mirefen.appatomopenpart.enums

enum class CategoryType(val value: Int) {
    STORY(1),
    INTERESTING(2),
    VIDEO_INSTRUCTIONS(3),
    EVENTS(4),
    NONE(0)
}
