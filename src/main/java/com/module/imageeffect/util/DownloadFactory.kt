/*
 * Fetches a url through a repository built once by init, then saves the response body as a named
 * file and hands the saved path, or null on any failure, to the caller's callback.
 */
package com.module.imageeffect.util

import android.content.Context
import com.module.imageeffect.repository.DownloadFileRepository
import com.module.imageeffect.service.dowload
import com.module.imageeffect.service.getSuffix

object DownloadFactory {

    private lateinit var downloadFileRepository : DownloadFileRepository

    /**
     * Must run before downloadFile, because the repository field is lateinit; a later call
     * replaces the repository used by every download.
     */
    fun init(strDeviceId : String , appId : Long , strProductInfo : String) {
        downloadFileRepository = DownloadFileRepository(strDeviceId,appId,strProductInfo)
    }

    suspend fun downloadFile(context: Context,fileName : String,url : String, function  : (String?) -> Unit){
        downloadFileRepository.downloadFile(url).let { response ->
            if (!response.isSuccessful) {
                // An unsuccessful response ends here with null, before anything is written.
                function(null)
                return
            }
            context.dowload(response){
                setFileName = {
                    // The saved name is fileName followed by the suffix getSuffix takes from the url's
                    // last segment (the host's dots are no suffix).
                    String.format("%s%s", fileName, getSuffix(url.substringAfterLast('/')))
                }
                success {
                    function(it.path)
                }
                error {
                    function(null)
                }
                process { _, _, _ ->

                }
            }.startDowload()
        }
    }

}
