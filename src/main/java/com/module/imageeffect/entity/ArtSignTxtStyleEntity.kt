/*
 * Serializable style option pairing a source URL and name with an ArtSignalType, plus a selection
 * flag that defaults to false.
 */
package com.module.imageeffect.entity

import com.module.imageeffect.service.ArtSignalType
import java.io.Serializable

class ArtSignTxtStyleEntity (
        var sourceUrl: String,
        var name: String,
        var artSignalType: ArtSignalType,
        var isSelect: Boolean = false,
): Serializable
