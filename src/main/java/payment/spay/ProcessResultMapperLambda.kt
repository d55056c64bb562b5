/*
 * Maps a process result to true unless it holds an error result.
 */
package payment.spay

private suspend fun ProcessResultMapperLambda(
    input: ProcessResult
) = BooleanWrapper(input.result !is ProcessErrorResult)
