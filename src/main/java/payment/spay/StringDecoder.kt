package payment.spay

import android.util.Base64

/**
 * Расшифровка Base64 строки с XOR маскировкой
 */
object StringDecoder {
    private const val OFFSET = 2
    private const val MASK = "MAX" // 3 байта маски
    
    /**
     * Расшифровывает Base64+XOR маскированное значение
     */
    @JvmStatic
    fun decodeMasked(encoded: String): String {
        // Any failure gives an empty string, including input that is not Base64 or decodes to
        // fewer than 4 bytes.
        return runCatching {
            val decodedBytes = Base64.decode(encoded, Base64.DEFAULT)
            
            // Убираем по 2 байта с начала и с конца и переворачиваем порядок байтов
            val xoredBytes = decodedBytes.copyOfRange(OFFSET, decodedBytes.size - OFFSET).reversedArray()
            
            // Применяем XOR с маской
            val maskBytes = MASK.toByteArray()
            // The mask repeats every 3 bytes, so byte 0 uses 'M', byte 1 uses 'A', byte 2 uses
            // 'X', and byte 3 uses 'M' again.
            val plainBytes = ByteArray(xoredBytes.size) { i ->
                (xoredBytes[i].toInt() xor maskBytes[i % maskBytes.size].toInt()).toByte()
            }
            
            // Декодируем из Base64
            val result = Base64.decode(plainBytes, Base64.DEFAULT)
            // For example, 10 decoded bytes keep indices 2 to 7, which gives 6 bytes.
            String(result, Charsets.UTF_8)
        }.getOrElse { "" }
    }
}
