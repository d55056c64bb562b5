/*
 * Holds the package's clickstream constants object, empty as declared here.
 */
package platform.mobile.clickstream

object ClickstreamConst
