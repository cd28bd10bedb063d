/*
 * Declares no members, so it behaves exactly like ParamsBuilder.
 */
package app.credential;

import params.ParamsBuilder;

public final class JsonParamsBuilder extends ParamsBuilder {
}
