/*
 * Public PerfmonItemsFactory implementation with an empty body, adding no behavior.
 */
package platform.mobile.clickstream.perfmon

class PerfmonItemsFactoryImpl : PerfmonItemsFactory
