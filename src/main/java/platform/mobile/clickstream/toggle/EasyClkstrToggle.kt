/*
 * Toggle that returns the last value set, with no crash checks.
 */
package platform.mobile.clickstream.toggle

class EasyClkstrToggle(private var value: Boolean) : ClkstrToggle {
    override fun setValue(v: Boolean) {
        this.value = v
    }

    override fun getValue(): Boolean {
        return this.value
    }
}
