/*
 * Open subclass that inherits the SDK-dependent suppression unchanged.
 */
package app.errors.compat

import app.errors.ThrowableSuppressor

open class CompatSuppressor: ThrowableSuppressor()
