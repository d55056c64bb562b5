/*
 * Contract turning a deep-link string into one ResolveStatus outcome.
 */
package app.links

import app.resolve.ResolveStatus

interface DeepLinkResolver {
    fun resolve(deepLink: String): ResolveStatus
}
