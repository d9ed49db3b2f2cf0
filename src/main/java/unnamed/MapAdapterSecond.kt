/*
 * Each invoke creates a fresh Wire adapter encoding Map<Int, BeneficiarySource> with int32 keys.
 */
package unnamed

import com.squareup.wire.ProtoAdapter

object MapAdapterSecond : () -> ProtoAdapter<Map<Int, BeneficiarySource>> {
    override operator fun invoke(): ProtoAdapter<Map<Int, BeneficiarySource>> {
        return ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, BeneficiarySource.ADAPTER)
    }
}
