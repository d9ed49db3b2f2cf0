/*
 * Gives four processor chains, each reached from its first link through getNext.
 */
package com.soltefen.mobile.analytics;

public interface ProcessorChains {
    ChainProcessor getPrimaryChain();

    ChainProcessor getSecondaryChain();

    ChainProcessor getTertiaryChain();

    ChainProcessor getQuaternaryChain();
}
