package runtime

/**
 * A function that exposes its arity.
 *
 * @param R The return type of the function.
 */
interface FunctionWithArity<R> : Function<R> {
    val arity: Int
}
