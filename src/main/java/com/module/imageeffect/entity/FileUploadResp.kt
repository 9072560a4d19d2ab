/*
 * Upload response that adds a url field to BaseApiEntity.
 */
package com.module.imageeffect.entity

class FileUploadResp: BaseApiEntity(){
    /**
     * Starts empty, so it is never null before being set.
     */
    var url: String=""
}
