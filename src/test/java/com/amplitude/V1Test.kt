/*
 * Checks that v1.a() maps keys 0 to 16, in that order, onto the constants in the order v1.values()
 * lists them, and that b() returns the key of Scroll (3) and of CustomElement (16).
 */
package com.amplitude

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class V1Test {
  @Test
  fun mapsEachCodeToItsConstantInDeclarationOrder() {
    val byCode = v1.a()

    assertEquals((0..16).toList(), byCode.keys.toList())
    assertEquals(v1.values().toList(), byCode.values.toList())
    assertSame(v1.Scroll, byCode[3])
    assertSame(v1.CustomElement, byCode[16])
    assertEquals(3, v1.Scroll.b())
    assertEquals(16, v1.CustomElement.b())
  }
}
