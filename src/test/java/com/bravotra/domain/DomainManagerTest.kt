/*
 * Drives the domain probe against a local backend server. The brainpix.backend system property
 * points the manager at that server, and setDomainTargets chooses the domains to test.
 * startDomainTest runs asynchronously and calls back when finished. getDomainUrl then gives a
 * pair: the chosen host and whether it answered with the expected machine marker.
 */
package com.bravotra.domain

import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DomainManagerTest {
    /**
     * Each test instance starts its own server. tearDown stops it and clears the property so later
     * tests do not inherit the address.
     */
    private val server = BackendServer().start()

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("brainpix.backend")
    }

    /**
     * The property must be set before the test starts so the probe reaches this server. The latch
     * waits up to 60 seconds for the completion callback.
     */
    private fun probe(vararg domains: DomainManager.Domain) {
        System.setProperty("brainpix.backend", server.url)
        val done = CountDownLatch(1)
        DomainManager.INSTANCE.setDomainTargets(*domains)
        DomainManager.INSTANCE.startDomainTest { done.countDown() }
        done.await(60, TimeUnit.SECONDS)
    }

    @Test
    fun choosesTheFirstHostThatAnswersWithTheMachineMarker() {
        probe(DomainManager.Domain.app_xunjiepdf_com, DomainManager.Domain.xunjieoss_xunjiepdf_com)
        val app = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.app_xunjiepdf_com)
        assertEquals("https://app.alpha-site.example", app.first)
        assertEquals(true, app.second)
        assertEquals(true, DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.xunjieoss_xunjiepdf_com).second)
    }

    @Test
    fun newTargetsSetWhileATestRunsWaitForTheNextOne() {
        System.setProperty("brainpix.backend", server.url)
        val done = CountDownLatch(1)
        DomainManager.INSTANCE.setDomainTargets(DomainManager.Domain.user_api_hudunsoft_com, DomainManager.Domain.voice_xunjiepdf_com)
        DomainManager.INSTANCE.startDomainTest { done.countDown() }
        // Targets replaced while a test is running do not join it. The two original domains get
        // results, and tj_huduntech_com has none, so getDomainUrl returns null for it.
        DomainManager.INSTANCE.setDomainTargets(DomainManager.Domain.tj_huduntech_com)
        assertTrue(done.await(60, TimeUnit.SECONDS))
        assertEquals(true, DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.user_api_hudunsoft_com).second)
        assertEquals(true, DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.voice_xunjiepdf_com).second)
        assertNull(DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.tj_huduntech_com))
    }

    @Test
    fun fallsBackToTheFirstHostWhenTheMarkerIsWrong() {
        // With a machine id the probe does not accept, no host passes. The first host is returned,
        // paired with false.
        server.machineId = "other"
        probe(DomainManager.Domain.api_shoujihuifu_com)
        val api = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.api_shoujihuifu_com)
        assertEquals("https://api.beta-site.example", api.first)
        assertEquals(false, api.second)
    }
}
