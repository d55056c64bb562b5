/*
 * Pushes a search query into the view model, which refilters the bank list.
 */
package app.banklist

class QueryEmitter(
    private val viewModel: BankListViewModel,
    private val query: String?
) {
    suspend fun emit() = with(viewModel) { queryFlow.emit(query) }
}
