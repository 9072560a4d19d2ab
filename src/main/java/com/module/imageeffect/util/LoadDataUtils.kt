/*
 * Builds the template lists that the image-effect screens show, each entry pairing a remote PNG
 * path with a display name and flags. Holiday and poem list sizes live in mutable fields that
 * start with built-in defaults. getTempNums and getPoemTempNums overwrite those fields from the
 * cloud response, so an init method reflects the server's counts only if it runs after the
 * matching load succeeds; before that it uses the defaults. The national list also reads
 * nationalFullPositions, which is filled by parsing a comma-separated string in the same callback.
 * The face, hair and art-sign lists are fixed and do not depend on the cloud counts.
 */
package com.module.imageeffect.util

import android.util.Log
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.callback.LoadStatusCallback
import com.module.imageeffect.callback.RequestCloudCallback
import com.module.imageeffect.entity.ArtSignTxtStyleEntity
import com.module.imageeffect.entity.FaceStyleEntity
import com.module.imageeffect.entity.HairStyleEntity
import com.module.imageeffect.entity.HolidayStyleEntity
import com.module.imageeffect.entity.PoemBgEntity
import com.module.imageeffect.entity.bean.CloudInfo

object LoadDataUtils {


    /**
     * Model tag stored on every entry of initFaceStyleData; AIMODEL_NEW is stored on every entry
     * of initFaceStyleData2.
     */
    private val AIMODEL_OLD = "styletransfer"
    private val AIMODEL_NEW = "makeuptransfer"

    /**
     * 节假日模板数量
     */
    internal var LANTERN_NUM = 5//lantern 元宵节
    /**
     * Each holiday count sizes the matching initHoliday list and holds its default until
     * getTempNums replaces it.
     */
    internal var NEWYEAR_NUM = 6//newyear 元旦节
    internal var DRAGON_NUM = 9//dragon 端午节
    internal var AUTUMN_NUM = 8//autumn 中秋节
    internal var NATIONAL_NUM = 8//national 国庆节
    internal var Halloween_NUM = 10//halloween 万圣节
    internal var CHRISTMAS_NUM = 7//christmas 圣诞节
    internal var SPRING_NUM = 6//spring 春节
    internal var ANIMALEARS_NUM = 6//animalears 动物耳朵
    /**
     * One-based template numbers whose national entry gets a true flag; it stays empty until
     * getTempNums succeeds, so before that no national entry is flagged.
     */
    internal var nationalFullPositions = ArrayList<Int>()//国庆节全图位置


    /**
     * 将逗号分隔的字符串内容 转换成 对应的 int列表（空项为 -1）
     */
    internal fun getSpePosition(spePosition: String): ArrayList<Int> {
        // Example: "2,,5" splits into "2", "" and "5" and yields [2, -1, 5]; a non-numeric item
        // makes parseInt throw NumberFormatException, which is not caught here.
        val intList = ArrayList<Int>()
        // Checked first because splitting an empty string yields one empty item, which would
        // otherwise give [-1] instead of an empty list.
        if (spePosition.isEmpty()) {
            return intList
        }
        val strPositionList = spePosition.split(",")
        for (index in strPositionList) {
            intList.add(if (index.isEmpty()) -1 else Integer.parseInt(index))
        }
        return intList
    }

    /**
     * Linear scan that returns true as soon as curNum appears in arr, logging each value it
     * visits; an empty list gives false.
     */
    private fun jungdgeIsNum(arr: ArrayList<Int>, curNum: Int): Boolean {
        Log.e("Amity", "curNum = $curNum")
        Log.e("Amity", "数量 = ${ arr.size }")
        for (index in arr) {
            Log.e("Amity", "index = $index")
            if (index != null && curNum == index) {
                return true
            }
        }
        return false
    }

    ////////////诗词背景图片／／／／／////////
    /**
     * 诗词背景图片数量
     */
    internal var POEM_BACKGROUND_NUM = 12

    /**
     * On success it replaces POEM_BACKGROUND_NUM before notifying the caller, so
     * initPoemBackgroundData called from onSucceed sees the new count. On failure the count keeps
     * its previous value and the code is passed through unchanged.
     */
    fun getPoemTempNums(callback: LoadStatusCallback) {
        ImageEffectModule.cloudTempOfPoem(object : RequestCloudCallback {
            override fun onLoadFailure(code: String) {
                callback.onFailure(code)
            }

            override fun onLoadSucceed(t: CloudInfo) {
                POEM_BACKGROUND_NUM = t.backgroundNum
                callback.onSucceed()
            }

            override fun onProgress(percent: Int) {

            }
        })
    }

