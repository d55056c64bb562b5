/*
 * Holds a parsed jsoup Document as a data class value.
 */
package payment.spay

import org.jsoup.nodes.Document

data class HtmlPage (val content: Document)
