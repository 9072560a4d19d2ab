/*
 * Declares an empty interface that marks autofill types without adding members.
 */
package autofill

interface AutofillMarker {
}