    /**
     * Follows the same pattern for holidays: on success every holiday count and the national
     * positions are replaced before onSucceed fires. Progress updates are ignored.
     */
    fun getTempNums(callback: LoadStatusCallback) {
        ImageEffectModule.cloudTempOfHoliday(object : RequestCloudCallback {
            override fun onLoadFailure(code: String) {
                callback.onFailure(code)
            }

            override fun onLoadSucceed(t: CloudInfo) {
                LANTERN_NUM = t.lanternNum
                NEWYEAR_NUM = t.newyearNum
                DRAGON_NUM = t.dragonNum
                AUTUMN_NUM = t.autumnNum
                NATIONAL_NUM = t.nationalNum
                Halloween_NUM = t.halloweenNum
                CHRISTMAS_NUM = t.christmasNum
                SPRING_NUM = t.springNum
                ANIMALEARS_NUM = t.animaleNum
                // Parsed in the same response as NATIONAL_NUM, so the flagged positions and the
                // national count come from one source.
                nationalFullPositions = getSpePosition(t.nationalFps)
                callback.onSucceed()
            }

            override fun onProgress(percent: Int) {

            }
        })
    }

    /**
     * Creates one entry per Const.SIGN_TYPE element, paired by index with Const.SIGN_TXTSTYLE, so
     * that array must be at least as long. Index 0 maps to file number 01 and index 9 to 10.
     */
    fun initArtSignTxtStyleData(): ArrayList<ArtSignTxtStyleEntity> {
        val data = java.util.ArrayList<ArtSignTxtStyleEntity>()

        var id: String
        for (i in Const.SIGN_TYPE.indices) {
            id = if (i < 9) "0" + (i + 1) else "" + (i + 1)
            data.add(ArtSignTxtStyleEntity("https://cdn.imageeffect.example/android_cloud_json/com.module.imageeffect/res/artsign_template/txt_temp$id.png",
                    Const.SIGN_TYPE[i], Const.SIGN_TXTSTYLE[i], false))
        }
        return data
    }

    fun initFaceStyleData(): ArrayList<FaceStyleEntity> {
        val data = java.util.ArrayList<FaceStyleEntity>()
        var id: String
        // Walks indices 0 to 34 and skips seven of them, giving 28 entries. Unlike the holiday
        // lists, the file number is the zero-based index padded to two digits (5 gives 05), while
        // the display name uses index plus one.
        for (i in 0..34) {
            if (i == 6 || i == 7 || i == 8 || i == 11 || i == 21 || i == 23 || i == 25) {
                continue
            }
            id = if (i < 10) "0$i" else "" + i
            data.add(FaceStyleEntity("https://cdn.imageeffect.example/android_cloud_json/com.module.imageeffect/res/face_template/1000$id.png",
                    "模板" + (i + 1), AIMODEL_OLD, false))
        }
        return data
    }

    fun initFaceStyleData2(): ArrayList<FaceStyleEntity> {
        val data = java.util.ArrayList<FaceStyleEntity>()
        // Creates 25 fixed entries, files 1 to 25 without zero padding, named 模板1 to 模板25.
        for (i in 0..24) {
            data.add(FaceStyleEntity("https://cdn.imageeffect.example/android_cloud_json/com.module.imageeffect/res/face_template2/" +
                    (i + 1) + ".png", "模板" + (i + 1), AIMODEL_NEW, false))
        }
        return data
    }
    fun initHairStyleData(): ArrayList<HairStyleEntity> {
        val data = java.util.ArrayList<HairStyleEntity>()
        var id:String
        var nameId:String
        // Pads numbers 1 to 16 to two digits and prefixes them with 0, so 3 becomes template003
        // and 12 becomes template012. That string is also stored as the entry's third field.
        for (i in 1..16){
            id = if (i < 10)"0$i" else "$i"
            nameId = "发型${i}"
            data.add(HairStyleEntity("https://cdn.imageeffect.example/android_cloud_json/com.module.imageeffect/res/hair_template/template0$id.png",
                nameId,"template0$id",false))
        }
        return  data
    }

    fun initHolidayAnimalEarsData(): ArrayList<HolidayStyleEntity> {
        val data = java.util.ArrayList<HolidayStyleEntity>()
        var id: String
        // The holiday lists share one scheme: index i gives a two-digit one-based id (i=0 gives
        // 01, i=9 gives 10), used in the file name, the display name and as the stored id. The
        // count is read from the field at call time, and a count of zero yields an empty list.
        for (i in 0 until ANIMALEARS_NUM) {
            id = if (i < 9) "0" + (i + 1) else "" + (i + 1)
            data.add(HolidayStyleEntity("https://cdn.imageeffect.example/android_cloud_json/com.module.imageeffect/res/holiday/animalears/temp$id.png",
                    "动物耳朵$id", id, false))
        }
        return data
    }

    fun initHolidayAutumnData(): ArrayList<HolidayStyleEntity> {
        val data = java.util.ArrayList<HolidayStyleEntity>()
        var id: String
        // AUTUMN_NUM defaults to 8, giving ids 01 to 08 until the cloud count replaces it.
        for (i in 0 until AUTUMN_NUM) {
            id = if (i < 9) "0" + (i + 1) else "" + (i + 1)
            data.add(HolidayStyleEntity("https://cdn.imageeffect.example/android_cloud_json/com.module.imageeffect/res/holiday/autumn/temp$id.png",
                    "中秋节模板$id", id, false))
        }
        return data
    }

