/*
 * Abstract JobNode subtype adding nothing of its own; InvokeOnceHandler extends it.
 */
package app.jobs

abstract class HandlerNode : JobNode()
