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

        val builder = Du6dcu6eeV_2.`ەҔE`()
        builder.ensureMutable()
        val record = builder.instance as Du6dcu6eeV_2
        Du6dcu6eeV_2.`ۻۛۛjX`(record, "session")
        Du6dcu6eeV_2.`ѻR0LH`(record, 7L)
        Du6dcu6eeV_2.`LxMۗ00`(record, 1.5)
        Du6dcu6eeV_2.`P4ѻS`(record, Du6dcu6eeV_2())
        Du6dcu6eeV_2.`dy9ER`(record, listOf(Du6dcu6eeV_2(), Du6dcu6eeV_2()))
        assertSame(record, builder.build())
        assertEquals("session", record.`Pѹѻf۫`())
        assertTrue(record.`oQۥҔ`())
        assertEquals(7L, record.`Bµzۯ`())
        assertEquals(1.5, record.`ۥlLѸ`(), 0.0)
        assertEquals(3, record.`ڭڲY`())
        assertEquals(0, Du6dcu6eeV_2.`dxQҕѺ`().`ڭڲY`())

        Du6dcu6eeV_2.`i۬lѹ`(record)
        Du6dcu6eeV_2.`V9jDµ`(record)
        assertFalse(record.`Ѻۻۭxѹ`())
        assertEquals(0, record.`ڭڲY`())

        val schema = MessageSchema.create(u47aQ0ku3b3.`δۡ5Bۯ`(), u6b1Zu6afuba.`βQۘۯºۻ`(), ClientConfig.getDefaultInstance())
        val config = schema.newInstance() as ClientConfig
        assertTrue(schema.isEqualMessage(config, ClientConfig.getDefaultInstance()))
        assertEquals(0, config.itemCount)
    }
}
