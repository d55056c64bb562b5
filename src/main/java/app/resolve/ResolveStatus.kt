/*
 * Outcome of resolving a deep link: resolved, not resolved, or unknown.
 */
package app.resolve

enum class ResolveStatus {
    RESOLVED,
    NOT_RESOLVED,
    UNKNOWN
}
