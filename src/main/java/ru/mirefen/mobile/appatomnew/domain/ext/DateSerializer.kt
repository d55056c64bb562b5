/*
 * Encodes a Date as yyyy-MM-dd text and parses it back at midnight in the default time zone,
 * dropping the time of day. Both directions share a single SimpleDateFormat.
 */
package ru.mirefen.mobile.appatomnew.domain.ext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = Date::class)
object DateSerializer : KSerializer<Date> {
	private val format = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
	
	override fun deserialize(decoder: Decoder): Date {
		return format.parse(decoder.decodeString())
	}
	
	override fun serialize(encoder: Encoder, value: Date) {
		encoder.encodeString(format.format(value))
	}
}
