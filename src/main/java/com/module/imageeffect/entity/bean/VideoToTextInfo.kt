/*
 * Pairs a text string with the four TxtPoint corners around it.
 */
package com.module.imageeffect.entity.bean

import java.io.Serializable

class VideoToTextInfo (
    var topLeft: TxtPoint,
    var topRight: TxtPoint,
    var bottomLeft: TxtPoint,
    var bottomRight: TxtPoint,
    var text: String
): Serializable
