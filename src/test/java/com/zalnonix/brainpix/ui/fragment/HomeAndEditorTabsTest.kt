/*
 * Covers the home gallery, the editor page (ModuleFragment) and CategoryDialog after a full app
 * start on StartFlow's server models. Tests start MainActivity, tap real views, then read the
 * editor's binding, SpUtil, or the Intent the editor asks to start. The Gson-decoded modelExtra of
 * that Intent is compared with the model's own param_extra to show exactly what the editor sends.
 * setUp runs before and after each test to empty the server's users and reset UserManager, while
 * the tests that need free chances set them through SpUtil.
 */
package com.zalnonix.brainpix.ui.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.nordera.common.utils.SpUtil
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.StartFlow
import com.zalnonix.brainpix.bean.UserInfo
import com.zalnonix.brainpix.bean.entity.AiModelEntity
import com.zalnonix.brainpix.bean.entity.ModelExtraEntity
import com.zalnonix.brainpix.ui.activity.CreateActivity
import com.zalnonix.brainpix.ui.activity.MainActivity
import com.zalnonix.brainpix.ui.activity.PayActivity
import com.zalnonix.brainpix.ui.dialog.CategoryDialog
import com.zalnonix.brainpix.utils.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import widget.ColorTitleView

/** The home and editor tabs and the style picker, from the app's start on the stand-in's models. */
@RunWith(RobolectricTestRunner::class)
class HomeAndEditorTabsTest {
    /**
     * A getter, so each use reads StartFlow.server as it currently is.
     */
    private val server get() = StartFlow.server

    @Before
    fun setUp() {
        synchronized(server.app.users) { server.app.users.clear() }
        UserManager.liveUser.value = UserInfo()
    }

    @After
    fun tearDown() = setUp()

    /** Starts the app and waits for its gallery and its user. */
    private fun start(): MainActivity = StartFlow.launch().also {
        // Waits for the gallery so tapHomeModel can find its rows, and for login so create can
        // decide between a free use, VIP and pay.
        StartFlow.awaitGallery(it)
        StartFlow.waitUntil { UserManager.isLogin2() }
    }

    /**
     * first() throws if the fragment has not been added yet, which fails the test early.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    private fun editor(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<ModuleFragment>().first()

    /**
     * first throws when no model has that name, so a renamed model fails loudly.
     */
    private fun model(main: MainActivity, name: String): AiModelEntity =
        main.getLocalViewModel().aiModelList.value!!.first { it.name == name }

    /** Taps the home gallery's model named name. */
    private fun tapHomeModel(main: MainActivity, name: String) {
        // Only rows currently laid out as children are searched, so the model must be visible in
        // the gallery.
        val list = StartFlow.gallery(main)
        (0 until list.childCount).map(list::getChildAt)
            .first { it.findViewById<TextView>(R.id.tvModelName).text == name }.performClick()
        StartFlow.idle(100)
    }

    /** Taps create and gives the activity it started. */
    private fun create(main: MainActivity): Intent {
        editor(main).binding.vCreate.performClick()
        // nextStartedActivity removes the intent it returns, so each create call reads only the
        // activity started by its own tap.
        return shadowOf(main).nextStartedActivity
    }

    /**
     * The editor passes its generation parameters as JSON in the modelExtra extra.
     */
    private fun sent(intent: Intent): ModelExtraEntity =
        Gson().fromJson(intent.getStringExtra("modelExtra"), ModelExtraEntity::class.java)

    private fun extra(model: AiModelEntity): ModelExtraEntity = Gson().fromJson(model.param_extra, ModelExtraEntity::class.java)

