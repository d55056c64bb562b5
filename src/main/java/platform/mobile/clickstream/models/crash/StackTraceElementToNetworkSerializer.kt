/*
 * Writes a stack trace element as a single string in its toString form, so network payloads carry
 * one readable line per frame instead of a structure.
 */
package platform.mobile.clickstream.models.crash

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Network serializer for stacktrace elements, forced to serialize to a simple string */
internal object StackTraceElementToNetworkSerializer: KSerializer<StackTraceElement> {
	override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StackTraceElement", PrimitiveKind.STRING)

	override fun deserialize(decoder: Decoder): StackTraceElement = StackTraceElement("", "", "", 0)

	override fun serialize(encoder: Encoder, value: StackTraceElement) {
		// Java's toString gives a form such as com.example.Foo.bar(Foo.java:12).
		encoder.encodeString(value.toString())
	}
}
