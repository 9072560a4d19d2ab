/*
 * Represents a download's state: failure with its Throwable, success with a Uri, or byte progress.
 */
package com.module.imageeffect.service

import android.net.Uri

sealed class DowloadStatus{

    class DowloadError(var t: Throwable):DowloadStatus()
    class DowloadSuccess(var uri: Uri):DowloadStatus()
    class DowloadProcess(var currentLength:Long,var length:Long,var process:Float):DowloadStatus()
}
