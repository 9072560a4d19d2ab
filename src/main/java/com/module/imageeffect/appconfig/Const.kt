/*
 * Holds the module's mutable global settings. These are the backend base address, from which url
 * and the dewatermark endpoints are derived, the product id and user fields sent with requests,
 * and the two parallel art-signature arrays.
 */
package com.module.imageeffect.appconfig

import com.module.imageeffect.service.ArtSignalType

/**
 * 模块配置：后台地址、产品标识和用户信息
 */
object Const {

    /**
     * 后台地址，ImageEffectModule.initialize 写入；默认是 DomainManager 里 iconvert_api_xunjietupian_com 的首选域名
     */
    var backstageUrl: String = "https://iconvert-api.zeta-site.example"

    /**
     * 各仓库读取的后台地址，即 backstageUrl（不带结尾的 /）
     */
    val url: String
        get() = backstageUrl

    /**
     * 云端资源地址，以 / 结尾
     */
    const val resUrl: String = "https://cdn.imageeffect.example/"

    /**
     * 去水印：提交任务、轮询结果
     */
    val DEWATERMARK_URL: String
        get() = "$url/api/v4/sub/ae-task/inpaint"
    /**
     * A getter, so it is rebuilt from url on each read and follows any later change to
     * backstageUrl; a backstageUrl ending in a slash would produce a doubled slash before api.
     */
    val DEWATERMARK_TASKIDURL: String
        get() = "$url/api/v4/sub/ae-task/result"

    /**
     * 请求头 X-Product 的产品标识
     */
    var productId: String = ""

    /**
     * 用户信息，setComParams 写入；非空时随请求发送并参与签名
     */
    var userId: String = ""
    /**
     * Empty means unset; DewatermarkRepository.signedBody then leaves usertoken out of the
     * request.
     */
    var userToken: String = ""
    /**
     * Sent as account, and only when it is not empty.
     */
    var userName: String = ""

    /**
     * 艺术签名字体名称，与 SIGN_TXTSTYLE 同序
     */
    val SIGN_TYPE: Array<String> = arrayOf(
        "手写签", "一笔商务签", "一笔艺术签", "卡通圆体", "连笔商务签", "暴躁字", "黑体", "楷体", "仿宋", "灵心体",
        "行书", "雁飞体", "明星手写体", "古篆", "大篆", "小篆", "签名体", "云溪锦书", "连笔草书", "钢笔体",
        "艺术体", "潦草体", "灵芝体", "硬笔草书", "大草", "连笔艺术字", "连笔手写", "毛体", "手写体"
    )

    /**
     * 艺术签名字体类型，与 SIGN_TYPE 同序
     */
    val SIGN_TXTSTYLE: Array<ArtSignalType> = ArtSignalType.values()
}
