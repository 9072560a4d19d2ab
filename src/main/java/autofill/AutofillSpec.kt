/*
 * Holds a mutable autofill description: a list of autofill types, an optional bounding rectangle
 * and an optional string callback, with value-based equals and hashCode over all three fields.
 */
package autofill

import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.geometry.Rect

class AutofillSpec {
    /**
     * Must be assigned before equals or hashCode, which both read it.
     */
    lateinit var autofillTypes: List<AutofillType>
    var node: Rect? = null
    var attributes: ((String) -> Unit)? = null

    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutofillSpec) return false
        if (autofillTypes != other.autofillTypes) return false
        if (node != other.node) return false
        if (attributes != other.attributes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = autofillTypes.hashCode()
        result = 31 * result + (node?.hashCode() ?: 0)
        result = 31 * result + (attributes?.hashCode() ?: 0)
        return result
    }
}
