/*
 * Delegates the four chain getters and fans each config out to the processors in all four chains.
 * dispatchConfig follows getNext links until null, calling onConfig only on processors that are
 * ConfigListeners and whose getEventTypes contains the config's version.
 */
package com.soltefen.mobile.analytics;

import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigNode;

import java.util.Collection;

public class ProcessorChainDispatcher implements ConfigListener, ProcessorChains {

    public final ProcessorChains delegate;

    public ProcessorChainDispatcher(ProcessorChains delegate) {
        this.delegate = delegate;
    }

    public final void dispatchConfig(ChainProcessor chain, ConfigNode config){
        // A null chain is a no-op; otherwise every link is visited, including those that are not
        // listeners.
        while (chain != null) {
            if(chain instanceof ConfigListener) {
                ConfigListener l = (ConfigListener) chain;
                if(l.getEventTypes().contains(config.getVersion())) {
                    l.onConfig(config);
                }
            }
            chain = chain.getNext();
        }
    }

    @Override
    public ChainProcessor getPrimaryChain() {
        return delegate.getPrimaryChain();
    }

    @Override
    public ChainProcessor getSecondaryChain() {
        return delegate.getSecondaryChain();
    }

    @Override
    public ChainProcessor getTertiaryChain() {
        return delegate.getTertiaryChain();
    }

    @Override
    public ChainProcessor getQuaternaryChain() {
        return delegate.getQuaternaryChain();
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }

    @Override
    public void onConfig(ConfigNode node) {
        // Processors in the quaternary chain see a new config first, then the tertiary, primary
        // and secondary chains.
        dispatchConfig(delegate.getQuaternaryChain(), node);
        dispatchConfig(delegate.getTertiaryChain(), node);
        dispatchConfig(delegate.getPrimaryChain(), node);
        dispatchConfig(delegate.getSecondaryChain(), node);
    }
}
