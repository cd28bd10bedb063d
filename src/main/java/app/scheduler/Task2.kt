/*
 * Single-method contract for a unit of work that is run through execute.
 */
package app.scheduler

interface Task2 {
    fun execute()
}
