/*
 * Returns a fresh MeasurementPoint on each call, built from the agent's c() value and the number
 * SequenceCounter.getSequenceNumber() gives at that moment.
 */
package app.measurement;

import com.dynatrace.android.agent.c0_2;

import sequence.SequenceCounter;

public class AgentMeasurementPointSource implements MeasurementPointSource {

    private final c0_2 agent;

    public AgentMeasurementPointSource(c0_2 agent) {
        this.agent = agent;
    }

    @Override public MeasurementPoint getPoint() {
        return new MeasurementPoint(agent.c(), SequenceCounter.getSequenceNumber());
    }
}
