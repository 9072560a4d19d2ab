/*
 * Walks the app's create and save flow on the shared StartFlow server: start, optionally as VIP;
 * type a prompt; pick 9:16; tap Create; then follow the started intents into CreateActivity and
 * PreviewActivity. The helpers chain in that order, start, create and preview, each building the
 * next activity from the intent the previous one started. Tests read the fields the server last
 * received, the free-chance count in SpUtil, toasts and dialogs. They steer failures through
 * MobileAds.failToLoad and the server's pendingPolls, which tearDown puts back because the server
 * and its user store outlive each test.
 */
package com.zalnonix.brainpix.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.google.android.gms.ads.MobileAds
import com.module.imageeffect.ImageEffectModule
import com.nordera.common.utils.PermissionUtil
import com.nordera.common.utils.SpUtil
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.StartFlow
import com.zalnonix.brainpix.bean.UserInfo
import com.zalnonix.brainpix.ui.dialog.PermissionDialog
import com.zalnonix.brainpix.ui.dialog.TipsDialog
import com.zalnonix.brainpix.ui.fragment.ModuleFragment
import com.zalnonix.brainpix.utils.SaveUtil
import com.zalnonix.brainpix.utils.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Create from the editor, the preview of the result and its save, from the app's start on the
 * backend and ads stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreatePreviewTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server get() = StartFlow.server
    private val prompt = "a lighthouse at dusk"

    @Before
    fun setUp() {
        // The server's user store is shared by all tests and locked as in start; clearing it means
        // no vip entry from an earlier test carries over.
        synchronized(server.app.users) { server.app.users.clear() }
        UserManager.liveUser.value = UserInfo()
    }

    @After
    fun tearDown() {
        MobileAds.failToLoad = false
        // The server outlives the test, so switches changed here would otherwise carry into the
        // next one.
        server.effects.pendingPolls = 1
    }

    private fun idle(ms: Long = 0) = StartFlow.idle(ms)

    private fun waitFor(condition: () -> Boolean) = StartFlow.waitUntil(condition = condition)

    private fun toasted(id: Int) = ShadowToast.showedToast(context.getString(id))

    /**
     * Starts the app and waits for the login, the effects module's server time and the model list;
     * a VIP account is made so in the stand-in's user store.
     */
    private fun start(vip: Boolean): MainActivity {
        // Counted first, so the wait below sees a time request made after this launch.
        val times = server.effects.timeRequests.get()
        var main = StartFlow.launch()
        waitFor { UserManager.isLogin2() }
        if (vip) {
            synchronized(server.app.users) {
                // Adds a vip grant valid for one day, with auth_value in seconds: now / 1000 +
                // 86400.
                server.app.users.entries.forEach { it.setValue(it.value + ("vip" to listOf(mapOf("id" to "1", "auth_type" to "1",
                    "auth_value" to System.currentTimeMillis() / 1000 + 86400)))) }
            }
            // The next start's login reads it.
            main = StartFlow.launch()
            waitFor { UserManager.isVip2() }
        }
        // Goes on only once the effects module has asked for the server time since this start.
        waitFor { server.effects.timeRequests.get() > times }
        StartFlow.awaitGallery(main)
        idle(200)
        return main
    }

    /** From the start: the prompt typed in the editor, the 9:16 ratio chosen and Create tapped. */
    private fun create(vip: Boolean = false): CreateActivity {
        val main = start(vip)
        main.binding.rlItem3.performClick()
        idle()
        val editor = main.supportFragmentManager.fragments.filterIsInstance<ModuleFragment>().first()
        editor.binding.etInput.setText(prompt)
        editor.binding.layoutAspectRatio.cl916.performClick()
        editor.binding.vCreate.performClick()
        // The intent Create started is built into a CreateActivity here, because Robolectric
        // records started activities without running them.
        return Robolectric.buildActivity(CreateActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun started(activity: Activity): Intent {
        var intent: Intent? = null
        // nextStartedActivity consumes the intent it returns, so it is kept on the pass that finds
        // it.
        waitFor { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** The preview the create screen opens, its picture loaded, the storage permission granted unless told. */
    private fun preview(vip: Boolean = false, granted: Boolean = true): PreviewActivity {
        if (granted) shadowOf(context).grantPermissions(PermissionUtil.STORAGE)
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, started(create(vip))).setup().get()
        waitFor { preview.binding.ivPreview.drawable != null }
        return preview
    }

    /**
     * A missing save directory yields an empty list.
     */
    private fun saved(): List<File> = File(SaveUtil.getSavePath()).listFiles()?.toList() ?: emptyList()

    @Test
    fun createFromTheEditorOpensThePreviewOfThePictureOfTheAskedSize() {
        val create = create()
        val intent = started(create)
        // The title ends at 100% once the task is done and the preview has been started.
        assertEquals(context.getString(R.string.create_ing) + "100%", create.binding.tvTitle.text.toString())
        val sent = server.effects.lastFields
        // 9:16 at 288 by 512: 288 / 512 = 0.5625 = 9 / 16.
        assertEquals("288" to "512", sent["width"] to sent["height"])
        assertTrue(sent.getValue("prompt").endsWith(", $prompt"))
        // The free chance is spent once the preview opens.
        assertTrue(create.isFinishing)
        // 3 is the default passed in, so 2 means one chance was used.
        assertEquals(2, SpUtil.getInt("freeChance", 3))

        val preview = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
        waitFor { preview.binding.ivPreview.drawable != null }
        val picture = (preview.binding.ivPreview.drawable as BitmapDrawable).bitmap
        assertEquals(288 to 512, picture.width to picture.height)
        // The picture's colour is the hash of the full prompt sent, made opaque by forcing the
        // alpha byte.
        assertEquals(sent.getValue("prompt").hashCode() or 0xFF000000.toInt(), picture.getPixel(10, 10))
    }

    @Test
    fun aFailedAdOrAFailedTaskClosesTheScreenWithoutAPreview() {
        MobileAds.failToLoad = true
        val before = server.effects.lastFields
        val noAd = create()
        idle()
        // The failed ad is reported as a network error before the screen closes.
        assertTrue(toasted(R.string.main_network_error_retry))
        idle(600)
        assertTrue(noAd.isFinishing)
        // No task was sent, no chance spent.
        assertSame(before, server.effects.lastFields)
        assertEquals(3, SpUtil.getInt("freeChance", 3))
        MobileAds.failToLoad = false

        // A task naming a picture the server never received fails.
        ShadowToast.reset()
        // The image URL names a file the server doesn't hold.
        CreateActivity.start(noAd, """{"prompt":"a cat","width":512,"height":512,"image":"${server.url}/effects/files/gone.png"}""", true)
        val failed = Robolectric.buildActivity(CreateActivity::class.java, shadowOf(noAd).nextStartedActivity).setup().get()
        waitFor { toasted(R.string.main_network_error_retry) }
        idle(600)
        assertTrue(failed.isFinishing)
        assertNull(shadowOf(failed).nextStartedActivity)
        assertEquals(3, SpUtil.getInt("freeChance", 3))
    }

    @Test
    fun aResultThatCannotBeFetchedEndsInAnErrorNotAWait() {
        // The task's result is a JSON file the server doesn't have: the create screen says so and closes.
        server.effects.pendingPolls = 1000
        val create = create()
        // pendingPolls = 1000 keeps the task pending, so the title can be caught at 11%.
        waitFor { create.binding.tvTitle.text.toString() == context.getString(R.string.create_ing) + "11%" }
        // Dropping the task first leaves the test's own onTaskProcessSucceed call as the only
        // success the screen gets.
        ImageEffectModule.removeFinishedReqTaskId(create.curTaskId)
        create.onTaskProcessSucceed("${server.url}/effects/files/gone.json")
        waitFor { toasted(R.string.main_network_error_retry) }
        idle(600)
        assertTrue(create.isFinishing)
        assertNull(shadowOf(create).nextStartedActivity)

        // A preview whose picture can't be loaded stops its progress and says so.
        ShadowToast.reset()
        val missing = Intent(context, PreviewActivity::class.java).putExtra("previewUrl", "${server.url}/effects/files/gone.png")
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, missing).setup().get()
        waitFor { toasted(R.string.main_network_error_retry) }
        // The loading animation is hidden once the load fails.
        assertEquals(View.GONE, preview.binding.animationTop.visibility)
    }

    @Test
    fun backOrNoResultWithin70sOf99CancelsTheTask() {
        server.effects.pendingPolls = 1000
        val back = create()
        waitFor { back.binding.tvTitle.text.toString() == context.getString(R.string.create_ing) + "11%" }
        val task = back.curTaskId
        // getReqTaskIdState is true while the module still tracks the task; pressing back makes it
        // false.
        assertTrue(ImageEffectModule.getReqTaskIdState(task))
        back.onBackPressed()
        assertFalse(ImageEffectModule.getReqTaskIdState(task))
        assertTrue(back.isFinishing)
        // The free chance is already spent even though no preview opened.
        assertEquals(2, SpUtil.getInt("freeChance", 3))
        // The task is done at the stand-in on its next poll, which the cancelled task drops.
        server.effects.pendingPolls = 1
        idle(3000)
        assertNull(shadowOf(back).nextStartedActivity)

        server.effects.pendingPolls = 1000
        val busy = create()
        waitFor { busy.binding.tvTitle.text.toString() == context.getString(R.string.create_ing) + "11%" }
        // The module reports 99 once its progress steps have run out while the task is pending.
        busy.onProgress(99)
        val looper = shadowOf(Looper.getMainLooper())
        // Timed from the 99: nothing at 69 s, the busy toast at 70 s with the task cancelled, and
        // the screen finishing one second later.
        looper.idleFor(Duration.ofSeconds(69))
        assertFalse(toasted(R.string.create_server_busy))
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(toasted(R.string.create_server_busy))
        assertFalse(ImageEffectModule.getReqTaskIdState(busy.curTaskId))
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(busy.isFinishing)
        assertNull(shadowOf(busy).nextStartedActivity)
    }

    @Test
    fun aVipSavesThePictureToTheGalleryOnce() {
        val preview = preview(vip = true)
        // A VIP's create spends no free chance.
        assertEquals(3, SpUtil.getInt("freeChance", 3))
        preview.binding.saveButton.performClick()
        // The file and the success toast are awaited together before either is read.
        waitFor { saved().isNotEmpty() && ShadowToast.getLatestToast() != null }
        val file = saved().single()
        assertEquals(context.getString(R.string.pre_save_success, file.absolutePath), ShadowToast.getTextOfLatestToast())
        BitmapFactory.decodeFile(file.absolutePath).let { assertEquals(288 to 512, it.width to it.height) }

        // Two seconds of looper clock pass before each repeated tap.
        idle(2000)
        preview.binding.saveButton.performClick()
        idle()
        assertEquals(context.getString(R.string.pre_save_success_aready), ShadowToast.getTextOfLatestToast())
        // A second tap reports the earlier save and writes nothing more.
        assertEquals(1, saved().size)
    }

    @Test
    fun aFreeChanceUserGetsProOrSavesOnceTheRewardedAdIsWatched() {
        val preview = preview()
        preview.binding.saveButton.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as TipsDialog).binding.tvSecond.performClick()
        // tvSecond of the tips dialog opens PayActivity and saves nothing.
        assertEquals(PayActivity::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)
        assertTrue(saved().isEmpty())

        idle(2000)
        preview.binding.saveButton.performClick()
        idle()
        val tips = ShadowDialog.getLatestDialog() as TipsDialog
        tips.binding.tvThird.performClick()
        // tvThird dismisses the dialog, and the save follows once the rewarded ad has run.
        assertFalse(tips.isShowing)
        val shown = ShadowDialog.getShownDialogs().size
        waitFor { saved().isNotEmpty() && ShadowToast.getLatestToast() != null }
        assertEquals(context.getString(R.string.pre_save_success, saved().single().absolutePath), ShadowToast.getTextOfLatestToast())

        idle(2000)
        preview.binding.saveButton.performClick()
        idle()
        assertEquals(context.getString(R.string.pre_save_success_aready), ShadowToast.getTextOfLatestToast())
        // The repeated tap shows no dialog, only the toast.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun aRefusedPermissionSavesNothing() {
        val preview = preview(granted = false)
        preview.binding.saveButton.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as PermissionDialog).binding.tvDeny.performClick()
        // Denying in the app's own dialog starts nothing, not even the system request.
        assertNull(shadowOf(preview).nextStartedActivity)

        // Allowed in the dialog, refused by the system: the first refusal is only counted, the next opens the app's settings.
        val opened = (1..2).flatMap {
            ShadowToast.reset()
            idle(2000)
            preview.binding.saveButton.performClick()
            idle()
            (ShadowDialog.getLatestDialog() as PermissionDialog).binding.tvAllow.performClick()
            idle()
            // Allowing starts the system's permission request, answered here by hand with a
            // denial.
            val request = shadowOf(preview).nextStartedActivity
            assertEquals(listOf(PermissionUtil.STORAGE), request.getStringArrayExtra(PERMISSION_NAMES)!!.toList())
            shadowOf(preview).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(PERMISSION_NAMES, arrayOf(PermissionUtil.STORAGE))
                .putExtra(PERMISSION_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED)))
            idle()
            assertEquals("denied", ShadowToast.getTextOfLatestToast())
            // Drains every other activity the refusal started, keeping their actions: none after
            // the first refusal, the settings screen after the second.
            generateSequence { shadowOf(preview).nextStartedActivity }.map { it.action }.toList()
        }
        assertEquals(listOf(Settings.ACTION_APPLICATION_DETAILS_SETTINGS), opened)
        // Nothing was saved across the three attempts.
        assertTrue(saved().isEmpty())
    }

    companion object {
        /** The system's permission request screen: what it asks for, and what it answers. */
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
