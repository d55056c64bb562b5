/*
 * Function object that maps any DataDtoInterface to its model through toModel. The annotations
 * keep wildcards out of the signature that Java sees.
 */
package payment.spay

import spay.sdk.data.dto.response.DataDtoInterface

internal object DataDtoToModelMapper : (@JvmSuppressWildcards DataDtoInterface) -> @JvmSuppressWildcards Any {
    override fun invoke(data: DataDtoInterface): Any {
        return data.toModel()
    }
}
