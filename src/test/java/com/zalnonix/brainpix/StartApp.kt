/*
 * Launches the app through StartFlow, waits until the home gallery shows drawn covers, then writes
 * the window as a PNG under target, relative to the working directory, and prints its absolute
 * path.
 */
package com.zalnonix.brainpix

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * README's start command: the app started under Robolectric against the backend stand-in, the
 * start flow finished, and the main screen saved as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val activity = StartFlow.launch()
        StartFlow.awaitGallery(activity)
        val file = StartFlow.screenshot(activity, File("target/start-screen.png"))
        println("Screenshot: ${file.absolutePath}")
    }
}
