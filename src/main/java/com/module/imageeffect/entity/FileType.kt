/*
 * The kinds of file an upload can name: photo, MP3, MP4 and TXT.
 */
package com.module.imageeffect.entity

/**
 * 上传文件类型：图片、音频、视频、云端文件
 */
enum class FileType {
    Photo,
    MP3,
    MP4,
    TXT,
}
