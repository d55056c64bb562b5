package platform.mobile.clickstream.repository.meta

import platform.mobile.clickstream.gateways.DataBaseGateway

/**
 * Passes null for the gateway and both collectors, so no data is collected or saved.
 */
class ServerMetaProfileRepositoryImpl protected constructor () : MetaProfileRepositoryImpl(null as DataBaseGateway?, null, null)
