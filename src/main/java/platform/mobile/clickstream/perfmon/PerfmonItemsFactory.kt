/*
 * Declares no members; PerfmonItemsFactoryImpl and PerfmonItemsFactoryEmptyImpl share it as a
 * common type.
 */
package platform.mobile.clickstream.perfmon

interface PerfmonItemsFactory
