/*
 * Builds one f_2 from the companion value c and _koin, and in init adds its a to set a.
 */
package ji

import model.b_2
import ki.f_2
import java.util.concurrent.ConcurrentHashMap

class a_2(private val _koin: ai.b_2) {

    val a = HashSet<ii.a_2>()
    val b: f_2 = f_2(c, _koin)

    init {
        val map = ConcurrentHashMap<Any?, f_2>()
        a.add(b.a)
        map[b.b] = b
    }

    companion object {
        val c = b_2()
    }
}
