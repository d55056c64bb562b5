/*
 * Keeps the List<String> type at runtime so Gson can deserialise string lists.
 */
package app.links

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
