/*
 * Puts a repository and a data contract together in one SPayBaseRepository subtype.
 */
package payment.spay

class SPayRepositoryHolder(
    val sPayRepository: SPayRepository,
    val sPayDataContract: SPayDataContract,
) : SPayBaseRepository()
