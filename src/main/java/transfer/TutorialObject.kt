/*
 * Two labels and an Int image value, compared by content as a data class.
 */
package transfer

data class TutorialObject(val upperLabel:String, val downerLabel:String, val middleImage:Int)
