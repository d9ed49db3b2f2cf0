/*
 * Callback that receives a BridaRen along with a b_2 object and an updateMeta flag.
 */
package app.bridaren;

import com.dynatrace.android.agent.data.b_2;

public interface BridaRenListener {
    void reportBridaRen(b_2 dataCollector, BridaRen bridaRen, boolean updateMeta);
}
