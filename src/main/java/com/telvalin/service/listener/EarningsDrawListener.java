package com.telvalin.service.listener;

import java.math.BigDecimal;

/**
 * 收益管理合同页：提现操作与页面高度
 */
public interface EarningsDrawListener {

    /**
     * 合同页内容高度（px）变化，ViewPager 随之调整
     */
    void changeViewPagerHeight(int height);

    /**
     * 提现
     *
     * @param contractId      合同 id（未使用时为 0）
     * @param billNumber      1 分期收益提现，2 核减提现，3 放弃赔偿，4 赔偿提现
     * @param contractIncomes 提现对象 id（分期 id 或合同 id）
     * @param drawAmount      提现金额，仅分期收益提现时给出，其余为 null
     */
    void draw(int contractId, int billNumber, int contractIncomes, BigDecimal drawAmount);
}
