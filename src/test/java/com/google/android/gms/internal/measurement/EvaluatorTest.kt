/*
 * Checks the arithmetic and comparison functions of the expression evaluator, whose values follow
 * script-like coercion rules. Each operation is looked up by name and called with an evaluation
 * context and an argument list. Arithmetic returns a value, while comparison returns one of the
 * shared TRUE and FALSE singletons. The tests cover coercion, special floating-point cases, loose
 * versus identity equality, and errors.
 */
package com.google.android.gms.internal.measurement

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class EvaluatorTest {
    private val context = EvaluationContext()

    private fun num(value: Double) = NumberValue(value)

    private fun text(value: String) = StringWrapper(value)

    private fun arithmetic(operation: String, vararg arguments: Value): Value =
        ArithmeticFunctions().call(operation, context, arguments.toList())

    /**
     * Results are the shared singletons, so identity with TRUE decides the outcome. Any other
     * object fails the first assertion.
     */
    private fun compare(operation: Operation, left: Value, right: Value): Boolean {
        val result = ComparisonFunctions().call(operation.name, context, listOf(left, right))
        assertTrue(result === Value.TRUE || result === Value.FALSE)
        return result === Value.TRUE
    }

    @Test
    fun arithmeticOperations() {
        assertEquals(5.0, arithmetic("ADD", num(2.0), num(3.0)).numberValue(), 0.0)
        // A string operand turns ADD into concatenation: a plus 5.0 gives a5, with no trailing .0.
        assertEquals("a5", arithmetic("ADD", text("a"), num(5.0)).stringValue())
        assertEquals(2.0, arithmetic("SUBTRACT", num(5.0), num(3.0)).numberValue(), 0.0)
        // MULTIPLY converts the numeric string 4 to a number, giving 12.
        assertEquals(12.0, arithmetic("MULTIPLY", text("4"), num(3.0)).numberValue(), 0.0)
        assertEquals(Double.POSITIVE_INFINITY, arithmetic("DIVIDE", num(1.0), num(0.0)).numberValue(), 0.0)
        // The remainder keeps the dividend's sign, so -7 mod 3 is -1, not 2. A zero divisor gives
        // NaN here, while DIVIDE by zero gives infinity.
        assertEquals(-1.0, arithmetic("MODULUS", num(-7.0), num(3.0)).numberValue(), 0.0)
        assertTrue(arithmetic("MODULUS", num(1.0), num(0.0)).numberValue().isNaN())
        assertEquals(-4.0, arithmetic("NEGATE", num(4.0)).numberValue(), 0.0)
        val first = num(1.0)
        // Both increment and decrement return the very operand object passed first, not a new
        // value.
        assertSame(first, arithmetic("POST_INCREMENT", first, num(2.0)))
        assertSame(first, arithmetic("PRE_DECREMENT", first))
    }

    @Test
    fun equalityCoercesLikeAScript() {
        assertTrue(compare(Operation.EQUALS, num(1.0), text("1")))
        assertTrue(compare(Operation.EQUALS, BooleanValue(true), num(1.0)))
        assertTrue(compare(Operation.EQUALS, UndefinedValue(), NullValue()))
        // A one-element list is loosely equal to the string 1.
        assertTrue(compare(Operation.EQUALS, ListValue(listOf(num(1.0))), text("1")))
        // Null is not loosely equal to 0, and NaN equals nothing, not even itself.
        assertFalse(compare(Operation.EQUALS, NullValue(), num(0.0)))
        assertFalse(compare(Operation.EQUALS, num(Double.NaN), num(Double.NaN)))
        assertTrue(compare(Operation.NOT_EQUALS, text("a"), text("b")))
        // Identity equality does no coercion: 1.0 and the text 1 differ, while two strings with
        // the same text match.
        assertFalse(compare(Operation.IDENTITY_EQUALS, num(1.0), text("1")))
        assertTrue(compare(Operation.IDENTITY_EQUALS, text("1"), text("1")))
        assertTrue(compare(Operation.IDENTITY_NOT_EQUALS, num(1.0), text("1")))
    }

    @Test
    fun orderingComparesTextAsTextElseNumbers() {
        assertTrue(compare(Operation.LESS_THAN, text("a"), text("b")))
        // Two strings compare as text, so 2 is not less than 10. With a number on one side, both
        // compare numerically, and 2 is less than 10.
        assertFalse(compare(Operation.LESS_THAN, text("2"), text("10")))
        assertTrue(compare(Operation.LESS_THAN, num(2.0), text("10")))
        // -0.0 and 0.0 are equal for ordering, and every ordering test involving NaN is false.
        assertFalse(compare(Operation.LESS_THAN, num(-0.0), num(0.0)))
        assertFalse(compare(Operation.LESS_THAN, num(Double.NaN), num(1.0)))
        assertTrue(compare(Operation.GREATER_THAN, num(3.0), num(2.0)))
        assertTrue(compare(Operation.GREATER_THAN_EQUALS, num(3.0), num(3.0)))
        assertFalse(compare(Operation.GREATER_THAN_EQUALS, num(Double.NaN), num(Double.NaN)))
        assertTrue(compare(Operation.LESS_THAN_EQUALS, text("b"), text("b")))
        assertFalse(compare(Operation.LESS_THAN_EQUALS, num(3.0), num(2.0)))
    }

    @Test
    fun errors() {
        // Wrong arity, an operation belonging to the other function family, and an unknown name
        // all throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { arithmetic("ADD", num(1.0)) }
        assertThrows(IllegalArgumentException::class.java) { arithmetic("EQUALS", num(1.0), num(2.0)) }
        assertThrows(IllegalArgumentException::class.java) { compare(Operation.ADD, num(1.0), num(2.0)) }
        assertThrows(IllegalArgumentException::class.java) { arithmetic("POWER", num(1.0), num(2.0)) }
    }
}
