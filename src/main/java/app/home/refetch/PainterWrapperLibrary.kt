/*
 * Holds one untyped strategy object and casts it to a different type in each method. Method a
 * writes the strategy string and a callback binder into a Parcel and sends transaction 2.
 * isDebugEnabled reads it as a D0_2, and the drawing methods cast it to o0.c_2 and act on its a()
 * result.
 */
package app.home.refetch

import Z3.D0_2
import Z3.X_2
import android.os.Parcel
import android.text.TextUtils

// Library code that R8 folded into PointRepositoryHolder (a Play services call and Compose canvas
// transforms); the app never calls it, so it stays out of the build.
class PainterWrapperLibrary : D3.j<com.google.android.gms.common.api.a_2.e_2, Any?> {
    @JvmField
    val strategy: Any?

    constructor(value: Any?) {
        strategy = value
    }

    constructor(source: R3.b_2) {
        val strategy = null
        this.strategy = strategy
    }

    /**
     * Both parcels come from the shared pool and are recycled in the finally block, even when
     * transact or readException throws. readException rethrows any exception the remote side wrote
     * into the reply.
     */
    override fun a(client: com.google.android.gms.common.api.a_2.e_2, result: Any?) {
        val service = (client as R3.h_2).w() as R3.f_2
        val callback = R3.a_2(result as e4.h_2)
        val parcelObtain = Parcel.obtain()
        parcelObtain.writeInterfaceToken(service.e)
        parcelObtain.writeString(this.strategy as String?)
        R3.e_2.a
        parcelObtain.writeStrongBinder(callback)
        val parcelObtain2 = Parcel.obtain()
        try {
            service.d.transact(2, parcelObtain, parcelObtain2, 0)
            parcelObtain2.readException()
        } finally {
            parcelObtain.recycle()
            parcelObtain2.recycle()
        }
    }

    /**
     * Returns false whenever the strategy's i string is non-empty. Only when it is null or empty
     * does the answer come from v(3) on its p field.
     */
    fun isDebugEnabled(): Boolean {
        val instance = this.strategy as D0_2
        if (!TextUtils.isEmpty(instance.i)) {
            return false
        }
        val monitor: X_2 = instance.p
        D0_2.g(monitor)
        return monitor.v(3)
    }

    fun clipPath(path: m0.O_2, op: Int) {
        val canvas = (this.strategy as o0.c_2).a()
        canvas.i(path, op)
    }

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
        val canvas = (this.strategy as o0.c_2).a()
        canvas.g(left, top, right, bottom, op)
    }

    /**
     * Shrinks the stored size by the summed insets on each axis, then translates by left and top.
     * For example, 100 by 80 with left 10, top 5, right 20 and bottom 15 becomes 70 by 60, and the
     * origin moves by (10, 5). A negative result throws before the size is stored.
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val context = this.strategy as o0.c_2
        val canvas = context.a()
        val size = context.b()
        val newSize = L3.a_2.b(l0.f_2.d(size) - (right + left), l0.f_2.b(size) - (bottom + top))
        if (!(l0.f_2.d(newSize) >= 0.0f) || !(l0.f_2.b(newSize) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        context.c(newSize)
        canvas.h(left, top)
    }

    /**
     * Translates to the pivot, rotates and translates back, so the turn happens about the pivot
     * rather than the origin. scale uses the same three-step order.
     */
    fun rotate(degrees: Float, pivot: Long) {
        val canvas = (this.strategy as o0.c_2).a()
        canvas.h(l0.c_2.d(pivot), l0.c_2.e(pivot))
        canvas.c(degrees)
        canvas.h(-l0.c_2.d(pivot), -l0.c_2.e(pivot))
    }

    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (this.strategy as o0.c_2).a()
        canvas.h(l0.c_2.d(pivot), l0.c_2.e(pivot))
        canvas.b(scaleX, scaleY)
        canvas.h(-l0.c_2.d(pivot), -l0.c_2.e(pivot))
    }

    fun transform(matrix: FloatArray) {
        val canvas = (this.strategy as o0.c_2).a()
        canvas.t(matrix)
    }

    fun translate(left: Float, top: Float) {
        val canvas = (this.strategy as o0.c_2).a()
        canvas.h(left, top)
    }
}
