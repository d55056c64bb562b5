/*
 * Repository built with no gateway or collectors, so nothing is collected or saved.
 */
package platform.mobile.clickstream.repository.meta

class ServerMetaProfileRepositoryImpl protected constructor () : MetaProfileRepositoryImpl(null, null, null)
