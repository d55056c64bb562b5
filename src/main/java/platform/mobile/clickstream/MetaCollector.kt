/*
 * Declares the meta collector type the Clickstream instance holds.
 */
package platform.mobile.clickstream

interface MetaCollector
