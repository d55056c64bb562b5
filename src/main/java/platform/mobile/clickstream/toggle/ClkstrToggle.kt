/*
 * Boolean switch that can be read and set.
 */
package platform.mobile.clickstream.toggle

interface ClkstrToggle {
    fun setValue(v: Boolean)
    fun getValue(): Boolean
}
