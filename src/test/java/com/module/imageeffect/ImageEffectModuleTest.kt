/*
 * Drives the image-effect module end to end against a local BackendServer and checks each effect
 * by what the server does with its inputs. Pictures come back colour-inverted, text-filled media
 * files come back byte for byte, and generated pictures carry a text's hash in their colour. One
 * server serves the whole class and is stopped after it. Before every test the backend property is
 * set and the module is initialised again. Tests go through Cb and calls, reading results as URLs
 * or base64, and the last test checks that bad input and cancelled tasks end in a failure or in
 * silence.
 */
package com.module.imageeffect

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import backend.BackendServer
import android.graphics.BitmapFactory
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.PicFaceFusionCategoryResult
import com.module.imageeffect.entity.PicFaceFusionListResult
import com.module.imageeffect.entity.VideoFaceFusionListResult
import com.module.imageeffect.entity.bean.CloudInfo
import com.module.imageeffect.util.DownloadFactory
import com.module.imageeffect.util.DraftBean
import com.module.imageeffect.util.DraftManager
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.ProjectUtil
import kotlinx.coroutines.runBlocking
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import com.module.imageeffect.entity.ResultAiDrawCategory
import com.module.imageeffect.service.AlgoType
import com.module.imageeffect.service.ArtSignalType
import com.module.imageeffect.service.DynamicType
import com.module.imageeffect.service.GenderType
import com.module.imageeffect.service.HairType
import com.module.imageeffect.service.PixlateType
import com.module.imageeffect.service.PorTraitstType
import com.module.imageeffect.entity.ResultAiDrawTemplate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEffectModuleTest {

    companion object {
        /**
         * Started on first use and shared by every test of the class; stop runs once after the
         * last of them.
         */
        val server: BackendServer by lazy { BackendServer().start() }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val m = ImageEffectModule

    @Before
    fun setUp() {
        // Set before each initialise, so the property holds this server's URL whenever the module
        // is set up.
        System.setProperty("brainpix.backend", server.url)
        initialize()
    }

    /** Initialises the module as the app does and waits until the server time has set it up. */
    private fun initialize(): Int {
        // Counted first, so the return value holds only the time requests made by this call.
        val before = server.effects.timeRequests.get()
        ImageEffectModule.initialize(app, "device-1", "brainpix", productId = "599")
        val field = ImageEffectModule::class.java.getDeclaredField("uploadFileRepository").apply { isAccessible = true }
        // Clearing the private field lets its reappearance mark the setup of this initialise, not
        // one left from an earlier test.
        field.set(ImageEffectModule, null)
        Cb().await { field.get(ImageEffectModule) != null }
        return server.effects.timeRequests.get() - before
    }

    private fun bitmap(color: Int, width: Int = 64, height: Int = 48): Bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    private fun assertColor(color: Int, picture: Bitmap) {
        // Only the centre pixel is read, and each of red, green and blue may differ by up to 12,
        // which leaves room for JPEG round trips. Alpha is not compared.
        val pixel = picture.getPixel(picture.width / 2, picture.height / 2)
        listOf(Color::red, Color::green, Color::blue).forEach { assertEquals(it(color).toDouble(), it(pixel).toDouble(), 12.0) }
    }

    /**
     * inv flips every bit, so red 0xFFFF0000 must come back as 0x0000FFFF: red 0, green 255, blue
     * 255. The zero alpha does not matter, as assertColor ignores it.
     */
    private fun assertInverted(color: Int, picture: Bitmap) = assertColor(color.inv(), picture)

    @Test
    fun initSyncsServerTimeRetriesAndSendsTheUserFields() {
        // Two failing time requests and then a success make three requests. When four fail in a
        // row the count is four, so with every answer failing it holds at four.
        server.effects.timeFailures = 2
        assertEquals(3, initialize())
        server.effects.timeFailures = 4
        assertEquals(4, initialize())
        m.setComParams("uid-7", "token-7", "name-7")
        val cb = calls({ m.intelligencePoem("春风", it) }).single()
        // Cleared right after the request so the user fields do not leak into later tests;
        // lastFields holds the fields of the most recent request.
        m.setComParams("", "", "")
        assertNotNull(cb.result)
        assertEquals("uid-7", server.effects.lastFields["user_id"])
        assertEquals("name-7", server.effects.lastFields["account"])
    }

    @Test
    fun aiPaintingMakesAPictureOfTheAskedSize() {
        // The parameters go as one JSON string; the checks below show the server sizing the
        // picture from width and height and colouring it from the prompt's hash.
        val param = """{"prompt":"a red fox","negative_prompt":"","models":"m","width":320,"height":200,"steps":20,"scale":7.0,"seed":"-1"}"""
        val (forParm, painting, text) = calls(
            { m.aiPaintingForParm(null, param, it) },
            { m.aiPainting("", "m", it, bitmap(Color.RED), prompt = "fox", num = 2, width = 256, height = 128) },
            { m.textToImage(null, "fox", it, "1", 1, 160, 96, 20, 7f, "euler", "v1", false) },
        )
        // The task id reported before the result ends with the effect's name.
        assertTrue(forParm.events.any { it.startsWith("task ") && it.endsWith("aiPainting") })
        // Only the low 24 bits are compared, dropping alpha: a picture of 320 by 200 whose first
        // pixel is the hash of the prompt.
        forParm.picture().let { assertEquals(listOf(320, 200, "a red fox".hashCode() and 0xFFFFFF), listOf(it.width, it.height, it.getPixel(0, 0) and 0xFFFFFF)) }
        text.picture().let { assertEquals(160 to 96, it.width to it.height) }
        // aiPainting answers with a String that aiDrawResult turns into a list of URLs, one per
        // requested picture, here num = 2.
        val list = Cb().also { m.aiDrawResult(painting.result as String, it) }.await().result as List<*>
        assertEquals(2, list.size)
        // Input pictures come back inverted, so the first URL holds the red source turned cyan.
        assertInverted(Color.RED, BitmapFactory.decodeStream(URL(list[0] as String).openStream()))
        val (category, template, second) = calls({ m.aiDrawCategory(1, it) }, { m.aiDrawTemplate(1, 196, 1, 4, it) }, { m.aiDrawTemplate(1, 196, 2, 1, it) })
        assertEquals(195, (category.result as ResultAiDrawCategory).data[0].id)
        assertEquals(listOf(196, 196), (template.result as ResultAiDrawTemplate).data.map { it.category_id })
        // The third argument of aiDrawTemplate comes back as page.current, here 2, with the single
        // template of id 4.
        assertEquals(listOf(4) to 2, (second.result as ResultAiDrawTemplate).let { it.data.map { t -> t.id } to it.page.current })
    }

    /**
     * Inputs are written lazily under the cache directory and reused within a test. The mp3 and
     * txt files hold plain text, so echoed bytes can be compared as strings.
     */
    private val dir by lazy { File(app.cacheDir, "inputs").apply { mkdirs() } }
    private val red by lazy { bitmap(Color.RED) }
    private val photo by lazy { jpeg(Color.RED, "photo.jpg") }
    private val audio by lazy { file("voice.mp3", "ID3 a voice") }
    private val text by lazy { file("story.txt", "从前有座山") }
    private val template by lazy { server.url + "/effects/materials/video1.mp4" }

    private fun file(name: String, content: String) = File(dir, name).apply { writeText(content) }

    private fun jpeg(color: Int, name: String) =
        File(dir, name).apply { outputStream().use { bitmap(color).compress(Bitmap.CompressFormat.JPEG, 100, it) } }

    @Test
    fun taskEffectsOnUploadedMediaAnswerWithTheirInputsResult() {
        val video = file("clip.mp4", "ftyp a clip")
        // Every effect in this list takes a picture, given as a Bitmap or as a JPEG file, and must
        // answer with it inverted.
        calls({ m.PorTraitStlTra(PorTraitstType.ANIME, "1", red, it) }, { m.PorTraitStlTra(photo, PorTraitstType.CARTOON, "2", it) },
            { m.deWatermark(photo, jpeg(Color.WHITE, "mask.jpg"), it) }, { m.dynamicPhoto(photo, DynamicType.Ants, it) },
            { m.douPai(photo, template, it) }, { m.simSwap(red, template, it) }, { m.image3D(photo, "zoom", 3, audio, it) },
            { m.imagePixlation(PixlateType.PIXEL, photo, null, 0.5f, it) }, { m.transTextOfOner("hi", photo, "zh", "en", it) },
            { m.transTextOfOner("hi", photo, it, "zh", "en") }, { m.wav2lip(photo, FileType.Photo, audio, it) },
            { m.frameInsertion(listOf(red, red), it) }, { m.oilPainting(red, audio, it) }, { m.portraitSegmentation(red, it) },
            { m.photoClearAsync(red, it) }, { m.photoClearAsync(photo, it) }, { m.photoColoringAsync(red, it) },
            { m.photoColoringAsync(photo, it) }, { m.photoColoringAsync(red, false, it) },
        ).forEach { assertInverted(Color.RED, it.picture()) }
        val clips = listOf(video.path, file("clip2.mp4", "ftyp another clip").path)
        val videos = calls({ m.cartoonFace2Video(video, it) }, { m.cartoonFace2Video(clips, it) })
        // Two clips give two done events, but only the first is kept as result. The second is
        // therefore read from events once both have arrived, and since their order isn't fixed,
        // both are sorted.
        val each = videos[1].await { videos[1].events.count { it.startsWith("done ") } == 2 }.events.filter { it.startsWith("done ") }
        assertEquals("ftyp a clip", String(videos[0].bytes()))
        assertEquals(listOf("ftyp a clip", "ftyp another clip"), each.map { URL(it.removePrefix("done ")).readText() }.sorted())
        val lip = calls({ m.telecaterWav2lip("anchor", videos[0].result as String, it) }).single()
        assertEquals("ftyp a clip", String(lip.bytes()))
        val (signature, list, named, poem) = calls({ m.artSignature(ArtSignalType.HUMAN_HAND, "张三", "#FF000000", "#FFFFFFFF", "#FF00FF00", it) },
            { m.artSignatureList(ArtSignalType.LINGXIN, "张三", "#FF000000", "#FFFFFFFF", "#FF00FF00", it) },
            { m.artSignatureList("张三", ArtSignalType.FANGSONG, it) }, { m.intelligencePoem("春风", it) })
        // Signature pictures are coloured from the hash of the name, compared without alpha.
        listOf(signature, list).forEach { assertEquals("张三".hashCode() and 0xFFFFFF, it.picture().getPixel(0, 0) and 0xFFFFFF) }
        // This overload answers with text, not a picture, ending in a marker and the font given.
        assertTrue((named.result as String).endsWith("&#仿宋"))
        assertEquals("春风".hashCode() and 0xFFFFFF, poem.picture().getPixel(0, 0) and 0xFFFFFF)
        val random = Random(9)
        // Seeded random pixels barely compress, so the 640 by 640 PNG (1,638,400 raw bytes) stays
        // above 1 MiB, as asserted below.
        val noise = Bitmap.createBitmap(IntArray(640 * 640) { random.nextInt() }, 640, 640, Bitmap.Config.ARGB_8888)
        val big = File(dir, "noise.png").apply { outputStream().use { noise.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        assertTrue(big.length() > 1048576)
        val chunked = calls({ m.dynamicPhoto(big, DynamicType.OnlyYou, it) }).single().picture()
        // An XOR with the source equal to 0xFFFFFF means an exact inversion. Checking the first
        // pixel, one inside and the last shows the whole large file went up and came back without
        // loss.
        listOf(0 to 0, 320 to 17, 639 to 639).forEach { (x, y) -> assertEquals(0xFFFFFF, (chunked.getPixel(x, y) xor noise.getPixel(x, y)) and 0xFFFFFF) }
    }

    /**
     * Each request is awaited to its answer before the next starts, unlike calls, which waits only
     * for a first event.
     */
    @Test
    fun synchronousEffectsAnswerWithTheInputsResult() {
        // One at a time: the Bitmap forms write the same temp.jpg, which these requests read only when sent.
        listOf<(Cb) -> Unit>({ m.ageChange(photo, arrayOf(20, 40), it) }, { m.ageChange(red, arrayOf(30), it) }, { m.humanAnime(photo, AlgoType.ANIME, it) },
            { m.humanAnime(photo, it) }, { m.losslessZoom(photo, 2, it) }, { m.photoClear(photo, it) }, { m.photoColoring(photo, it) },
            { m.genderChange(photo, it) }, { m.imageNoiseReduction(photo, it) }, { m.imageNoiseReduction("x4", red, it) },
            { m.overexposureRepair(photo, it) }, { m.pictureDefogging(photo, it) }, { m.pictureDefogging(red, true, it) },
        ).forEach { start -> assertInverted(Color.RED, Cb().also(start).await().picture()) }
    }

    @Test
    fun dewatermarkRepositoryEffectsAnswerWithTheirInputsResult() {
        calls({ m.ageChanging2Video(red, null, null, it) }, { m.ageChanging2Video(red, photo, audio, it) }, { m.ageChanging2Image(red, 2, it) },
            { m.cartoonFace2Image(red, it) }, { m.cartoonFaceImageModelScape(red, it) }, { m.changeHair(red, template, HairType.COLOR, it) },
            { m.changeHair(photo, photo, it) }, { m.faceReplacement(red, red, audio, it) }, { m.faceReplacement(photo, photo, it) },
            { m.faceStyleTransfer(red, template, "model", true, it) }, { m.genderChanging2Image(red, GenderType.male, it) },
            { m.genderChanging2Video(red, GenderType.female, it) }, { m.getGenderType(red, it) }, { m.imageTxtDiscern(red, it) },
            { m.oldPicPaint(red, it) }, { m.resolutionChange(red, 2f, it) },
        ).forEach { assertInverted(Color.RED, it.picture()) }
        // Audio inputs come back as the same bytes, here the text written into the mp3 file.
        val (spleeter, voice) = calls({ m.spleeter(audio, FileType.MP3, it) }, { m.voice2Text(audio, it) })
        listOf(spleeter, voice).forEach { assertEquals("ID3 a voice", String(it.bytes())) }
        calls({ m.text2Video(text, it, "1", 50, 50, 50) }, { m.text2Voice(text, it, "zh", 50) }, { m.text2Voice("山", 1f, text, it) },
            { m.text2Voice("山", 1f, 1f, 1f, text, callback = it) },
        ).forEach { assertEquals("从前有座山", String(it.bytes())) }
    }

    @Test
    fun dewatermarkOverHttpAndHandwritingErase() {
        val mask = jpeg(Color.WHITE, "mask.jpg")
        // The uploaded original comes back unchanged, still red, unlike the processed results.
        val origin = Cb().also { m.UpLoadOriginImg(photo, it) }.await()
        assertColor(Color.RED, origin.picture())
        // The mask upload first reports the mask's URL as an event, then the inverted result.
        val erased = Cb().also { m.UpLoadMaskImg(mask, it, "") }.await()
        assertTrue(erased.events.any { it.startsWith("mask ") })
        assertInverted(Color.RED, erased.picture())
        val cancelled = Cb()
        // The returned id is what cancelDewaterMark takes. Cancelling after the first event leaves
        // no result within five seconds.
        val id = m.UpLoadMaskImg(mask, cancelled, "")
        cancelled.await { cancelled.events.isNotEmpty() }
        m.cancelDewaterMark(id)
        assertNull(cancelled.await(5).result)
        calls({ m.handWritingErase(listOf(red, red), it) }).forEach { assertInverted(Color.RED, it.picture()) }
    }

    @Test
    fun materialsCloudCountsTranslationDownloadsAndDrafts() {
        // Both category calls give three entries, and the list calls echo their category, count
        // and page.
        val (pictureCategories, pictures, videoCategories, videos, fusion) = calls({ DressUpFactory.getPicFaceFusionCategory(it) },
            { DressUpFactory.getPicFaceFusionList(2, 1, 5, it) }, { DressUpFactory.getVideoFaceFusionCategory(it) },
            { DressUpFactory.getVideoFaceFusionList(3, 2, 4, it) }, { DressUpFactory.faceFusion(photo, template, it) })
        listOf(pictureCategories, videoCategories).forEach { assertEquals(3, (it.result as PicFaceFusionCategoryResult).data.size) }
        assertEquals(List(5) { 2 }, (pictures.result as PicFaceFusionListResult).data.map { it.category_id })
        assertEquals(2, (videos.result as VideoFaceFusionListResult).page.current)
        assertInverted(Color.RED, fusion.picture())
        val (holiday, poem, translated) = calls({ m.cloudTempOfHoliday(it) }, { m.cloudTempOfPoem(it) },
            { m.transTextOfBaidu("app", "你好", "zh", "en", "42", "sign", it) })
        assertEquals(listOf("holiday", 9, 0), (holiday.result as CloudInfo).let { listOf(it.tempId, it.dragonNum, it.backgroundNum) })
        assertEquals(listOf("poem", 0, 12), (poem.result as CloudInfo).let { listOf(it.tempId, it.dragonNum, it.backgroundNum) })
        // The server's translation prefixes the target language, in brackets, to the source text.
        assertEquals("[en] 你好", translated.result)
        val download = Cb()
        // downloadFile runs inside runBlocking on its own thread, so the test thread stays free
        // for await to drive the main looper. Its callback's path, or an empty string for null,
        // becomes the result.
        thread { runBlocking { DownloadFactory.downloadFile(app, File(dir, "copy").path, fusion.result as String) { download.onTaskProcessSucceed(it ?: "") } } }
        assertInverted(Color.RED, BitmapFactory.decodeFile(download.await().result as String))
        // Drafts are worked on a single worker thread, and get waits at most 30 seconds, throwing
        // TimeoutException beyond that.
        val drafts = Executors.newSingleThreadExecutor().submit<List<String>> {
            DraftManager.INSTANCE.add(DraftBean(name = "草稿", path = photo.path, funType = "fusion", mediaType = 0, timeStamp = 1))
            while (DraftManager.INSTANCE.getDraftSize() == 0) runCatching { DraftManager.INSTANCE.loadDrafts() }
            val draft = DraftManager.INSTANCE.queryById(DraftManager.INSTANCE[0].id)
            DraftManager.INSTANCE.remove(0)
            DraftManager.INSTANCE.loadDrafts()
            listOf(draft.name, draft.path, DraftManager.INSTANCE.getAll().size.toString())
        }.get(30, TimeUnit.SECONDS)
        assertEquals(listOf("草稿", photo.path, "0"), drafts)
    }

    @Test
    fun failuresReachTheFailureCallback() {
        // A file named as a picture whose bytes are plain text.
        val notAPicture = file("note.jpg", "not a picture")
        val (refused, failed, wrong) = calls({ m.PorTraitStlTra(notAPicture, PorTraitstType.ANIME, "1", it) },
            { m.douPai(photo, server.url + "/effects/files/missing.mp4", it) }, { m.ageChange(notAPicture, arrayOf(20), it) })
        // Each failure message is fixed by the server or module; the first is checked only by its
        // ending.
        assertTrue(refused.failure!!.endsWith("图片格式不支持"))
        assertEquals("合成失败", failed.failure)
        assertEquals("图片格式错误", wrong.failure)
        // onUpLoadFileFailure records code and message as one string, so the failure starts with
        // the code.
        assertTrue(Cb().also { m.UpLoadOriginImg(notAPicture, it) }.await().failure!!.startsWith("100401"))
        // Bytes or a file that don't decode: no picture, no crash, nothing written.
        assertNull(ProjectUtil.base64toBitmap(android.util.Base64.encodeToString("not a picture".toByteArray(), 0)))
        BitmapUtil.formatConversion(notAPicture.path, File(dir, "out.png").path)
        assertFalse(File(dir, "out.png").exists())
        val cancelled = Cb()
        m.aiPaintingForParm(null, """{"prompt":"cat","width":64,"height":64}""", cancelled)
        cancelled.await { cancelled.events.any { it.startsWith("task ") } }
        // Removing the task id once it is reported stops the module from answering: neither a
        // result nor a failure arrives within five seconds.
        m.removeFinishedReqTaskId(cancelled.events.first { it.startsWith("task ") }.removePrefix("task "))
        assertNull(cancelled.await(5).result)
        assertNull(cancelled.failure)
    }
}
