package app.home.refetch

import Z3.W2_2
import u.F0_2
import u.G0_2

// Library code (an animation spec) that R8 folded into BillingPageSourceHolder; the app never builds it
// this way, so it stays out of the build.
/**
 * Every overriding method casts delegate to G0_2, so calling one after the no-argument
 * constructor, which leaves delegate null, throws.
 */
class SizedDelegateLibrary : F0_2<u.r_2> {
    @JvmField
    var delegate: Any? = null

    /**
     * Only this constructor sets delegate, so the overrides below work only on instances built
     * through it.
     */
    constructor(first: Float, second: Float, vector: u.r_2?) {
        // A null vector selects the D3.x_2 form built only from first and second; otherwise W2_2
        // also receives the vector.
        this.delegate = G0_2<u.r_2>(if (vector == null) D3.x_2(first, second) else W2_2(first, second, vector))
    }

    /**
     * Always false, whatever the delegate is.
     */
    override fun a(): Boolean {
        // Does not read delegate, so it is the one override that also works while delegate is
        // null.
        return false
    }

    /**
     * The cast checks only the class G0_2; its type argument is not checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun b(start: u.r_2, end: u.r_2, velocity: u.r_2): Long {
        return (this.delegate as G0_2<u.r_2>).b(start, end, velocity)
    }

    @Suppress("UNCHECKED_CAST")
    override fun c(time: Long, start: u.r_2, end: u.r_2, velocity: u.r_2): u.r_2 {
        return (this.delegate as G0_2<u.r_2>).c(time, start, end, velocity)
    }

    @Suppress("UNCHECKED_CAST")
    override fun f(time: Long, start: u.r_2, end: u.r_2, velocity: u.r_2): u.r_2 {
        return (this.delegate as G0_2<u.r_2>).f(time, start, end, velocity)
    }

    @Suppress("UNCHECKED_CAST")
    override fun g(start: u.r_2, end: u.r_2, velocity: u.r_2): u.r_2 {
        return (this.delegate as G0_2<u.r_2>).g(start, end, velocity)
    }
}
