/*
 * Loads through the owning ListOfCardsRepository and returns whatever load gives.
 */
package payment.spay

class ListOfCardsRepositoryContinuation (private val owner: ListOfCardsRepository)
{
    suspend fun invokeSuspend(): Any? {
        return owner.load()
    }

}
