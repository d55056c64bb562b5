/*
 * Map lookup that returns null if the map or the key is null, or if the key is absent.
 */
package payment.spay

fun MapLookup(map: Map<String, String>?, key: String?) =
        if ((key != null) && (map != null)) map[key]
        else null
