/*
 * Pairs each kind of extra feature with a string resource for its label and a drawable resource
 * for its icon. The annotations let lint check that only ids of the matching resource kind are
 * passed.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.mirefen.mobile.appatomnew.R

enum class ExtraType(@StringRes val labelRes: Int, @DrawableRes val iconRes: Int) {
    NoLight(R.string.no_light_functionality, R.drawable.ic_no_light),
    NewYearEvent(R.string.new_year_event_functionality, R.drawable.ic_star_colors),
    Record(R.string.record_functionality, R.drawable.ic_history_file),
    CommonEvent(R.string.common_events_functionality, R.drawable.ic_star),
    Store(R.string.store_functionality, R.drawable.ic_shopping_bag),
    Poll(R.string.polls_functionality, R.drawable.ic_list),
    Faq(R.string.help_functionality, R.drawable.ic_chat_bubbles),
    Points(R.string.points_functionality, R.drawable.ic_coin),
    Documents(R.string.documents_functionality, R.drawable.ic_documents),
    SmartHome(R.string.smart_home_functionality, R.drawable.ic_contact_smart_home),
    /**
     * Fallback entry that pairs the empty string resource with the loading icon, giving a
     * placeholder label and image.
     */
    Unknown(R.string.empty, R.drawable.ic_loading)
}
