/*
 * Interface implemented by DefaultGetNetworkClient; it declares no members of its own.
 */
package platform.mobile.core.network.client.get

interface GetNetworkClient
