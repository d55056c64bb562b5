/*
 * Declares a marker type for timing-event tracking, with no members.
 */
package platform.mobile.clickstream

interface TimingEventTracker