    /**
     * Collects every view of the given type depth-first, a parent before its children and children
     * in order. The indicator's titles therefore come back in tab order.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all(type) } } ?: emptyList())

    @Test
    fun aHomeModelOrTheBannerOpensTheEditorWithItsPromptAndTheProBadgeOpensPay() {
        val main = start()
        val module = editor(main).binding

        // Van Gogh sky is model 7, and the editor records it as lastId.
        tapHomeModel(main, "Van Gogh sky")
        assertEquals(1, main.binding.viewPager.currentItem)
        assertEquals("oil painting, swirling night sky over a village", module.etInput.text.toString())
        assertEquals("Van Gogh sky", module.tvStyle.text.toString())
        assertEquals(7, SpUtil.getInt("lastId"))

        main.binding.viewPager.currentItem = 0
        // vDivider acts as the banner here and opens the Indian girl model.
        home(main).binding.vDivider.performClick()
        assertEquals(1, main.binding.viewPager.currentItem)
        assertEquals("realistic photo, Indian girl in a red sari, golden hour", module.etInput.text.toString())
        assertEquals("Indian girl", module.tvStyle.text.toString())

        home(main).binding.titleView.findViewById<View>(R.id.ivPro).performClick()
        assertEquals(PayActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun clearInspirationAndTheRatioChipsChangeWhatTheEditorSends() {
        val main = start()
        val module = editor(main).binding
        tapHomeModel(main, "Dragon land")
        assertEquals(View.VISIBLE, module.ivClear.visibility)
        assertEquals("3 free uses left", module.tvFree.text.toString())

        module.ivClear.performClick()
        assertEquals("", module.etInput.text.toString())
        assertEquals(View.INVISIBLE, module.ivClear.visibility)
        // With the input cleared, create is disabled.
        assertFalse(module.vCreate.isEnabled)

        module.tvInspiration.performClick()
        val inspiration = module.etInput.text.toString()
        // Inspiration fills in a random entry of module_inspiration, so only membership is
        // checked.
        assertTrue(inspiration in main.resources.getStringArray(R.array.module_inspiration))
        assertTrue(module.vCreate.isEnabled)

        // The default chip is 1:1; 9:16 then 16:9 give their tags' sizes.
        val base = extra(model(main, "Dragon land"))
        val square = sent(create(main))
        assertEquals(512 to 512, square.width to square.height)
        // The editor joins the model's prompt and the typed text with a comma and a space.
        assertEquals(base.prompt + ", " + inspiration, square.prompt)
        // Apart from prompt, every field sent equals the model's param_extra.
        assertEquals(base.copy(prompt = square.prompt), square)
        module.layoutAspectRatio.cl916.performClick()
        // 9:16 keeps the long side at 512, and 512 × 9 / 16 = 288.
        assertEquals(288 to 512, sent(create(main)).let { it.width to it.height })
        module.layoutAspectRatio.cl169.performClick()
        assertEquals(512 to 288, sent(create(main)).let { it.width to it.height })
    }

    @Test
    fun theStylePickerHasATabPerCategoryAndAppliesThePickedModelOrARandomOneOfItsCategory() {
        val main = start()
        val module = editor(main).binding
        // The sheet is shown as a child of the editor fragment under the tag categoryDialog.
        fun open(): CategoryDialog {
            module.tvStyle.performClick()
            StartFlow.idle(500)
            return editor(main).childFragmentManager.findFragmentByTag("categoryDialog") as CategoryDialog
        }
        // Tabs are the indicator's ColorTitleView views in order. After a pick, the sheet must be
        // gone.
        fun pick(dialog: CategoryDialog, tab: Int, item: Int) {
            dialog.binding.magicIndicator.all(ColorTitleView::class.java)[tab].performClick()
            StartFlow.idle(500)
            assertEquals(tab, dialog.binding.viewPager.currentItem)
            dialog.fragments[tab].binding.recyclerView.getChildAt(item).performClick()
            StartFlow.idle(300)
            assertNull(editor(main).childFragmentManager.findFragmentByTag("categoryDialog"))
        }

        // Before any pick, the style and ratio labels show their default strings.
        assertEquals(main.getString(R.string.module_style), module.tvSpHint.text.toString())
        assertEquals(main.getString(R.string.module_ratio), module.tvRatio.text.toString())
        val dialog = open()
        assertEquals(listOf("Random", "Watercolor", "Oil painting", "Fantasy", "Realistic", "Anime"),
            dialog.binding.magicIndicator.all(ColorTitleView::class.java).map { it.text.toString() })
        // Tab 4 is Realistic, and its third row is City portrait.
        pick(dialog, 4, 2)
        assertEquals("realistic photo, a man on a busy street at dusk", module.etInput.text.toString())
        assertEquals("City portrait", module.tvStyle.text.toString())
        val city = sent(create(main))
        assertEquals(extra(model(main, "City portrait")).copy(prompt = city.prompt), city)

        // A category's first entry picks one of its models at random.
        pick(open(), 5, 0)
        val name = module.tvStyle.text.toString()
        assertTrue(name in listOf("Anime girl", "Chibi hero"))
        // The editor shows frontend_prompt without its trailing comma.
        assertEquals(model(main, name).frontend_prompt.removeSuffix(","), module.etInput.text.toString())
        // The check holds whichever model was picked, so both anime models send anime-v1.
        assertEquals("anime-v1", sent(create(main)).models)

        // Left open while the screen is rebuilt, the sheet comes back without tabs; closed, the chip opens a full one.
        open()
        // recreate rebuilds MainActivity, so the new instance is taken from the controller and
        // main is no longer used.
        StartFlow.controller.recreate()
        val again = StartFlow.controller.get() as MainActivity
        StartFlow.idle(500)
        val restored = editor(again).childFragmentManager.findFragmentByTag("categoryDialog") as CategoryDialog
        assertEquals(0, restored.titles.size)
        // Tapping ivBanner closes the restored sheet.
        restored.binding.ivBanner.performClick()
        StartFlow.idle(300)
        editor(again).binding.tvStyle.performClick()
        StartFlow.idle(500)
        assertEquals(6, (editor(again).childFragmentManager.findFragmentByTag("categoryDialog") as CategoryDialog).titles.size)
    }

    @Test
    fun createGoesToTheCreateScreenForAVipOrAFreeChanceAndElseToPay() {
        // A free chance left: the create screen, spending it.
        SpUtil.putInt("freeChance", 1)
        val first = start()
        tapHomeModel(first, "Still life")
        // With one chance stored, the label uses the singular form.
        assertEquals("1 free use left", editor(first).binding.tvFree.text.toString())
        val free = create(first)
        assertEquals(CreateActivity::class.java.name, free.component!!.className)
        // useFreeChance tells CreateActivity to spend the chance.
        assertTrue(free.getBooleanExtra("useFreeChance", false))

        // None left: the pay screen.
        SpUtil.putInt("freeChance", 0)
        val second = start()
        tapHomeModel(second, "Still life")
        // With no chances left, the free label is hidden.
        assertEquals(View.GONE, editor(second).binding.tvFree.visibility)
        assertEquals(PayActivity::class.java.name, create(second).component!!.className)

        // The account made VIP in the backend's store: the create screen, with no free chance spent.
        synchronized(server.app.users) {
            // Adds a vip entry whose auth_value is now plus 86400, one day ahead in epoch seconds.
            server.app.users.replaceAll { _, user ->
                user + ("vip" to listOf(mapOf("id" to "1", "auth_type" to "1", "auth_value" to System.currentTimeMillis() / 1000 + 86400)))
            }
        }
        val third = start()
        // The third start logs in again and picks up the VIP record.
        StartFlow.waitUntil { UserManager.isVip2() }
        tapHomeModel(third, "Still life")
        val vip = create(third)
        assertEquals(CreateActivity::class.java.name, vip.component!!.className)
        // The default is true here, so a passing check means the extra was sent as false.
        assertFalse(vip.getBooleanExtra("useFreeChance", true))
        // Still 0 from before, so the VIP create spent nothing; a missing key would read as the
        // default 3.
        assertEquals(0, SpUtil.getInt("freeChance", 3))
    }
}
