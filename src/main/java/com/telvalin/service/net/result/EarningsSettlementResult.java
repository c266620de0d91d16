/*
 * Wraps one EarningsSettlementInfo beside ApiResult's code and message; nothing supplies a
 * default, so callers must null-check getSettlement before reading it.
 */
package com.telvalin.service.net.result;

import com.telvalin.service.bean.EarningsSettlementInfo;

/**
 * 合同结算信息的结果；应答没有 data 时 settlement 为 null。
 */
public class EarningsSettlementResult extends ApiResult {
    private EarningsSettlementInfo settlement;

    public EarningsSettlementInfo getSettlement() {
        return settlement;
    }

    public void setSettlement(EarningsSettlementInfo settlement) {
        this.settlement = settlement;
    }
}
