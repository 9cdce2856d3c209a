/*
 * Checks that getOperateur looks an Exploitant's id up among the operators of every zone, not only
 * the first. When no zone has it, the method builds a new Operator with id -1, the Exploitant's
 * name and the color green.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.config

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Exploitant

class ServerParamsTest {

    @Test
    fun aStationsOperatorIsFoundByAdmIdInAnyZoneElseAGreenPlaceholderNamedAfterIt() {
        val orange = Operator(20801L, "Orange", 0xFF7900, ByteArray(0))
        val params = ServerParams(mutableListOf(
            Zone(1, "Métropole", 2.0, 46.0, 5, mutableListOf(Operator(20810L, "SFR", 0xE2001A, ByteArray(0)))),
            Zone(2, "Réunion", 55.5, -21.1, 9, mutableListOf(orange))
        ))
        // assertSame demands the very instance held in zone 2, not an equal copy.
        assertSame(orange, params.getOperateur(Exploitant(20801L, "ORANGE SA")))
        val unknown = params.getOperateur(Exploitant(99L, "Autre"))
        assertEquals(-1L, unknown.id)
        assertEquals("Autre", unknown.desc)
        assertEquals(Color.GREEN, unknown.color)
    }
}
