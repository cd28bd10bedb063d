/*
 * Callback contract reporting whether the user confirmed or cancelled an action.
 */
package app.listeners2

interface ActionListener {
    fun onConfirm()
    fun onCancel()
}
