/*
 * Checks, for both ClickstreamMeta and ClickstreamProfile, that copyWithChange returns a copy
 * carrying the new identifier while the receiver keeps its earlier value. Both are read back
 * through getCustomIdentifierByKey.
 */
package platform.mobile.clickstream.models.meta

import org.junit.Assert.assertEquals
import org.junit.Test

class CopyWithChangeTest {

    @Test
    fun aNewIdentifierValueChangesTheCopyAlone() {
        val meta = ClickstreamMeta("key").copyWithChange(gaid = "first")
        assertEquals("second", meta.copyWithChange(gaid = "second").getCustomIdentifierByKey(ClickstreamMeta.GAID))
        // Because the receiver still reads "first", the second call did not change it in place.
        assertEquals("first", meta.getCustomIdentifierByKey(ClickstreamMeta.GAID))

        val profile = ClickstreamProfile().copyWithChange(email = "first@example.ru")
        assertEquals("second@example.ru", profile.copyWithChange(email = "second@example.ru").getCustomIdentifierByKey(ClickstreamProfile.EMAIL))
        assertEquals("first@example.ru", profile.getCustomIdentifierByKey(ClickstreamProfile.EMAIL))
    }
}
