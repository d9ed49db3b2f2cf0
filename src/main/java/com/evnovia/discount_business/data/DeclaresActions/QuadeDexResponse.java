/*
 * Holds a three-level response: the top object wraps a block, the block wraps an entry, and the
 * entry wraps a list of untyped values. Unlike DeclarantsResponse, it overrides nothing from
 * BaseResponseData and builds no derived list. Any level can be null, so callers must check each
 * one before going deeper.
 */
package com.evnovia.discount_business.data.DeclaresActions;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class QuadeDexResponse extends BaseResponseData {

    private QuadeDexBlock BusinessCaseViewQuadeDex;

    public QuadeDexBlock getBusinessCaseViewQuadeDex() {
        return BusinessCaseViewQuadeDex;
    }

    public void setBusinessCaseViewQuadeDex(QuadeDexBlock BusinessCaseViewQuadeDex) {
        this.BusinessCaseViewQuadeDex = BusinessCaseViewQuadeDex;
    }

    public static class QuadeDexBlock {

        private QuadeDexEntry BusinessCaseViewQuadeDexBlock;

        public QuadeDexEntry getBusinessCaseViewQuadeDexBlock() {
            return BusinessCaseViewQuadeDexBlock;
        }

        public void setBusinessCaseViewQuadeDexBlock(QuadeDexEntry BusinessCaseViewQuadeDexBlock) {
            this.BusinessCaseViewQuadeDexBlock = BusinessCaseViewQuadeDexBlock;
        }

        public static class QuadeDexEntry {

            /**
             * Elements are plain Object, so callers must inspect or cast each one. Nothing here
             * gives them a type or an order.
             */
            private List<Object> BusinessCaseViewQuadeDexEntry;

            public List<Object> getBusinessCaseViewQuadeDexEntry() {
                return BusinessCaseViewQuadeDexEntry;
            }

            public void setBusinessCaseViewQuadeDexEntry(List<Object> BusinessCaseViewQuadeDexEntry) {
                this.BusinessCaseViewQuadeDexEntry = BusinessCaseViewQuadeDexEntry;
            }
        }
    }
}
