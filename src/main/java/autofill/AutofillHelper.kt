/*
 * Forwards single calls to the Android autofill API, reading the kind and text of an AutofillValue
 * and setting id, type and hints on a ViewStructure, with no checks or conversion of its own.
 */
package autofill

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillHelper {

    fun isToggleValue(value: AutofillValue) = value.isToggle

    fun setChildAutofillId(structure: ViewStructure, parent: AutofillId, virtualId: Int) {
        structure.setAutofillId(parent, virtualId)
    }

    fun isTextValue(value: AutofillValue) = value.isText

    fun isDateValue(value: AutofillValue) = value.isDate

    fun getAutofillId(structure: ViewStructure) = structure.autofillId

    /**
     * Use only after isTextValue returns true; the platform getter rejects other value kinds.
     */
    fun getTextValue(value: AutofillValue): CharSequence = value.textValue

    fun isListValue(value: AutofillValue) = value.isList

    fun setAutofillType(structure: ViewStructure, type: Int) {
        structure.setAutofillType(type)
    }

    fun setAutofillHints(structure: ViewStructure, hints: Array<String>) {
        structure.setAutofillHints(hints)
    }
}