    fun initHolidayChristmasData(): ArrayList<HolidayStyleEntity> {
        val data = java.util.ArrayList<HolidayStyleEntity>()

        var id: String
        for (i in 0 until CHRISTMAS_NUM) {
            id = if (i < 9) "0" + (i + 1) else "" + (i + 1)
            data.add(HolidayStyleEntity("https://cdn.imageeffect.example/android_cloud_json/com.module.imageeffect/res/holiday/christmas/temp$id.png",
                    "圣诞节模板$id", id, false))
        }
        return data
    }

    fun initHolidayDragonData(): ArrayList<HolidayStyleEntity> {
        val data = java.util.ArrayList<HolidayStyleEntity>()

        var id: String
        for (i in 0 until DRAGON_NUM) {
            id = if (i < 9) "0" + (i + 1) else "" + (i + 1)
            data.add(HolidayStyleEntity("https://cdn.imageeffect.example/android_cloud_json/com.module.imageeffect/res/holiday/dragon/temp$id.png",
                    "端午节模板$id", id, false))
        }

        return data
    }

    fun initHolidayHalloweenData(): ArrayList<HolidayStyleEntity> {
        val data = java.util.ArrayList<HolidayStyleEntity>()

        var id: String
        // With the default of 10, the last index 9 takes the else branch and produces id 10.
        for (i in 0 until Halloween_NUM) {
            id = if (i < 9) "0" + (i + 1) else "" + (i + 1)
            data.add(HolidayStyleEntity("https://cdn.imageeffect.example/android_cloud_json/com.module.imageeffect/res/holiday/halloween/temp$id.png",
                    "万圣节模板$id", id, false))
        }
        return data
    }

    fun initHolidayLanternData(): ArrayList<HolidayStyleEntity> {
        val data = java.util.ArrayList<HolidayStyleEntity>()
        var id: String
        for (i in 0 until LANTERN_NUM) {
            id = if (i < 9) "0" + (i + 1) else "" + (i + 1)
            data.add(HolidayStyleEntity("https://cdn.imageeffect.example/android_cloud_json/com.module.imageeffect/res/holiday/lantern/temp$id.png",
                    "元宵节模板$id", id, false))
        }
        return data
    }

    fun initHolidayNationalData(): ArrayList<HolidayStyleEntity> {
        val data = java.util.ArrayList<HolidayStyleEntity>()
        var id: String
        // Each entry also gets a flag from jungdgeIsNum, checked against the one-based number;
        // with positions [2, 5], entries 02 and 05 are flagged.
        for (i in 0 until NATIONAL_NUM) {
            id = if (i < 9) "0" + (i + 1) else "" + (i + 1)
            data.add(HolidayStyleEntity("https://cdn.imageeffect.example/android_cloud_json/com.module.imageeffect/res/holiday/national/temp$id.png",
                    "国庆节模板$id", id, jungdgeIsNum(nationalFullPositions, i + 1), false))
        }

        return data
    }

    fun initHolidayNewyearData(): ArrayList<HolidayStyleEntity> {
        val data = java.util.ArrayList<HolidayStyleEntity>()
        var id: String
        for (i in 0 until NEWYEAR_NUM) {
            id = if (i < 9) "0" + (i + 1) else "" + (i + 1)
            data.add(HolidayStyleEntity("https://cdn.imageeffect.example/android_cloud_json/com.module.imageeffect/res/holiday/newyear/temp$id.png",
                    "元旦节模板$id", id, false))
        }
        return data
    }

    fun initHolidaySpringData(): ArrayList<HolidayStyleEntity> {
        val data = java.util.ArrayList<HolidayStyleEntity>()
        var id: String
        for (i in 0 until SPRING_NUM) {
            id = if (i < 9) "0" + (i + 1) else "" + (i + 1)
            data.add(HolidayStyleEntity("https://cdn.imageeffect.example/android_cloud_json/com.module.imageeffect/res/holiday/spring/temp$id.png",
                    "春节模板$id", id, false))
        }
        return data
    }

    fun initPoemBackgroundData(): ArrayList<PoemBgEntity> {
        val data = java.util.ArrayList<PoemBgEntity>()

        // The count is POEM_BACKGROUND_NUM, which is 12 unless getPoemTempNums has replaced it.
        // Ids are padded the same way as in the holiday lists, so names run 背景01, 背景02 and so on.
        for (i in 0 until POEM_BACKGROUND_NUM) {
            val id = if (i < 9) "0" + (i + 1) else "" + (i + 1)
            data.add(PoemBgEntity("https://cdn.imageeffect.example/android_cloud_json/com.module.imageeffect/res/poem/background/temp$id.png",
                    "背景$id"))
        }
        return data
    }


}
