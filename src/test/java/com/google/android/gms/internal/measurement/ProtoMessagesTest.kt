/*
 * Builds and reads lite protocol buffer messages. It covers a builder with a presence-tracked
 * name, a record whose fields are set through static mutators on the builder's instance, and a
 * schema that creates empty config messages. Clearing a field drops its presence, and clearing
 * children empties the repeated list.
 */
package com.google.android.gms.internal.measurement

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ProtoMessagesTest {
    @Test
    fun buildAndReadMessages() {
        val options = MessageBuilder().setName("events")
        assertTrue(options.hasName())
        assertEquals("events", options.getName())
        assertFalse(ProtoOptions.getDefaultInstance().hasName())

        val builder = MetricRecord.newBuilder()
        // Must run before the static setters, which edit the builder's instance in place; build
        // then returns that same object.
        builder.ensureMutable()
        val record = builder.instance as MetricRecord
        MetricRecord.setName(record, "session")
        MetricRecord.setLongValue(record, 7L)
        MetricRecord.setDoubleValue(record, 1.5)
        MetricRecord.addChild(record, MetricRecord())
        MetricRecord.addAllChildren(record, listOf(MetricRecord(), MetricRecord()))
        assertSame(record, builder.build())
        assertEquals("session", record.name)
        assertTrue(record.hasName())
        assertEquals(7L, record.longValue)
        assertEquals(1.5, record.doubleValue, 0.0)
        assertEquals(3, record.childCount)
        // Edits to the built record leave the default instance without children.
        assertEquals(0, MetricRecord.getDefaultInstance().childCount)

        MetricRecord.clearDoubleValue(record)
        MetricRecord.clearChildren(record)
        assertFalse(record.hasDoubleValue())
        assertEquals(0, record.childCount)

        // The schema's new instance is an empty message equal to the default instance.
        val schema = MessageSchema.create(UnknownFieldSchemas.lite(), ExtensionSchemas.lite(), ClientConfig.getDefaultInstance())
        val config = schema.newInstance() as ClientConfig
        assertTrue(schema.isEqualMessage(config, ClientConfig.getDefaultInstance()))
        assertEquals(0, config.itemCount)
    }
}
